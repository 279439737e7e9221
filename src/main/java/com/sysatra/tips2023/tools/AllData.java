/*
 * Holds the app's configuration values: ad network ids, update prompt texts, display counts and
 * flags, and a list of guide items. All fields are public, and the numeric and flag fields are
 * boxed types, so any of them can be null when a value is absent.
 */
package com.sysatra.tips2023.tools;

import com.sysatra.tips2023.singleItem.Item;

import java.util.ArrayList;

public class AllData {
    public String update_message;
    public String update_URL;
    public String ironsource_app_key;
    public String applovin_banner_id;
    public String applovin_interstitial_id;
    public String applovin_native_id;
    public String applovin_rewarded_id;
    public Boolean max;
    public Integer clicks_to_show_inter;
    public Integer native_rate;
    public Boolean show_rating_exit_dialog;
    public Boolean is_app_suspended;
    public Boolean is_unity_test_mode;
    public String update_title;
    public String unity_banner_id;
    public String unity_rewarded_id;
    public String unity_interstitial_id;
    public String unity_app_id;
    public String ironsource_interstitial_id;
    public String ironsource_rewarded_id;
    public String ironsource_banner_id;
    public String Interstitial;
    public String Banner;
    public String Native;
    public String Rewarded;
    /**
     * Guide entries as Item objects; this stays null unless something assigns it.
     */
    public ArrayList<Item> guides;
}
