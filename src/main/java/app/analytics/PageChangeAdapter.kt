package app.analytics

import androidx.viewpager.widget.ViewPager

/**
 * Gives empty bodies to ViewPager's scroll callbacks, so subclasses only implement onPageSelected.
 */
abstract class PageChangeAdapter : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
