/*
 * A dialog fragment anchored to the bottom of the screen that lets the user pick one string from a
 * wheel, with close and confirm image buttons. Callers fill items, and may set selectedPosition,
 * before the view is created. onCreateView builds the binding by hand, gives items to the wheel
 * and restores the selection. The wheel's listener then writes each choice back into text and
 * selectedPosition. The remaining lifecycle overrides call super and then report the event to the
 * Sensors Data tracking helpers.
 */
package app.ui.dialog2

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.ui.base.AppDialogFragment
import app.ui.binding2.TranslateTypeDialogBinding
import com.elretra.cameratranslator.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.zyyoona7.wheel.WheelView

class TranslateTypeDialog : AppDialogFragment(), View.OnClickListener {
    lateinit var binding:TranslateTypeDialogBinding
    /**
     * Written only by the wheel's selection listener and empty until it fires.
     */
    var text = ""
    /**
     * Read only in onCreateView, so it has to be filled before the dialog is shown.
     */
    var items = arrayListOf<String>()
    /**
     * Used as the starting wheel position and updated on every selection, so a rebuilt view on the
     * same instance reopens at the last choice.
     */
    var selectedPosition = 0

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The two buttons are matched by view identity, and both dismiss the dialog. A click on
        // any other view is only tracked.
        when (v) {
            binding.firstImage -> {
                dismiss()
            }
            binding.secondImage -> {
                if (text.isNotEmpty()) {
                    
                }
                dismiss()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the dialog the CustomDialog theme with no title before the dialog is created.
        this.setStyle(STYLE_NO_TITLE, R.style.CustomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.translate_type_dialog, container, false)
        // The binding is built by hand, so each required view is looked up here, and a missing
        // view fails at once with its resource name.
        val closeButton = view.findViewById<ImageView>(R.id.close_button)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.close_button))
        val confirmButton = view.findViewById<ImageView>(R.id.confirm_button)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.confirm_button))
        val wheelView = view.findViewById<WheelView<*>>(R.id.wheel_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.wheel_view))
        binding = TranslateTypeDialogBinding(view as ConstraintLayout,closeButton,confirmButton,wheelView)
        // The transparent background lets the layout's own drawing show. DialogFragment has
        // already built the dialog by this point, so it is not null.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding.firstImage.setOnClickListener(this)
        binding.secondImage.setOnClickListener(this)
        binding.wheelView.data = items
        // The cast to String holds because the wheel's data is the items list of strings.
        binding.wheelView.setOnItemSelectedListener(
            object : WheelView.OnItemSelectedListener<Any?> {
                override fun onItemSelected(wheelView: WheelView<Any?>?, data: Any?, position: Int) {
                    this@TranslateTypeDialog.text = data as String
                    this@TranslateTypeDialog.selectedPosition = position
                }
            }
        )
        // Restores the preset or last chosen position once the data and listener are in place.
        binding.wheelView.setSelectedItemPosition(selectedPosition)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Makes the window full width and as tall as its content, pinned to the bottom of the
        // screen.
        val window = dialog!!.window!!
        window.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        window.setGravity(Gravity.BOTTOM)
        // Tapping outside closes the dialog without calling onClick, so text and selectedPosition
        // keep their last wheel values.
        dialog!!.setCanceledOnTouchOutside(true)
    }


    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
