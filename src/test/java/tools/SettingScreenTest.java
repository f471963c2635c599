/*
 * Drives the settings and common-problems routes under Robolectric. Each test builds a route with
 * ARouter, takes the Intent the application recorded, and builds FatherActivity from it, so the
 * fragment in activity_container can be checked. The settings checks compare the fragment's
 * injected user with the application's Hilt component and click rows found by their shown text.
 * The FAQ check lays out the list by hand so it can read row bindings before and after a tap. The
 * ClickGateReset rule wraps every test, and row idles the main looper before each lookup.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elretra.cameratranslator.ui.activity.FatherActivity;
import com.elretra.cameratranslator.ui.fragment.CommonProblemsFragment;
import com.elretra.cameratranslator.ui.fragment.RCSettingFragment;
import app.ui.binding2.ItemFaqBinding;
import com.elretra.cameratranslator.ui.fragment.home.MineViewModel;
import com.elretra.frame.R;

import app.di.AppComponent;
import dagger.hilt.internal.GeneratedComponentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings route opens its Hilt screen in the host activity, injected from the application's graph. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreenTest {
    @org.junit.Rule public final common.ClickGateReset clickGates = new common.ClickGateReset();

    @Test
    public void settingsRouteHostsTheInjectedScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // With the application as context, the route ends in a FatherActivity start, as the next
        // assertion checks; Robolectric only records that Intent, so the activity is built from it
        // by hand below.
        ARouter.getInstance().build("/app/Setting").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FatherActivity.class.getName(), intent.getComponent().getClassName());

        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the hosted fragment has reached the resumed state that isResumed checks.
        FatherActivity activity = Robolectric.buildActivity(FatherActivity.class, intent).setup().get();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.activity_container);
        // The fragment itself is the failure message, so a wrong fragment or a null container
        // shows up before the cast would throw.
        assertTrue(String.valueOf(fragment), fragment instanceof RCSettingFragment);
        RCSettingFragment setting = (RCSettingFragment) fragment;
        assertTrue(setting.isResumed());
        // The application is the Hilt component manager, and its generated component is the graph
        // the fragment was injected from, so assertSame proves the fragment holds that graph's own
        // rcLiveUser object.
        AppComponent graph = (AppComponent) ((GeneratedComponentManager<?>) app).generatedComponent();
        assertSame(graph.rcLiveUser(), setting.liveUser);
        // No one is signed in: the sign-out row stays hidden.
        assertEquals(View.GONE, setting.binding.textView7.getVisibility());
        // The fragment's default factory makes the graph's view models (no no-argument constructor).
        assertTrue(new ViewModelProvider(setting).get(MineViewModel.class) != null);
    }

    /** The common-problems route lists the questions in groups; a tap on a question shows its answer. */
    @Test
    public void commonProblemsShowAnAnswerOnTap() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/app/CommonProblems").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        FatherActivity activity = Robolectric.buildActivity(FatherActivity.class, intent).setup().get();
        CommonProblemsFragment faq = (CommonProblemsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.activity_container);
        RecyclerView list = faq.binding.recyclerView;
        // A 0 spec is UNSPECIFIED mode with size 0; the layout then gives the list a 1080×2400
        // box, so it creates and binds the child rows that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2400);
        // The adapter count covers every row, whether or not the row fits in the 2400-pixel box.
        assertEquals(11, list.getAdapter().getItemCount());
        ItemFaqBinding first = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals(View.VISIBLE, first.detailText.getVisibility());
        assertEquals(View.GONE, first.titleText.getVisibility());
        first.getRoot().performClick();
        // Idling runs what the click queued on the main looper, and the list is measured and laid
        // out again so the row is rebound; the binding is then fetched anew rather than read from
        // the old reference.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2400);
        first = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals(View.VISIBLE, first.titleText.getVisibility());
    }

    /** Each settings row carries the name of the page its tap opens (the rows stood there without words). */
    @Test
    public void settingsRowsNameThePagesTheyOpen() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/app/Setting").navigation(app);
        FatherActivity activity = Robolectric.buildActivity(FatherActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View page = activity.getWindow().getDecorView();
        // All five rows go to the same web route and differ only in the title extra, so each pass
        // checks both extras.
        for (String name : new String[] {"用户协议", "隐私政策", "隐私政策摘要", "个人信息收集清单", "第三方信息共享清单"}) {
            row(page, name).performClick();
            // getNextStartedActivity removes the Intent it returns, so each pass reads the start
            // caused by its own click.
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals("/app/PATH_AGREE_WEB", opened.getStringExtra("KEY_FRAGMENT_NAME"));
            assertEquals(name, opened.getStringExtra("title"));
        }
        // This row has its own route, so only the route extra is checked.
        row(page, "权限设置").performClick();
        assertEquals("/app/permissionSetting", shadowOf(app).getNextStartedActivity().getStringExtra("KEY_FRAGMENT_NAME"));
    }

    /** The shown view whose words are exactly the given name, after a pause that lets the app's click gate pass. */
    private static View row(View page, String name) {
        // The hour is virtual: Robolectric advances its paused looper clock and runs due tasks, so
        // no real time passes.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofHours(1));
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches any text that contains the name, ignoring case, so searching
        // for 隐私政策 also returns the 隐私政策摘要 row; the filter keeps only shown views whose text
        // equals the name, and exactly one must remain.
        page.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !v.isShown() || !name.contentEquals(((android.widget.TextView) v).getText()));
        assertEquals(name, 1, found.size());
        return found.get(0);
    }
}
