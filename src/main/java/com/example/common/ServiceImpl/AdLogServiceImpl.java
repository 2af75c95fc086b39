/*
 * Sends ad reports to the game's backend as form-encoded POST bodies. A click report carries only
 * the token, and an ad report adds the network name and eCPM. Because each call gets its own
 * thread, the caller returns at once and two reports can reach the server in either order. Every
 * outcome ends in a log line under TAG: the status code on success, and the exception on any
 * failure to connect, write or read.
 */
package com.example.common.ServiceImpl;

import android.content.Context;
import android.util.Log;

import com.example.common.service.AdLogService;
import com.example.dell.constant.KeysConstants;
import com.example.dell.constant.UrlConstants;
import com.example.util.SharedPreferencesUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Posts each report with the saved token on its own thread; a failed request is only logged.
 */
public class AdLogServiceImpl implements AdLogService {
    private static final String TAG = "AdLogServiceImpl";

    @Override
    public void addClickLog(Context context) {
        // With no token saved, getString gives the empty string, so the body is just "token=".
        post(UrlConstants.CLICK_URL, "token=" + encode(SharedPreferencesUtils.getString(context, KeysConstants.TOKEN)));
    }

    @Override
    public void addLog(Context context, String adn, String ecpm) {
        post(UrlConstants.REGISTER_URL, "token=" + encode(SharedPreferencesUtils.getString(context, KeysConstants.TOKEN))
                + "&adn=" + encode(adn) + "&ecpm=" + encode(ecpm));
    }

    /**
     * Null becomes empty. Any other value is UTF-8 form-encoded, so a space turns into a plus
     * sign, e.g. "t 1" becomes "t+1".
     */
    private static String encode(String value) {
        return value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private void post(String url, String body) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // The body must be written and its stream closed before the response code is read,
                // because reading the code is what completes the exchange.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                // getResponseCode blocks this worker thread until the server answers, so the log
                // line shows the real status.
                Log.i(TAG, url + " -> " + connection.getResponseCode());
                connection.disconnect();
            } catch (Exception e) {
                Log.e(TAG, "report to " + url + " failed", e);
            }
        }).start();
    }
}
