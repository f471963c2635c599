package com.cylavio.wenldbanner.holder;

import android.content.Context;
import android.view.ViewGroup;

/** Part of the Cylavio banner stand-in: makes and binds the banner's page views. */
public interface HolderCreator<T> {
    ViewHolder createHolder(Context context, ViewGroup parent, int position, int viewType);

    void bind(Context context, ViewHolder holder, int position, T data);

    int getViewType(int position);
}
