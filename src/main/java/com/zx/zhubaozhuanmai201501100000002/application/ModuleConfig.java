/*
 * Answers whether a named module is on by looking its exact name up in one set that AppConfig.load
 * fills from the config file's "modules" array. Every query is a case-sensitive match on a fixed
 * string, so a name in the file that differs in case or spelling reads as off. With an empty set,
 * as when the array is missing, every method returns false.
 */
package com.zx.zhubaozhuanmai201501100000002.application;

import java.util.HashSet;
import java.util.Set;

/**
 * The modules switched on in the config file, by name.
 */
public class ModuleConfig {
    /**
     * The reference is final, but the set itself is public and can be changed, so names added
     * after loading also count. Duplicates from the file collapse to one entry.
     */
    public final Set<String> enabled = new HashSet<String>();

    public boolean isModule_contact_us() { return enabled.contains("contact_us"); }
    public boolean isModule_agent_join() { return enabled.contains("agent_join"); }
    public boolean isModule_help() { return enabled.contains("help"); }
    public boolean isModule_shop() { return enabled.contains("shop"); }
    public boolean isModule_enterprise() { return enabled.contains("enterprise"); }
    public boolean isModule_deal() { return enabled.contains("deal"); }
    public boolean isModule_user() { return enabled.contains("user"); }
    public boolean isModule_news() { return enabled.contains("news"); }
    /**
     * "shopB", "shopC" and "shopD" are separate names with separate lookups, so switching on one
     * does not switch on the others.
     */
    public boolean isModule_shopC() { return enabled.contains("shopC"); }
    public boolean isModule_shopD() { return enabled.contains("shopD"); }
    public boolean isModule_enterprise_yellowpage() { return enabled.contains("enterprise_yellowpage"); }
    public boolean isModule_product() { return enabled.contains("product"); }
    public boolean isModule_department() { return enabled.contains("department"); }
    public boolean isModule_imagecollection() { return enabled.contains("imagecollection"); }
    public boolean isModule_imgtextcollection() { return enabled.contains("imgtextcollection"); }
    public boolean isModule_deal_supply() { return enabled.contains("deal_supply"); }
    public boolean isModule_deal_buy() { return enabled.contains("deal_buy"); }
    public boolean isModule_my_position() { return enabled.contains("my_position"); }
    public boolean isModule_join_us() { return enabled.contains("join_us"); }
    public boolean isModule_enterprise_culture() { return enabled.contains("enterprise_culture"); }
    /**
     * These strings keep the same spelling as their method names, "offcial_website" and
     * "onekey_dail" included, so the config file must use exactly these spellings.
     */
    public boolean isModule_offcial_website() { return enabled.contains("offcial_website"); }
    public boolean isModule_onekey_dail() { return enabled.contains("onekey_dail"); }
    public boolean isModule_weather() { return enabled.contains("weather"); }
    public boolean isModule_shopB() { return enabled.contains("shopB"); }
    public boolean isModule_video() { return enabled.contains("video"); }
    public boolean isModule_cart() { return enabled.contains("cart"); }
    public boolean isModule_vote() { return enabled.contains("vote"); }
    public boolean isModule_bbs() { return enabled.contains("bbs"); }
    public boolean isModule_category() { return enabled.contains("category"); }
    public boolean isModule_aptitudes() { return enabled.contains("aptitudes"); }
    /**
     * The twelve home names, homeA to homeL, are independent entries as well, and nothing here
     * stops the file from listing several of them at once.
     */
    public boolean isModule_homeA() { return enabled.contains("homeA"); }
    public boolean isModule_homeB() { return enabled.contains("homeB"); }
    public boolean isModule_homeC() { return enabled.contains("homeC"); }
    public boolean isModule_homeD() { return enabled.contains("homeD"); }
    public boolean isModule_homeE() { return enabled.contains("homeE"); }
    public boolean isModule_homeF() { return enabled.contains("homeF"); }
    public boolean isModule_homeG() { return enabled.contains("homeG"); }
    public boolean isModule_homeH() { return enabled.contains("homeH"); }
    public boolean isModule_homeI() { return enabled.contains("homeI"); }
    public boolean isModule_homeJ() { return enabled.contains("homeJ"); }
    public boolean isModule_homeK() { return enabled.contains("homeK"); }
    public boolean isModule_homeL() { return enabled.contains("homeL"); }
}
