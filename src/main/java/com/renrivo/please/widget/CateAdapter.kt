/*
 * Shows a list of image URLs in layout_find_view rows; each URL is both the thumbnail loaded by
 * Glide and the image handed to ImageAct when the row is tapped.
 */
package com.renrivo.please.widget

import android.content.Intent
import android.widget.ImageView
import com.renrivo.please.R
import com.renrivo.please.act.ImageAct
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CateAdapter(data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_find_view, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.itemView.setOnClickListener {
            val intent = Intent(context, ImageAct::class.java)
            intent.putExtra("data_image", item)
            // The title extra is always an empty string here, so ImageAct gets only the image.
            intent.putExtra("data_title", "")
            context.startActivity(intent)
        }
        Glide.with(context).load(item).into(holder.getView<ImageView>(com.bingxzyz.zyzcn.R.id.cover))
    }
}
