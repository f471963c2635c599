/*
 * Abstract binding for a chat-style screen. Its input field, send layouts, scroll view, list, chat
 * text views and title are exposed as final fields, alongside a nullable ScanActionCallback
 * settable through setListener. The constructor only copies views into fields; binding behaviour
 * belongs to the concrete subclass.
 */
package app.main.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;

import app.main.ui.page.scan.callback.ScanActionCallback;

public abstract class MainContentBinding extends ViewDataBinding {

    /**
     * Starts as null, so readers must handle the case where no callback has been set.
     */
    @Nullable
    public ScanActionCallback listener;

    public final ImageView mImageOne;

    public final EditText etInput;

    public final ImageView avatar;

    public final NestedScrollView chatView;

    public final RecyclerView mRecyclerView;

    public final RelativeLayout rlSend;

    public final RelativeLayout rlSendEnabled;

    public final TextView tvChatContent;

    public final TextView tvChatIssue1;

    public final TextView tvChatIssue2;

    public final TextView tvChatIssue3;

    public final TextView tvTitle;

    public MainContentBinding(
            Object dataBindingComponent,
            View root,
            int fieldCount,
            ImageView imageOne,
            EditText searchInput,
            ImageView imageTwo,
            ShadowLayout messages,
            NestedScrollView scrollView,
            RecyclerView recyclerView,
            RelativeLayout layoutOne,
            RelativeLayout layoutTwo,
            RelativeLayout layoutThree,
            TextView textOne,
            TextView textTwo,
            TextView textThree,
            TextView textFour,
            TextView textFive,
            TextView textSix
    ) {
        super(dataBindingComponent, root, fieldCount);
        // Views are stored by position rather than by parameter name. imageTwo becomes avatar and
        // textOne becomes tvChatContent, while textThree to textSix fill tvChatIssue1,
        // tvChatIssue2, tvChatIssue3 and tvTitle.
        this.mImageOne = imageOne;
        this.etInput = searchInput;
        this.avatar = imageTwo;
        chatView = scrollView;
        mRecyclerView = recyclerView;
        rlSend = layoutOne;
        rlSendEnabled = layoutTwo;
        tvChatContent = textOne;
        tvChatIssue1 = textThree;
        tvChatIssue2 = textFour;
        tvChatIssue3 = textFive;
        tvTitle = textSix;
    }

    /**
     * Subclasses implement this to store the callback, which may be null.
     */
    public abstract void setListener(@Nullable ScanActionCallback callback);
}
