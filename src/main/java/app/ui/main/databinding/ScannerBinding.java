/*
 * Abstract binding base for a camera scanning screen that keeps six of the nine views it receives:
 * the flash button, hint, back button, camera PreviewView, top mask and title. The button group,
 * bottom mask and viewfinder arguments are taken by the constructor without being stored.
 */
package app.ui.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ScannerBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView mFlashButton;
    public final androidx.appcompat.widget.AppCompatTextView mHint;
    public final androidx.appcompat.widget.AppCompatImageView mBack;
    public final androidx.camera.view.PreviewView mPreview;
    public final io.github.florent37.shapeofview.shapes.RoundRectView mTopMask;
    public final androidx.appcompat.widget.AppCompatTextView mTitle;

    public ScannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView mFlash
        , androidx.appcompat.widget.AppCompatTextView mHint
        , androidx.appcompat.widget.AppCompatImageView mBack
        , androidx.appcompat.widget.LinearLayoutCompat mButtonGroup
        , androidx.camera.view.PreviewView mPreview
        , io.github.florent37.shapeofview.shapes.RoundRectView mTopMask
        , io.github.florent37.shapeofview.shapes.RoundRectView mBottomMask
        , androidx.appcompat.widget.AppCompatTextView mTitle
        , com.king.zxing.ViewfinderView mViewFinderView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The mFlash argument becomes the field mFlashButton, the only view stored under a
        // different name.
        this.mFlashButton = mFlash;
        this.mHint = mHint;
        this.mBack = mBack;
        this.mPreview = mPreview;
        this.mTopMask = mTopMask;
        this.mTitle = mTitle;
    }
}
