package com.renrivo.please.ad;

/**
 * The ad config server's answer to GET /app/pos: code 0 with the positions of one ad kind.
 */
public class AdNewConfig {
    public int code;
    public Data data;

    public static class Data {
        public AdPosId mainPosId;
        public AdPosId fallbackPosId;
        public boolean adLimit;
    }

    public static class AdPosId {
        // 1 = Pangle, 2 = GDT
        public int platform;
        public String openAppId;
        public String posId;
    }
}
