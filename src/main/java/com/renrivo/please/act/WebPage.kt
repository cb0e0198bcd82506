/*
 * Loads the "data:link" extra into a full-window WebView, or a blank page when that extra is
 * absent, and titles the screen with "data:title".
 */
package com.renrivo.please.act

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

class WebPage : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("data:title")
        val webView = WebView(this)
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra("data:link") ?: "about:blank")
    }
}
