/*
 * Runs the start screen for simultaneous interpretation. onCreateView inflates the binding, routes
 * every clickable view to one onClick and styles the screen by the constructor's theme value.
 * onFirstShow takes the host activity's LanguagePairViewModel and attaches two LanguageObserver
 * instances, which keep the source and target labels, buttons and tips current. Clicks either call
 * into SimulHomeActivity2New (checkLimit, showFragment, showLanguageDialog) or write the model's
 * language pair. mDataBinding is set in onCreateView and mDataModel only in onFirstShow, so
 * anything that touches the model assumes onFirstShow has already run.
 */
package com.elretra.cameratranslator.ui.tools.fragment

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation

import androidx.lifecycle.Observer

import com.elretra.cameratranslator.R
import com.hd.trans.db.bean.HuDunLanguage
import com.hd.trans.framework.click.SingleClick
import com.hd.trans.network.PreferenceMgr
import com.hd.trans.ui.base.TransInit
import com.hd.trans.utils.ToastUtils
import com.elretra.cameratranslator.ui.tools.activity.SimulHomeActivity2New

import app.common.base.lib.core.ktx.view.setViewVisible
import app.exec.listeners.CancelOnEndListener
import app.exec.listeners.HiddenButtonClickListener
import app.exec.listeners.InterceptingFragment
import app.rectify.core.ui.dialog.common.SimultaneousSettingDialog
import app.trans.simul.databinding.ActivitySimultaneousHomeBinding
import app.translate.core.ui.tools.viewmodel.LanguagePairViewModel
import unnamed.BackgroundClearRunnable

/**
 * A theme of 0 keeps the image background with a black settings tint; any other value switches to
 * a plain white screen with dark tints and a primary-colored exchange icon.
 */
@SuppressLint("SetTextI18n")
class SimulNormalFragment2New(private val theme: Int = 0) : InterceptingFragment(), View.OnClickListener {

    /**
     * Assigned by a cast in onCreateView, so hosting this fragment in any other activity throws
     * ClassCastException there.
     */
    private lateinit var mActivity: SimulHomeActivity2New
    /**
     * Back finishes the whole host activity instead of leaving it to default fragment handling,
     * and returns true.
     */
    override fun interceptBackPress(): Boolean {
        mActivity.finish()
        return true
    }

    private lateinit var mDataBinding: ActivitySimultaneousHomeBinding
    /**
     * Not created here: onFirstShow takes the activity's own translateViewModel, so the setters
     * called below change the same pair the activity reads.
     */
    lateinit var mDataModel: LanguagePairViewModel

