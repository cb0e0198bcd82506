/*
 * Titles the screen from "word_title" and shows "word_id", which the words list passes as a
 * string, as plain text.
 */
package com.renrivo.please.act

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class WordsDetailAct : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("word_title")
        setContentView(TextView(this).apply { text = intent.getStringExtra("word_id") })
    }
}
