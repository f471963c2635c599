package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import app.main.core.databinding.ActivityCameraNewHomeBinding;
import app.media.album.HomeFunListener;

import com.elretra.cameratranslator.R;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen's buttons reach the screen's handlers through its binding. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenBindingTest {

    private static View withText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void bottomBarAndShutterCallTheirHandlers() {
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
                androidx.appcompat.R.style.Theme_AppCompat_Light);
        ActivityCameraNewHomeBinding home = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.activity_camera_new_home, new FrameLayout(context), false);
        List<String> calls = new ArrayList<>();
        home.setClickListener((HomeFunListener) Proxy.newProxyInstance(HomeFunListener.class.getClassLoader(),
                new Class<?>[] {HomeFunListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
        home.executePendingBindings();

        for (String label : new String[] {"相册", "工具", "记录", "我的"}) {
            View button = withText(home.getRoot(), label);
            assertNotNull(label, button);
            button.performClick();
        }
        home.ivTakePhoto.performClick();
        home.lyFrom.performClick();
        home.ivLight.performClick();

        assertEquals(Arrays.asList("toAlbum", "openTools", "openRecordPage", "openProfile", "takePhoto",
                "showFromLanguageDialog", "showLightPopup"), calls);
    }
}
