/*
 * Inflates four photo-screen layouts through DataBindingUtil and checks that each binding exposes
 * the views its screen uses. For three of them it checks that one listener reaches every action
 * view. Layouts inflate under an AppCompat theme wrapper into a detached FrameLayout. Each click
 * test sets the listener and runs executePendingBindings so the listener is applied. It then
 * clicks every view and compares the click total with the number of views. Each binding is also
 * read through the supertype it is assigned to, whose fields hold the views.
 */
package photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;
import app.core.ui.binding2.AlbumPreviewBinding;
import app.ui.binding2.ContentBinding;
import app.ui.binding2.MediaAlbumBindingBase;
import app.ui.binding2.MainPageBinding;
import app.ui.binding2.FeedbackBinding;
import app.ui.main.binding2.HomeBinding;
import app.ui.main.databinding.EditTransBinding;
import com.elretra.cameratranslator.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The photo screens' layouts inflate through the app mapper into the bindings the screens use. */
@RunWith(RobolectricTestRunner.class)
public class PhotoBindingsTest {
  @org.junit.Rule public final common.ClickGateReset clickGates = new common.ClickGateReset();
  private Context context;
  private FrameLayout parent;

  @Before
  public void setUp() {
    // The AppCompat light theme lets the layouts' theme attributes resolve during inflation.
    context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
        androidx.appcompat.R.style.Theme_AppCompat_Light);
    parent = new FrameLayout(context);
  }

  private <T extends androidx.databinding.ViewDataBinding> T inflate(int layout) {
    // The parent supplies layout params, while false leaves the tree unattached, so each test gets
    // its own views.
    return DataBindingUtil.inflate(LayoutInflater.from(context), layout, parent, false);
  }

  @Test
  public void albumScreenBindsItsGridFreeListAndButtons() {
    MediaAlbumBindingBase binding = inflate(R.layout.activity_media_album_new);
    assertNotNull(binding.recyclerview);
    assertNotNull(binding.rvFree);
    assertNotNull(binding.titleText);
    assertNotNull(binding.arrowView);
    // Checks the nesting: the count text sits inside the done button, and the back button sits
    // inside the toolbar.
    assertSame(binding.videoSelectedCountTv.getParent(), binding.doneButton);
    assertSame(binding.backButton.getParent(), binding.toolbar);
  }

  @Test
  public void previewScreenBindsTheTickInsideItsToggle() {
    AlbumPreviewBinding binding = inflate(R.layout.activity_album_preview);
    // The tick sits inside its toggle, which AlbumScreensTest taps to tick and untick.
    assertSame(binding.ivSelected.getParent(), binding.llSelected);
    assertSame(binding.ivPreview.getParent(), binding.previewArea);
    assertNotNull(binding.tvAllNum);
    assertNotNull(binding.tvDeoSelectedCount);
    assertNotNull(binding.backView);
  }

  @Test
  public void photoResultClickReachesTheElevenActionViews() {
    HomeBinding binding = inflate(R.layout.activity_picture_trans_result_new);
    // A one-element array lets the lambda increment a counter that it captures.
    int[] clicks = {0};
    View.OnClickListener listener = v -> clicks[0]++;
    binding.setClick(listener);
    // The listener only reaches the views when pending bindings run, so clicks made before this
    // would not count.
    binding.executePendingBindings();
    ContentBinding b = binding;
    for (View v : new View[] {b.ivPicture, b.ivPictureSecond, b.btnBack, b.lyFrom, b.ivSwitch, b.lyTo,
        b.btnSavePic, b.btnTakePicture, b.btnEditPic, b.btnSharePic, b.ivTakePhone}) {
      // performClick returns true only if the view has a click listener.
      assertTrue(v.performClick());
    }
    // 11 is the size of the array above, so every view took exactly one click.
    assertEquals(11, clicks[0]);
    // The getter returns the same listener instance that was set.
    assertSame(listener, b.getClick());
    assertSame(b.ivSavePic.getParent(), b.btnSavePic);
    assertSame(b.tvFrom.getParent(), b.lyFrom);
  }

  @Test
  public void textResultClickReachesItsNineActionViews() {
    MainPageBinding binding = inflate(R.layout.activity_text_tran_result_new);
    int[] clicks = {0};
    binding.setClick(v -> clicks[0]++);
    binding.executePendingBindings();
    // A different ContentBinding type from another package, holding the text screen's views.
    app.ui.binding.binding2.ContentBinding b = binding;
    for (View v : new View[] {b.ivBack, b.lyFrom, b.lyTo, b.ivSwitch, b.ivShare, b.etOrigin, b.etResult,
        b.ivCopy, b.ivSpeakResult}) {
      assertTrue(v.performClick());
    }
    // Nine, matching the views listed, including both text fields.
    assertEquals(9, clicks[0]);
    assertSame(b.etOrigin.getParent(), b.svOrigin);
    assertSame(b.tvTo.getParent(), b.lyTo);
  }

  @Test
  public void editScreenBindsTheEditorAndUndoButtons() {
    FeedbackBinding binding = inflate(R.layout.activity_edit_trans_result_new);
    int[] clicks = {0};
    binding.setClick(v -> clicks[0]++);
    binding.executePendingBindings();
    EditTransBinding b = binding;
    for (View v : new View[] {b.backButton, b.confirmButton, b.prevButton, b.nextButton}) {
      assertTrue(v.performClick());
    }
    assertEquals(4, clicks[0]);
    // The editor and the spacer below it share one parent.
    assertSame(b.etContent.getParent(), b.spaceDownEdit.getParent());
    assertNotNull(b.nestedScrollView);
    assertNotNull(b.middleView);
  }
}
