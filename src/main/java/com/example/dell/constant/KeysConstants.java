/*
 * Holds five string key constants, so that other code refers to them by name instead of repeating
 * the literal text.
 */
package com.example.dell.constant;

public class KeysConstants {
    public static final String ACCOUNT = "account";
    public static final String PASSWORD = "password";
    public static final String TOKEN = "token";
    public static final String DAY_SHOW = "dayshow";
    public static final String LOGIN_DATE = "loginDate";
}
