/*
 * Shows the home screen for simultaneous translation: two language buttons, a title bar for
 * picking or swapping the language pair, a settings entry and a one-time tip. onCreateView
 * inflates the binding, takes the host activity, wires clicks and transitions in initViews, then
 * applies the saved or constructor theme. Language labels are filled by LiveData observers on the
 * activity's view model, registered in observeLanguages, which also assigns mDataModel; every
 * later read of mDataModel depends on that call. Swaps and clicks write back through the same
 * model, so the observers repaint the labels. The tip animator is created in initViews, started in
 * onResume, paused in onPause and dropped by hideTips.
 */
package com.hd.trans.ui.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.Fade
import android.transition.TransitionSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.hd.trans.R
import com.hd.trans.databinding.ActivitySimultaneousHome2Binding
import app.rectify.core.ui.dialog.common.SimultaneousSettingDialog
import com.hd.trans.framework.click.SingleClick
import com.hd.trans.network.PreferenceMgr
import com.hd.trans.ui.activity.SimulHomeActivity2
import com.hd.trans.ui.base.TransInit
import com.hd.trans.ui.model.SimultaneousModel
import com.hd.trans.utils.ToastUtils

/**
 * The theme argument only seeds themeType; a value saved in the instance state takes precedence
 * when the view is recreated.
 */
@SuppressLint("SetTextI18n")
class SimulNormalFragment2(private val theme: Int = 0) : SimulBaseFragment(), View.OnClickListener {

    private lateinit var mDataBinding: ActivitySimultaneousHome2Binding
    private lateinit var mDataModel: SimultaneousModel
    private lateinit var mActivity: SimulHomeActivity2
    /**
     * Stays null unless the tip is visible at setup, and hideTips nulls it again, so onResume and
     * onPause become no-ops for it afterwards.
     */
    private var animator: ObjectAnimator? = null
    /**
     * Zero selects the image-background look in applyTheme; any other value selects the plain
     * white look.
     */
    private var themeType: Int = theme

    override fun observeLanguages() {
        // Both observers are registered with the fragment itself as owner and are removed
        // explicitly in onDestroy.
        mDataModel = mActivity.viewModel
        mDataModel.languageFrom.observe(this, Observer{ value ->
            if (value != null) {
                mDataBinding.layoutTitle.tvFrom.text = value.name
                mDataBinding.topButton.text = value.shortName

                // A tip from the shared map, looked up by the language's full name, is preferred;
                // when the map, the entry or its text is missing, a generic prompt ending in that
                // name is shown instead.
                val tips = TransInit.getLanguageTipsMap()?.get(value.name)
                if (tips?.tips != null) {
                    mDataBinding.topTip.text = tips.tips
                } else {
                    mDataBinding.topTip.text = "点击按钮开始说" + value.name
                }
            }
        })
        // Mirrors the source observer for the target side, filling the right title label, the
        // bottom button and the bottom tip.
        mDataModel.languageTo.observe(this, Observer{ value ->
            if (value != null) {
                mDataBinding.layoutTitle.tvTo.text = value.name
                mDataBinding.bottomButton.text = value.shortName

                val tips = TransInit.getLanguageTipsMap()?.get(value.name)
                if (tips?.tips != null) {
                    mDataBinding.bottomTip.text = tips.tips
                } else {
                    mDataBinding.bottomTip.text = "点击按钮开始说" + value.name
                }
            }
        })
    }

    fun hideTips() {
        // Cancelling before the fade stops the bounce from fighting the alpha change, and clearing
        // the field keeps onResume from restarting it.
        animator?.cancel()
        animator = null

        mDataBinding.llTipsNew.animate().alpha(0f).setDuration(500).start()
    }

