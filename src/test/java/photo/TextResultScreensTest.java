/*
 * Tests the text screen of a photo translation and the editor it opens, both in Robolectric
 * against a stub server. setUp copies two example assets into the files dir and saves a
 * FileTranslateRecord whose text fields point at those files, keyed by the current time. Each test
 * opens a screen with only that time, as the picture result does. The tests follow an edited
 * translation back into the record's file and an edited original into a new translation. They also
 * check an editor confirmed without changes. tearDown cancels and clears the shared token holder,
 * so the next test's init fetches its own.
 */
package photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static photo.AlbumScreensTest.await;
import static photo.AlbumScreensTest.tap;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import app.network.callback.AliTokenManager;
import com.elretra.cameratranslator.ui.activity.EditTransResultNewActivity;
import com.elretra.cameratranslator.ui.activity.TextFileTranResultNewActivity;
import com.elretra.cameratranslator.utils.FileUtils;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.FileTranslateRecord;
import com.hd.trans.ui.base.TransInit;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.StubServer;

/** The text of a photo translation and its editor, opened as the picture result opens them. */
@RunWith(RobolectricTestRunner.class)
public class TextResultScreensTest {
  @org.junit.Rule public final common.ClickGateReset clickGates = new common.ClickGateReset();
  private Application app;
  /**
   * This is the record's key: textIntent, the editor intent and every database lookup in the tests
   * find the record by this value.
   */
  private long createTime;

  @Before
  public void setUp() throws Exception {
    StubServer.start();
    app = RuntimeEnvironment.getApplication();
    TransInit.Builder(app).setProductId(558).setIsOpenDomainSwitch(false).build();
    // Later steps need the language table filled, and the record below takes its languages from
    // rows looked up by their Chinese names.
    await("languages", () -> DataBaseMgr.getInstance().getLanguageByName("英语") != null);
    // A translated photo's record, as the picture result stores it.
    String dir = app.getFilesDir() + "/";
    FileUtils.INSTANCE.copyAssetToFile(app, "example/file_trans_example1.untrans", dir + "o.untrans");
    FileUtils.INSTANCE.copyAssetToFile(app, "example/file_trans_example1.trans", dir + "t.trans");
    FileTranslateRecord record = new FileTranslateRecord();
    // The same value becomes both timestamps and the lookup key.
    createTime = System.currentTimeMillis();
    record.setCreateTime(createTime);
    record.setUpdateTime(createTime);
    record.setFileName("拍照翻译_test");
    // English is the source and Simplified Chinese the target, matching the asset pair, and the
    // text screen's source label is later checked to read 英语.
    record.setTextLanguageFrom(DataBaseMgr.getInstance().getLanguageByName("英语"));
    record.setTextLanguageTo(DataBaseMgr.getInstance().getLanguageByName("中文（简体）"));
    record.setOriginalText(dir + "o.untrans");
    record.setTranslateText(dir + "t.trans");
    DataBaseMgr.getInstance().addFileTranslateRecord(record);
  }

  /** The module's token holder outlives a test; a later test's init must fetch its own token. */
  @After
  public void tearDown() {
    // Cancelling before nulling stops the old timer, because dropping only the reference would
    // leave it scheduled.
    if (AliTokenManager.instance != null
        && AliTokenManager.instance.timer != null) {
      AliTokenManager.instance.timer.cancel();
    }
    AliTokenManager.instance = null;
  }

  /** The intent PictureTransResultNewActivity sends from its edit button. */
  private Intent textIntent() {
    Intent intent = new Intent(app, TextFileTranResultNewActivity.class);
    intent.putExtra("createTime", createTime);
    return intent;
  }

