/*
 * Robolectric tests of the home screen reached through launch, which taps the splash ad away. They
 * check the hidden splash container, the targets and extras of the rows and tiles, the banner and
 * its interstitial under AdNet.adLimit, and the camera button's dialog and permission path. Ad
 * answers come through AdNet's network request, so the tests wait with waitFor.
 */
package com.renrivo.please

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.renrivo.please.act.*
import com.renrivo.please.ad.AdNet
import com.renrivo.please.ad.AdSdk
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Test
    fun startShowsSplashAdThenHomeScreen() {
        // launch has already tapped the splash ad, so enterMain must have hidden the container.
        assertEquals(View.GONE, launch().findViewById<View>(R.id.splash_container).visibility)
    }

    @Test
    fun rowsOpenSubActAndTilesOpenTheirDocs() {
        val activity = launch()
        listOf(R.id.ll_func1, R.id.ll_func2, R.id.ll_func3).forEachIndexed { i, id ->
            activity.findViewById<View>(id).performClick()
            val intent = nextStarted()!!
            assertEquals(SubAct::class.java.name, intent.component!!.className)
            // Rows pass 1, 2 and 3 in layout order, so ll_func2 sends video_type 2.
            assertEquals(i + 1, intent.getIntExtra("video_type", 0))
        }
        // Tiles map to doc numbers out of layout order, for example iv_func8 opens doc1 and
        // iv_func5 opens doc5; every title extra is empty.
        mapOf(R.id.iv_func5 to 5, R.id.iv_func6 to 4, R.id.iv_func7 to 3, R.id.iv_func8 to 1, R.id.iv_func9 to 2).forEach { (id, doc) ->
            activity.findViewById<View>(id).performClick()
            val intent = nextStarted()!!
            assertEquals(WebPage::class.java.name, intent.component!!.className)
            assertEquals("", intent.getStringExtra("data:title"))
            assertEquals("https://docs.example/docs/doc$doc?from=from_copylink", intent.getStringExtra("data:link"))
        }
    }

    @Test
    fun bannerIsServedThroughFallbackAndItsTapShowsInterstitialUnlessLimited() {
        val activity = launch()
        val container = activity.findViewById<ViewGroup>(R.id.ad_container1)
        // Waits until the banner occupies the container, whichever position served it.
        waitFor { container.childCount == 1 }
        AdNet.adLimit = true
        activity.findViewById<View>(R.id.banner).performClick()
        // The sleep and a final idle give the tap's ad request time to answer, so the null-dialog
        // check follows a finished tap rather than an unstarted one.
        Thread.sleep(300)
        waitFor { true }
        assertNull(ShadowDialog.getLatestDialog())
        AdNet.adLimit = false
        activity.findViewById<View>(R.id.banner).performClick()
        // With the limit off, the same tap has to end in a showing dialog.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    @Test
    fun cameraOffersRewardOnceThenOpensCameraOrSettings() {
        val activity = launch()
        // Ads must report open before the first camera tap, which is expected to show two dialogs,
        // one of them a QMUIDialog.
        waitFor { AdSdk.getInstance().isAdOpen }
        val camera = activity.findViewById<View>(R.id.btn_camera)
        val app = RuntimeEnvironment.getApplication()
        val settings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + app.packageName))
        // Registers an activity for the app-details settings intent so the dialog's confirm button
        // has something to start.
        shadowOf(app.packageManager).addResolveInfoForIntent(settings, ResolveInfo().apply { activityInfo = ActivityInfo() })
        camera.performClick()
        waitFor { ShadowDialog.getShownDialogs().size == 2 }
        // The QMUIDialog is the one whose confirm text leads to the app's settings page.
        val denied = ShadowDialog.getShownDialogs().first { it is QMUIDialog }
        assertTrue(clickText(denied.window!!.decorView, "确定"))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted()!!.action)

        // With both permissions granted, the next tap goes straight to CameraActivity.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        camera.performClick()
        waitFor { true }
        assertEquals(CameraActivity::class.java.name, nextStarted()!!.component!!.className)
        Thread.sleep(300)
        waitFor { true }
        // Still two dialogs after the delay: the second tap opened none, so the reward is offered
        // only once.
        assertEquals(2, ShadowDialog.getShownDialogs().size)
    }
}
