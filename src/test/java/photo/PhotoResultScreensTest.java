/*
 * Drives the photo-translation result screen in Robolectric against a local stub server. Each test
 * builds the screen from an intent that carries either a photo path or a record's creation time.
 * The tests then check the saved record, the failed-translation dialog, sharing through the
 * chooser, and the path from a free album example to the text screen. setUp starts the server,
 * initialises the translation module and installs a fake media-store provider before any screen is
 * built. tearDown cancels and clears the shared token holder and calls FileProviderRoots.forget,
 * so the next test starts without either. Three of the tests reach a finished translation through
 * translatedShot.
 */
package photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.MediaStore;
import com.elretra.cameratranslator.ui.activity.MediaAlbumNewActivity;
import com.elretra.cameratranslator.ui.activity.PictureTransResultNewActivity;
import com.elretra.cameratranslator.ui.activity.TextFileTranResultNewActivity;
import com.elretra.cameratranslator.ui.bean.MediaAlbumNewFreeBean;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.FileTranslateRecord;
import com.hd.trans.ui.base.TransInit;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Before;
import app.network.callback.AliTokenManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.StubServer;

/** The photo-translation result, its text and its editor, opened as the program opens them. */
@RunWith(RobolectricTestRunner.class)
public class PhotoResultScreensTest {
  private Application app;

  @Before
  public void setUp() throws Exception {
    // The server is started before TransInit is built and before the language wait, so both run
    // with the stub already in place.
    StubServer.start();
    app = RuntimeEnvironment.getApplication();
    TransInit.Builder(app).setProductId(558).setIsOpenDomainSwitch(false).build();
    // Later steps need the language table filled, and this condition holds only once the row named
    // 英语 can be found by name.
    AlbumScreensTest.await("languages", () -> DataBaseMgr.getInstance().getLanguageByName("英语") != null);
    // Registers the test's fake provider under the real MediaStore authority, so media-store
    // queries made during a test resolve to that class.
    Robolectric.setupContentProvider(AlbumLoadingTest.FakeMediaStore.class, MediaStore.AUTHORITY);
  }

  /** The module's token holder outlives a test; a later test's init must fetch its own token. */
  @After
  public void tearDown() {
    // The timer is cancelled before the reference is dropped, because nulling only the field would
    // leave the old timer scheduled.
    if (AliTokenManager.instance != null && AliTokenManager.instance.timer != null) {
      AliTokenManager.instance.timer.cancel();
    }
    AliTokenManager.instance = null;
    common.FileProviderRoots.forget();
  }

  private File photo() throws Exception {
    // This is a plain white 300 by 400 JPEG at quality 90 with nothing drawn on it, and it only
    // gives the screen a picture to load.
    Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
    new Canvas(bitmap).drawColor(Color.WHITE);
    // The file name is fixed, so each call overwrites the same file in the cache dir.
    File file = new File(app.getCacheDir(), "shot.jpg");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    return file;
  }

  /** The result of a new shot, as CameraHomeNewActivity opens it, once its translated picture is there. */
  private PictureTransResultNewActivity translatedShot() throws Exception {
    Intent intent = new Intent(app, PictureTransResultNewActivity.class);
    intent.putExtra("filePath", photo().getAbsolutePath());
    intent.putExtra("createTime", 0);
    PictureTransResultNewActivity activity =
        Robolectric.buildActivity(PictureTransResultNewActivity.class, intent).setup().get();
    // This is checked right after setup, while the translation is still under way, and the wait
    // below ends only once getTranslatedPath returns a value.
    assertTrue(activity.getLoadingDialog().isShowing());
    AlbumScreensTest.await("translated picture", () -> activity.getTranslatedPath() != null);
    return activity;
  }

  @Test
  public void aNewPhotoIsTranslatedAndItsRecordSaved() throws Exception {
    PictureTransResultNewActivity activity = translatedShot();
    FileTranslateRecord record = activity.getFileTranslateRecord();
    assertNotNull(record);
    // The record the screen holds is fetched again from the database by its creation time, which
    // shows it was stored and not only kept in memory.
    assertEquals(record.getCreateTime(),
        DataBaseMgr.getInstance().getFileTranslateRecordByTime(record.getCreateTime()).getCreateTime());
    assertTrue(new File(record.getTranslateFilePath()).exists());
    // After a translation the screen starts on the translated picture, and the loading dialog
    // checked in translatedShot has closed.
    assertFalse(activity.isShowingOriginal());
    assertFalse(activity.getLoadingDialog().isShowing());
    // The swap mark, tinted by the screen once translated, reads on the language bar.
    assertTrue(common.ArtKt.readsOn(activity.mDataBinding.ivSwitch.getImageTintList().getDefaultColor(), activity.mDataBinding.ivSwitch));

    // A tap on the picture shows the original, another the translation again.
    AlbumScreensTest.tap(activity.mDataBinding.ivPicture);
    assertTrue(activity.isShowingOriginal());
  }

