/*
 * Accepts an edit only if the whole resulting text parses as an integer inside the given range. It
 * rebuilds the would-be text from dest and the edit, parses it, and returns null to keep the edit
 * or an empty string to block it.
 */
package app.analytics

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.util.Log

class NumberRangeFilter : InputFilter {
    private var min: Int = 0
    private var max: Int = 0

    constructor(min: Int, max: Int) {
        this.min = min
        this.max = max
    }

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?,
                        dstart: Int, dend: Int): CharSequence? {
        try {
            //原始字符串
            val sourceText = StringBuilder(dest ?: "")
            //如果用户是删除操作，即source为空，则直接删除，如果不是，即插入新内容，则自动插入
            if (TextUtils.equals(source, "")) {
                sourceText.replace(dstart, dend, "")
            } else {
                sourceText.replace(dstart, dend, source.toString())
            }
            //要转换的数字
            val number = Integer.parseInt(sourceText.toString())
            Log.d("NumberInputFilter", "filter() called with: source = $source, start = $start, end = $end, dest = $dest, dstart = $dstart, dend = $dend======$number===$sourceText")
            //判断输入的大小是否在输入范围内
            if ((max > min && number in min..max) || (max <= min && max <= number && number <= min)) {
                return null
            }
        } catch (e: NumberFormatException) {
            // Text that fails to parse falls through and the edit is blocked, including an empty
            // field after deleting everything, a lone minus sign, or a value beyond Int range.
            e.printStackTrace()
        }
        return ""
    }
}
