package com.renrivo.please.ad;

/**
 * The adType asked of the ad config server for each kind of ad.
 */
public class AdPosConst {
    public static final int SPLASH = 1;
    public static final int REWARD = 2;
    public static final int BANNER = 3;
    public static final int INTER = 4;
    public static final int NATIVE = 5;
    public static final int FEED = 6;
}
