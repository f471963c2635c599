/*
 * Lets the user define a custom ID-photo size, either in pixels or in millimetres, together with a
 * dpi, and turns it into a SpecInfo. Text watchers attached in initView are handed this fragment;
 * SizeInputWatcher, for one, writes the height field for the current tab as the user types.
 * onViewClick reads those fields on confirm and checks the lower bounds. It then derives the other
 * unit at 11.8 px per mm at 300 dpi, stores the result on idPhotoConfig and starts the custom
 * ID-photo flow through RouterUtils.
 */
package app.hilt.fragment.v2

import android.view.View
import app.ui.binding2.ContentBinding4
import app.analytics.NumberRangeFilter
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.IDPhotoConfig
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.SpecInfo
import com.elretra.cameratranslator.router.RouterUtils
import app.ui.main.fragment.tools.v2.DpiInputWatcher
import app.ui.main.fragment.tools.v2.TabInputWatcher
import com.elretra.cameratranslator.ui.fragment.identification.CustomSpecTabChange
import com.elretra.cameratranslator.ui.view.CustomToggleButton
import com.elretra.cameratranslator.utils.QuickToast

@Route(path = "/app/setIdPhotoSpec")
class IdPhotoSpecSetFragment : HiltFragmentBase<ContentBinding4>() {
    /**
     * Pixel size for the left tab. It stays 0 until written, and 0 fails the minPx check on
     * confirm.
     */
    var widthPx: Int = 0
    var heightPx: Int = 0

    /**
     * Millimetre size for the other tab. The same rule applies: 0 means empty and fails the minMm
     * check.
     */
    var widthMm: Int = 0
    var heightMm: Int = 0

    /**
     * Starts at 300, where the conversion factor is exactly 11.8 px per mm; initView also shows it
     * as the first etDpi text.
     */
    var dpi: Int = 300

    /**
     * maxPx feeds the etW and etH filters and hints, while minPx is checked on confirm.
     */
    val maxPx = 600
    val minPx = 400

    val maxMm = 50
    val minMm = 30

    /**
     * minDpi is checked on confirm and shown in the hint; maxDpi is the upper value given to the
     * etDpi filter.
     */
    val maxDpi = 720
    val minDpi = 72

    /**
     * Both are lateinit, so reading either before it is assigned throws
     * UninitializedPropertyAccessException. idPhotoConfig receives the built SpecInfo, and
     * quickToast shows the validation messages.
     */
    lateinit var idPhotoConfig: IDPhotoConfig
    lateinit var quickToast: QuickToast
    override fun getLayoutId(): Int {
        return R.layout.fragment_custom_spec
    }

