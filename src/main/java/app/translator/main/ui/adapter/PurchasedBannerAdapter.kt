/*
 * Feeds a banner carousel with the beans from CashierPurchasedBannerBean.getList(), and each page
 * shows an icon and a text. The highlighted flag picks which of two color resources the text uses
 * when a page is bound.
 */
package app.translator.main.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.bean.CashierPurchasedBannerBean
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class PurchasedBannerAdapter(val context: Context, var highlighted: Boolean) : BannerAdapter<CashierPurchasedBannerBean, PurchasedBannerAdapter.BannerViewHolder>(CashierPurchasedBannerBean.getList()) {

    override fun onBindView(holder: BannerViewHolder, data: CashierPurchasedBannerBean, position: Int, size: Int) {
        holder.icon.setImageResource(data.icon)
        holder.text.text = data.text
        // highlighted is read on each bind, so changing it only affects pages bound afterwards
        // unless the banner is refreshed.
        if (highlighted) {
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.cashier_purchase_text_two_vip))
        } else {
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.cashier_purchase_text_two))
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // Builds the page view from the item layout with the banner library's helper.
        val view = BannerUtils.getView(parent!!, R.layout.item_cashier_purchased_banner)
        return BannerViewHolder(view)
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var icon: ImageView = view.findViewById(R.id.ivHeadPortrait)
        var text: TextView = view.findViewById(R.id.tvContent)
    }
}