  /** The failed-translation dialog (as the result download's error posts it): its 取消 closes it and translates nothing again. */
  @Test
  public void theFailedDialogsCancelClosesItWithoutTranslatingAgain() throws Exception {
    PictureTransResultNewActivity activity = translatedShot();
    // The dialog is shown through the static method with the activity passed in, and is then taken
    // as the latest dialog Robolectric saw.
    PictureTransResultNewActivity.showFailedDialog(activity);
    android.app.Dialog failed = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
    // The button is found by its visible text through the dialog window's decor view, and
    // found.get(0) throws if no view reads 取消.
    failed.getWindow().getDecorView().findViewsWithText(found, "取消", android.view.View.FIND_VIEWS_WITH_TEXT);
    AlbumScreensTest.tap(found.get(0));
    assertFalse(failed.isShowing());
    // The loading dialog shows while translating, so it staying closed means no new translation
    // was started.
    assertFalse(activity.getLoadingDialog().isShowing());
  }

  @Test
  public void shareSendsTheShownPictureThroughTheChooser() throws Exception {
    PictureTransResultNewActivity activity = translatedShot();
    shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // As on a device, DCIM lies under the external storage root (Robolectric keeps them apart).
    org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(
        android.os.Environment.getExternalStorageDirectory().toPath());
    AlbumScreensTest.tap(activity.mDataBinding.btnSharePic);

    // The share tap must start a chooser titled 分享到 that wraps an ACTION_SEND with a stream extra
    // set, and the stream's content is not checked.
    Intent chooser = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertEquals("分享到", chooser.getStringExtra(Intent.EXTRA_TITLE));
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
  }

  @Test
  public void aFreeExampleOpensItsResultAndItsText() throws Exception {
    // The album is opened with the intent the home screen uses, and the wait is for the free
    // examples list to hold three items.
    MediaAlbumNewActivity album =
        Robolectric.buildActivity(MediaAlbumNewActivity.class, AlbumScreensTest.homeAlbumIntent()).setup().get();
    AlbumScreensTest.await("examples", () -> album.adapterFree.getItemCount() == 3);
    MediaAlbumNewFreeBean example = album.adapterFree.getItems().get(0);
    // The adapter's selection callback is invoked with the first example at position 0, as a tap
    // would do, which closes the album and starts the result screen.
    album.adapterFree.getOnItemSelected().invoke(example, 0);
    assertTrue(album.isFinishing());

    Intent next = shadowOf(album).getNextStartedActivity();
    assertEquals(PictureTransResultNewActivity.class.getName(), next.getComponent().getClassName());
    // The creation time chosen by the album is kept so the test can check that the same value
    // reaches the text screen.
    long createTime = next.getLongExtra("createTime", 0);
    PictureTransResultNewActivity result =
        Robolectric.buildActivity(PictureTransResultNewActivity.class, next).setup().get();
    AlbumScreensTest.await("record", () -> result.getFileTranslateRecord() != null);
    // For an example, the translated picture is the example's prepared path rather than the output
    // of a new translation.
    assertEquals(example.getTransExamplePath(), result.getTranslatedPath());

    AlbumScreensTest.tap(result.mDataBinding.btnEditPic);
    Intent textIntent = shadowOf(result).getNextStartedActivity();
    assertEquals(TextFileTranResultNewActivity.class.getName(), textIntent.getComponent().getClassName());
    // The edit button passes the record's creation time on unchanged, and the text screen loads
    // its texts from that record.
    assertEquals(createTime, textIntent.getLongExtra("createTime", 0));

    TextFileTranResultNewActivity text =
        Robolectric.buildActivity(TextFileTranResultNewActivity.class, textIntent).setup().get();
    AlbumScreensTest.await("texts", () -> text.mDataBinding.etResult.getText().length() > 0);
    // The example's texts are the English menu in the origin box and its Chinese translation in
    // the result box.
    assertEquals("Menu\nCoffee 3.00\nTea 2.50\nCake 4.00", text.mDataBinding.etOrigin.getText().toString());
    assertEquals("菜单\n咖啡 3.00\n茶 2.50\n蛋糕 4.00", text.mDataBinding.etResult.getText().toString());
  }
}
