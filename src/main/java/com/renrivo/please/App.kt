/*
 * At process start, hands this application to Utils, then starts the ad SDK wrapper.
 */
package com.renrivo.please

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.renrivo.please.ad.AdSdk

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        AdSdk.getInstance().initAdSdk()
    }
}