    /**
     * A single handler for every view registered through binding.setClick(this), dispatched by
     * comparing view identity.
     */
    override fun onViewClick(view: View) {
        // dpi is read once so validation and both conversions use the same value.
        val customDpi = dpi
        val binding: ContentBinding4 = mDataBinding as ContentBinding4
        if (view === binding.titleBar.backButton) {
            requireBetterActivity().finish()
        } else if (view === binding.btnConfirm) {
            // Checks stop at the first failure, so each tap shows at most one toast: dpi first,
            // then width, then height of the current tab.
            var valid = true
            if (customDpi < this.minDpi) {
                quickToast.showMessage(getString(R.string.dpi_can_not_less_than, this.minDpi))
                valid = false
            } else {
                //定制标签(是用像素/毫米)
                if (binding.tabs.currentTab === CustomToggleButton.Tab.LEFT) {
                    if (widthPx < minPx) {
                        quickToast.showMessage(
                            getString(
                                R.string.tip_minW,
                                minPx,
                                getString(R.string._px)
                            )
                        )
                        valid = false
                    } else if (heightPx < minPx) {
                        quickToast.showMessage(
                            getString(
                                R.string.tip_minH,
                                minPx,
                                getString(R.string._px)
                            )
                        )
                        valid = false
                    }
                } else {
                    if (widthMm < this.minMm) {
                        quickToast.showMessage(
                            getString(
                                R.string.tip_minW,
                                this.minMm,
                                getString(R.string.mm)
                            )
                        )
                        valid = false
                    } else if (heightMm < this.minMm) {
                        quickToast.showMessage(
                            getString(
                                R.string.tip_minH,
                                this.minMm,
                                getString(R.string.mm)
                            )
                        )
                        valid = false
                    }
                }
            }

            if (valid) {
                val specInfo: SpecInfo
                if (binding.tabs.currentTab === CustomToggleButton.Tab.LEFT) {
                    //根据px计算出mm
                    val mmWidth: Int = (widthPx / (11.8f * customDpi / 300)).toInt()
                    // Pixels per millimetre is 11.8 scaled by dpi/300, and toInt truncates. At 300
                    // dpi, 413 px gives 413 / 11.8 = 35 mm; at 600 dpi the same 413 px gives 17 mm
                    // (17.5 truncated).
                    val mmHeight: Int = (heightPx / (11.8f * customDpi / 300)).toInt()
                    specInfo =
                        SpecInfo(0,
                            name = getString(R.string.wnzjz),
                            dpi = customDpi,
                            width = widthPx,
                            height = heightPx,
                            width_mm = mmWidth,
                            height_mm = mmHeight
                        )
                } else {
                    //根据mm计算出px
                    val pxWidth: Int = (widthMm * (11.8f * customDpi / 300)).toInt()
                    // This is the reverse direction: 35 mm at 300 dpi gives 35 * 11.8 = 413 px. At
                    // 72 dpi the factor is 2.832, giving 99 px (99.12 truncated).
                    val pxHeight: Int = (heightMm * (11.8f * customDpi / 300)).toInt()
                    specInfo =
                        SpecInfo(0,
                            name = getString(R.string.wnzjz),
                            dpi = customDpi,
                            width = pxWidth,
                            height = pxHeight,
                            width_mm = widthMm,
                            height_mm = heightMm
                        )
                }
                // Assigned before runOcr is called, so the spec is already on idPhotoConfig when
                // the custom ID-photo flow starts.
                idPhotoConfig.specInfo = specInfo
                RouterUtils.instance.runOcr(requireBetterActivity(),RCOcrType.IdPhotoCustom,null)
            }
        } else if (view === binding.ivDpiDelete) {
            binding.etDpi.text = null
        } else if (view === binding.ivHDelete) {
            // Clearing etH makes SizeInputWatcher see an empty string, store 0 for the current tab
            // and hide ivHDelete.
            binding.etH.text = null
        } else if (view === binding.ivWDelete) {
            binding.etW.text = null
        }
    }

    /**
     * Wires text, filters, hints and tab handling on the binding. The dpi text is set before its
     * watcher is added, so the initial 300 does not pass through DpiInputWatcher.
     */
    override fun initView(binding: ContentBinding4) {
        binding.setTitle(getString(R.string.wnzjz))
        binding.setClick(this)
        //init dpi
        binding.etDpi.setText(dpi.toString())
        binding.etDpi.filters = arrayOf(NumberRangeFilter(1, maxDpi))
        binding.etDpi.addTextChangedListener(DpiInputWatcher(binding, this))
        binding.etW.addTextChangedListener(TabInputWatcher(binding, this))
        // Height edits go to SizeInputWatcher, which writes heightPx or heightMm depending on the
        // current tab.
        binding.etH.addTextChangedListener(SizeInputWatcher(binding, this))
        binding.etW.filters = arrayOf(NumberRangeFilter(1, maxPx))
        binding.etH.filters = arrayOf(NumberRangeFilter(1, maxPx))
        // Both size hints show the pixel range, for example 400 and 600.
        binding.etW.hint = getString(R.string.input_size_hint, minPx, maxPx)
        binding.etH.hint = getString(R.string.input_size_hint, minPx, maxPx)
        binding.etDpi.hint = getString(R.string.input_size_hint, minDpi, maxDpi)
        // Tab switches are handed to CustomSpecTabChange along with the binding and this fragment.
        binding.tabs.tabChange = CustomSpecTabChange(binding, this)
    }

}
