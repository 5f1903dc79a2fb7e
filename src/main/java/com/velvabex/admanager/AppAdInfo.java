/*
 * Holds the app id that an ad SDK adapter is built with.
 */
package com.velvabex.admanager;

public class AppAdInfo {
    public String appId;

    public AppAdInfo(String appId) {
        this.appId = appId;
    }
}
