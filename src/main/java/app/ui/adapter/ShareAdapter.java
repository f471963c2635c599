/*
 * Shows the share items held in ShareDialogParams as rows with a title and an icon, using one of
 * two item layouts. Each bind attaches a HomeFunListener that carries the row index; on click it
 * forwards this adapter's dialog, the adapter and that index to the listener in params. Dialog and
 * params are public fields, and the click handler reads them again when a row is tapped.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elretra.cameratranslator.model.bean.ShareItemBean;

import java.util.ArrayList;

import app.core.common.ui.dialog.ShareDialogParams;

import com.elretra.cameratranslator.R;

public class ShareAdapter extends RecyclerView.Adapter {
    public Dialog dialog;
    public ShareDialogParams params;
    /**
     * True inflates item_share_grid for each row; false inflates item_share.
     */
    public boolean useWideLayout;

    public class ShareViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public ShareViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.text);
            this.icon = (ImageView) view.findViewById(R.id.icon);
        }
    }

    public ShareAdapter(Dialog dialog, ShareDialogParams shareDialogParams, boolean z) {
        this.params = shareDialogParams;
        this.dialog = dialog;
        this.useWideLayout = z;
    }

    @Override
    public int getItemCount() {
        ShareDialogParams shareDialogParams = this.params;
        // A null params or a null items list both give zero rows, so onBindViewHolder is never
        // asked to read them.
        if (shareDialogParams == null) {
            return 0;
        }
        ArrayList arrayList = shareDialogParams.items;
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ShareViewHolder shareViewHolder = (ShareViewHolder) holder;
        // Relies on params and items still being non-null, as they were when getItemCount counted
        // them.
        ShareItemBean shareItemBean = this.params.items.get(i);
        shareViewHolder.title.setText(shareItemBean.getText());
        shareViewHolder.icon.setImageResource(shareItemBean.getIcon());
        // A fresh listener on each bind, because the row index is fixed inside it and holders are
        // reused for other positions.
        shareViewHolder.itemView.setOnClickListener(new HomeFunListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, since RecyclerView adds the item view to the parent
        // itself.
        return new ShareViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(this.useWideLayout ? R.layout.item_share_grid : R.layout.item_share, viewGroup, false));
    }
}
