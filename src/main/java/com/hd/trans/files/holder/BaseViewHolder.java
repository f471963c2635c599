/*
 * RecyclerView holder that finds child views by id once and reuses them, with shortcuts for
 * setting text and image resources on those views.
 */
package com.hd.trans.files.holder;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    // Cache of child views looked up by id
    public final SparseArray<View> views;


    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    public void setText2(@IdRes int resId, String text) {
        TextView textView = findView(resId);
        textView.setText(text);
    }

    public void setImageRes(@IdRes int resId, @DrawableRes int res) {
        ImageView imageView = findView(resId);
        imageView.setImageResource(res);
    }

    /**
     * A cached null counts as a miss, so an id absent from the layout is looked up again on each
     * call. The cast is unchecked: asking for the wrong view type throws ClassCastException where
     * the result is assigned.
     */
    public <V extends View> V findView(@IdRes int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }
}
