/*
 * Connects views of a profile layout to a ProfileActions object so that taps on five of them call
 * login, openVip or close. Setting the actions or calling invalidateAll sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the object's
 * lock. If either bit is set, it points three reusable callback objects at the current actions and
 * attaches them through ViewClicksKt.setOnClick. The callbacks stay in fields across passes, so
 * each rebind swaps their target instead of building new listeners.
 */
package app.ui.binding2;


import app.core.ui.view.ViewClicksKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.home.ui.ProfileActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binding of fragment_profile (the home screen's Profile page). Binds the page's clickable views to the ProfileActions variable. The only variable is
 * ProfileActions, and its id is 2. There are no observable fields, so the superclass gets 0 local
 * fields.
 */
public class ContentBinding3 extends DetailPageBinding  {

    /**
     * Maps layout view ids to their slot in the 32-entry bindings array that mapBindings fills;
     * the ids found this way take slots 13 to 31.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297156, 13);
        sViewsWithIds.put(2131296794, 14);
        sViewsWithIds.put(2131297155, 15);
        sViewsWithIds.put(2131297294, 16);
        sViewsWithIds.put(2131298323, 17);
        sViewsWithIds.put(2131298289, 18);
        sViewsWithIds.put(2131298435, 19);
        sViewsWithIds.put(2131297159, 20);
        sViewsWithIds.put(2131298321, 21);
        sViewsWithIds.put(2131297889, 22);
        sViewsWithIds.put(2131296807, 23);
        sViewsWithIds.put(2131297372, 24);
        sViewsWithIds.put(2131298286, 25);
        sViewsWithIds.put(2131298304, 26);
        sViewsWithIds.put(2131298365, 27);
        sViewsWithIds.put(2131298311, 28);
        sViewsWithIds.put(2131298198, 29);
        sViewsWithIds.put(2131297631, 30);
        sViewsWithIds.put(2131297367, 31);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // listeners
    public ContentBinding3.LoginCallback mLoginCallback;
    /**
     * Like mLoginCallback and mCloseCallback, this stays null until a pass runs with non-null
     * actions; after that it is kept, and only its actions field is replaced.
     */
    public ContentBinding3.OpenVipCallback mOpenVipCallback;
    public ContentBinding3.CloseCallback mCloseCallback;
    /**
     * Bit 0x1 means ProfileActions changed and bit 0x2 means invalidateAll was called. Starting at
     * -1 makes every bit dirty, so the first pass binds everything.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree once and collects 32 views into an array, which the
     * private constructor then casts slot by slot.
     */
    public ContentBinding3(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
    }
    private ContentBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
      // Passes 0 as the count of observed local fields, because no observable object is tracked;
      // the casts follow the superclass constructor's parameter order.
      super(bindingComponent, root, 0 ,(RelativeLayout) bindings[14]
, (RelativeLayout) bindings[3]
, (RelativeLayout) bindings[23]
, (RelativeLayout) bindings[0]
, (AppCompatImageView) bindings[10]
, (AppCompatImageView) bindings[8]
, (AppCompatImageView) bindings[15]
, (ImageView) bindings[13]
, (RelativeLayout) bindings[20]
, (ImageView) bindings[11]
, (AppCompatImageView) bindings[16]
, (LottieAnimationView) bindings[12]
, (LinearLayout) bindings[9]
, (LinearLayout) bindings[31]
, (LinearLayout) bindings[24]
, (LinearLayout) bindings[2]
, (LinearLayout) bindings[7]
, (RecyclerView) bindings[30]
, (RelativeLayout) bindings[1]
, (RecyclerView) bindings[22]
, (TextView) bindings[4]
, (AppCompatTextView) bindings[25]
, (TextView) bindings[18]
, (AppCompatTextView) bindings[26]
, (AppCompatTextView) bindings[28]
, (AppCompatTextView) bindings[21]
, (AppCompatTextView) bindings[17]
, (TextView) bindings[29]
, (AppCompatTextView) bindings[27]
, (TextView) bindings[6]
, (TextView) bindings[19]
);

      // Each listed view has its tag reset to null once mapBindings has used it, and setRootTag
      // then ties the root view to this binding.
      this.topBar.setTag(null);
      this.bottomBar.setTag(null);
      this.backButton.setTag(null);
      this.shareButton.setTag(null);
      this.coverImage.setTag(null);
      this.loadingAnimation.setTag(null);
      this.infoContainer.setTag(null);
      this.commentContainer.setTag(null);
      this.actionContainer.setTag(null);
      // rootLayout is held by this class rather than the superclass, and it is the target of the
      // openVip callback.
      this.rootLayout = (LinearLayout) bindings[5];
      this.rootLayout.setTag(null);
      this.footer.setTag(null);
      this.titleView.setTag(null);
      this.shareCountView.setTag(null);
      setRootTag(root);
      // Schedules a first full bind, so the listeners are attached even if ProfileActions is never
      // set.
      invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
      // Reads the flags under the same lock that executeBindings uses to clear them, so a set that
      // races with a bind is still reported as pending.
      synchronized(this) {
              if (mDirtyFlags != 0) {
                  return true;
              }
          }
      return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
          boolean variableSet = true;
          // Only variable id 2 is known here; any other id returns false, and a value of the wrong
          // type throws ClassCastException at the cast.
          if (2 == variableId) {

              setActions((ProfileActions) variable);
              
          } else {
              variableSet = false;
          }
              return variableSet;
    }

    @Override
    public void setActions(@Nullable ProfileActions ProfileActions) {
      // The field is written before the bit is set, so the bind that requestRebind schedules sees
      // the new value; null is accepted.
      this.actions = ProfileActions;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Uses the same id that setVariable accepts for ProfileActions.
      notifyPropertyChanged(2);
      super.requestRebind();
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
          // Assigns rather than ORs, so a pending 0x1 may be dropped, but 0x2 lies inside the 0x3
          // mask that executeBindings tests, so the outcome is the same full rebind.
          mDirtyFlags = 0x2L;
      }
      requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Always false, because with zero local fields no observed object can report a change.
      return false;
    }

    @Override
    public void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          // Copying and zeroing the flags together means a setActions arriving during this pass
          // sets a fresh bit and gets its own later pass.
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
        // localize variables for thread safety
        ProfileActions profileActions = actions;
        // Nonzero for either bit; for example, flags 0x2 after invalidateAll give 0x2 & 0x3 = 2,
        // so listeners are rebound even if the actions did not change.
        long profileActionsChanged = dirtyFlags & 0x3L;
        ContentBinding3.LoginCallback loginCallback = null;
        ContentBinding3.CloseCallback closeCallback = null;
        ContentBinding3.OpenVipCallback openVipCallback = null;

        // With null actions the three locals stay null and the views below receive null callbacks,
        // while the cached callbacks keep their previous actions.
        if (profileActionsChanged != 0 && profileActions != null) {
            // callbacks are created once and rebound to the current actions
            openVipCallback = mOpenVipCallback;
            if (openVipCallback == null) {
                openVipCallback = new ContentBinding3.OpenVipCallback();
                mOpenVipCallback = openVipCallback;
            }
            openVipCallback.actions = profileActions;
            loginCallback = mLoginCallback;
            if (loginCallback == null) {
                loginCallback = new ContentBinding3.LoginCallback();
                mLoginCallback = loginCallback;
            }
            loginCallback.actions = profileActions;
            closeCallback = mCloseCallback;
            if (closeCallback == null) {
                closeCallback = new ContentBinding3.CloseCallback();
                mCloseCallback = closeCallback;
            }
            closeCallback.actions = profileActions;
        }

        if (profileActionsChanged != 0) {
            // Login serves binding_3 and binding_4, the VIP entry binding_5 and binding_6; the other
            // bound views of fragment_profile get no click (their jobs are not known).
            ViewClicksKt.setOnClick(this.topBar, loginCallback);
            ViewClicksKt.setOnClick(this.rootLayout, openVipCallback);
            ViewClicksKt.setOnClick(this.footer, closeCallback);
            ViewClicksKt.setOnClick(this.titleView, loginCallback);
            ViewClicksKt.setOnClick(this.shareCountView, openVipCallback);
        }
    }

    /**
     * Adapts one ProfileActions call to the Function0 form that setOnClick takes. The callbacks
     * below differ only in the method they call.
     */
    public static class CloseCallback implements Function0<Unit>
{
        public ProfileActions actions;

        @Override
        public Unit invoke()
        {
            // Calls whichever actions the latest executeBindings pass with non-null actions
            // assigned.
            actions.close();
            return null;
        }
    }
    public static class LoginCallback implements Function0<Unit>
{
        public ProfileActions actions;

        @Override
        public Unit invoke()
        {
            actions.login();
            return null;
        }
    }
    public static class OpenVipCallback implements Function0<Unit>
{
        public ProfileActions actions;

        @Override
        public Unit invoke()
        {
            actions.openVip();
            return null;
        }
    }
}
