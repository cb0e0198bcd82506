package com.renrivo.please.ad;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class AdNet {
    public static boolean adLimit = false;

    /**
     * Asks the ad config server for the positions of one ad kind and calls back on the main
     * thread. adLimit is the server's, unless "ad_switcher" was set in "config". A failed request
     * or an answer without code 0 calls back with a null position.
     */
    public static void getAdPos(int adType, OnAdPos onAdPos) {
        RxHttp.get("http://ads.example:3004/app/pos")
                .add("adType", adType)
                .add("ch", "huawei")
                .add("version", 1001)
                .add("appId", "YOUR_APP_ID")
                .asClass(AdNewConfig.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adNewConfig -> {
                    AdNewConfig.Data pos = adNewConfig.code == 0 ? adNewConfig.data : null;
                    boolean adSwitcher = Utils.getApp()
                            .getSharedPreferences("config", Context.MODE_PRIVATE)
                            .getBoolean("ad_switcher", false);
                    adLimit = pos != null && pos.adLimit && !adSwitcher;
                    onAdPos.onAdPos(pos, adLimit);
                }, throwable -> onAdPos.onAdPos(null, adLimit));
    }

    public interface OnAdPos {
        void onAdPos(AdNewConfig.Data pos, boolean adLimit);
    }
}
