package lib.common.core.image.filter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter

/**
 * The "brighten and sharpen" page filter: a brightness pass (filters[0]) then a sharpen pass
 * (filters[1]); the caller sets both amounts.
 */
class BrightnessSharpenFilter : GPUImageFilterGroup(listOf(GPUImageBrightnessFilter(), GPUImageSharpenFilter()))
