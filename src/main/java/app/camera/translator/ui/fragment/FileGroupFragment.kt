/*
 * Shows local files in a list and, when one is chosen, checks it and hands it on according to the
 * host's ocrType. The host supplies the task type and language pair, and takes files back for
 * in-place processing. A click first tests whether the PDF opens with an empty password and asks
 * for one with InputPwdDialog if not, then calls onFileSelected. That method validates the file,
 * checks VIP status or free uses, and routes to the merge result, split screen, host processing,
 * PDF OCR screen or quick transform. initView must run before any selection, since it creates the
 * toast and the adapter.
 */
package app.camera.translator.ui.fragment

import common.router.AppRouter
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.prefs.UserSessionManager
import app.ui.binding2.RecyclerPageBinding
import app.ui.adapter.LocalFileAdapter
import app.ui.util.ViewUtils
import com.elretra.cameratranslator.ui.fragment.TutorialNavigation
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.Postcard
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException as BadPasswordException
import app.core.ui.base.BaseBindingFragment
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.PdfOptions
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.model.local.LocalPicToPDF
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.cameratranslator.utils.LocalFileLoader.FileInfo
import com.elretra.cameratranslator.utils.QuickToast
import com.elretra.cameratranslator.ui.dialog.InputPwdDialog
import app.ui.dialog.show
import com.elretra.frame.base.BetterBaseActivity
import java.io.File

// FileGroupFragment는 파일 목록을 보여주는 프래그먼트입니다.
class FileGroupFragment : BaseBindingFragment<RecyclerPageBinding>() {
    companion object {
        // PDF OCR 화면으로 보내는 작업 유형
        val pdfOcrTypes = arrayListOf(RCOcrType.PdfJc, RCOcrType.PdfOcr, RCOcrType.PdfPb)
    }

    /**
     * Must be set before a file is picked; past the decryption check, onFileSelected dereferences
     * it with !!.
     */
    var host: FileGroupHost? = null
    var adapter: LocalFileAdapter? = null
    /**
     * Assigned in initView; every rejection path in onFileSelected reports through it.
     */
    lateinit var toast: QuickToast

    interface FileGroupHost {
        /**
         * Receives the path, the password (empty when none was needed) and the current type for
         * the watermark, sign, compress, encrypt, direction and size tasks.
         */
        fun processFiles(filePath: String, password: String, rcOcrType: RCOcrType)

        val ocrType: RCOcrType
        val tranLangType: RCTranLangType?
        val destLangType: RCTranLangType?
    }

    override fun getLayoutId(): Int = R.layout.fragment_item_scan_pdf

