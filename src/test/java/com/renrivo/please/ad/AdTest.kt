/*
 * Robolectric tests of the ad layer against a plain Activity. They cover AdSdk start-up with and
 * without a reachable config server, AdNet's null answer for an unknown kind, the splash fallback
 * retry, the reward dialog's two buttons, and that native, feed, interstitial and reward ads each
 * load. AdSdk's static adSdk field is cleared by reflection where a test calls initAdSdk.
 */
package com.renrivo.please.ad

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.qq.e.comm.util.AdError
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.renrivo.please.clickText
import com.renrivo.please.waitFor
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import okhttp3.OkHttpClient
import rxhttp.wrapper.param.RxHttp

@RunWith(RobolectricTestRunner::class)
class AdTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun initTurnsAdsOpenWhenServerGivesSplashPosition() {
        AdSdk::class.java.getDeclaredField("adSdk").apply { isAccessible = true }.set(null, null)
        AdSdk.getInstance().initAdSdk()
        waitFor { AdSdk.getInstance().isAdOpen }
    }

    @Test
    fun failedConfigRequestKeepsAdsClosedWithoutCrash() {
        var undelivered: Throwable? = null
        // Any error RxJava cannot deliver to a subscriber lands here; the test expects none.
        RxJavaPlugins.setErrorHandler { undelivered = it }
        // Points plain HTTP at a local proxy so that the config request fails to connect.
        System.setProperty("http.proxyHost", "localhost")
        System.setProperty("http.proxyPort", "9")
        (RxHttp::class.java.getDeclaredField("CLIENT").apply { isAccessible = true }.get(null) as OkHttpClient).connectionPool.let { pool -> waitFor { pool.evictAll(); pool.connectionCount() == 0 } }
        AdSdk::class.java.getDeclaredField("adSdk").apply { isAccessible = true }.set(null, null)
        AdSdk.getInstance().initAdSdk()
        // Gives the failing request time to finish before its main-thread callback is run.
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        System.clearProperty("http.proxyHost")
        RxJavaPlugins.reset()
        // No undelivered error means AdNet's error consumer took the failure, and ads stay closed.
        assertNull(undelivered)
        assertFalse(AdSdk.getInstance().isAdOpen)
    }

    @Test
    fun unknownKindGetsNullPosition() {
        var answered = false
        // An unknown kind such as 99 still gets a callback, with a null position.
        AdNet.getAdPos(99) { pos, _ -> assertNull(pos); answered = true }
        waitFor { answered }
    }

    @Test
    fun splashRetriesOnFallbackOnceThenEntersMain() {
        var entered = 0
        val container = FrameLayout(activity)
        val splash = AdSplash(activity, object : AdSplash.SplashListener {
            override fun enterMain() { entered++ }
            override fun onADDismissed() {}
        }, container)
        // Sets a GDT fallback by hand so the first error has somewhere to go.
        splash.fallbackPosId = AdNewConfig.AdPosId().apply { platform = 2; openAppId = "1101001"; posId = "9001001" }
        // First failure: the fallback is tried, which puts a view in the container and does not
        // enter main.
        splash.onError(20001, "no ad")
        assertEquals(1, container.childCount)
        assertEquals(0, entered)
        // Second failure: no retry is left, so enterMain runs exactly once.
        splash.onNoAD(AdError())
        assertEquals(1, entered)
    }

    @Test
    fun rewardDialogCancelsOrUnlocksAndShowsAd() {
        val rewards = mutableListOf<Int>()
        AdSdk.getInstance().showReward(activity, "看广告解锁", rewards::add)
        assertTrue(clickText(ShadowDialog.getLatestDialog().window!!.decorView, "取消"))
        // Cancelling reports -1 to the callback.
        assertEquals(listOf(-1), rewards)
        AdSdk.getInstance().showReward(activity, "看广告解锁", rewards::add)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(clickText(dialog.window!!.decorView, "解锁"))
        // Unlocking reports 1 and closes the dialog; then a second, non-QMUI dialog has to appear,
        // the ad itself.
        assertEquals(listOf(-1, 1), rewards)
        assertFalse(dialog.isShowing)
        waitFor { ShadowDialog.getLatestDialog().let { it !is QMUIDialog && it.isShowing } }
    }

    @Test
    fun eachKindIsLoadedIntoItsPlace() {
        val native = FrameLayout(activity)
        AdSdk.getInstance().showQQNative(activity, native)
        var feed: List<View>? = null
        AdSdk.getInstance().loadFeed(activity, 2) { feed = it }
        // Both loads run at once; the wait ends only when the native ad is attached and two feed
        // views have arrived.
        waitFor { native.childCount == 1 && feed?.size == 2 }
        // AdNet rewrites adLimit on every answer, so it is cleared again before each show.
        AdNet.adLimit = false
        AdSdk.getInstance().showInterAd(activity)
        // Shown dialogs are counted across the whole test, so the reward raises the count to 2.
        waitFor { ShadowDialog.getShownDialogs().size == 1 }
        AdNet.adLimit = false
        AdSdk.getInstance().showReward(activity)
        waitFor { ShadowDialog.getShownDialogs().size == 2 }
    }
}
