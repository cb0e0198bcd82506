package com.renrivo.please.ad;

/**
 * The configuration that AdSdk.updateConfig stores.
 */
public class AdConfig {
}
