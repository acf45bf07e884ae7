// Stand-in for the ad wrapper's AdmobApi (com.amazic.ads, not served): it fetches the ad unit ID lists from the
// wrapper's server and loads the splash ads. No such server is reachable, so every ID list is empty, and the splash
// loads, with no ad unit to try, let their callbacks go on at once (as the wrapper does when its list is empty).
package com.amazic.ads.service;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdCallback;
import callbacks.AdBannerCallback;
import z3.AdCallback2;

public class AdmobApi {
    private static AdmobApi instance;

    public static synchronized AdmobApi getInstance() {
        if (instance == null) {
            instance = new AdmobApi();
        }
        return instance;
    }

    /** Fetches the ID lists from linkServer for appId, then lets the caller load its banner. */
    public void init(Activity activity, String linkServer, String appId, AdBannerCallback callback) {
        callback.loadBanner();
    }

    public List<String> getListIDByName(String name) {
        return new ArrayList<>();
    }

    public List<String> getListIDBannerAll() {
        return new ArrayList<>();
    }

    public List<String> getListIDNativeLanguage() {
        return new ArrayList<>();
    }

    public List<String> getListIDNativePermission() {
        return new ArrayList<>();
    }

    public List<String> getListIDAppOpenResume() {
        return new ArrayList<>();
    }

    /** Loads the "banner_all" banner into the activity; with no ad unit there is nothing to load. */
    public void loadBanner(Activity activity) {
    }

    public void loadOpenAppAdSplashFloor(Activity activity, AdCallback callback) {
        callback.onNext();
    }

    public void loadInterAdSplashFloor(Activity activity, int timeoutMillis, int maxTimeMillis, AdCallback2 callback, boolean showAfterLoad) {
        callback.onNextAction();
    }
}
