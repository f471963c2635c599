/*
 * Supplies the items for a horizontal picker: one TextView per entry in funcs, labelled with its
 * funcName, and restyles each view as the picker moves it between states. The activated item turns
 * select_color at the dp_15 size, while normal and laid-out items go black at dp_13. Gray items
 * change only their text color, so they keep whatever size an earlier state set. The picker
 * decides which callback runs, and this class only maps each state to a look.
 */
package app.ui.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCFuncBean
import com.elretra.cameratranslator.ui.view.HorizontalPickerView

class FuncPickerAdapter(private var context: Context) : HorizontalPickerView.PickerAdapter() {

    /**
     * The picker's item count and order come from this array, and position n shows funcs[n], so
     * reordering the array moves the labels.
     */
    var funcs = arrayOf(
        RCFuncBean.OCR_IMAGE_KNOWN_WORDS,
        RCFuncBean.OCR_EXCEL,
        RCFuncBean.OCR_IMAGE_KNOWN_WORDS_HAND,
        RCFuncBean.OCR_IMAGE2WORD,
        RCFuncBean.OCR_IMAGE_PDF,
        RCFuncBean.OCR_NUMBER,
        RCFuncBean.OCR_NET_IMAGE_TEXT,
        RCFuncBean.FRUITS_RECOGNITION,
        RCFuncBean.ANIMALS_RECOGNITION,
        RCFuncBean.PLANTS_RECOGNITION,
        RCFuncBean.FLOWERS_RECOGNITION,
        RCFuncBean.VEGETABLES_RECOGNITION,
        RCFuncBean.OCR_CAI_PIN,
        RCFuncBean.OCR_SHANG_BIAO,
        RCFuncBean.OCR_DIBIAO,
        RCFuncBean.UNIVERSAL_RECOGNITION,

        RCFuncBean.OCR_ZZS,
        RCFuncBean.OCR_DEFP,
        RCFuncBean.OCR_CUSTOM_FP,
        RCFuncBean.OCR_CZCP,
        RCFuncBean.OCR_HCP,
        RCFuncBean.OCR_CP,
        RCFuncBean.OCR_DCP,
        RCFuncBean.OCR_CX,
        RCFuncBean.OCR_VIN,
        RCFuncBean.ID_PHOTO,

        RCFuncBean.OCR_CAMERA_SCAN,
        RCFuncBean.OCR_ID_SCAN,
        RCFuncBean.PHOTO_SCAN,
        RCFuncBean.BILL_SCAN,
        RCFuncBean.CONTRACT_SCAN,
        RCFuncBean.NOTE_SCAN,
        RCFuncBean.TEST_PAPER_SCAN,
        RCFuncBean.AREA_MEASURE,
        RCFuncBean.IMAGE_COUNTER,
    )

    override fun getItemCount(): Int {
        return funcs.size
    }

    override fun onItemActivated(view: View?) {
        (view as TextView).apply {
            // Every state callback casts its view to TextView, so createItemView must keep
            // returning a TextView.
            setTextColor(context.resources.getColor(R.color.select_color))
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimensionPixelSize(R.dimen.dp_15).toFloat()
            )
        }
    }

    override fun onItemNormal(view: View) {
        (view as TextView).apply {
            setTextColor(context.resources.getColor(R.color.black))
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimensionPixelSize(R.dimen.dp_13).toFloat()
            )
        }

    }

    override fun onItemLayout(view: View?) {
        (view as TextView).apply {
            setTextColor(context.resources.getColor(R.color.black))
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimensionPixelSize(R.dimen.dp_13).toFloat()
            )
        }
    }

    override fun onItemGray(view: View) {
        (view as TextView).apply {
            // The size is left as the last other state set it.
            setTextColor(context.resources.getColor(R.color.color_66000000))
        }
    }

    override fun createItemView(position: Int, parent: ViewGroup?, inflater: LayoutInflater?): View {
        // The inflater is asserted non-null, and the layout's root must be a TextView for the cast
        // to succeed.
        val textView = inflater!!.inflate(R.layout.view_func_text, parent, false) as TextView
        textView.setText(funcs[position].funcName)
        return textView
    }
}