    /**
     * Checks run cheapest-first and each failure returns before any free use is consumed; e.g.
     * PdfSplit on a one-page file stops at the page check with no quota spent.
     */
    fun onFileSelected(path: String, password: String) {
        // An empty password means the file opened without one, so there is nothing to decrypt.
        if (host?.ocrType == RCOcrType.PdfDecryption && TextUtils.isEmpty(password)) {
            val err: String = getString(R.string.no_need_decryption)
            toast.showMessage(err)
            return
        }
        var pageCount: Int = 1
        try {
            // A wrong password, or a file that cannot be read, shows a toast and stops.
            pageCount = LocalPicToPDF.getPageCount(path, password)
        } catch (e: BadPasswordException) {
            val err: String = getString(R.string.pdf_password_error)
            toast.showMessage(err)
            return
        } catch (e: Exception) {
            e.printStackTrace()
            toast.showMessage(getString(R.string.open_failed))
            return
        }
        // Splitting needs at least two pages; pageCount is 1 only when the file really has one
        // page, since read errors already returned.
        if (host?.ocrType == RCOcrType.PdfSplit && pageCount <= 1) {
            val err: String = getString(R.string.not_support_only_one_page)
            toast.showMessage(err)
            return
        }
        // Merge hands the picked file back to the calling activity as a PdfOptions result (name,
        // path, password, byte size) and returns before the quota check.
        if (host!!.ocrType === RCOcrType.PdfMerge) {
            val activity: BetterBaseActivity = requireBetterActivity()
            val intent: Intent = Intent()
            intent.putExtra(
                "paramOne",
                PdfOptions(FileUtils.getFileNameFromPath(path), path, password, File(path).length())
            )
            activity.setResult(Activity.RESULT_OK, intent)
            requireBetterActivity().finish()
            return
        }

        // A non-VIP user with no free uses left for this type is sent to the cashier, tagged with
        // the type's des, and nothing else happens.
        if (!UserSessionManager.currentSession().isVip() && !Config.hasFreeTimes(
                host!!.ocrType
            )
        ) {
            RouterUtils.startCashier(
                requireBetterActivity(),
                host?.ocrType!!.des
            )

            return
        }
        // Reached by VIP and non-VIP users alike, before any of the routes below.
        Config.consumeFreeTime(host!!.ocrType)
        if (host!!.ocrType === RCOcrType.PdfSplit) {
            val activity: BetterBaseActivity = requireBetterActivity()
            val postCard: Postcard = AppRouter.build("/app/splitPdf")
                .withString("paramOne", path)
            if (password != null) {
                postCard.withString("paramTwo", password)
            }
            postCard.navigation(activity)
        } else if (host!!.ocrType.let { it === RCOcrType.PdfWatermark || it === RCOcrType.PdfSign || it === RCOcrType.PdfCompress || (it === RCOcrType.PdfEncrypt ) || (it === RCOcrType.PdfDirection ) || (it === RCOcrType.PdfSize) }) {
            host!!.processFiles(path, password, host!!.ocrType)
        } else if (pdfOcrTypes.contains(host!!.ocrType)) {
            val activity: BetterBaseActivity = requireBetterActivity()
            val ocrType: RCOcrType = host!!.ocrType
            AppRouter.build("/app/PDF_OCR")
                .withString("path", path)
                .withSerializable("ocrType", ocrType)
                .withString("password", password)
                .navigation(activity)
        } else {
            // Every remaining type goes to quick transform with the host's source and target
            // languages, after which this activity closes.
            RouterUtils.openQuickTransform(
                requireBetterActivity(),
                host?.ocrType!!,
                path,
                password,
                host?.tranLangType,
                host?.destLangType
            )
            requireBetterActivity().finish()
        }
    }

    override fun initView(dataBinding: RecyclerPageBinding) {
        // Reads the binding through mDataBinding rather than the parameter; both are used the same
        // way here.
        val binding: RecyclerPageBinding = mDataBinding
        binding.loadingView.setImageAssetsFolder("images/")
        binding.loadingView.setAnimation("scaning.json")
        // The scanning animation loops until the view is hidden by updateFileList's layout changes
        // or destroyed.
        binding.loadingView.repeatCount = LottieDrawable.INFINITE
        binding.loadingView.playAnimation()
        toast = QuickToast(requireBetterActivity())
        adapter = LocalFileAdapter(requireBetterActivity())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireBetterActivity())
        binding.recyclerView.adapter = adapter
        // The click gives (path, password): a PDF that opens only with a password asks for it first.
        adapter?.onItemClickListener = LocalFileAdapter.OnItemClickListener { file, _ ->
            val locked = try { LocalPicToPDF.getPageCount(file.path, ""); false } catch (e: BadPasswordException) { true } catch (e: Exception) { false }
            // Any error other than a bad password counts as unlocked, so onFileSelected reopens
            // the file and shows its open-failed toast.
            if (!locked) onFileSelected(file.path, "")
            else InputPwdDialog().apply { onPasswordConfirmed = { onFileSelected(file.path, it) } }.show(requireBetterActivity())
        }

        // The tutorial button (btn_tutorial, the binding's textTitle).
        ViewUtils.setOnClick(binding.textTitle, TutorialNavigation(this))
    }

    /**
     * Replaces the adapter's contents wholesale and redraws every row.
     */
    fun updateFileList(fileList: List<FileInfo>) {
        val adapter: LocalFileAdapter? = adapter
        val binding: RecyclerPageBinding = mDataBinding
        if (adapter != null) {
            adapter.files.clear()
            adapter.files.addAll(fileList)
            adapter.notifyDataSetChanged()
        }

        // layoutTop is hidden in both cases; layoutBottom appears only for an empty list, e.g.
        // when no files were found.
        if (fileList.isEmpty()) {
            binding.layoutTop.setVisibility(View.GONE)
            binding.layoutBottom.setVisibility(View.VISIBLE)
        } else {
            binding.layoutTop.setVisibility(View.GONE)
            binding.layoutBottom.setVisibility(View.GONE)
        }
    }
}
