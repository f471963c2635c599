package photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.MediaStore;
import app.analytics.TranslateRecordHost;
import com.elretra.cameratranslator.ui.activity.EditTransResultNewActivity;
import com.elretra.cameratranslator.ui.activity.MediaAlbumNewActivity;
import com.elretra.cameratranslator.ui.activity.PictureTransResultNewActivity;
import com.elretra.cameratranslator.ui.activity.TextFileTranResultNewActivity;
import com.elretra.cameratranslator.ui.bean.MediaAlbumNewFreeBean;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.FileTranslateRecord;
import com.hd.trans.ui.base.TransInit;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import app.network.callback.AliTokenManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import server.StubServer;

/** The photo-translation result, its text and its editor, opened as the program opens them. */
@RunWith(RobolectricTestRunner.class)
public class PhotoResultScreensTest {
  private Application app;

  @Before
  public void setUp() throws Exception {
    StubServer.start();
    app = RuntimeEnvironment.getApplication();
    TransInit.Builder(app).setProductId(558).setIsOpenDomainSwitch(false).build();
    AlbumScreensTest.await("languages", () -> DataBaseMgr.getInstance().getLanguageByName("英语") != null);
    Robolectric.setupContentProvider(AlbumLoadingTest.FakeMediaStore.class, MediaStore.AUTHORITY);
  }

  /** The module's token holder outlives a test; a later test's init must fetch its own token. */
  @After
  public void tearDown() {
    if (AliTokenManager.instance != null && AliTokenManager.instance.timer != null) {
      AliTokenManager.instance.timer.cancel();
    }
    AliTokenManager.instance = null;
  }

  private File photo() throws Exception {
    Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
    new Canvas(bitmap).drawColor(Color.WHITE);
    File file = new File(app.getCacheDir(), "shot.jpg");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    return file;
  }

  @Test
  public void aNewPhotoIsTranslatedAndItsRecordSaved() throws Exception {
    // The intent CameraHomeNewActivity sends after a shot.
    Intent intent = new Intent(app, PictureTransResultNewActivity.class);
    intent.putExtra("filePath", photo().getAbsolutePath());
    intent.putExtra("createTime", 0);
    PictureTransResultNewActivity activity =
        Robolectric.buildActivity(PictureTransResultNewActivity.class, intent).setup().get();
    assertTrue(activity.getLoadingDialog().isShowing());

    AlbumScreensTest.await("translated picture", () -> activity.getTranslatedPath() != null);
    FileTranslateRecord record = activity.getFileTranslateRecord();
    assertNotNull(record);
    assertEquals(record.getCreateTime(),
        DataBaseMgr.getInstance().getFileTranslateRecordByTime(record.getCreateTime()).getCreateTime());
    assertTrue(new File(record.getTranslateFilePath()).exists());
    assertFalse(activity.isShowingOriginal());
    assertFalse(activity.getLoadingDialog().isShowing());

    // A tap on the picture shows the original, another the translation again.
    AlbumScreensTest.tap(activity.mDataBinding.ivPicture);
    assertTrue(activity.isShowingOriginal());
  }