  @Test
  public void theTextIsShownCopiedAndItsTranslationEdited() throws Exception {
    TextFileTranResultNewActivity text =
        Robolectric.buildActivity(TextFileTranResultNewActivity.class, textIntent()).setup().get();
    await("texts", () -> text.mDataBinding.etResult.getText().length() > 0);
    // The asset pair holds a four-line menu, with the English in the origin box and the Chinese in
    // the result box.
    assertEquals("Menu\nCoffee 3.00\nTea 2.50\nCake 4.00", text.mDataBinding.etOrigin.getText().toString());
    assertEquals("菜单\n咖啡 3.00\n茶 2.50\n蛋糕 4.00", text.mDataBinding.etResult.getText().toString());
    assertEquals("英语", text.mDataBinding.tvFrom.getText().toString());

    // The copy control copies the translation: the clipboard's first item must equal the result
    // box, not the origin.
    tap(text.mDataBinding.ivCopy);
    ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("菜单\n咖啡 3.00\n茶 2.50\n蛋糕 4.00", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

    // A tap on the result box opens the editor rather than editing in place, and isTransPart true
    // marks the translation as the part to edit.
    tap(text.mDataBinding.etResult);
    Intent editIntent = shadowOf(text).getNextStartedActivity();
    assertEquals(EditTransResultNewActivity.class.getName(), editIntent.getComponent().getClassName());
    assertTrue(editIntent.getBooleanExtra("isTransPart", false));

    EditTransResultNewActivity edit =
        Robolectric.buildActivity(EditTransResultNewActivity.class, editIntent).setup().get();
    await("text to edit", () -> edit.binding.etContent.getText().length() > 0);
    // The editor's title follows isTransPart: 修改译文 here for the translation, and 修改原文 in the last
    // test for the original.
    assertEquals("修改译文", edit.binding.middleView.getText().toString());
    edit.binding.etContent.setText("菜单\n咖啡 3.50");
    // Confirming changed text finishes the editor with RESULT_OK.
    tap(edit.binding.confirmButton);
    assertTrue(edit.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

    // The text screen takes the edited translation and keeps it in the record's file.
    shadowOf(text).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
    assertEquals("菜单\n咖啡 3.50", text.mDataBinding.etResult.getText().toString());
    FileTranslateRecord record = DataBaseMgr.getInstance().getFileTranslateRecordByTime(createTime);
    // The record's translate-text file, read as UTF-8, must hold exactly the edited text, so the
    // save replaced the whole file.
    assertEquals("菜单\n咖啡 3.50",
        new String(Files.readAllBytes(new File(record.getTranslateText()).toPath()), StandardCharsets.UTF_8));
  }

  @Test
  public void anEditedOriginalIsTranslatedAgain() throws Exception {
    TextFileTranResultNewActivity text =
        Robolectric.buildActivity(TextFileTranResultNewActivity.class, textIntent()).setup().get();
    await("texts", () -> text.mDataBinding.etResult.getText().length() > 0);
    String before = text.mDataBinding.etResult.getText().toString();

    tap(text.mDataBinding.etOrigin);
    Intent editIntent = shadowOf(text).getNextStartedActivity();
    // The lookup defaults to true, so this assertion also fails if the extra is missing instead of
    // set to false.
    assertEquals(false, editIntent.getBooleanExtra("isTransPart", true));
    // The editor is not run here, and its reply is built by hand with the new content and false
    // for the original part.
    Intent edited = new Intent();
    edited.putExtra("edit_content_result", "Good morning");
    edited.putExtra("edit_content_type", false);
    shadowOf(text).receiveResult(editIntent, Activity.RESULT_OK, edited);
    assertEquals("Good morning", text.mDataBinding.etOrigin.getText().toString());

    // The new translation arrives later, so the wait is for the result box to differ from the text
    // captured before the edit.
    await("new translation", () -> !before.equals(text.mDataBinding.etResult.getText().toString()));
    String translated = text.mDataBinding.etResult.getText().toString();
    assertNotEquals("", translated);
    FileTranslateRecord record = DataBaseMgr.getInstance().getFileTranslateRecordByTime(createTime);
    assertEquals("Good morning",
        new String(Files.readAllBytes(new File(record.getOriginalText()).toPath()), StandardCharsets.UTF_8));
    // The translation is checked in the file through await as well, and a failed read counts as
    // false rather than ending the test.
    await("saved translation", () -> {
      try {
        return translated.equals(new String(Files.readAllBytes(new File(record.getTranslateText()).toPath()), StandardCharsets.UTF_8));
      } catch (Exception e) {
        return false;
      }
    });
  }

  @Test
  public void leavingTheEditorWithoutChangesReturnsNothing() throws Exception {
    // The editor is opened directly with the record's time and isTransPart false, without going
    // through the text screen.
    Intent intent = new Intent(app, EditTransResultNewActivity.class);
    intent.putExtra("createTime", createTime);
    intent.putExtra("isTransPart", false);
    EditTransResultNewActivity edit =
        Robolectric.buildActivity(EditTransResultNewActivity.class, intent).setup().get();
    await("text to edit", () -> edit.binding.etContent.getText().length() > 0);
    assertEquals("修改原文", edit.binding.middleView.getText().toString());
    // Confirming the text as loaded finishes with RESULT_CANCELED, so the caller receives no edit
    // to apply.
    tap(edit.binding.confirmButton);
    assertTrue(edit.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).getResultCode());
  }
}
