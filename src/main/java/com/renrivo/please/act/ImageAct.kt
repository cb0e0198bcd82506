/*
 * Fills the window with one ImageView and has Glide load the "data_image" extra into it, titling
 * the screen with the "data_title" extra.
 */
package com.renrivo.please.act

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide

class ImageAct : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("data_title")
        val imageView = ImageView(this)
        setContentView(imageView)
        Glide.with(this).load(intent.getStringExtra("data_image")).into(imageView)
    }
}
