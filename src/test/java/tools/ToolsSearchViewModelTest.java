/*
 * Tests ToolsSearchViewModel without any view. loaded builds the view model and waits until its
 * init callback fires. await alternates between running the main looper and sleeping until a
 * condition holds. search fills the search-results and view-state LiveData, and findByFunName
 * fills the menu-results LiveData. Each test sends its input and then waits for the matching value
 * to appear or change.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import app.home.ui.SearchFunc;

import com.elretra.cameratranslator.model.bean.HomeMenu;
import com.elretra.cameratranslator.model.bean.RCOcrType;
import com.elretra.cameratranslator.ui.fragment.home.ToolsSearchViewModel;
import com.elretra.cameratranslator.ui.fragment.home.ViewState;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The tools search: the menu names come from the tool groups, matches are highlighted and sorted. */
@RunWith(RobolectricTestRunner.class)
public class ToolsSearchViewModelTest {

    /**
     * Polls up to 500 times with a 10 ms sleep, about five seconds, and idles the main looper on
     * each pass so main-thread work queued by the view model runs; the final check fails with
     * "timed out".
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private ToolsSearchViewModel loaded() throws InterruptedException {
        ToolsSearchViewModel vm = new ToolsSearchViewModel();
        // A one-element array serves because a lambda may capture only effectively final locals;
        // the init callback sets it when loading is done.
        boolean[] ready = new boolean[1];
        // The callback is a Kotlin function returning Unit, so the Java lambda must return
        // Unit.INSTANCE.
        vm.init(() -> { ready[0] = true; return kotlin.Unit.INSTANCE; });
        await(() -> ready[0]);
        return vm;
    }

    @Test
    public void searchFindsMatchingToolsSortedAndHighlighted() throws Exception {
        ToolsSearchViewModel vm = loaded();
        vm.search("pdf合");
        await(() -> vm.getSearchResultsLive().getValue() != null);

        List<SearchFunc> results = vm.getSearchResultsLive().getValue();
        assertEquals(1, results.size());
        SearchFunc merge = results.get(0);
        assertEquals("PDF合并", merge.getText());
        assertEquals(RCOcrType.PdfMerge, merge.getData().getOcrType());
        assertEquals(ViewState.ShowResult, vm.getViewStateLive().getValue());
        // The query pdf合 is 4 characters long, and the single span covers [0, 4) of PDF合并, the
        // matched prefix, found regardless of case.
        SpannableString shown = (SpannableString) merge.getShowText();
        ForegroundColorSpan[] spans = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, shown.getSpanStart(spans[0]));
        assertEquals(4, shown.getSpanEnd(spans[0]));

        vm.search("翻译");
        // The earlier results are still non-null, so the test waits for a different list object.
        await(() -> vm.getSearchResultsLive().getValue() != results);
        List<SearchFunc> trans = vm.getSearchResultsLive().getValue();
        assertTrue(trans.size() > 5);
        // Each adjacent pair must be in non-decreasing firstLetter order.
        for (int i = 1; i < trans.size(); i++) {
            assertTrue(trans.get(i - 1).getFirstLetter().compareTo(trans.get(i).getFirstLetter()) <= 0);
        }
    }

    @Test
    public void noMatchShowsHotWithEmptyNotice() throws Exception {
        ToolsSearchViewModel vm = loaded();
        vm.search("zzzz");
        await(() -> vm.getSearchResultsLive().getValue() != null);
        // A query with no match yields an empty list rather than null.
        assertTrue(vm.getSearchResultsLive().getValue().isEmpty());
        assertEquals(ViewState.ShowHotWithEmpty, vm.getViewStateLive().getValue());
    }

    @Test
    public void commonToolsAreFoundByNameInTheGivenOrder() throws Exception {
        ToolsSearchViewModel vm = loaded();
        // The middle name matches no tool and is dropped, leaving two menus; the first has the
        // Pdf2Word type and the second does not.
        vm.findByFunName(Arrays.asList("PDF转Word", "没有这个工具", "拍照翻译"));
        await(() -> vm.getMenuResultsLive().getValue() != null);
        List<HomeMenu> menus = vm.getMenuResultsLive().getValue();
        assertEquals(2, menus.size());
        assertEquals(RCOcrType.Pdf2Word, menus.get(0).getOcrType());
        assertFalse(menus.get(1).getOcrType() == RCOcrType.Pdf2Word);
    }
}
