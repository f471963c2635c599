/*
 * Tests three helpers the photo screens rely on, on a plain AppCompatActivity: the folder picker
 * dialog, the storage permission request and the repeat-click check. The picker test fills the
 * adapter's album list directly and opens the dialog with toggle. It then lays out the list so
 * rows exist, clicks a row, and checks the callbacks, the selection and the show and hide events.
 * The permission tests grant or deny the permission on the shadow application and count which
 * callback runs. The click test moves the main looper clock to stay within or pass the interval.
 */
package photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.main.view.dialog2.AlbumPickerDialog;
import com.elretra.album.MediaOptions;
import com.elretra.album.bean.Album;
import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.utils.PermissionHelper;
import com.hd.trans.framework.click.XClickUtil;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Rules the photo screens rest on: the album folder list, storage permission, repeat clicks. */
@RunWith(RobolectricTestRunner.class)
public class PhotoHelpersTest {
  @org.junit.Rule public final common.ClickGateReset clickGates = new common.ClickGateReset();
  private AppCompatActivity activity;

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
  }

  @Test
  public void pickingAFolderReportsItMovesTheCheckAndCloses() {
    AlbumPickerDialog picker = new AlbumPickerDialog(activity, MediaOptions.build(100));
    List<Album> selected = new ArrayList<>();
    List<Boolean> shown = new ArrayList<>();
    // The callbacks are Kotlin function types, so the lambdas must return Unit.INSTANCE.
    picker.setOnAlbumSelected(album -> { selected.add(album); return Unit.INSTANCE; });
    picker.setOnShowChanged(visible -> { shown.add(visible); return Unit.INSTANCE; });
    // Row 0 has a null bucket id, like the all-photos entry.
    picker.getAdapter().getAlbums().add(new Album(null, "所有照片", null, 3));
    picker.getAdapter().getAlbums().add(new Album("b1", "Camera", Uri.parse("content://media/1"), 2));

    // toggle opens the dialog and reports true to the show listener.
    picker.toggle();
    ShadowLooper.idleMainLooper();
    assertTrue(picker.getMDialog().isShowing());
    RecyclerView list = picker.getMDataBinding().recyclerView;
    list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 720, 1280);
    // Row 0 starts as the selected row, so its check is visible.
    assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_check).getVisibility());
    // Row 1's count of 2 is shown with a suffix added.
    assertEquals("2个", ((TextView) list.getChildAt(1).findViewById(R.id.tv_album_count)).getText().toString());

    // Clicking row 1 reports that album, selects it and closes the dialog.
    list.getChildAt(1).performClick();
    ShadowLooper.idleMainLooper();

    assertEquals("Camera", selected.get(0).albumName);
    assertEquals(1, picker.getAdapter().getSelectedPosition());
    assertFalse(picker.getMDialog().isShowing());
    // Exactly two events in order: shown on open, hidden on close.
    assertEquals(List.of(true, false), shown);
  }

  @Test
  public void storageWorkRunsAtOnceWhenThePermissionIsHeld() {
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    int[] runs = {0};
    // With the permission held, the work runs synchronously, so no deny callback is needed here.
    PermissionHelper.INSTANCE.requestStoragePermission(activity, () -> { runs[0]++; return Unit.INSTANCE; }, null, false);
    assertEquals(1, runs[0]);
    // No dialog was created when the permission is already held.
    assertSame(null, ShadowDialog.getLatestDialog());
  }

  @Test
  public void withoutThePermissionTheUserIsAskedAndCancellingDenies() {
    shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    int[] runs = {0, 0};
    PermissionHelper.INSTANCE.requestStoragePermission(activity,
        () -> { runs[0]++; return Unit.INSTANCE; }, () -> { runs[1]++; return Unit.INSTANCE; }, false);
    // Without the permission a dialog is shown, and neither callback has run yet.
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertNotNull(dialog);
    assertTrue(dialog.isShowing());

    // The negative button cancels, which runs the deny callback once and never the work.
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    ShadowLooper.idleMainLooper();

    assertEquals(0, runs[0]);
    assertEquals(1, runs[1]);
  }

  @Test
  public void asecondClickOnTheSameViewWithinTheIntervalIsDropped() {
    View a = new FrameLayout(activity);
    a.setId(1);
    View b = new ImageView(activity);
    b.setId(2);
    // Two seconds pass on the looper clock before the first check, after which a first click on a
    // view is expected to pass.
    ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    assertFalse(XClickUtil.isFastDoubleClick(a, XClickUtil.INTERVAL_MILLIS));
    // A second check on the same view with no time passed counts as a fast double click.
    assertTrue(XClickUtil.isFastDoubleClick(a, XClickUtil.INTERVAL_MILLIS));
    // A different view with a different id is not held back by the click on the first view.
    assertFalse(XClickUtil.isFastDoubleClick(b, XClickUtil.INTERVAL_MILLIS));
    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    // After one second the same view passes again, so the interval is at most one second, which
    // tap in AlbumScreensTest relies on.
    assertFalse(XClickUtil.isFastDoubleClick(b, XClickUtil.INTERVAL_MILLIS));
  }
}