  @Test
  public void aFreeExampleOpensItsResultAndTextAndEditor() throws Exception {
    MediaAlbumNewActivity album =
        Robolectric.buildActivity(MediaAlbumNewActivity.class, AlbumScreensTest.homeAlbumIntent()).setup().get();
    AlbumScreensTest.await("examples", () -> album.adapterFree.getItemCount() == 3);
    MediaAlbumNewFreeBean example = album.adapterFree.getItems().get(0);
    album.adapterFree.getOnItemSelected().invoke(example, 0);
    assertTrue(album.isFinishing());

    Intent next = shadowOf(album).getNextStartedActivity();
    assertEquals(PictureTransResultNewActivity.class.getName(), next.getComponent().getClassName());
    long createTime = next.getLongExtra("createTime", 0);
    PictureTransResultNewActivity result =
        Robolectric.buildActivity(PictureTransResultNewActivity.class, next).setup().get();
    AlbumScreensTest.await("record", () -> result.getFileTranslateRecord() != null);
    assertEquals(example.getTransExamplePath(), result.getTranslatedPath());

    AlbumScreensTest.tap(result.mDataBinding.btnEditPic);
    Intent textIntent = shadowOf(result).getNextStartedActivity();
    assertEquals(TextFileTranResultNewActivity.class.getName(), textIntent.getComponent().getClassName());
    assertEquals(createTime, textIntent.getLongExtra("createTime", 0));

    ActivityController<TextFileTranResultNewActivity> textController =
        Robolectric.buildActivity(TextFileTranResultNewActivity.class, textIntent).setup();
    TextFileTranResultNewActivity text = textController.get();
    AlbumScreensTest.await("texts", () -> text.mDataBinding.etResult.getText().length() > 0);
    assertEquals("Menu\nCoffee 3.00\nTea 2.50\nCake 4.00", text.mDataBinding.etOrigin.getText().toString());
    assertEquals("菜单\n咖啡 3.00\n茶 2.50\n蛋糕 4.00", text.mDataBinding.etResult.getText().toString());

    AlbumScreensTest.tap(text.mDataBinding.ivCopy);
    ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("菜单\n咖啡 3.00\n茶 2.50\n蛋糕 4.00", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

    AlbumScreensTest.tap(text.mDataBinding.etResult);
    Intent editIntent = shadowOf(text).getNextStartedActivity();
    assertEquals(EditTransResultNewActivity.class.getName(), editIntent.getComponent().getClassName());
    assertTrue(editIntent.getBooleanExtra("isTransPart", false));

    EditTransResultNewActivity edit =
        Robolectric.buildActivity(EditTransResultNewActivity.class, editIntent).setup().get();
    AlbumScreensTest.await("text to edit", () -> edit.binding.etContent.getText().length() > 0);
    edit.binding.etContent.setText("菜单\n咖啡 3.50");
    AlbumScreensTest.tap(edit.binding.confirmButton);
    assertTrue(edit.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    Intent edited = shadowOf(edit).getResultIntent();

    // The text screen takes the edited translation and keeps it in the record's file.
    shadowOf(text).receiveResult(editIntent, Activity.RESULT_OK, edited);
    assertEquals("菜单\n咖啡 3.50", text.mDataBinding.etResult.getText().toString());
    FileTranslateRecord record = DataBaseMgr.getInstance().getFileTranslateRecordByTime(createTime);
    assertEquals("菜单\n咖啡 3.50",
        new String(Files.readAllBytes(new File(record.getTranslateText()).toPath()), StandardCharsets.UTF_8));
  }

  @Test
  public void leavingTheEditorWithoutChangesReturnsNothing() throws Exception {
    FileTranslateRecord record = exampleRecord();
    Intent intent = new Intent(app, EditTransResultNewActivity.class);
    intent.putExtra("createTime", record.getCreateTime());
    intent.putExtra("isTransPart", false);
    EditTransResultNewActivity edit =
        Robolectric.buildActivity(EditTransResultNewActivity.class, intent).setup().get();
    AlbumScreensTest.await("text to edit", () -> edit.binding.etContent.getText().length() > 0);
    assertEquals("修改原文", edit.binding.middleView.getText().toString());
    AlbumScreensTest.tap(edit.binding.confirmButton);
    assertTrue(edit.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).getResultCode());
  }

  /** An example record as TranslateRecordHost stores it for the home screen's example. */
  private FileTranslateRecord exampleRecord() throws Exception {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    TranslateRecordHost.INSTANCE.openRecord(host, null, true, null, null, null, "首页");
    Intent next = shadowOf(host).getNextStartedActivity();
    return DataBaseMgr.getInstance().getFileTranslateRecordByTime(next.getLongExtra("createTime", 0));
  }
}
