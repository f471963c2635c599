/*
 * Holds final references to the views of a detail page. These include a top bar with back, share
 * and favorite images, and a player area with a cover, a play image and a Lottie loading
 * animation. There are also several linear containers, two RecyclerViews and text views for title,
 * author, date, price and counts. The views are fixed once the constructor runs. A mutable
 * ProfileActions value is paired with the abstract setActions, which a concrete subclass
 * implements.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ui.ProfileActions;

import com.airbnb.lottie.LottieAnimationView;

public abstract class DetailPageBinding extends ViewDataBinding {

    /**
     * The three RelativeLayouts are named as the top, content and bottom regions of the page.
     */
    public final RelativeLayout topBar;
    public final RelativeLayout contentLayout;
    public final RelativeLayout bottomBar;

    public final AppCompatImageView backButton;
    public final AppCompatImageView shareButton;
    public final AppCompatImageView favoriteButton;

    public final RelativeLayout playerContainer;
    public final ImageView coverImage;
    public final AppCompatImageView playButton;
    public final LottieAnimationView loadingAnimation;

    public final LinearLayout infoContainer;
    public final LinearLayout tagContainer;
    public final LinearLayout commentContainer;
    public final LinearLayout actionContainer;

    /**
     * A RecyclerView shows no items until it has an adapter and a layout manager, and neither is
     * set in this class.
     */
    public final RecyclerView imageList;
    public final RelativeLayout footer;
    public final RecyclerView commentList;

    public final TextView titleView;
    public final AppCompatTextView authorView;
    public final TextView dateView;
    public final AppCompatTextView priceView;


    public final AppCompatTextView descriptionView;
    public final AppCompatTextView ratingView;
    public final AppCompatTextView likeCountView;
    public final TextView shareCountView;
    public final TextView footerView;

    /**
     * Mutable and public, unlike the view fields. It is paired with the abstract setActions below,
     * whose subclass implementation decides how the value is stored.
     */
    public ProfileActions actions;

    /**
     * Arguments are bound by position in this long list. Many of them share a type, such as
     * RelativeLayout, LinearLayout and AppCompatTextView, so passing two out of order would
     * compile yet wire the wrong view to a field.
     */
    public DetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                RelativeLayout headerContainer, RelativeLayout topBar, RelativeLayout contentLayout,
                                RelativeLayout bottomBar, AppCompatImageView backButton, AppCompatImageView shareButton,
                                AppCompatImageView favoriteButton, ImageView placeholderImage, RelativeLayout playerContainer,
                                ImageView coverImage, AppCompatImageView playButton, LottieAnimationView loadingAnimation,
                                LinearLayout infoContainer, LinearLayout tagContainer, LinearLayout behaviorContainer,
                                LinearLayout commentContainer, LinearLayout actionContainer, RecyclerView imageList,
                                RelativeLayout footer, RecyclerView commentList, TextView titleView,
                                AppCompatTextView authorView, TextView dateView, AppCompatTextView priceView,
                                AppCompatTextView descriptionView,
                                AppCompatTextView exposureCountView, AppCompatTextView ratingView, TextView commentCountView,
                                AppCompatTextView likeCountView, TextView shareCountView, TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.contentLayout = contentLayout;
        this.bottomBar = bottomBar;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.favoriteButton = favoriteButton;
        this.playerContainer = playerContainer;
        this.coverImage = coverImage;
        this.playButton = playButton;
        this.loadingAnimation = loadingAnimation;
        this.infoContainer = infoContainer;
        this.tagContainer = tagContainer;
        this.commentContainer = commentContainer;
        this.actionContainer = actionContainer;
        this.imageList = imageList;
        this.footer = footer;
        this.commentList = commentList;
        this.titleView = titleView;
        this.authorView = authorView;
        this.dateView = dateView;
        this.priceView = priceView;
        this.descriptionView = descriptionView;
        this.ratingView = ratingView;
        this.likeCountView = likeCountView;
        this.shareCountView = shareCountView;
        this.footerView = footerView;
    }

    /**
     * Implemented by a concrete subclass; what happens with the value, including null, is decided
     * there.
     */
    public abstract void setActions(ProfileActions data);

}
