/*
 * Binds ParentData items into item_video_tech rows showing title, view count and a cover, and
 * opens WebPage with the item's title and video URL on tap. The adapter is built with no initial
 * data, so items are supplied later through the base adapter.
 */
package com.renrivo.please.widget

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.renrivo.please.R
import com.renrivo.please.act.WebPage
import com.renrivo.please.model.ParentData
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VideoAdapter :
    BaseQuickAdapter<ParentData, BaseViewHolder>(R.layout.item_video_tech) {
    /**
     * Wraps the given text as the body of a minimal HTML document.
     */
    private fun wrapperHtml(url: String): String {
        return """<!DOCTYPE html><html><body>$url</body></html>"""
    }

    override fun convert(holder: BaseViewHolder, item: ParentData) {
        holder.getView<TextView>(R.id.tv_video_title).text = item.title
        // The cover URL is the row position offset by 10, so row 0 loads 10.jpg and row 2 loads
        // 12.jpg.
        val imageUrl = "https://images-a.example/" + "${getItemPosition(item) + 10}" + ".jpg"
        Glide.with(context).load(imageUrl).into(holder.getView<ImageView>(com.bingxzyz.zyzcn.R.id.iv_cover))
        holder.getView<TextView>(R.id.tv_pv).text = "${item.scanCount}w"
        holder.itemView.setOnClickListener {
            val intent = Intent(context, WebPage::class.java).apply {
                putExtra("data:title", item.title)
                putExtra("data:link", item.videoUrl)
            }
            context.startActivity(intent)
        }

    }

    companion object {
        var ICON_MAP = mutableMapOf(
            0 to R.drawable.video_cover1,
            1 to R.drawable.video_cover2,
            2 to R.drawable.video_cover3,
            3 to R.drawable.video_cover4,
        )
    }
}
