/*
 * Builds the backend endpoint URLs once, at class load. Each path gets a base prefix taken from
 * the backend.url system property, or a default when that property is unset.
 */
package com.example.dell.constant;

public class UrlConstants {
    private static final String BASE_URL = System.getProperty("backend.url", "https://admin.backend.example");
    public static final String VERSION = BASE_URL + "/api/index/getVersion";
    public static final String LOGIN_URL = BASE_URL + "/api/user/login";
    public static final String CLICK_URL = BASE_URL + "/api/user/phoneAdvice";
    public static final String REGISTER_URL=BASE_URL+"/api/user/overAdvice";
}
