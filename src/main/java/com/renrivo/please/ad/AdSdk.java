/*
 * Entry point for the ad features. getInstance lazily creates one shared AdSdk, and each show or
 * load call builds a new helper for that call. isAdOpen mirrors the last answer to a position
 * request for the splash type, which initConfigAndSDK sends and handles on the main thread.
 */
package com.renrivo.please.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class AdSdk {
    private AdConfig config;
    private boolean isAdOpen = false;
    private static AdSdk adSdk;

    private AdSdk() {
    }

    public void initAdSdk() {
        initConfigAndSDK();
    }

    public static AdSdk getInstance() {
        // Created on the first call and reused on every later one.
        if (adSdk == null) {
            adSdk = new AdSdk();
        }
        return adSdk;
    }

    public boolean isAdOpen() {
        // While the flag is false, each call sends a new request. The call still returns the
        // current value, and the response updates the flag only later.
        if (!isAdOpen) {
            initConfigAndSDK();
        }
        return isAdOpen;
    }

    public void showQQNative(Activity context, FrameLayout adContainer) {
        new AdNative(context, adContainer).show();
    }

    public void loadFeed(Activity context, int loadCnt, final AdFeed.OnAdListInterface onAdListInterface) {
        new AdFeed(context, loadCnt, onAdListInterface).loadFeed();
    }

    public void showNewInter(Activity activity) {
        // When AdNet.adLimit is set, both this and the plain reward call return without showing
        // anything. The dialog reward overload does not check it.
        if (AdNet.adLimit) return;
        new AdNewInter(activity).show();
    }

    public void showReward(Activity activity, String rewardContent, final OnRewardBack onRewardBack) {
        new AdReward(activity).show(onRewardBack, rewardContent);
    }

    public void showReward(Activity activity) {
        if (AdNet.adLimit) return;
        new AdReward(activity).show();
    }


    public void showBanner(Activity context, FrameLayout adContainer) {
        new AdBanner(context, adContainer).show();
    }

    public void showInterAd(Activity context) {
        showNewInter(context);
    }

    public void updateConfig(AdConfig config) {
        this.config = config;
    }

    private void initConfigAndSDK() {
        RxHttp.get("http://ads.example:3004/app/pos")
                .add("adType", AdPosConst.SPLASH)
                .add("ch", "huawei")
                .add("version", 1001)
                .add("appId", "YOUR_APP_ID")
                .asClass(AdNewConfig.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adNewConfig -> {
                    // Ads count as open only for response code 0 with a main position id. A
                    // request error sets the flag back to false.
                    isAdOpen = adNewConfig != null
                            && adNewConfig.code == 0
                            && adNewConfig.data != null
                            && adNewConfig.data.mainPosId != null;
                }, throwable -> isAdOpen = false);
    }


    /**
     * Gets -1 or 1 from the AdReward dialog actions.
     */
    public interface OnRewardBack {
        void onReward(int i);
    }
}
