/*
 * Lists local documents for one operation, lets the user pick one, and sends the picked file on to
 * the screen or action that handles that operation. The operation comes from the "paramTwo"
 * argument. The activity-scoped SearchPDFViewModel supplies the file list, which is first
 * requested when the view is set up, and also the record that opens the image preview. A pick
 * passes existence, size and password checks in the item click listener, then processPdf checks
 * the page count and free-use quota before routing the file, with the password attached when the
 * dialog supplied one.
 */
package com.elretra.cameratranslator.ui.fragment

import common.router.AppRouter
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.ReaderProperties
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.PdfOptions
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.model.local.LocalPicToPDF
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.dialog.InputPwdDialog
import app.ui.dialog.show
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.cameratranslator.utils.LocalFileLoader
import app.ui.common.util.view.click.ClickUtils
import com.elretra.cameratranslator.utils.QuickToast
import app.analytics.FileSizeChecker
import app.core.main.feature.di.SearchPdfFragmentBase
import app.di.fragment.SearchTextWatcher
import app.prefs.UserSessionManager
import app.service.error.ContextProvider
import app.ui.adapter.LocalFileAdapter
import app.ui.binding2.FragmentSearchPdfBinding
import app.common.ktx.base.core.lib.ext.visible
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/app/searchPDF")
class RCSearchPDFFragment : SearchPdfFragmentBase<FragmentSearchPdfBinding>() {

    /**
     * Falls back to Pdf2Word when no operation is passed, and every check and route below branches
     * on this value.
     */
    val ocrType: RCOcrType by lazy {
        (arguments?.getSerializable("paramTwo") as RCOcrType?) ?: RCOcrType.Pdf2Word
    }
    var adapter: LocalFileAdapter? = null
    lateinit var toast: QuickToast
    /**
     * Both languages may be null and are passed through untouched, but only to openQuickTransform.
     */
    val preDocumentTranslateLanguage by lazy {
        arguments?.getSerializable("preDocumentTranslateLanguage") as RCTranLangType?
    }
    val postDocumentTranslateLanguage by lazy {
        arguments?.getSerializable("postDocumentTranslateLanguage") as RCTranLangType?
    }
    val viewModel: SearchPDFViewModel by activityViewModels()
    override fun getLayoutId() = R.layout.fragment_search_pdf

