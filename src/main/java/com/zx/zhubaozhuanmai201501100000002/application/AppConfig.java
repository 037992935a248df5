/*
 * Keeps the app's settings in one eagerly built singleton whose public fields start empty and are
 * filled by load. AppContext.onCreate calls load once at start, so code that reads the fields
 * earlier sees null strings and false flags. The module list is not stored here; load hands it
 * back as a ModuleConfig for the caller to keep.
 */
package com.zx.zhubaozhuanmai201501100000002.application;

import android.content.Context;

import com.fasterxml.jackson.databind.JsonNode;
import com.zx.zhubaozhuanmai201501100000002.entity.UserInfo;

import java.io.IOException;
import java.io.InputStream;

import unnamed.JsonUtils;

/**
 * The app's settings, read at start from assets/config.json, and the signed-in user.
 */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();

    public String subsiteCode;

    /** The platform's mobile.do address. */
    public String platformUrl;

    /** The site address that the forum's topic urls follow. */
    public String siteUrl;

    public boolean onlinePayEnabled;

    public boolean showFullProductDetail;

    public boolean backEnabled;

    /** The signed-in user; a user without an id is signed out. */
    public UserInfo userInfo = new UserInfo();

    public static AppConfig getInstance() {
        return instance;
    }

    public static boolean isBackEnabled() {
        return instance.backEnabled;
    }

    /** Reads the config file and returns its module flags. */
    ModuleConfig load(Context context) throws IOException {
        // The stream is closed in the finally block whether parsing succeeds or throws, and an
        // IOException still reaches the caller.
        InputStream in = context.getAssets().open("config.json");
        try {
            JsonNode config = JsonUtils.readTree(in);
            // path never returns null: a missing key yields a missing node whose asText and
            // asBoolean give defaults instead of throwing, so an absent flag reads as false.
            subsiteCode = config.path("subsiteCode").asText();
            platformUrl = config.path("platformUrl").asText();
            siteUrl = config.path("siteUrl").asText();
            onlinePayEnabled = config.path("onlinePayEnabled").asBoolean();
            showFullProductDetail = config.path("showFullProductDetail").asBoolean();
            backEnabled = config.path("backEnabled").asBoolean();
            ModuleConfig modules = new ModuleConfig();
            // A missing "modules" entry yields no elements, so every module stays off. Repeated
            // names collapse into one entry of the set.
            for (JsonNode module : config.path("modules")) {
                modules.enabled.add(module.asText());
            }
            return modules;
        } finally {
            in.close();
        }
    }
}
