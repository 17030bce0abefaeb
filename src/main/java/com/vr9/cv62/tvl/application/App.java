/*
 * The Application object keeps a static handle to itself and sets up the LitePal database and
 * PreferenceUtil before any screen runs.
 */
package com.vr9.cv62.tvl.application;

import android.app.Application;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import org.litepal.LitePal;

public class App extends Application {
    /**
     * This is null until onCreate runs, and getInstance returns it as it is.
     */
    public static App instance;
    /**
     * 1 when a newer version waits.
     */
    public int updateFlag = 0;
    /**
     * The about tab's tests expect this value to be stored under "PrivacyPolicy" once the privacy
     * row is opened.
     */
    public String privacyPolicyVersion = "1";

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
        PreferenceUtil.init(this);
    }
}
