/*
 * Wraps two RouterUtils calls so callers can pass selectNumber and activity, forwarding them as
 * the limit and context arguments, and exposes ButtonGroupBinding's click listener as a property.
 */
package com.elretra.cameratranslator.ui.fragment

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.main.binding2.ButtonGroupBinding
import com.elretra.cameratranslator.router.RouterUtils

// RCTestOcrFragment's parameter names for RouterUtils calls that the built RouterUtils names otherwise.

fun RouterUtils.selectPhotosWithPermission(
    activity: AppCompatActivity,
    selectNumber: Int,
    func: (Activity, ArrayList<String>) -> Unit,
) = selectPhotosWithPermission(activity, limit = selectNumber, func = func)

fun RouterUtils.openScanFileDefault(activity: AppCompatActivity) = openScanFileDefault(context = activity)

/**
 * Reads the stored mClickListener field but writes through setClick, so an assignment goes through
 * the binding's own setter rather than the field.
 */
internal var ButtonGroupBinding.click: View.OnClickListener?
    get() = mClickListener
    set(value) = setClick(value)
