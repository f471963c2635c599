/*
 * Shows a grid or list of home tiles, one per HomeIconBean, each with a background color, an icon
 * and a label. RecyclerView asks onCreateViewHolder for rows, which hands inflation to
 * inflateHolder, and onBindViewHolder then fills the inner ViewHolder from the bean at that
 * position. Each bound row gets a new HomeItemClickListener carrying this adapter and the row
 * position.
 */
package com.hd.trans.ui.adapter;

import app.core.common.ui.listener.HomeItemClickListener;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hd.trans.R;
import com.hd.trans.ui.bean.HomeIconBean;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is kept by reference, so later changes to it show only after the adapter
     * is notified.
     */
    public ArrayList<HomeIconBean> items;
    public Context context;

    public HomeAdapter(Context context, ArrayList<HomeIconBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent);
    }

    public ViewHolder inflateHolder(ViewGroup parent) {
        // Passing parent with attach=false gives the row the parent's layout params without adding
        // it, since RecyclerView attaches rows itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_icon_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        // bind data
        HomeIconBean data = items.get(position);
        // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException otherwise, so a malformed background string fails the bind.
        viewHolder.buttonView.setBackgroundColor(Color.parseColor(data.getBackgroud()));
        viewHolder.iconView.setImageResource(data.getIcon());
        viewHolder.textView.setText(data.getText());

        // item click
        viewHolder.itemView.setOnClickListener(new HomeItemClickListener(this,position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final RelativeLayout buttonView;// RelativeLayout view itself
        public final ImageView iconView;// ImageView image
        public final TextView textView;// TextView label
        public ViewHolder(View view) {
            super(view);
            // The casts assume home_icon_layout declares these ids with exactly these view types.
            buttonView = (RelativeLayout) view.findViewById(R.id.home_icon_button);
            iconView = (ImageView) view.findViewById(R.id.home_icon_image);
            textView = (TextView) view.findViewById(R.id.home_icon_text);
        }
    }
}
