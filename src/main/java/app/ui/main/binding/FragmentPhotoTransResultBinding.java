/*
 * Binds the photo translation result screen: a RelativeLayout root, an inner LinearLayout, three
 * clickable views that share one click listener, and two included layouts that become their own
 * binding objects. The constructor fills a ten-slot array, with tagged views in slots 0 to 4 and
 * views found by id in slots 5 to 9, and passes them to the parent. Before the parent sees them,
 * slot 6 goes through bindControls and slot 5 through bindShimmer. setClick sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings puts the listener on the three clickable views.
 */
package app.ui.main.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elretra.cameratranslator.R;
import com.hd.trans.widgets.EllipsizeEndTextView;
import com.elretra.frame.views.title.ImageTextView;
import com.hd.trans.widgets.VoicePlayView;
import com.elretra.cameratranslator.ui.view.ColorButton;
import app.ui.binding2.ControlsBinding;
import app.ui.main.binding2.PhotoTransResultBinding;
import app.ui.main.binding2.ShimmerLayoutBinding;

public class FragmentPhotoTransResultBinding extends PhotoTransResultBinding {

    /**
     * Maps view ids that carry no binding tag to the slots, 5 to 9, where mapBindings places them;
     * the other slots are filled from tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 5);
        sViewsWithIds.put(R.id.fl_img_container, 6);
        sViewsWithIds.put(R.id.rl_content_empty, 7);
        sViewsWithIds.put(R.id.rl_load_progress, 8);
        sViewsWithIds.put(R.id.rl_shimmer, 9);
    }

    /**
     * Bit 0x1 tracks the listener and bit 0x2 a full rebind; both are guarded by the lock on this
     * object.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final LinearLayout contentLayout;

    public FragmentPhotoTransResultBinding(DataBindingComponent bindingComponent,
                                           View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentPhotoTransResultBinding(DataBindingComponent bindingComponent,
                                            View root,
                                            Object[] bindings) {
        // Slots 6 and 5 go through bindControls and bindShimmer. A missing included layout gives
        // null for that parent field, but an included layout that lacks one of its views throws.
        super(bindingComponent, root, 0
                , (ImageTextView) bindings[2], (ColorButton) bindings[4], (ColorButton) bindings[3]
                , bindControls(bindings[6]), bindShimmer(bindings[5]), (TextView) bindings[7]
                , (TextView) bindings[8], (VoicePlayView) bindings[9]);
        // Only the tagged views have their binding tag cleared: the root, contentLayout and the
        // three clickable views. The views in slots 5 to 9 were found by id.
        this.imageTextView.setTag(null);
        this.colorButtonFirst.setTag(null);
        this.colorButtonSecond.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Binds the included controls layout; throws when one of its required views is missing.
    private static ControlsBinding bindControls(Object viewBindings) {
        if (viewBindings != null) {
            View view = (View) viewBindings;
            // id always holds the id being looked up, so when the chain stops the exception names
            // the first missing view. For example, if iv_hd and iv_play are found but iv_retry is
            // not, the message names iv_retry.
            int id = R.id.iv_hd;
            // Each lookup also casts, so a view of another type under that id throws
            // ClassCastException rather than the missing-view error.
            ImageView ivHd = (ImageView) view.findViewById(R.id.iv_hd);
            if (ivHd != null) {
                id = R.id.iv_play;
                ImageView ivPlay = (ImageView) view.findViewById(R.id.iv_play);
                if (ivPlay != null) {
                    id = R.id.iv_retry;
                    ImageView ivRetry = (ImageView) view.findViewById(R.id.iv_retry);
                    if (ivRetry != null) {
                        id = R.id.iv_return;
                        ImageView ivReturn = (ImageView) view.findViewById(R.id.iv_return);
                        if (ivReturn != null) {
                            id = R.id.iv_title_right;
                            ImageView ivTitleRight = (ImageView) view.findViewById(R.id.iv_title_right);
                            if (ivTitleRight != null) {
                                id = R.id.ll_loading;
                                LinearLayout llLoading = (LinearLayout) view.findViewById(R.id.ll_loading);
                                if (llLoading != null) {
                                    id = R.id.ll_title_right;
                                    LinearLayout llTitleRight = (LinearLayout) view.findViewById(R.id.ll_title_right);
                                    if (llTitleRight != null) {
                                        // The included root must be a RelativeLayout, or this cast
                                        // throws ClassCastException. The root is passed to
                                        // ControlsBinding twice.
                                        RelativeLayout rootView = (RelativeLayout) view;
                                        id = R.id.tv_content;
                                        EllipsizeEndTextView tvContent = (EllipsizeEndTextView) view.findViewById(R.id.tv_content);
                                        if (tvContent != null) {
                                            id = R.id.tv_original;
                                            EllipsizeEndTextView tvOriginal = (EllipsizeEndTextView) view.findViewById(R.id.tv_original);
                                            if (tvOriginal != null) {
                                                return new ControlsBinding(rootView, ivHd, ivPlay, ivRetry, ivReturn,
                                                        ivTitleRight, llLoading, llTitleRight, rootView, tvContent, tvOriginal);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This point is reached only when a lookup returned null; getResourceName turns the
            // numeric id into a readable name for the message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // A null slot means the included layout is absent, so null is handed to the parent instead
        // of throwing.
        return null;
    }

    // Binds the included shimmer layout; throws when one of its required views is missing.
    private static ShimmerLayoutBinding bindShimmer(Object viewBindings) {
        if (viewBindings != null) {
            View view = (View) viewBindings;
            // Works like bindControls: id follows each lookup, here in the order iv_edit,
            // iv_rename, iv_star, shimmer, tv_title, so the error names the first view that is
            // absent.
            int id = R.id.iv_edit;
            AppCompatImageView ivEdit = (AppCompatImageView) view.findViewById(R.id.iv_edit);
            if (ivEdit != null) {
                id = R.id.iv_rename;
                AppCompatImageView ivRename = (AppCompatImageView) view.findViewById(R.id.iv_rename);
                if (ivRename != null) {
                    id = R.id.iv_star;
                    AppCompatImageView ivStar = (AppCompatImageView) view.findViewById(R.id.iv_star);
                    if (ivStar != null) {
                        id = R.id.shimmer;
                        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) view.findViewById(R.id.shimmer);
                        if (shimmer != null) {
                            id = com.elretra.cameratranslator.R.id.tv_title;
                            AppCompatTextView tvTitle = (AppCompatTextView) view.findViewById(com.elretra.cameratranslator.R.id.tv_title);
                            if (tvTitle != null) {
                                // The root is cast to RelativeLayout only after all five views are
                                // found, so a root of another type throws ClassCastException here.
                                return new ShimmerLayoutBinding((RelativeLayout) view, ivEdit, ivRename, ivStar, shimmer, tvTitle);
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return null;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and its value must be a View.OnClickListener or the cast
        // throws; other ids return false.
        if (1 == variableId) {
            setClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(View.OnClickListener Click) {
        this.clickListener = Click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are notified first, then a rebind is scheduled to apply the
        // listener.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a listener set during this pass sets
        // a new bit and triggers another rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener Click = this.clickListener;

        // Either the listener bit or the full-rebind bit puts the listener on imageTextView and
        // both color buttons; a null listener is applied as null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageTextView.setOnClickListener(Click);
            this.colorButtonFirst.setOnClickListener(Click);
            this.colorButtonSecond.setOnClickListener(Click);
        }
    }
}
