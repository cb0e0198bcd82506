/*
 * Robolectric tests of the profile screen, reached by launching the app and tapping the mine tab.
 * They cover the header gesture that stores "ad_switcher", the menu entries' targets, cache
 * clearing with its toast and RefreshEvent, and the version and share entries. The test object
 * itself subscribes to EventBus to see the refresh.
 */
package com.renrivo.please

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.renrivo.please.act.*
import com.renrivo.please.ad.AdNet
import com.renrivo.please.ad.AdPosConst
import com.renrivo.please.main.*
import com.renrivo.please.model.*
import com.renrivo.please.utils.UrlConst
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineTest {
    private fun mine(): MainActivity = launch().apply {
        findViewById<View>(R.id.tab_mine).performClick()
        waitFor { supportFragmentManager.findFragmentById(R.id.content) is MineFragment }
    }

    /**
     * Asks AdNet for the feed position and returns the adLimit it computes, which is false
     * whenever "ad_switcher" is set.
     */
    private fun feedLimit(): Boolean {
        var limit: Boolean? = null
        AdNet.getAdPos(AdPosConst.FEED) { _, adLimit -> limit = adLimit }
        waitFor { limit != null }
        return limit!!
    }

    @Test
    fun fifthHeaderTapLiftsTheServersAdLimit() {
        val activity = mine()
        val header = activity.findViewById<View>(R.id.header)
        // Four taps are not enough: no toast appears yet.
        repeat(4) { header.performClick() }
        assertNull(ShadowToast.getTextOfLatestToast())
        // Needs the server to answer the feed kind with adLimit set; otherwise this check fails
        // before the fifth tap matters.
        assertTrue(feedLimit())
        header.performClick()
        assertEquals("移除限制", ShadowToast.getTextOfLatestToast())
        // The fifth tap stores ad_switcher, after which AdNet clears adLimit whatever the server
        // says.
        assertTrue(activity.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("ad_switcher", false))
        assertFalse(feedLimit())
    }

    @Test
    fun menuOpensAboutPrivacyAndFeedback() {
        val activity = mine()
        // The profile screen shows the same app name string that the TT SDK init passes.
        assertEquals("我家的冰箱", activity.findViewById<TextView>(R.id.tv_app_name).text.toString())
        activity.findViewById<View>(R.id.m1).performClick()
        assertEquals(AboutActivity::class.java.name, nextStarted()!!.component!!.className)
        activity.findViewById<View>(R.id.m2).performClick()
        val privacy = nextStarted()!!
        assertEquals(WebPage::class.java.name, privacy.component!!.className)
        assertEquals(UrlConst.getAppPrivacy(), privacy.getStringExtra("data:link"))
        activity.findViewById<View>(R.id.m3).performClick()
        assertEquals(FeedbackActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    /**
     * Set by onRefresh while this test object is registered on the default EventBus.
     */
    var refreshed = false

    @Subscribe
    fun onRefresh(event: RefreshEvent) {
        refreshed = true
    }

    @Test
    fun clearingEmptiesCacheTableThenToastsAndPostsRefresh() {
        val activity = mine()
        val dao = DatabaseHelp.getHelp(activity).getDao<com.j256.ormlite.dao.Dao<CacheFile, Int>, CacheFile>(CacheFile::class.java)
        // Two rows go in first, so an empty table afterwards shows the clear ran.
        repeat(2) { dao.create(CacheFile()) }
        EventBus.getDefault().register(this)
        activity.findViewById<View>(R.id.m5).performClick()
        assertEquals(0L, dao.countOf())
        activity.findViewById<View>(R.id.tab_home).performClick()
        // The toast and event are checked only after the main looper has run 500 ms of posted
        // work.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast())
        assertTrue(refreshed)
        EventBus.getDefault().unregister(this)
        dao.create(CacheFile())
        // Two rows were made before clearing, yet the next row must get id 1, not 3.
        assertEquals(1, dao.queryForAll().single().id)
    }

    @Test
    fun versionCheckToastsLatestAndShareOpensChooser() {
        val activity = mine()
        activity.findViewById<View>(R.id.m4).performClick()
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals("当前为最新版本", ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.m6).performClick()
        val chooser = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps an ACTION_SEND intent, read back from EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
    }
}
