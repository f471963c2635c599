package com.cylavio.wenldbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cylavio.wenldbanner.holder.HolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Cylavio "wenldbanner" banner view (vendor library, not served): a page view
 * ({@link #viewPager}) filled by a holder creator, with a page indicator laid over its bottom.
 * Only the members the app calls.
 */
public class CylavioBanner extends FrameLayout {
    /** Told the position of a tapped page. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public final BannerViewPager viewPager;

    /** The indicator view shown over the pages; callers may swap it for their own. */
    public DefaultPageIndicator<?> pageIndicator;

    public CylavioBanner(Context context) {
        this(context, null);
    }

    public CylavioBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CylavioBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pageIndicator = new DefaultPageIndicator<>(context, null);
        addView(pageIndicator, indicatorParams());
        viewPager.addPageListener(position -> {
            if (pageIndicator != null) pageIndicator.onPageSelected(position);
        });
    }

    private static LayoutParams indicatorParams() {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        return params;
    }

    /** Shows one page per item, each made and bound by the creator. */
    public <T> CylavioBanner setPages(HolderCreator<T> creator, List<T> data) {
        viewPager.setPages(creator, new ArrayList<>(data));
        if (pageIndicator != null) pageIndicator.setCount(data.size());
        return this;
    }

    /** Makes the indicator follow this banner's pages. */
    public CylavioBanner setIndicator(DefaultPageIndicator<?> indicator) {
        indicator.setCount(viewPager.getCount());
        indicator.onPageSelected(viewPager.getCurrentItem());
        return this;
    }

    /** Margins of the indicator from the sides and from the bottom, in pixels. */
    public CylavioBanner setIndicatorMargin(int horizontal, int bottom) {
        if (pageIndicator != null && pageIndicator.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams params = (MarginLayoutParams) pageIndicator.getLayoutParams();
            params.setMargins(horizontal, 0, horizontal, bottom);
            pageIndicator.setLayoutParams(params);
        }
        return this;
    }

    public void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        viewPager.setOnItemClickListener(listener);
    }
}
