package com.raldaro.activity;

public class AppConfig {
    /**
     * Whether ApiUrls talks to the test server instead of production
     */
    public static boolean useTestServer = false;
}
