/*
 * Shows the "video_type" int extra as plain text, falling back to 1 when the intent lacks it.
 */
package com.renrivo.please.act

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class SubAct : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "${intent.getIntExtra("video_type", 1)}" })
    }
}
