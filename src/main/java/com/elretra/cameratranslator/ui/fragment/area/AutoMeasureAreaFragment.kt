/*
 * Lets the user trace a polygon over an image and sends the result for area measurement. The image
 * path and unit come from the fragment arguments, and the image is loaded into the polygon view.
 * When Measure is tapped on a closed polygon, the view is rendered to a bitmap, cropped to the
 * image's margins and passed to the shared view model with a formatted area label. Each record
 * that the view model posts then opens the image preview route.
 */
package com.elretra.cameratranslator.ui.fragment.area

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bravotra.mesurecore.view.PolygonView
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.view.AreaUnit
import app.main.core.ui.fragment.measure.HiltAreaMeasureFragmentBase
import app.hilt.measure.fragment.PolygonPointsListener
import app.core.ui.view.setOnClick
import app.service.error.ContextProvider
import app.ui.binding2.MeasureBaseBinding
import app.ui.scroll.tabs.Tab
import app.ui.scroll.tabs.TabBuilder
import common.router.AppRouter
import java.util.Locale

@Route(
    path = "/app/AUTO_MEASURE_AREA"
)
class AutoMeasureAreaFragment : HiltAreaMeasureFragmentBase<MeasureBaseBinding>() {

    override fun createTitleConfig(): Tab =
        TabBuilder(com.hd.trans.R.mipmap.black_back, null).build()

    override fun getLayoutId(): Int {
        return R.layout.fragment_auto_measure_area
    }

    /**
     * Read once, on first access; this one value is both loaded into the view and passed to
     * autoMeasure.
     */
    private val originalPath by lazy {
        arguments?.getString(
            "path"
        ) ?: ""
    }

    /**
     * Falls back to 1f when there are no arguments or no "height" key.
     */
    val mHeight by lazy {
        arguments?.getFloat("height", 1f) ?: 1f
    }

    /**
     * Falls back to AreaUnit.M when "unit" is absent; the cast throws if some other Serializable
     * was stored under that key.
     */
    private val mAreaUnit by lazy {
        (arguments?.getSerializable("unit") ?: AreaUnit.M) as AreaUnit
    }

    /**
     * Maps each AreaUnit to the PolygonView unit of the same name.
     */
    val mUnit by lazy {
        when (mAreaUnit) {
            AreaUnit.MM -> PolygonView.Unit.mm
            AreaUnit.CM -> PolygonView.Unit.cm
            AreaUnit.M -> PolygonView.Unit.m
            AreaUnit.KM -> PolygonView.Unit.km
        }
    }

    /**
     * Scoped to the activity, so this fragment shares one instance with others in the same
     * activity.
     */
    private val viewModel: AutoMeasureViewModel by activityViewModels()

    override fun initView(dataBinding: MeasureBaseBinding) {

        with(mDataBinding) {
            // 设置点击监听器
            polygonView.setOnBorderClickListener(PolygonPointsListener(this@AutoMeasureAreaFragment))

            // 设置图片
            Glide.with(this@AutoMeasureAreaFragment).load(
                originalPath
            ).into(polygonView)

            btnRedo.setOnClick {
                polygonView.redo()
            }

            btnUndo.setOnClick {
                polygonView.undo()
            }

            btnClear.setOnClick {
                polygonView.clear()
            }

            btnMeasure.setOnClick {
                // The Clear button's enabled state is taken to mean that something has been drawn.
                if (!btnClear.isEnabled) {
                    ContextProvider.showToast("请先用手指划出闭合的多边形")
                    return@setOnClick
                }

                if (!polygonView.isPolygonClosed) {
                    ContextProvider.showToast("请用手指连接第一个点和最后一个点，让多边形闭合")
                    return@setOnClick
                }

                // 计算多边形面积

                val polygonArea = polygonView.polygonArea

                // 生成面积文本
                val sumText = "合计面积：${
                    String.format(
                        Locale.CHINA,
                        "%.2f %s",
                        polygonArea,
                        polygonView.unitTypeString
                    )
                }" + "\u00B2"

                // Rendering the view gives the photo plus the drawn polygon in one bitmap.
                polygonView.let {
                    // 创建 Bitmap
                    val originalBitmap = Bitmap.createBitmap(
                        it.width, it.height,
                        Bitmap.Config.ARGB_8888
                    )

                    val canvas = Canvas(originalBitmap)
                    // Lays the view out again at its current bounds before it is drawn off-screen.
                    it.layout(it.left, it.top, it.right, it.bottom)
                    // Without a background, the bitmap is filled with white first so uncovered
                    // pixels are not left transparent.
                    val background = it.background ?: ColorDrawable(Color.WHITE)
                    background.draw(canvas)
                    it.draw(canvas)

                    // 裁剪到图片显示区域
                    val imageBounds: Rect = it.drawable.bounds
                    val left = imageBounds.left
                    val top = imageBounds.top
                    // Assumes the image is centred, so the margins match on both sides: a 1080 px
                    // wide view whose drawable bounds start at left 40 gives 1080 - 80 = 1000 px.
                    val croppedWidth = it.width - left * 2
                    val croppedHeight = it.height - top * 2

                    val bitmap = Bitmap.createBitmap(
                        originalBitmap,
                        left,
                        top,
                        croppedWidth,
                        croppedHeight
                    )
                    // The cropped bitmap goes with the source path and the "合计面积" label.
                    viewModel.autoMeasure(bitmap, originalPath, sumText)
                }
            }

            observeViewModel(viewModel)

            // Each record that is emitted opens the preview, with the record as paramOne and false
            // as paramTwo.
            observeLiveData(viewModel.recordLiveData) {
                val activity = requireBetterActivity()
                AppRouter.build("/app/imageCountPreview")
                    .withParcelable("paramOne", it)
                    .withBoolean("paramTwo", false)
                    .navigation(activity)
            }
        }
    }
}
