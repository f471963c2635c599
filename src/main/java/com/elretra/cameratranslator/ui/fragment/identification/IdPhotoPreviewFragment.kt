/*
 * Shows a captured ID photo from a path passed in the fragment arguments, and asks an
 * activity-scoped view model to resolve a second image for that path. When the resolved image is
 * posted, it is revealed beside the original. Clicks go to one handler: back finishes the
 * activity, the left image reopens the camera screen, and the title either saves the images to the
 * gallery for VIP users or opens the cashier with the spec name.
 */
package com.elretra.cameratranslator.ui.fragment.identification

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.IDPhotoConfig
import com.elretra.cameratranslator.model.bean.RCLiveUser
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener
import com.elretra.cameratranslator.utils.save2Gallery
import com.elretra.cameratranslator.utils.QuickToast
import com.elretra.frame.base.BaseViewModel
import app.analytics.Analytics
import app.core.data.source.repository.IdPhotoRepository
import app.hilt.fragment.v2.IdPhotoPreviewHiltFragment
import app.ui.binding2.ImageCardBinding
import javax.inject.Inject

@Route(path = "/app/idPhotoPreview")
class IdPhotoPreviewFragment : IdPhotoPreviewHiltFragment<ImageCardBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var idPhotoConfig: IDPhotoConfig

    @Inject
    lateinit var liveUser: RCLiveUser

    /**
     * Read once on first access; a missing bundle or key gives an empty string, which is still
     * passed to Glide and the view model.
     */
    private val imagePath: String by lazy {
        arguments?.getString("paramOne").orEmpty()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_id_photo_preview
    }

    /**
     * Scoped to the host activity, so the resolved result is shared with other fragments of that
     * activity and survives recreation of this fragment.
     */
    private val viewModel: IdPhotoPreviewViewModel by activityViewModels()

    @Inject
    lateinit var quickToast: QuickToast

    override fun initView(dataBinding: ImageCardBinding) {
        Analytics.trackPage("\u8bc1\u4ef6\u7167\u62cd\u7167\u9884\u89c8\u9875\u9762")

        dataBinding.apply {
            // idPhotoConfig.specInfo must be set before initView runs; its name becomes the page
            // title.
            val specInfo = idPhotoConfig.specInfo!!
            setClick(this@IdPhotoPreviewFragment)
            setTitle(specInfo.name)
            Glide.with(imageRight)
                .load(imagePath)
                .into(imageRight)

            observeViewModel(viewModel)
            // imageBack and subtitleText keep their layout visibility until the first result is
            // delivered here.
            observeLiveData(viewModel.resultData) {
                mDataBinding.imageBack.visibility = View.VISIBLE
                mDataBinding.subtitleText.visibility = View.VISIBLE
                Glide.with(imageBack)
                    .asBitmap()
                    .load(it)
                    .into(imageBack)
            }
            // Called after the observer is registered; the resolved path comes back through
            // resultData.
            viewModel.makePrintIdPhoto(imagePath)
        }
    }

    override fun onViewClick(view: View) {
        when (view) {
            mDataBinding.titleBar.backButton -> {
                requireBetterActivity().finish()
            }
            mDataBinding.imageLeft -> {
                val activity = requireBetterActivity()
                // Stored in a companion field before the activity starts, so the new
                // CameraHomeNewActivity instance can read it.
                CameraHomeNewActivity.limitListener = TranslateLimitListener.create()
                activity.startActivity(Intent(activity, CameraHomeNewActivity::class.java), null)
                activity.overridePendingTransition(2130771980, 2130771984)
            }
            mDataBinding.titleText -> {
                if (liveUser.value?.isVip() == true) {
                    val result = viewModel.resultData.value
                    // isEmpty covers both "no result yet" (null) and an empty string; then only
                    // the original is saved, otherwise both paths are saved in one call.
                    if (TextUtils.isEmpty(result)) {
                        viewModel.save2Album(
                            arrayOf(imagePath),
                            block = {
                                quickToast.showResId(R.string.idp_saved_to_album)
                            }
                        )
                    } else {
                        viewModel.save2Album(
                            arrayOf(
                                imagePath,
                                result!!
                            ),
                            block = {
                                quickToast.showResId(R.string.idp_saved_to_album)
                            }
                        )
                    }
                } else {
                    // Non-VIP users, including those whose user value is null, are sent here
                    // instead of saving.
                    RouterUtils.startCashier(
                        requireBetterActivity(),
                        idPhotoConfig.specInfo!!.name
                    )
                }
            }
        }
    }

    class IdPhotoPreviewViewModel(private val idPhotoRepo: IdPhotoRepository) : BaseViewModel() {

        /**
         * Writable only inside the view model; the fragment sees it through the read-only
         * resultData.
         */
        private val result = MutableLiveData<String>()

        val resultData: LiveData<String> = result

        fun save2Album(paths: Array<String>, block: () -> Unit) {
            launch {
                request(true) {
                    // block runs only after save2Gallery returns, so if it throws, the toast is
                    // skipped.
                    save2Gallery(paths)
                    block()
                }
            }
        }

        fun makePrintIdPhoto(path: String) {
            launch {
                request(true) {
                    val imageUrl = idPhotoRepo.resolveLocalPath(path)
                    // postValue lets this run off the main thread; observers receive the value on
                    // the main thread.
                    result.postValue(imageUrl)
                }
            }
        }

    }
}
