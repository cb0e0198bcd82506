/*
 * Binds WordsItem entries into skill_view_layout rows showing time, writer and name with a cover
 * image, and opens WordsDetailAct on tap with the item's id as a string and its name.
 */
package com.renrivo.please.widget

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.renrivo.please.R
import com.renrivo.please.act.WordsDetailAct
import com.renrivo.please.model.WordsItem
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WordsAdapter(data: MutableList<WordsItem>?) :
    BaseQuickAdapter<WordsItem, BaseViewHolder>(R.layout.skill_view_layout, data) {
    override fun convert(holder: BaseViewHolder, item: WordsItem) {
        holder.getView<TextView>(androidx.media.R.id.time).text = item.time + "  " + item.writer
        holder.getView<TextView>(androidx.media.R.id.title).text = item.name
        Glide.with(context)
            .load("https://images-b.example/" + "${(getItemPosition(item) + 1) % 59}.jpg")
            .into(holder.getView<ImageView>(com.bingxzyz.zyzcn.R.id.cover))
        holder.itemView.setOnClickListener {
            val intent = Intent(context, WordsDetailAct::class.java)
            intent.putExtra("word_id", "${item.id}")
            intent.putExtra("word_title", item.name)
            context.startActivity(intent)
        }
    }
}
