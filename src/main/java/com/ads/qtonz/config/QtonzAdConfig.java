package com.ads.qtonz.config;

import android.app.Application;

/** What the app gives the ad library when it starts: the application and the optional AppsFlyer token. */
public class QtonzAdConfig {
    private final Application application;
    private String appsFlyerToken;

    public QtonzAdConfig(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    /** Null while AppsFlyer is not set up: ad revenue is then not reported. */
    public String getAppsFlyerToken() {
        return appsFlyerToken;
    }

    public void setAppsFlyerToken(String appsFlyerToken) {
        this.appsFlyerToken = appsFlyerToken;
    }
}
