/*
 * Builds a VoicePlayView in a plain activity and steps it through loading, playing and stopped.
 * After each call it checks which of the three status views is visible, whether the view is
 * enabled and what isPlaying reports. The status views are looked up once inside the view's first
 * child and reused for every step.
 */
package trans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.hd.trans.widgets.VoicePlayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VoicePlayViewTest {
    /** The play button goes loading → playing → idle, through its data-bound layout. */
    @Test
    public void showsLoadingPlayingAndIdle() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is set before the view is constructed on the next line.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        VoicePlayView view = new VoicePlayView(activity);
        // The view keeps its inflated layout as child 0, so the status views are searched for
        // there.
        ViewGroup content = (ViewGroup) view.getChildAt(0);
        View normal = content.findViewById(com.hd.trans.R.id.status_normal);
        View playing = content.findViewById(com.hd.trans.R.id.status_playing);
        View loading = content.findViewById(com.hd.trans.R.id.status_loading);

        view.loading();
        assertEquals(View.VISIBLE, loading.getVisibility());
        // Loading disables the view. The last check shows that stopPlay enables it again.
        assertFalse(view.isEnabled());

        view.startPlay();
        assertTrue(view.isPlaying());
        assertEquals(View.VISIBLE, playing.getVisibility());
        assertEquals(View.GONE, normal.getVisibility());

        view.stopPlay();
        assertFalse(view.isPlaying());
        assertEquals(View.VISIBLE, normal.getVisibility());
        assertTrue(view.isEnabled());
    }
}
