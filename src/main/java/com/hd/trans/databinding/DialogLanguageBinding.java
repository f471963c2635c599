/*
 * Gives typed access to the views of dialog_language. The views include the drag handle, title and
 * close button, two top tab areas, a tab strip, the from/to labels, the language list, the letter
 * index and the letter bubble. The fields are filled once, by the subclass, from the mapped slots
 * and never change. Each inflate overload without a component forwards to the one that takes a
 * component, passing DataBindingUtil's default. That overload calls
 * ViewDataBinding.inflateInternal with the dialog_language layout id, and bind resolves an
 * existing view the same way.
 */
package com.hd.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.trans.R;

/** Binding of dialog_language (LanguageDialog's sheet). */
public abstract class DialogLanguageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeView;
    /**
     * A plain View, so only its position and touch events are available through this field.
     */
    @NonNull
    public final android.view.View dragView;
    @NonNull
    public final com.hd.trans.widgets.LetterSlideView letterSlideView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * The material TabLayout inside the topTab1 area.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.FrameLayout topTab1;
    @NonNull
    public final android.widget.LinearLayout topTab2;
    @NonNull
    public final android.widget.TextView tvLetter;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView txtFrom;
    @NonNull
    public final android.widget.TextView txtTo;

    protected DialogLanguageBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView closeView,
            android.view.View dragView,
            com.hd.trans.widgets.LetterSlideView letterSlideView,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            com.google.android.material.tabs.TabLayout tabLayout,
            android.widget.FrameLayout topTab1,
            android.widget.LinearLayout topTab2,
            android.widget.TextView tvLetter,
            android.widget.TextView tvTitle,
            android.widget.TextView txtFrom,
            android.widget.TextView txtTo) {
        // Receives 0 from the subclass, since the layout has no observable fields.
        super(bindingComponent, root, localFieldCount);
        this.closeView = closeView;
        this.dragView = dragView;
        this.letterSlideView = letterSlideView;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.topTab1 = topTab1;
        this.topTab2 = topTab2;
        this.tvLetter = tvLetter;
        this.tvTitle = tvTitle;
        this.txtFrom = txtFrom;
        this.txtTo = txtTo;
    }

    @NonNull
    public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is true, root must be non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates dialog_language and returns the binding the library has
        // registered for that layout.
        return ViewDataBinding.<DialogLanguageBinding>inflateInternal(inflater, R.layout.dialog_language, root, attachToRoot, component);
    }

    @NonNull
    public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attachment, the caller places the returned root, for example as a
        // dialog's content.
        return ViewDataBinding.<DialogLanguageBinding>inflateInternal(inflater, R.layout.dialog_language, null, false, component);
    }

    public static DialogLanguageBinding bind(@NonNull View view) {
        // Delegates with the default component; the view must be the root of a dialog_language
        // tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLanguageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning the binding registered for dialog_language.
        return (DialogLanguageBinding) bind(component, view, R.layout.dialog_language);
    }
}