    @SingleClick
    override fun onClick(v: View) {
        // Every click, whatever the view, first marks the new-feature tip as seen and hides it;
        // onCreateView reads the same flag to decide whether the tip starts visible.
        PreferenceMgr.getInstance().isTongNewTip = true
        mDataBinding.llTipsNew.setViewVisible(false)

        when (v) {
            mDataBinding.mainButton -> {
                // showFragment(1) runs only when checkLimit(1033) returns true; otherwise nothing
                // happens here.
                if (mActivity.checkLimit(1033)) mActivity.showFragment(1)
            }
            mDataBinding.swapButton -> {
                // The safe call lets a null source language fall through to the limit check
                // instead of throwing.
                if ("自动检测" == mDataModel.languageFrom.value?.name) {
                    ToastUtils.showNormal(resources.getString(R.string.auto_language_cannot_switch))
                } else if (mActivity.checkLimit(1033)) {
                    // Both values are read before either setter runs. Setting the source first and
                    // then reading it again would copy the target into both slots.
                    val langFrom = mDataModel.languageFrom.value
                    val langTo = mDataModel.languageTo.value
                    mDataModel.setLanguageFrom(langTo)
                    mDataModel.setLanguageTo(langFrom)
                    mActivity.showFragment(1)
                }
            }
            mDataBinding.layoutTitle.ivLeft -> {
                mActivity.onBackPressed()
            }
            mDataBinding.layoutTitle.ivRight -> {
                TransInit.getTrackerListener().click("同声传译", "设置")
                PreferenceMgr.getInstance().isTongNewTip = true
                mDataBinding.llTipsNew.animate().alpha(0f).setDuration(500).start()
                SimultaneousSettingDialog().also {
                    // The lambda receives the dialog's new checkbox state. A toast appears only
                    // when it differs from the stored flag: stored false, confirmed true gives a
                    // tracker event, a toast and a stored true; confirming the stored value stays
                    // silent but is still written.
                    it.onConfirm = {
                        if (PreferenceMgr.getInstance().isAllowSaveChecked != it) {
                            val tips = if (it) {
                                TransInit.getTrackerListener().click("同声传译", "选择录音")
                                "已开启"
                            } else "已关闭"
                            ToastUtils.showNormal(tips)
                        }
                        PreferenceMgr.getInstance().isAllowSaveChecked = it
                    }
                }.show(mActivity.supportFragmentManager, "tong")
            }
            mDataBinding.layoutTitle.leftBt -> {//左侧按钮
                mActivity.showLanguageDialog(true)
            }
            mDataBinding.layoutTitle.rightBt -> {//右侧按钮
                mActivity.showLanguageDialog(false)
            }
            mDataBinding.layoutTitle.iconExchange -> {
                // return leaves onClick before any animation is built, so neither title button
                // moves for this language.
                if ("自动检测" == mDataModel.languageFrom.value!!.name) {
                    ToastUtils.showNormal(resources.getString(R.string.auto_language_cannot_switch))
                    return
                }
                //交换语种
                val leftBtAnim = TranslateAnimation(
                    0f, (mDataBinding.layoutTitle.leftBt.width + mDataBinding.layoutTitle.iconExchange.width).toFloat(), 0f, 0f
                )
                // fillAfter holds each button at its end position; the views' real layout
                // positions do not change.
                leftBtAnim.duration = 600
                //用于保持动画结束后的状态（因为默认动画结束后会返回到动画开始的状态）
                leftBtAnim.fillAfter = true
                // 开始动画效果
                mDataBinding.layoutTitle.leftBt.startAnimation(leftBtAnim)
                //动画往前播后如果不把控件向前移一下，右侧控件会遮挡
                mDataBinding.layoutTitle.leftBt.bringToFront()


                // This mirrors the left move with a negative offset built from the right button's
                // width, so the two labels cross over the exchange icon.
                val rightBtAnim = TranslateAnimation(
                    0f, (-mDataBinding.layoutTitle.rightBt.width - mDataBinding.layoutTitle.iconExchange.width).toFloat(), 0f, 0f
                )
                rightBtAnim.duration = 600
                rightBtAnim.fillAfter = true
                mDataBinding.layoutTitle.rightBt.startAnimation(rightBtAnim)
                // Called after the left button's bringToFront, so the right button draws on top
                // while the two overlap.
                mDataBinding.layoutTitle.rightBt.bringToFront()

                // Only the left animation swaps the languages (HiddenButtonClickListener). Both last 600 ms, so
                // keep the durations equal if either changes, or the two listeners fire at
                // different times.
                leftBtAnim.setAnimationListener(HiddenButtonClickListener(this))
                rightBtAnim.setAnimationListener(CancelOnEndListener())
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        mDataBinding = ActivitySimultaneousHomeBinding.inflate(inflater, container, false)
        mActivity = getActivity() as SimulHomeActivity2New

        with(mDataBinding) {
            layoutTitle.ivRight.setImageResource(R.mipmap.simul_setting)
            layoutTitle.ivLeft.setOnClickListener(this@SimulNormalFragment2New)
            layoutTitle.ivRight.setOnClickListener(this@SimulNormalFragment2New)
            mainButton.setOnClickListener(this@SimulNormalFragment2New)
            swapButton.setOnClickListener(this@SimulNormalFragment2New)
            layoutTitle.leftBt.setOnClickListener(this@SimulNormalFragment2New)
            layoutTitle.iconExchange.setOnClickListener(this@SimulNormalFragment2New)
            layoutTitle.rightBt.setOnClickListener(this@SimulNormalFragment2New)
            // Both covers get the same 500 ms delay and differ only in the index passed to
            // BackgroundClearRunnable.
            topCover.postDelayed(BackgroundClearRunnable(0, this), 500)
            bottomCover.postDelayed(BackgroundClearRunnable(1, this), 500)
            // The tip starts visible only until the flag is set, which happens on the first click
            // of any view or when the settings icon is tapped.
            llTipsNew.setViewVisible(!PreferenceMgr.getInstance().isTongNewTip)
            (waveLine.background as AnimationDrawable).start()
            if (theme == 0) {
                bgImage.setImageResource(R.mipmap.simul_home_bg)
                layoutTitle.ivRight.imageTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.black))
            } else {
                // The bitmap is cleared before the white color is applied, so no stale image
                // covers the background.
                bgImage.setImageBitmap(null)
                bgImage.setBackgroundColor(Color.WHITE)
                contentView.setBackgroundColor(Color.WHITE)
                layoutTitle.ivLeft.imageTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.black_222))
                layoutTitle.ivRight.imageTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.black))
                layoutTitle.iconExchange.imageTintList =
                    ColorStateList.valueOf(TransInit.getPrimaryColor())
                layoutTitle.ivDirectionDown1.imageTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.black_222))
                layoutTitle.ivDirectionDown2.imageTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.black_222))
                layoutTitle.tvFrom.setTextColor(resources.getColor(R.color.black_222))
                layoutTitle.tvTo.setTextColor(resources.getColor(R.color.black_222))
            }
        }

        return mDataBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // If onFirstShow never ran, mDataModel is unset and these calls throw.
        mDataModel.languageFrom.removeObservers(this)
        mDataModel.languageTo.removeObservers(this)
    }

    override fun onPause() {
        super.onPause()
        // Puts the tip back at its resting offset whenever the screen pauses.
        mDataBinding.llTipsNew.translationY = 0f
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onFirstShow() {
        // LiveData hands each observer the current value as soon as the fragment is active, so
        // both labels fill without any further change to the pair.
        mDataModel = mActivity.translateViewModel
        mDataModel.languageFrom.observe(this, LanguageObserver(0, this))
        mDataModel.languageTo.observe(this, LanguageObserver(1, this))
    }

    override fun onShowAgain() {
    }

    /**
     * One class serves both directions. Index 0 writes the source views (tvFrom, topButton,
     * topTip), index 1 the target views; any other index throws. T is cast to a nullable
     * HuDunLanguage, and a null value leaves the views untouched.
     */
    class LanguageObserver<T>(private val index: Int, private val fragment: SimulNormalFragment2New) : Observer<T> {
        override fun onChanged(t: T) {
            when (index) {
                0 -> {
                    (t as HuDunLanguage?)?.let {
                        fragment.mDataBinding.layoutTitle.tvFrom.text = it.name
                        fragment.mDataBinding.topButton.text = it.shortName
                        // A tip from TransInit's map is used only when the map, its entry and the
                        // entry's tips are all non-null; otherwise a fixed prompt followed by the
                        // language name is shown.
                        if (TransInit.getLanguageTipsMap()?.get(it.name)?.tips != null) {
                            fragment.mDataBinding.topTip.text = TransInit.getLanguageTipsMap()[it.name]!!.tips
                        } else {
                            fragment.mDataBinding.topTip.text = "请点击麦克风说话" + it.name
                        }
                    }
                }
                1 -> {
                    (t as HuDunLanguage?)?.let {
                        fragment.mDataBinding.layoutTitle.tvTo.text = it.name
                        fragment.mDataBinding.bottomButton.text = it.shortName

                        // Same lookup and fallback as the source branch, applied to the bottom
                        // tip.
                        if (TransInit.getLanguageTipsMap()?.get(it.name)?.tips != null) {
                            fragment.mDataBinding.bottomTip.text = TransInit.getLanguageTipsMap()[it.name]!!.tips
                        } else {
                            fragment.mDataBinding.bottomTip.text = "请点击麦克风说话" + it.name
                        }
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }
}
