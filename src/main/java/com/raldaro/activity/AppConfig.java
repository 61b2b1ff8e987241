package com.raldaro.activity;

public class AppConfig {
    /**
     * Whether ApiUrls talks to the test server instead of production (-Dduta.useTestServer=true)
     */
    public static boolean useTestServer = Boolean.getBoolean("duta.useTestServer");
}
