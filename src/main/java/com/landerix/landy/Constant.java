package com.landerix.landy;

public class Constant {

    public static String bannerImageUrl = "http://api.example/banner.png";
    public static String bannerWebUrl = "http://api.example/";
    public static String interstitialWebUrl = "http://api.example/donate.html";
    public static String website = "http://api.example/download.html";

    // The manifest's versionCode: an app that is up to date asks nothing.
    public static int olaVersion = 1;
    public static boolean donation = true;
}
