/*
 * Shows a single text view holding the app's name and version name, both read through AppUtils
 * when the activity is created.
 */
package com.renrivo.please.act

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.AppUtils

class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "${AppUtils.getAppName()} ${AppUtils.getAppVersionName()}" })
    }
}
