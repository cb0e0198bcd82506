package com.renrivo.please

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renrivo.please.main.*
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds: the ad config answers arrive from another thread. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Starts the launcher, taps the splash ad away and returns once the home screen is shown. */
fun launch(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val splash = activity.findViewById<ViewGroup>(R.id.splash_container)
    waitFor { splash.childCount > 0 }
    splash.getChildAt(0).performClick()
    waitFor { activity.supportFragmentManager.findFragmentById(R.id.content) is HotpotFragment }
    return activity
}

fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** Clicks the view showing this text (or its clickable parent) below root. */
fun clickText(root: View, text: String): Boolean {
    if (root is TextView && root.text.toString() == text) {
        var v: View = root
        while (!v.isClickable) v = v.parent as View
        return v.performClick()
    }
    return root is ViewGroup && (0 until root.childCount).any { clickText(root.getChildAt(it), text) }
}