    override fun initView(dataBinding: FragmentSearchPdfBinding) {
        mDataBinding.setClick(this)
        observeViewModel(viewModel)
        // Each record posted by the view model opens the image preview with an empty id list, no
        // return to home and the function bar hidden.
        observeLiveData(viewModel.recordResult) { record ->
            val activity = requireBetterActivity()
            val idList = ArrayList<String>()
            AppRouter.build("/app/pdfImagePreView")
                .withParcelable("record", record)
                .withBoolean("backToHome", false)
                .withStringArrayList("idList", idList)
                .withBoolean("isShowFunc", false)
                .navigation(activity)
        }

        adapter = LocalFileAdapter(requireBetterActivity())
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(requireBetterActivity())
        mDataBinding.recyclerView.adapter = adapter

        adapter?.onItemClickListener = object : LocalFileAdapter.OnItemClickListener {
            override fun onItemClick(file: LocalFileLoader.FileInfo, position: Int) {
                // The pick goes ahead only when ClickUtils.isFastClick() returns true, and
                // otherwise the click is dropped.
                if (!ClickUtils.isFastClick()) {
                    return
                }
                // 检查文件是否存在
                if (!File(file.path).exists()) {
                    toast.showResId(R.string.file_not_exists)
                    return
                }

                // 检查文件是否存在
                if (!File(file.path).exists()) {
                    toast.showResId(R.string.file_not_exists)
                    return
                }

                // A non-null errMsg is a string resource shown as is, and the pick stops there;
                // the limit depends on the operation as well as the file.
                val checkResult = FileSizeChecker.check(file.path, ocrType)
                if (checkResult.errMsg != null) {
                    toast.showResId(checkResult.errMsg)
                    return
                }

                // Only PDFs get the password probe, while other files go straight to processPdf
                // with an empty password.
                if (FileUtils.isPdfFile(file.path)) {
                    // A PDF that cannot be opened without a password needs one from the user
                    val needPassword = try {
                        val reader = PdfReader(file.path, ReaderProperties())
                        // If the document cannot be built, the reader is closed here and the error
                        // rethrown, so the outer catch decides the result without leaving the file
                        // open.
                        val document = try {
                            PdfDocument(reader)
                        } catch (e: Exception) {
                            reader.close()
                            throw e
                        }
                        // A failure while closing is only logged, and the file still counts as
                        // readable without a password.
                        try {
                            document.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        false
                    } catch (e: InvalidPasswordException) {
                        e.printStackTrace()
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        true
                    }
                    if (needPassword) {
                        // The confirmed password goes to processPdf, which re-opens the file with
                        // it and reports a wrong password there.
                        InputPwdDialog().apply {
                            onPasswordConfirmed =
                                {
                                    processPdf(file.path, pwd = it,)
                                }
                        }.show(requireBetterActivity())
                        return
                    }
                }

                processPdf(file.path)
            }
        }

        // An empty result only swaps in the empty view, and the adapter keeps its previous files.
        observeLiveData(viewModel.results) { result ->
            if (result.size>0){
                adapter?.let {
                    it.files.clear()
                    it.files.addAll(result)
                    it.notifyDataSetChanged()
                }
                updateEmptyState(false)
            } else {
                updateEmptyState(true)
            }
        }

        dataBinding.searchInput.addTextChangedListener(SearchTextWatcher(this))

        // The file list is requested for the current operation, then after 60 ms the search box
        // takes focus and the keyboard opens.
        lifecycleScope.launch {
            viewModel.getLocalFiles(ocrType)
            delay(60)
            ContextProvider.focusAndShowKeyboard(mDataBinding.searchInput)
        }
    }

    /**
     * Runs the gates in order: decryption needs a password, the page count must load, split needs
     * two or more pages, and a non-VIP user needs a free use left. For example, a PDF picked for
     * PdfDecryption without a password arrives with pwd "" and stops at the first gate, and a
     * one-page PDF for PdfSplit gets total 1 and stops at the third.
     */
    fun processPdf(path: String?, pwd: String?="",) {
        if (ocrType == RCOcrType.PdfDecryption && TextUtils.isEmpty(pwd)) {
            toast.showMessage(getString(R.string.no_need_decryption))
            return
        }
        var total = 0
        // A wrong password, or a file that cannot be read, stops here with a message.
        try {
            total = LocalPicToPDF.getPageCount(path!!, pwd!!)
        } catch (e: InvalidPasswordException) {
            toast.showMessage(getString(R.string.pdf_password_error))
            return
        } catch (e: Exception) {
            e.printStackTrace()
            toast.showMessage(getString(R.string.open_failed))
            return
        }
        if (ocrType == RCOcrType.PdfSplit && total <= 1) {
            toast.showMessage(getString(R.string.not_support_only_one_page))
            return
        }
        // Users who are not VIP and have no free uses left go to the cashier screen with the
        // operation's description; every call that gets past this check then reaches
        // consumeFreeTime.
        if (!UserSessionManager.currentSession().isVip() && !Config.hasFreeTimes(ocrType)) {
            RouterUtils.startCashier(requireBetterActivity(), ocrType.des)
            return
        }
        Config.consumeFreeTime(ocrType)
        // For merge, the picked file goes back to the calling activity as a PdfOptions with its
        // name, path, password and byte size, and that activity then finishes.
        if (ocrType == RCOcrType.PdfMerge) {
            val intent = Intent()
            intent.putExtra("paramOne",PdfOptions(FileUtils.getFileNameFromPath(path),path,pwd,File(path).length()))
            requireBetterActivity().setResult(Activity.RESULT_OK,intent)
            requireBetterActivity().finish()
        } else {
            if(ocrType == RCOcrType.PdfSplit){
                AppRouter.build("/app/splitPdf").withString("paramOne",path).apply {
                    // The password, empty by default, is always sent as "paramTwo".
                    this.withString("paramTwo",pwd)
                }.navigation(requireBetterActivity())
            } else if(ocrType == RCOcrType.PdfWatermark || ocrType == RCOcrType.PdfSign || ocrType == RCOcrType.PdfCompress|| ocrType == RCOcrType.PdfEncrypt || ocrType == RCOcrType.PdfDirection|| ocrType == RCOcrType.PdfSize){
                // These six operations are handed to the view model with a non-null password, and
                // every other operation falls to openQuickTransform along with both languages.
                viewModel.edit(path, pwd.orEmpty(), ocrType)
            } else {
                RouterUtils.openQuickTransform(
                    requireBetterActivity(),
                    ocrType,
                    path,
                    pwd,
                    preDocumentTranslateLanguage,
                    postDocumentTranslateLanguage
                )
            }
        }
    }

    override fun onViewClick(view: View) {
        super.onViewClick(view)
        // Tapping the title hides the keyboard and finishes the activity, so it works as a back
        // button.
        if (view == mDataBinding.textTitle) {
            ContextProvider.hideKeyboard(requireBetterActivity())
            requireBetterActivity().finish()
        }
    }


    companion object {
        /**
         * Shows exactly one of the list and the empty-state container.
         */
        fun RCSearchPDFFragment.updateEmptyState(isEmpty: Boolean) {
            mDataBinding.recyclerView.visible(!isEmpty)
            mDataBinding.listContainer.visible(isEmpty)
        }

    }
}
