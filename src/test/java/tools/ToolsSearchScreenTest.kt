/*
 * Opens the tool search route in FatherActivity and works it through its EditListBinding:
 * recyclerView2 holds results, recyclerView1 the hot tools, recyclerView3 the search history, and
 * editText the query. Each test waits for the result list to fill past 50 entries before typing,
 * then waits for the filtered count. openSearch builds the screen for the later tests. Search
 * history and Config preferences live in the process, so the tests that write them reset them when
 * they finish.
 */
package tools

import android.app.Application
import androidx.databinding.DataBindingUtil
import app.ui.binding2.ConstraintImageTextBindingBase
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.global.Config
import app.prefs.AppSettings
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ui.ui.binding2.EditListBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.home.ToolsSearchFragment
import com.elretra.frame.R
import common.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tools search screen, opened by its route: it lists every tool, and typing filters the list. */
@RunWith(RobolectricTestRunner::class)
class ToolsSearchScreenTest {
    @get:org.junit.Rule val clickGates = common.ClickGateReset()

    /** The names the list shows, read from its laid-out rows. */
    private fun names(list: RecyclerView): List<String> {
        // A height of 20000 is tall enough to lay out every row of a filtered list of a few
        // matches, so childCount equals the rows shown.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map {
            // The !! fails if a laid-out child carries no binding of this type.
            DataBindingUtil.getBinding<ConstraintImageTextBindingBase>(list.getChildAt(it))!!.label.text.toString()
        }
    }

    @Test
    fun listsTheToolsAndFiltersThemAsTheUserTypes() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ARouter.getInstance().build("/app/SEARCH_FUNC").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(FatherActivity::class.java, intent).setup().visible().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.activity_container) as ToolsSearchFragment
        val binding = fragment.binding as EditListBinding
        val results = binding.recyclerView2

        // The full list arrives asynchronously; more than 50 items means it is in, so the typed
        // query filters the complete list and not an empty one.
        await { (results.adapter?.itemCount ?: 0) > 50 }
        assertEquals(UIDataProvider.getHotTools().size, binding.recyclerView1.adapter!!.itemCount)

        // The lower-case query still matches the upper-case tool name, giving exactly one result.
        binding.editText.setText("pdf合")
        await { results.adapter!!.itemCount == 1 }
        assertEquals(listOf("PDF合并"), names(results))
    }

    @Test
    fun tappingAFoundToolOpensItsRouteAndKeepsTheSearch() {
        // The preferences are written with commit(), which is synchronous, before the screen is
        // built, and they are cleared at the end of the test; the key is built from the enum
        // constant's name.
        Config.getPrefs().edit().putBoolean("is_cloud_control_open", true)
            .putInt("${RCOcrType.RuleMeasure.name}_free_times", 1).commit()
        val app = ApplicationProvider.getApplicationContext<Application>()
        ARouter.getInstance().build("/app/SEARCH_FUNC").navigation(app)
        val activity = Robolectric.buildActivity(FatherActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        val binding = (activity.supportFragmentManager.findFragmentById(R.id.activity_container) as ToolsSearchFragment).binding as EditListBinding
        val results = binding.recyclerView2
        await { (results.adapter?.itemCount ?: 0) > 50 }

        binding.editText.setText("尺子")
        await { results.adapter!!.itemCount == 1 }
        // names is called only for its layout pass, so getChildAt(0) has a child to click.
        names(results)
        results.getChildAt(0).performClick()

        // The start is read from the host activity's shadow, not the application's.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("/app/RULE_MEASURE", opened.getStringExtra("KEY_FRAGMENT_NAME"))
        // The query typed before the tap is saved as the first history entry.
        assertEquals("尺子", AppSettings.searchHistory.first())
        Config.getPrefs().edit().clear().commit()
        // Clearing the preferences and the history keeps them from reaching later tests in the
        // same process.
        AppSettings.saveSearchHistory(emptyList())
    }

    /** A tool tapped while the search box is still empty opens it and leaves the search history as it was. */
    @Test
    fun aToolTappedWithAnEmptySearchKeepsTheHistory() {
        AppSettings.saveSearchHistory(listOf("尺子"))
        val binding = openSearch().binding as EditListBinding
        val results = binding.recyclerView2
        await { (results.adapter?.itemCount ?: 0) > 50 }
        names(results)
        // No query has been typed, so the first row of the full list is tapped, and the saved
        // history must come back unchanged.
        results.getChildAt(0).performClick()
        assertEquals(listOf("尺子"), AppSettings.searchHistory.toList())
        AppSettings.saveSearchHistory(emptyList())
    }

    private fun openSearch(): ToolsSearchFragment {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ARouter.getInstance().build("/app/SEARCH_FUNC").navigation(app)
        val activity = Robolectric.buildActivity(FatherActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        return activity.supportFragmentManager.findFragmentById(R.id.activity_container) as ToolsSearchFragment
    }

    /** A finger on a found tool opens it, and one on the clear icon empties the box (rows a list high under a full-screen mask, the icon 0×0 before). */
    @Test
    fun aTouchOnAFoundToolOpensItAndTheClearIconEmptiesTheBox() {
        val search = openSearch()
        val binding = search.binding as EditListBinding
        val results = binding.recyclerView2
        await { (results.adapter?.itemCount ?: 0) > 50 }
        binding.editText.setText("二维码")
        await { results.adapter!!.itemCount == 2 }
        common.idleUntil { results.childCount == 2 } // laid out anew: a row taken before is one of the old list

        // Index 1 is the second of the two matches left after filtering.
        common.touch(results.getChildAt(1))
        assertEquals("/app/createQRCode", shadowOf(search.requireActivity()).nextStartedActivity?.getStringExtra("KEY_FRAGMENT_NAME"))
        common.touch(binding.imageView2)
        assertEquals("", binding.editText.text.toString())
        AppSettings.saveSearchHistory(emptyList())
    }

    /** A finger on a history entry's delete icon forgets that entry (the icon was 0×0), one on the mask below closes the history. */
    @Test
    fun aTouchOnAHistoryEntrysDeleteIconForgetsIt() {
        AppSettings.saveSearchHistory(listOf("尺子", "pdf"))
        val binding = openSearch().binding as EditListBinding
        await { binding.recyclerView3.childCount == 2 }
        // Deleting the first row's entry leaves only the other entry; both the saved history and
        // the adapter count are checked.
        common.touch(binding.recyclerView3.getChildAt(0).findViewById(com.elretra.cameratranslator.R.id.back_image_3))
        assertEquals(listOf("pdf"), AppSettings.searchHistory.toList())
        assertEquals(1, binding.recyclerView3.adapter!!.itemCount)
        common.touch(binding.separatorView)
        assertEquals(android.view.View.GONE, binding.relativeLayout.visibility)
        AppSettings.saveSearchHistory(emptyList())
    }

    /** Deleting one of two equal history entries forgets only that one, as the list shows. */
    @Test
    fun deletingOneOfTwoEqualHistoryEntriesKeepsTheOther() {
        // The stored list is [尺子, pdf, 尺子]. After the third row's delete icon is clicked, the
        // saved list is [pdf, 尺子] and the adapter holds two entries, not the one that dropping
        // every equal entry would leave.
        AppSettings.saveSearchHistory(listOf("尺子", "pdf", "尺子"))
        val binding = openSearch().binding as EditListBinding
        await { binding.recyclerView3.childCount == 3 }
        binding.recyclerView3.getChildAt(2).findViewById<android.view.View>(com.elretra.cameratranslator.R.id.back_image_3).performClick()
        assertEquals(listOf("pdf", "尺子"), AppSettings.searchHistory.toList())
        assertEquals(2, binding.recyclerView3.adapter!!.itemCount)
        AppSettings.saveSearchHistory(emptyList())
    }
}
