package com.landerix.landy;

public class Constant {

    /**
     * These are not final: tests change them and put the old values back after each test.
     */
    public static String bannerImageUrl = "https://api.example/banner.png";
    public static String bannerWebUrl = "https://api.example/";
    public static String interstitialWebUrl = "https://api.example/donate.html";
    public static String website = "https://api.example/download.html";

    // The manifest's versionCode: an app that is up to date asks nothing.
    public static int olaVersion = 1;
    public static boolean donation = true;
}
