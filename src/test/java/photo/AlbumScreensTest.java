/*
 * Drives the album picker activity and its preview activity under Robolectric, backed by
 * FakeMediaStore's five pictures. homeAlbumIntent builds the single-pick options that the tests
 * open the album with. await polls a condition while moving the main looper's clock, because the
 * pictures and examples load asynchronously. tap lets a second pass before each click, and cell
 * lays out the grid so that its view holders exist. The tests cover picking and replacing a
 * choice, the off look of the confirm controls, closing without options, the round trip through
 * the preview, and refusing a picture that is too small.
 */
package photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.elretra.album.MediaOptions;
import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.activity.AlbumPreviewActivity;
import com.elretra.cameratranslator.ui.activity.MediaAlbumNewActivity;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The album import from the home screen: pick one picture, preview it, come back. */
@RunWith(RobolectricTestRunner.class)
public class AlbumScreensTest {
    @org.junit.Rule public final common.ClickGateReset clickGates = new common.ClickGateReset();

  @Before
  public void setUp() {
    // Every test here reads the same five-row fake, which is why the grids are expected to hold 5
    // items.
    Robolectric.setupContentProvider(AlbumLoadingTest.FakeMediaStore.class, MediaStore.AUTHORITY);
  }

  /** The intent CameraHomeNewActivity.openAlbum sends. */
  static Intent homeAlbumIntent() {
    MediaOptions options = MediaOptions.build(100);
    // With these settings the tests expect a single choice, where a second pick replaces the
    // first.
    options.selectionMode = 1;
    options.maxCount = 1;
    options.gridColumns = 2;
    Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(),
        MediaAlbumNewActivity.class);
    // The activity reads its options from this extra; withoutOptionsTheAlbumCloses shows that it
    // finishes when the extra is missing.
    intent.putExtra("TAG_MEDIA_OPTIONS", options);
    return intent;
  }

  static void await(String what, BooleanSupplier condition) throws InterruptedException {
    // The deadline is 15 seconds of wall-clock time, after which the loop fails with the
    // condition's name instead of hanging.
    long end = System.currentTimeMillis() + 15_000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
      // Main-thread work posted with a delay (the translation's polls) needs the clock to move.
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
      // The real sleep gives background loading threads time to run, since idling the looper only
      // runs main-thread tasks.
      Thread.sleep(20);
    }
    // A final idle runs whatever the work that met the condition has posted, before the caller
    // asserts.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** A tap after the app's repeat-click interval has passed. */
  static void tap(View view) {
    // Moving the looper clock a second puts each tap outside the repeat-click interval of the tap
    // before it; PhotoHelpersTest shows that one second is enough.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    view.performClick();
    // Runs the work the click posted, so the assertions that follow see its effect.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static View cell(RecyclerView grid, int position) {
    // Until the grid is measured and laid out it has no view holders, and the lookup below would
    // return null; the size used is a fixed 720 by 1600.
    grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
    grid.layout(0, 0, 720, 1600);
    return grid.findViewHolderForAdapterPosition(position).itemView;
  }

  @Test
  public void homeAlbumShowsThePicturesAndTheFreeExamplesAndPicksOne() throws Exception {
    ActivityController<MediaAlbumNewActivity> controller =
        Robolectric.buildActivity(MediaAlbumNewActivity.class, homeAlbumIntent()).setup();
    MediaAlbumNewActivity activity = controller.get();
    await("pictures", () -> activity.adapter.getItemCount() == 5);
    // The examples come from a separate adapter and are expected to number three.
    await("examples", () -> activity.adapterFree.getItemCount() == 3);
    assertEquals(View.VISIBLE, activity.binding.rvFree.getVisibility());

    // Position 0 is id 5 (e.jpg), because the grid keeps the store's newest-first order.
    tap(cell(activity.binding.recyclerview, 0).findViewById(R.id.album_item_select));
    // The label shows the picked count over the maximum, 1 of 1, and becomes tappable.
    assertEquals("完成(1/1)", activity.binding.videoSelectedCountTv.getText().toString());
    assertTrue(activity.binding.videoSelectedCountTv.isEnabled());

    // Only one picture may be picked: a second pick replaces the first.
    tap(cell(activity.binding.recyclerview, 2).findViewById(R.id.album_item_select));
    // Position 2 is id 3 (c.jpg); the map is keyed by media id and now holds only that one.
    assertEquals(1, activity.viewModel.mediaById.getValue().size());
    assertEquals("[3]", activity.viewModel.mediaById.getValue().keySet().toString());
  }

  /** The album's 完成 count and the preview's 导入 look off (grey) while they take no tap (both kept one colour before). */
  @Test
  public void theImportControlsLookOffUntilAPictureIsPicked() throws Exception {
    MediaAlbumNewActivity album = Robolectric.buildActivity(MediaAlbumNewActivity.class, homeAlbumIntent()).setup().get();
    await("pictures", () -> album.adapter.getItemCount() == 5);
    android.widget.TextView count = album.binding.videoSelectedCountTv;
    // The colour read before any pick is the off colour.
    int off = count.getCurrentTextColor();
    tap(cell(album.binding.recyclerview, 1).findViewById(R.id.album_item_select));
    assertTrue(count.isEnabled() && count.getCurrentTextColor() != off);

    // Tapping the cell itself rather than its tick opens the preview.
    tap(cell(album.binding.recyclerview, 1));
    // Robolectric only records started activities, so the preview is built from the recorded
    // intent.
    AlbumPreviewActivity preview = Robolectric.buildActivity(AlbumPreviewActivity.class, shadowOf(album).getNextStartedActivity()).setup().get();
    android.widget.TextView importButton = preview.mDataBinding.tvDeoSelectedCount;
    // A picture was picked before opening, so the import control starts on, and this colour is the
    // on colour.
    int on = importButton.getCurrentTextColor();
    // Unticks the only pick, which leaves nothing to import.
    tap(preview.mDataBinding.llSelected);
    assertTrue(!importButton.isEnabled() && importButton.getCurrentTextColor() != on);
  }

  @Test
  public void withoutOptionsTheAlbumCloses() {
    Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(),
        MediaAlbumNewActivity.class);
    // Only create() runs, because the activity finishes while it is being created.
    MediaAlbumNewActivity activity = Robolectric.buildActivity(MediaAlbumNewActivity.class, intent).create().get();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void tappingAPictureOpensThePreviewAndBackKeepsTheChoice() throws Exception {
    ActivityController<MediaAlbumNewActivity> albumController =
        Robolectric.buildActivity(MediaAlbumNewActivity.class, homeAlbumIntent()).setup();
    MediaAlbumNewActivity album = albumController.get();
    await("pictures", () -> album.adapter.getItemCount() == 5);
    RecyclerView grid = album.binding.recyclerview;
    // Position 1 is id 4 (d.png); it is ticked and then opened.
    tap(cell(grid, 1).findViewById(R.id.album_item_select));
    tap(cell(grid, 1));

    Intent next = shadowOf(album).getNextStartedActivity();
    assertEquals(AlbumPreviewActivity.class.getName(), next.getComponent().getClassName());
    ActivityController<AlbumPreviewActivity> preview = Robolectric.buildActivity(AlbumPreviewActivity.class, next).setup();
    AlbumPreviewActivity activity = preview.get();
    // The opened picture is the second of the five.
    assertEquals("2/5", activity.mDataBinding.tvAllNum.getText().toString());
    assertTrue(activity.mDataBinding.ivSelected.isSelected());
    assertTrue(activity.mDataBinding.tvDeoSelectedCount.isEnabled());

    // Untick, then tick the page shown: it becomes the album's choice when going back.
    tap(activity.mDataBinding.llSelected);
    assertFalse(activity.mDataBinding.ivSelected.isSelected());
    assertFalse(activity.mDataBinding.tvDeoSelectedCount.isEnabled());
    tap(activity.mDataBinding.llSelected);
    assertTrue(activity.mDataBinding.ivSelected.isSelected());
    tap(activity.mDataBinding.backView);
    // Going back finishes the preview and hands the ticked choice to the album.
    assertTrue(activity.isFinishing());

    // Lets the album process the choice handed back to it.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, album.viewModel.mediaById.getValue().size());
    // Id 4 is the picture at position 1 that was ticked again in the preview.
    assertTrue(album.viewModel.mediaById.getValue().containsKey(4L));
    // Leaving the album marks the handed-back choice as used, so the next album starts empty.
    albumController.pause().stop().destroy();
    MediaAlbumNewActivity again =
        Robolectric.buildActivity(MediaAlbumNewActivity.class, homeAlbumIntent()).setup().get();
    await("pictures", () -> again.adapter.getItemCount() == 5);
    // The new album starts with no choice carried over.
    assertTrue(again.viewModel.mediaById.getValue().isEmpty());
  }

  /** A VIP user's import of a picture under 30 px stops with the toast and opens no translation. */
  @Test
  public void aTooSmallPictureIsRefusedWithAToast() throws Exception {
    com.elretra.cameratranslator.model.bean.RCVip vip = new com.elretra.cameratranslator.model.bean.RCVip();
    // A VIP entry and a token give the user the test's javadoc calls for.
    vip.setAuth_value(4_102_444_800L);
    com.elretra.cameratranslator.model.bean.RCUser user = new com.elretra.cameratranslator.model.bean.RCUser();
    user.setUsertoken("t");
    user.setVip(new java.util.ArrayList<>(java.util.List.of(vip)));
    // The user goes into a shared session singleton, so the finally block logs out to keep other
    // tests unaffected.
    app.prefs.UserSessionManager.INSTANCE.saveUser(user);
    try {
      MediaAlbumNewActivity album = Robolectric.buildActivity(MediaAlbumNewActivity.class, homeAlbumIntent()).setup().get();
      await("pictures", () -> album.adapter.getItemCount() == 5);
      // Position 4 is id 1 (a.jpg), the oldest row.
      tap(cell(album.binding.recyclerview, 4).findViewById(R.id.album_item_select));
      // A real 10 by 10 PNG on disk, smaller than the 30 px the javadoc names.
      java.io.File small = java.io.File.createTempFile("small", ".png");
      try (java.io.FileOutputStream out = new java.io.FileOutputStream(small)) {
        android.graphics.Bitmap.createBitmap(10, 10, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
      }
      // Pointing the picked item, id 1, at the small file makes the import read real pixel sizes
      // instead of the fake path.
      album.viewModel.mediaById.getValue().get(1L).path = small.getAbsolutePath();
      tap(album.binding.doneButton);

      assertEquals("图片尺寸太小或已损坏", common.Toasts.latestText());
      // No translation screen was started after the refusal.
      assertNull(shadowOf(album).getNextStartedActivity());
    } finally {
      app.prefs.UserSessionManager.INSTANCE.logout();
    }
  }
}
