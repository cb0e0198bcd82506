/*
 * Binds Rank items into film_view_layout2 rows, loading each cover with Glide from the item's id
 * and opening WebPage on tap with the item's link.
 */
package com.renrivo.please.widget

import android.content.Intent
import android.widget.ImageView
import com.renrivo.please.R
import com.renrivo.please.act.Rank
import com.renrivo.please.act.WebPage
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class Film2Adapter(data: MutableList<Rank>?) :
    BaseQuickAdapter<Rank, BaseViewHolder>(R.layout.film_view_layout2, data) {
    override fun convert(holder: BaseViewHolder, item: Rank) {
        holder.itemView.setOnClickListener {
            val intent = Intent(context, WebPage::class.java)
            // The keys "data:title" and "data:link" match the ones the other adapters send to
            // WebPage, and the title is sent blank.
            intent.putExtra("data:title", "")
            intent.putExtra("data:link", item.link)
            context.startActivity(intent)
        }
        Glide.with(context).load(item.id).into(holder.getView<ImageView>(com.bingxzyz.zyzcn.R.id.iv_cover))
    }
}
