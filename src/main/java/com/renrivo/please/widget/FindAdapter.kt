/*
 * Binds KeyKonItem entries into skill_view_layout rows with date and title text and a cover image,
 * and opens WebPage with the item's title and link on tap.
 */
package com.renrivo.please.widget

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.renrivo.please.R
import com.renrivo.please.act.WebPage
import com.renrivo.please.model.KeyKonItem
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FindAdapter(data: MutableList<KeyKonItem>?) :
    BaseQuickAdapter<KeyKonItem, BaseViewHolder>(R.layout.skill_view_layout, data) {
    override fun convert(holder: BaseViewHolder, item: KeyKonItem) {
        holder.itemView.setOnClickListener {
            val intent = Intent(context, WebPage::class.java)
            intent.putExtra("data:title", item.title)
            intent.putExtra("data:link", item.link)
            context.startActivity(intent)
        }
        holder.getView<TextView>(androidx.media.R.id.time).text = item.date
        holder.getView<TextView>(androidx.media.R.id.title).text = item.title
        // The cover does not come from the item: its URL is built from the row position plus one,
        // so the first row loads 1.jpg and the third 3.jpg.
        Glide.with(context)
            .load("https://images-a.example/" + "${getItemPosition(item) + 1}.jpg")
            .into(holder.getView<ImageView>(com.bingxzyz.zyzcn.R.id.cover))
    }
}
