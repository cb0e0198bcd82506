/*
 * The launcher: shows the splash ad in splash_container, then the home screen (HotpotFragment);
 * the two tabs switch between the home and profile (MineFragment) screens.
 */
package com.renrivo.please.main

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.renrivo.please.R
import com.renrivo.please.ad.AdSplash

class MainActivity : AppCompatActivity(), AdSplash.SplashListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<View>(R.id.tab_home).setOnClickListener { show(HotpotFragment()) }
        findViewById<View>(R.id.tab_mine).setOnClickListener { show(MineFragment()) }
        // Started last, after both tab listeners are set; this activity serves both as host and as
        // the splash listener.
        AdSplash(this, this, findViewById(R.id.splash_container)).showSplash()
    }

    override fun enterMain() {
        val splash = findViewById<FrameLayout>(R.id.splash_container)
        // Guards against a second call: enterMain can arrive directly and through onADDismissed,
        // and only the first one adds the home fragment.
        if (splash.visibility == View.GONE) return
        splash.removeAllViews()
        splash.visibility = View.GONE
        show(HotpotFragment())
    }

    override fun onADDismissed() {
        enterMain()
    }

    private fun show(fragment: Fragment) {
        // Allowing state loss lets the replace go through even if it runs after the activity's
        // state was saved, as a late ad callback might.
        supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss()
    }
}
