/*
 * Shows the result screen for one image conversion and lets the user start another conversion of
 * the same kind. The conversion info comes from the "paramOne" argument. initView fills a
 * title-layout binding with that info's title, subtitle and continue texts and logs a page view;
 * when the argument is absent it finishes the host activity instead. onViewClick handles two
 * views: the back button finishes the activity, and the continue text opens a file picker chosen
 * by the conversion type. After a pick, it navigates to a multi-image or single-image conversion
 * route with freshly fetched type info and the picked paths, then finishes this screen.
 */
package com.elretra.cameratranslator.ui.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import app.ui.binding2.TitleLayoutBinding
import app.analytics.EventTracker
import com.alibaba.android.arouter.launcher.ARouter
import app.core.ui.base.BaseBindingFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.album.AlbumHelper
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.ImageConvertTypeInfo
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.router.RouterUtils

/**
 * Other screens reach this fragment through this ARouter path and pass the conversion info under
 * "paramOne".
 */
@Route(path = "/app/imageConvertResult")
class ImageConvertResultFragment : BaseBindingFragment<ViewDataBinding>() {

    companion object {
        /**
         * Single-image routes forward only the path at this index of the picked list.
         */
        const val defaultIndex = 0
    }

    /**
     * Read on first access and cached, so the arguments must already be set when initView runs; it
     * is null when there are no arguments or no "paramOne" entry.
     */
    val imageConvertTypeInfo: ImageConvertTypeInfo? by lazy {
        arguments?.getParcelable("paramOne")
    }

    override fun initView(contentBinding: ViewDataBinding) {
        // The cast holds only if the layout from getLayoutId generates a TitleLayoutBinding;
        // otherwise it throws ClassCastException.
        val dataBinding = contentBinding as TitleLayoutBinding

        if (imageConvertTypeInfo == null) {
            // With no info there are no texts to show, so the whole screen closes.
            requireBetterActivity().finish()
        } else {
            // The type's title is inserted into a format string, and the result is used only as
            // the analytics page name.
            var pageTitle = getString(R.string.app_title_image_convert_type, getString(imageConvertTypeInfo!!.titleRes))
            EventTracker.view(title = pageTitle)
            // Registers this fragment as the click target, so taps on the back button and the
            // continue text reach onViewClick.
            dataBinding.setClick(this)

            dataBinding.setTitle(getString(imageConvertTypeInfo!!.resultTitleRes))
            // The !! asserts that the layout provides rightText and backText.
            dataBinding.rightText!!.setText(imageConvertTypeInfo!!.resultSubtitleRes)
            dataBinding.backText!!.setText(imageConvertTypeInfo!!.continueTextRes)
        }
    }

    /**
     * Matches the tapped view by identity against the binding's views, using the same cast as
     * initView.
     */
    override fun onViewClick(view: View) {
        (dataBinding as TitleLayoutBinding).apply {
            when (view) {
                toolbar!!.backButton -> {
                    requireBetterActivity().finish()
                }
                backText -> {
                    // The type code picks both the picker and the destination. Codes 1, 3 and 5 go
                    // to "/app/imageConvert" with any number of picks, 2 and 4 go to
                    // "/app/singleImageConvert" with one pick, and 6 to 9 use format-specific
                    // pickers. Any other code does nothing.
                    when (imageConvertTypeInfo!!.imageConvertType) {
                        1, 3, 5 -> {
                            // The callback receives the picker's activity handle and the picked
                            // paths, and hands the handle to AlbumHelper.clear before navigating.
                            RouterUtils.selectImages(requireBetterActivity()) { _a, _photos ->
                                AlbumHelper.clear(_a)
                                // Type info is fetched again from UIDataProvider by code rather
                                // than forwarding the current instance.
                                ARouter.getInstance().build("/app/imageConvert")
                                    .withParcelable("paramOne", UIDataProvider.getImageConvertTypeInfo(imageConvertTypeInfo!!.imageConvertType))
                                    .withStringArrayList("paramTwo", _photos)
                                    .navigation(requireBetterActivity())
                                // Finishing after navigation closes this result screen, so leaving
                                // the conversion screen does not return here.
                                requireBetterActivity().finish()
                            }
                        }
                        2, 4 -> {
                            // limit = 1 keeps the pick count in line with the single string extra
                            // sent below.
                            RouterUtils.selectImages(requireBetterActivity(), limit = 1) { _a, _photos ->
                                AlbumHelper.clear(_a)
                                ARouter.getInstance().build("/app/singleImageConvert")
                                    .withParcelable("paramOne", UIDataProvider.getImageConvertTypeInfo(imageConvertTypeInfo!!.imageConvertType))
                                    .withString("paramTwo", _photos[defaultIndex])
                                    .navigation(requireBetterActivity())
                                requireBetterActivity().finish()
                            }
                        }
                        6 -> {
                            RouterUtils.selectPngs(requireBetterActivity(), arrayListOf()) { _a, _photos ->
                                AlbumHelper.clear(_a)
                                ARouter.getInstance().build("/app/imageConvert")
                                    .withParcelable("paramOne", UIDataProvider.getImageConvertTypeInfo(6))
                                    .withStringArrayList("paramTwo", _photos)
                                    .navigation(requireBetterActivity())
                                requireBetterActivity().finish()
                            }
                        }
                        7 -> {
                            RouterUtils.selectJpegs(requireBetterActivity(), arrayListOf()) { _a, _photos ->
                                AlbumHelper.clear(_a)
                                ARouter.getInstance().build("/app/imageConvert")
                                    .withParcelable("paramOne", UIDataProvider.getImageConvertTypeInfo(7))
                                    .withStringArrayList("paramTwo", _photos)
                                    .navigation(requireBetterActivity())
                                requireBetterActivity().finish()
                            }
                        }
                        8 -> {
                            RouterUtils.selectHeicFiles(requireBetterActivity(), arrayListOf()) { _a, _photos ->
                                AlbumHelper.clear(_a)
                                ARouter.getInstance().build("/app/imageConvert")
                                    .withParcelable("paramOne", UIDataProvider.getImageConvertTypeInfo(8))
                                    .withStringArrayList("paramTwo", _photos)
                                    .navigation(requireBetterActivity())
                                requireBetterActivity().finish()
                            }
                        }
                        9 -> {
                            // This picker is called without a limit, and only the first picked
                            // path is forwarded to the single-image route.
                            RouterUtils.selectRawFiles(requireBetterActivity(), arrayListOf()) { _a, _photos ->
                                AlbumHelper.clear(_a)
                                ARouter.getInstance().build("/app/singleImageConvert")
                                    .withParcelable("paramOne", UIDataProvider.getImageConvertTypeInfo(9))
                                    .withString("paramTwo", _photos[defaultIndex])
                                    .navigation(requireBetterActivity())
                                requireBetterActivity().finish()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * initView casts this layout's binding to TitleLayoutBinding, so the layout must keep that
     * binding type.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_image_convert_result
    }
}
