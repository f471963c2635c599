/*
 * Shows example images as rounded, center-cropped thumbnails and reports a tapped item and its
 * position through onItemSelected. Each ImageView keeps the path it last loaded in a tag keyed by
 * its own id, so rebinding the same item skips a new Glide request. The tag is compared by
 * reference, so an equal path held in a different string instance still reloads. Callers fill
 * items and set onItemSelected, and nothing here notifies the adapter.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.bean.MediaAlbumNewFreeBean

import app.core.main.ui.holder.ItemViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class ExampleImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = ArrayList<MediaAlbumNewFreeBean>()
    var onItemSelected : ((item: MediaAlbumNewFreeBean?,position:Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ItemViewHolder
        val imageView = viewHolder.getView<ImageView>(R.id.example_img)
        // The tag holds the path already loaded into this view; reload only when it is another instance
        if (items[position].originExamplePath !== imageView.getTag(R.id.example_img)) {
            imageView.setTag(R.id.example_img, items[position].originExamplePath)
            // The placeholder color shows until the load ends. CenterCrop runs before
            // RoundedCorners(5), so the 5-pixel corners are cut on the already cropped image.
            Glide.with(viewHolder.itemView.context)
                .asDrawable()
                .load(items[position].originExamplePath)
                .apply(
                    RequestOptions.placeholderOf(R.color.color_F5F6F8)
                        .priority(Priority.NORMAL)
                        .dontAnimate()
                        .centerCrop()
                )
                .transform(
                    CenterCrop(),
                    RoundedCorners(5)
                ).into(viewHolder.getView<ImageView>(R.id.example_img))

        }
        val layout = viewHolder.getView<ConstraintLayout>(R.id.root_layout)

        // A new listener is set on every bind and replaces the one left by the item this holder
        // showed before.
        layout.setOnClickListener {
            onItemSelected?.invoke(items[position],position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_single_example, parent, false
            )
        )
    }
}
