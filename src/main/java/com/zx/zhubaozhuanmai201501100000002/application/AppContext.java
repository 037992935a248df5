/*
 * Runs the app's start-up in a fixed order: it publishes itself through getInstance, calls
 * a_3.init, then loads config.json and keeps the returned module flags. A config file that cannot
 * be read stops start-up with an IllegalStateException.
 */
package com.zx.zhubaozhuanmai201501100000002.application;

import android.app.Application;

import java.io.IOException;

/**
 * The Application: reads the config file at start and holds the module flags.
 */
public class AppContext extends Application {
    private static AppContext instance;

    public ModuleConfig moduleConfig;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        com.beanu.arad.a.a.a_3.init(this);
        try {
            moduleConfig = AppConfig.getInstance().load(this);
        } catch (IOException e) {
            throw new IllegalStateException("config.json can't be read", e);
        }
    }
}