    fun initViews() {
        mDataBinding.layoutTitle.ivRight.setImageResource(R.mipmap.simul_setting)

        mDataBinding.layoutTitle.ivLeft.setOnClickListener(this)
        mDataBinding.layoutTitle.ivRight.setOnClickListener(this)
        mDataBinding.topLayout.setOnClickListener(this)
        mDataBinding.bottomLayout.setOnClickListener(this)
        mDataBinding.layoutTitle.leftBt.setOnClickListener(this)
        mDataBinding.layoutTitle.iconExchange.setOnClickListener(this)
        mDataBinding.layoutTitle.rightBt.setOnClickListener(this)

        //处理转场动画
        if (SimulHomeActivity2.fromBundle) {
            mActivity.window.enterTransition = Fade()
            mActivity.window.exitTransition = Fade()

            ViewCompat.setTransitionName(mDataBinding.ivShareOne, getString(R.string.share_simultaneous_one))
            ViewCompat.setTransitionName(mDataBinding.ivShareTwo, getString(R.string.share_simultaneous_two))

            val set = TransitionSet()
            set.addTransition(ChangeBounds())
            set.addTransition(ChangeTransform())
            set.addTarget(mDataBinding.ivShareOne)
            set.addTarget(mDataBinding.ivShareTwo)

            mActivity.window.sharedElementEnterTransition = set
            mActivity.window.sharedElementExitTransition = set
        }

        mDataBinding.ivShareOne.postDelayed(EntranceRunnable(mDataBinding), 500)
        mDataBinding.ivShareTwo.postDelayed(EntranceRunnable2(mDataBinding), 500)

        // The tip shows until the preference is set, which happens when the settings icon is
        // tapped.
        mDataBinding.llTipsNew.isVisible = !PreferenceMgr.getInstance().isTongNewTip
        if (mDataBinding.llTipsNew.isVisible) {
            // The animator bounces the tip 20 px down and back every 2 s, forever, after a 1 s
            // delay; it is only built here and first starts in onResume.
            animator = ObjectAnimator.ofFloat(
                mDataBinding.llTipsNew,
                View.TRANSLATION_Y.name,
                0f,
                20f,
                0f
            ).apply {
                duration = 2000
                repeatCount = Animation.INFINITE
                startDelay = 1000
                interpolator = DecelerateInterpolator()
            }

            // The tip fades out on its own after 6 s even if the settings icon is never tapped.
            mDataBinding.llTipsNew.postDelayed({
                hideTips()
            }, 6000)
        }
    }

