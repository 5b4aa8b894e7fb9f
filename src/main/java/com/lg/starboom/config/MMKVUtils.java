/*
 * Lazily created singleton that opens each MMKV store by its ID on every call instead of holding
 * it, so MMKV.initialize, done in StarboomManger.initApplication, must have run first.
 */
package com.lg.starboom.config;

import com.tencent.mmkv.MMKV;

/** Two stores: "play" keeps pending orders by sku until verified, "dev" keeps the account and claims. */
public class MMKVUtils {

    private static MMKVUtils mmkvUtils;

    public static MMKVUtils getInstance() {
        if (mmkvUtils == null) {
            mmkvUtils = new MMKVUtils();
        }
        return mmkvUtils;
    }

    public MMKV getPlayMMKV() {
        return MMKV.mmkvWithID("play");
    }

    /**
     * The dev store is reached only through getDev, setDev and removeDev, while getPlayMMKV also
     * hands out the whole play store.
     */
    private MMKV getDevMMKV() {
        return MMKV.mmkvWithID("dev");
    }

    public void setPlaySku(String sku, String json) {
        getPlayMMKV().encode(sku, json);
    }

    public String getPlaySku(String sku) {
        return getPlayMMKV().decodeString(sku);
    }

    public void removePlaySku(String sku) {
        getPlayMMKV().removeValueForKey(sku);
    }

    /**
     * Returns null for a missing key; StarboomManger relies on that to detect an absent u_id or an
     * unclaimed reward.
     */
    public String getDev(String key) {
        return getDevMMKV().decodeString(key);
    }

    public void setDev(String key, String value) {
        getDevMMKV().encode(key, value);
    }

    public void removeDev(String key) {
        getDevMMKV().removeValueForKey(key);
    }
}
