/*
 * Shared static configuration read and written across the package: ad slot identifiers, app keys,
 * flags and counters. None of the fields are final, so any class can change them at run time and
 * every reader sees the change. Game builds its notification intent action from actionPrefix.
 */
package org.cocos2dx.cpp;

/**
 * 封装一些固定的key和字符串常量
 */
public class first_lazy {

    /**
     * Joined with "_NOTIFICATION_MESSAGE" in Game.onCreate to form the action of the intent for
     * rainy_wrong.
     */
    public static String actionPrefix="106";
    public static boolean fi_Key = true;
    public static String fi_AvoidVideoComputer ="YOUR_AD_SLOT_ID_1";
    public static String fi_CriticalBury="YOUR_AD_SLOT_ID_2";
    public static String ironSourceAppKey="YOUR_APP_KEY";
    public static String fi_Pet= "YOUR_ADMOB_UNIT_ID_1";
    public static String fi_Hold="YOUR_ADMOB_UNIT_ID_2";
    public static String fi_MissingAppLinkage = "YOUR_APP_ID";
    public static String fi_EnvironmentExpressGrab="YOUR_AD_SLOT_ID_3";
    public static int fi_Distributed = 0;
    public static String appOpenAdUnitId="YOUR_ADMOB_UNIT_ID_3";
    public static String fi_CryptographyDescription="YOUR_ADMOB_UNIT_ID_4";
    public static String fi_IdentifierLow="YOUR_ADMOB_UNIT_ID_5";
    public static String fi_Terrific="";
    public static String fi_Wrong="";
    public static String fi_HeapLift="";
    public static String fi_ContainmentAppear="";
    /**
     * Holds the same text as fi_Hold, but the two are separate fields, so changing one does not
     * change the other.
     */
    public static String id = "YOUR_ADMOB_UNIT_ID_2";
    public static String fi_ApiUnhealthy = "YOUR_ADMOB_UNIT_ID_6";
    public static String fi_SmartSnapshot = "YOUR_ADMOB_UNIT_ID_7";
    public static String fi_WindowsRainy = "";
    public static String fi_ChannelConversation = "";
    public static String fi_Atomic = "YOUR_ANALYTICS_APP_ID";

    public static boolean fi_CokeHome = true;
    /**
     * Fields without initializers start at the Java defaults: false for booleans and 0 for ints.
     */
    public static boolean fi_ShoulderSellAds;
    public static String fi_Resolution = "";
    public static int fi_Freeze = 1;
    public static int startTimes;

    public static int fi_Lazy;

    public static boolean fi_RimCandle;

    public static int fi_Ship;

    public static int fi_Framework = 2;
}
