package office

import com.elretra.cameratranslator.ui.dialog.btnSure
import com.elretra.cameratranslator.ui.dialog.etContent
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import android.graphics.Bitmap
import app.di.AppComponent
import app.prefs.UserSessionManager
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.bean.RCVip
import app.ui.main.binding.ClearEditBaseBinding
import app.ui.binding2.FragmentOfficePreviewBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.TbsFragment
import com.elretra.cameratranslator.ui.fragment.btnCopy
import com.elretra.cameratranslator.ui.fragment.btnEdit
import com.elretra.cameratranslator.ui.fragment.btnShare
import com.elretra.cameratranslator.ui.fragment.btnTranslate
import com.elretra.cameratranslator.ui.fragment.tvName
import com.elretra.cameratranslator.ui.fragment.txtTitleOfficePreview
import com.elretra.cameratranslator.ui.fragment.viewOpenByOther
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/** The office preview (`/app/officePreview`), opened as the record preview opens it. */
@RunWith(RobolectricTestRunner::class)
class OfficePreviewTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private val app get() = RuntimeEnvironment.getApplication()
    private val repository get() = ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).localRepository()
    private var host: ActivityController<FatherActivity>? = null

    @After fun close() { host?.pause()?.stop()?.destroy() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Like common.await, but a second of the looper's clock a round (the reader's load failure waits on its 60 s timeout). */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(10) }
    }

    /** A Word result as the conversions leave it: a record whose result's download file is a .docx. */
    private fun wordRecord(): RCOcrRecordBean {
        val docx = File(app.filesDir, "合同.docx")
        XWPFDocument().use { doc -> doc.createParagraph().createRun().setText("第一条"); docx.outputStream().use(doc::write) }
        val record = RCOcrRecordBean(recordName = "合同", ocrType = RCOcrType.Pdf2Word, parentId = "")
        val result = RCOcrResultBean(recordId = "", ocrType = RCOcrType.Pdf2Word, downloadFile = docx.path)
        runBlocking { repository.insertOrUpdateRecord(record, true, false, result) }
        return record
    }

    private fun open(record: RCOcrRecordBean): Pair<FatherActivity, FragmentOfficePreviewBinding> {
        RouterUtils.openOfficePreview(app, record, false)
        val intent: Intent = shadowOf(app).nextStartedActivity
        host = Robolectric.buildActivity(FatherActivity::class.java, intent).setup()
        val screen = host!!.get().supportFragmentManager.findFragmentById(R.id.activity_container) as TbsFragment
        return host!!.get() to screen.mDataBinding as FragmentOfficePreviewBinding
    }

    /** The PDF preview's "to Word" (a VIP's): the backend stand-in converts the PDF and the Word record opens here. */
    @Test
    fun aPdfConvertedToWordOpensHere() {
        server.StubServer.start()
        runBlocking { com.elretra.cameratranslator.di.AppUrl.init(this) }
        UserSessionManager.saveUser(RCUser(usertoken = "t", vip = mutableListOf(RCVip(auth_value = Long.MAX_VALUE / 2000))))
        val path = pdf.PdfFiles.make(app.cacheDir, "book.pdf", 1)
        val page = File(app.filesDir, "p.png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val record = RCOcrRecordBean(recordName = "book", ocrType = RCOcrType.PicToPDF, parentId = "")
        val result = RCOcrResultBean(recordId = "", ocrType = RCOcrType.PicToPDF, originalFile = page.path, cropFile = page.path)
        runBlocking { repository.insertOrUpdateRecord(record, true, false, result) }
        record.ocrResult = arrayListOf(result)
        ARouter.getInstance().build("/app/pdfPreview").withString("paramOne", path).withParcelable("paramTwo", record).navigation(app)
        val preview = Robolectric.buildActivity(FatherActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        try {
            idle()
            preview.get().findViewById<View>(R.id.tv_word_pdf_preview).performClick()
            var next: Intent? = null
            await { next = next ?: shadowOf(preview.get()).nextStartedActivity ?: shadowOf(app).nextStartedActivity; next != null }
            assertEquals("/app/officePreview", next!!.getStringExtra("KEY_FRAGMENT_NAME"))
            host = Robolectric.buildActivity(FatherActivity::class.java, next).setup()
            val binding = (host!!.get().supportFragmentManager.findFragmentById(R.id.activity_container) as TbsFragment).mDataBinding as FragmentOfficePreviewBinding
            // The icon may show before the reader's load failure (the SDK answers off the main thread, or its 60 s timeout): wait for both.
            await { binding.viewOpenByOther.visibility == View.VISIBLE && common.Toasts.latestText() != null }
            val word = runBlocking { repository.queryRecord(null, "", false, "createTime", "DESC") }.first { it.ocrType == RCOcrType.Pdf2Word }
            // The reader component can't load here (no X5 core off a device): the page shows the file's icon and name instead.
            assertEquals("组件加载失败", common.Toasts.latestText())
            assertEquals(listOf(word.recordName, word.recordName), listOf(binding.txtTitleOfficePreview.text.toString(), binding.tvName.text.toString()))
            // A Word result has no original-image tab and no edit, copy or translate button; share stays.
            assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE),
                listOf(binding.toggleButton, binding.btnEdit, binding.btnCopy, binding.btnTranslate, binding.btnShare).map { it.visibility })
        } finally {
            preview.pause().stop().destroy()
            UserSessionManager.logout()
        }
    }

    /** An audio-to-text record's page, opened here by the record preview. */
    private fun audioPage(): FragmentOfficePreviewBinding {
        val txt = File(app.filesDir, "会议.txt").apply { writeText("明天九点开会") }
        val record = RCOcrRecordBean(recordName = "会议", ocrType = RCOcrType.ImportAudio2Text, parentId = "")
        runBlocking { repository.insertOrUpdateRecord(record, true, false, RCOcrResultBean(recordId = "", ocrType = RCOcrType.ImportAudio2Text, downloadFile = txt.path)) }
        RouterUtils.openRecordPreview(app, record)
        host = Robolectric.buildActivity(FatherActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        return (host!!.get().supportFragmentManager.findFragmentById(R.id.activity_container) as TbsFragment).mDataBinding as FragmentOfficePreviewBinding
    }

    /** An audio-to-text record (the record preview opens it here): its text in the editor, copied by the copy button. */
    @Test
    fun anAudioRecordShowsItsTextAndCopiesIt() {
        val binding = audioPage()
        await { binding.editText.text.toString().isNotEmpty() }
        assertEquals("明天九点开会", binding.editText.text.toString())
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(binding.toggleButton, binding.btnCopy, binding.fileView).map { it.visibility })
        binding.btnCopy.performClick()
        val clipboard = app.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("明天九点开会", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", common.Toasts.latestText())
    }

    /** An image-to-Word result's editor, opened after the warning that the layout is lost ("go on"). */
    private fun imageToWordEditor(): Pair<com.elretra.cameratranslator.ui.dialog.EditWordDialog, RCOcrRecordBean> {
        val docx = File(app.filesDir, "票据.docx").apply { writeText("") }
        val record = RCOcrRecordBean(recordName = "票据", ocrType = RCOcrType.Image2Word, parentId = "")
        val result = RCOcrResultBean(recordId = "", ocrType = RCOcrType.Image2Word, downloadFile = docx.path, txtContentSmart = "金额一百元")
        runBlocking { repository.insertOrUpdateRecord(record, true, false, result) }
        val (activity, binding) = open(record)
        await { binding.btnEdit.visibility == View.VISIBLE }
        binding.btnEdit.performClick()
        idle()
        val warning = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val content = warning.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        DataBindingUtil.getBinding<app.ui.binding2.ClickableHeaderBinding>(content)!!.subtitleText.performClick()
        idle()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.activity_container) as TbsFragment
        return screen.childFragmentManager.findFragmentByTag("edit_word") as com.elretra.cameratranslator.ui.dialog.EditWordDialog to record
    }

    /** An image-to-Word result's text is edited after the warning: the edit is kept on the result. */
    @Test
    fun editingAnImageToWordResultKeepsTheNewText() {
        val (editor, record) = imageToWordEditor()
        val edit = editor.dataBinding as app.ui.binding2.InputBarBinding
        assertEquals("金额一百元", edit.etContent.text.toString())
        edit.etContent.setText("金额两百元")
        edit.btnSure.performClick()
        await { runBlocking { repository.getOcrResults(record.id) }.single().txtContentSmart == "金额两百元" }
        assertEquals("金额两百元", runBlocking { repository.getOcrResults(record.id) }.single().txtContentSmart)
    }

    /** The back key in the editor with edited text asks whether to drop the edit (it closed the editor at once, edit lost). */
    @Test
    fun theBackKeyInTheEditorWithAnEditAsksFirst() {
        val (editor, _) = imageToWordEditor()
        (editor.dataBinding as app.ui.binding2.InputBarBinding).etContent.setText("金额两百元")
        editor.requireDialog().onBackPressed()
        idle()
        assertEquals(true, editor.dialog?.isShowing)
        val ask = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        assertEquals(app.getString(R.string.discard_edit_tip), DataBindingUtil.getBinding<app.ui.binding2.ClickableHeaderBinding>(ask)!!.actionText.text.toString())
    }

    /** Renaming through the title renames the record and its Word file, keeping the extension. */
    @Test
    fun renameRenamesTheRecordAndItsFile() {
        val record = wordRecord()
        val (_, binding) = open(record)
        idle()
        binding.txtTitleOfficePreview.performClick()
        val rename = DataBindingUtil.getBinding<ClearEditBaseBinding>(shadowOf(app).latestPopupWindow.contentView)!!
        rename.clearEditText.setText("协议")
        rename.actionView.performClick()
        await { binding.txtTitleOfficePreview.text.toString() == "协议" }
        await { runBlocking { repository.getRecordById(record.id) }.firstResult?.downloadFile?.endsWith("协议.docx") == true }
        val saved = runBlocking { repository.getRecordById(record.id) }
        assertEquals("协议", saved.recordName)
        assertEquals("第一条", XWPFDocument(File(saved.firstResult!!.downloadFile!!).inputStream()).use { it.paragraphs[0].text })
    }

    /** A video-to-text record's video played full screen: back puts it back on the page, a second back leaves (the first crashed: the player had no copy to leave in its place). */
    @Test
    fun backFromTheFullScreenVideoPutsItBackOnThePage() {
        val txt = File(app.filesDir, "讲座.txt").apply { writeText("你好") }
        val mp4 = File(app.filesDir, "讲座.mp4").apply { writeBytes(ByteArray(100)) }
        val record = RCOcrRecordBean(recordName = "讲座", ocrType = RCOcrType.VideoVoice2Text, parentId = "")
        runBlocking { repository.insertOrUpdateRecord(record, true, false, RCOcrResultBean(recordId = "", ocrType = RCOcrType.VideoVoice2Text, downloadFile = txt.path, originalFile = mp4.path)) }
        val (activity, binding) = open(record)
        await { binding.videoPlayer.jzDataSource != null }
        binding.videoPlayer.startButton.performClick()
        binding.videoPlayer.fullscreenButton.performClick()
        assertEquals(cn.jzvd.Jzvd.SCREEN_FULLSCREEN, binding.videoPlayer.screen)
        val back = { for (a in listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP)) activity.dispatchKeyEvent(android.view.KeyEvent(a, android.view.KeyEvent.KEYCODE_BACK)) }
        back()
        assertEquals(cn.jzvd.Jzvd.SCREEN_NORMAL to false, binding.videoPlayer.screen to activity.isFinishing)
        back()
        assertEquals(true, activity.isFinishing)
    }

    /** The toggle's two tabs lie side by side: a finger on the media tab turns to it, one on the text tab turns back. */
    @Test
    fun aTouchOnEachTabTurnsToIt() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_AUDIO)
        val toggle = audioPage().toggleButton as com.elretra.cameratranslator.ui.view.CustomToggleButton
        common.touch(toggle.findViewById(R.id.subtitle_text))
        assertEquals(com.elretra.cameratranslator.ui.view.CustomToggleButton.Tab.RIGHT, toggle.currentTab)
        common.touch(toggle.findViewById(R.id.title_text_2))
        assertEquals(com.elretra.cameratranslator.ui.view.CustomToggleButton.Tab.LEFT, toggle.currentTab)
    }

    /** The audio and video players' play-pause buttons show playing and stopped apart, as the players' state callbacks set them (the two placeholders were one white circle). */
    @Test
    fun thePlayPauseButtonsShowPlayingAndStoppedApart() {
        val page = audioPage()
        for (player in listOf<cn.jzvd.Jzvd>(page.audioPlayer, page.videoPlayer)) {
            val button = player.findViewById<android.widget.ImageView>(if (player === page.audioPlayer) R.id.audio_play else R.id.custom_play_pause)
            player.onStatePlaying()
            val playing = common.look(button.drawable)
            player.onStatePreparing()
            org.junit.Assert.assertNotEquals(playing, common.look(button.drawable))
        }
    }

    /** A pause gives the audio and video players their stopped look back and clears isPlaying (a pause showed the playing look). */
    @Test
    fun aPausedPlayerShowsItIsNotPlaying() {
        val page = audioPage()
        for (player in listOf<cn.jzvd.Jzvd>(page.audioPlayer, page.videoPlayer)) {
            val button = player.findViewById<android.widget.ImageView>(if (player === page.audioPlayer) R.id.audio_play else R.id.custom_play_pause)
            player.onStatePreparing()
            val stopped = common.look(button.drawable)
            player.onStatePlaying()
            player.onStatePause()
            assertEquals(stopped, common.look(button.drawable))
        }
        assertEquals(false to false, page.audioPlayer.isPlaying to page.videoPlayer.isPlaying)
    }

    /** The audio player's progress ring laid out at wrap-content takes its 200 px default size (it measured 0 by 0). */
    @Test
    fun aProgressRingAtWrapContentTakesItsDefaultSize() {
        val ring = com.elretra.cameratranslator.ui.view.CircleSeekBar(app)
        val wrap = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST)
        ring.measure(wrap, wrap)
        assertEquals(200 to 200, ring.measuredWidth to ring.measuredHeight)
    }

    /** A layout pass that measures the ring again keeps its thumb at the progress the arc shows (it went back to the top). */
    @Test
    fun aProgressRingKeepsItsThumbAtTheProgressWhenMeasuredAgain() {
        val ring = com.elretra.cameratranslator.ui.view.CircleSeekBar(app)
        val exact = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY)
        fun thumb() = listOf("thumbX", "thumbY").map { ring.javaClass.getDeclaredField(it).apply { isAccessible = true }.getFloat(ring) }
        ring.measure(exact, exact)
        ring.progress = 25
        val placed = thumb()
        ring.requestLayout()
        ring.measure(exact, exact)
        assertEquals(placed, thumb())
    }
}