    fun exchangeLanguages() {
        val previous = mDataModel.languageFrom.value

        // A source of 自动检测 cannot become a target language, so the swap is refused with a toast.
        if ("自动检测" == previous!!.name) {
            ToastUtils.showNormal(getResources().getString(R.string.auto_language_cannot_switch))
            return
        }

        val duration = 600

        // Slide both language buttons across the exchange icon
        val transFrom = TranslateAnimation(
            0f, (mDataBinding.layoutTitle.leftBt.width + mDataBinding.layoutTitle.iconExchange.width).toFloat(),
            0f, 0f
        )
        transFrom.duration = duration.toLong()
        transFrom.fillAfter = true
        mDataBinding.layoutTitle.leftBt.startAnimation(transFrom)
        // Bringing each button to the front keeps it drawn above the icon while it slides.
        mDataBinding.layoutTitle.leftBt.bringToFront()

        val transTo = TranslateAnimation(
            0f, (-mDataBinding.layoutTitle.rightBt.width - mDataBinding.layoutTitle.iconExchange.width).toFloat(),
            0f, 0f
        )
        transTo.duration = duration.toLong()
        transTo.fillAfter = true
        mDataBinding.layoutTitle.rightBt.startAnimation(transTo)
        mDataBinding.layoutTitle.rightBt.bringToFront()

        transFrom.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            // The model swap happens only when the left slide finishes, so the observers relabel
            // the buttons after the motion rather than before it.
            override fun onAnimationEnd(animation: Animation) {
                val previous = mDataModel.languageFrom.value
                mDataModel.setLanguageFrom(mDataModel.languageTo.value)
                mDataModel.setLanguageTo(previous)

                animation.cancel()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        transTo.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            // The right-hand listener only cancels; the language swap is done once, by the
            // left-hand listener.
            override fun onAnimationEnd(animation: Animation) {
                animation.cancel()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
    }

    @SingleClick
    override fun onClick(v: View) {
        when (v) {
            mDataBinding.topLayout -> {
                // Both language buttons pass the same check with the same code before switching
                // fragments.
                if (mActivity.checkLimit(1033)) {
                    mActivity.switchFragment(1)
                }
            }
            // The bottom button first swaps source and target, so the next fragment starts with
            // the reversed pair; with an auto-detect source, the swap and switch are refused.
            mDataBinding.bottomLayout -> {
                if ("自动检测" == mDataModel.languageFrom.value?.name) {
                    ToastUtils.showNormal(getResources().getString(R.string.auto_language_cannot_switch))
                } else if (mActivity.checkLimit(1033)) {
                    val previous = mDataModel.languageFrom.value
                    mDataModel.setLanguageFrom(mDataModel.languageTo.value)
                    mDataModel.setLanguageTo(previous)

                    mActivity.switchFragment(1)
                }
            }
            mDataBinding.layoutTitle.ivLeft -> {
                // The shared images get their oval background back before leaving, matching
                // handleBackPressed.
                mDataBinding.ivShareOne.setBackgroundResource(R.drawable.shape_oval_blue)
                mDataBinding.ivShareTwo.setBackgroundResource(R.drawable.shape_oval_blue)
                mActivity.onBackPressed()
            }
            mDataBinding.layoutTitle.ivRight -> {
                TransInit.getTrackerListener().click("同声传译", "设置")

                // Setting the flag means initViews will keep the tip hidden on later visits, and
                // the current tip is faded out at once.
                PreferenceMgr.getInstance().isTongNewTip = true
                hideTips()
                val dialog = SimultaneousSettingDialog()
                // The dialog's boolean is stored as the save preference; a tracking event is sent
                // only when it is turned on, and the toast reports on or off.
                dialog.onConfirm = {
                    PreferenceMgr.getInstance().isAllowSaveChecked = it

                    ToastUtils.showNormal(if (it) {
                        TransInit.getTrackerListener().click("同声传译", "选择录音")

                        "已开启"
                    } else {
                        "已关闭"
                    })
                }
                dialog.show(mActivity.supportFragmentManager, "tong")
            }
            mDataBinding.layoutTitle.leftBt -> {
                mActivity.showLanguageDialog(true)
            }
            mDataBinding.layoutTitle.rightBt -> {
                mActivity.showLanguageDialog(false)
            }
            mDataBinding.layoutTitle.iconExchange -> {
                exchangeLanguages()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = ActivitySimultaneousHome2Binding.inflate(inflater, container, false)
        // The cast assumes this fragment is only hosted by SimulHomeActivity2; any other host
        // throws here.
        mActivity = activity as SimulHomeActivity2

        initViews()
        // The restored theme overrides the constructor value, so a rotation keeps the look chosen
        // before it.
        savedInstanceState?.let { themeType = it.getInt("simul_theme", themeType) }
        applyTheme(themeType)

        return mDataBinding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key that onCreateView reads back.
        outState.putInt("simul_theme", themeType)
    }

    override fun onDestroy() {
        super.onDestroy()
        mDataModel.languageFrom.removeObservers(this)
        mDataModel.languageTo.removeObservers(this)
    }

    override fun onPause() {
        super.onPause()
        animator?.cancel()
        // Cancelling can stop the tip mid-bounce, so the offset is reset to keep it from resuming
        // off its rest position.
        mDataBinding.llTipsNew.translationY = 0f
    }

    override fun onResume() {
        super.onResume()
        // The start is skipped while the animator is already running, or when it is null because
        // the tip was never shown or was hidden.
        if (animator?.isRunning == false) {
            animator?.start()
        }
    }

    fun applyTheme(themeType: Int) {
        // Both language buttons take the primary colour in every theme; only the remaining views
        // depend on themeType.
        mDataBinding.topLayout.backgroundTintList = ColorStateList.valueOf(TransInit.getPrimaryColor())
        mDataBinding.bottomLayout.backgroundTintList = ColorStateList.valueOf(TransInit.getPrimaryColor())
        if (themeType != 0) {
            // The background image is cleared so the white background colour shows through.
            mDataBinding.ivBackground.setImageBitmap(null)
            mDataBinding.ivBackground.setBackgroundColor(Color.WHITE)
            mDataBinding.contentLayout.setBackgroundColor(Color.WHITE)

            mDataBinding.rlTopLayout.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.color_F3F6F9))
            mDataBinding.rlBottomLayout.backgroundTintList  = ColorStateList.valueOf(resources.getColor(R.color.color_F3F6F9))

            mDataBinding.layoutTitle.ivLeft.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.black_222))
            // The settings icon is tinted transparent in the white theme and white in the image
            // theme.
            mDataBinding.layoutTitle.ivRight.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.transparent))
            mDataBinding.layoutTitle.iconExchange.imageTintList = ColorStateList.valueOf(TransInit.getPrimaryColor())
            mDataBinding.layoutTitle.ivDirectionDown1.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.black_222))
            mDataBinding.layoutTitle.ivDirectionDown2.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.black_222))
            mDataBinding.layoutTitle.tvFrom.setTextColor(resources.getColor(R.color.black_222))
            mDataBinding.layoutTitle.tvTo.setTextColor(resources.getColor(R.color.black_222))
        } else {
            mDataBinding.ivBackground.setImageResource(R.mipmap.simul_home_bg)
            mDataBinding.layoutTitle.ivRight.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.white))
        }
    }

    override fun handleBackPressed() : Boolean {
        // Backgrounds are reset before either path; when the screen was opened with shared
        // elements, false is returned without finishing, otherwise the activity is finished and
        // true is returned.
        mDataBinding.ivShareOne.setBackgroundResource(R.drawable.shape_oval_blue)
        mDataBinding.ivShareTwo.setBackgroundResource(R.drawable.shape_oval_blue)
        if (SimulHomeActivity2.fromBundle) {
            return false
        }
        mActivity.finish()
        return true
    }

    override fun onReset() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
