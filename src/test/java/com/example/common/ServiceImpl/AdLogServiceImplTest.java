/*
 * Checks the wire format of both reports against a loopback Backend, and that a failed connection
 * ends only in a log line.
 */
package com.example.common.ServiceImpl;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.example.Backend;
import com.example.dell.constant.KeysConstants;
import com.example.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdLogServiceImplTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void clickAndAdReportsReachTheBackendWithTheSavedToken() throws Exception {
        // A token with a space shows the form encoding: it must arrive as t+1.
        SharedPreferencesUtils.saveString(context, KeysConstants.TOKEN, "t 1");
        try (Backend backend = new Backend()) {
            new AdLogServiceImpl().addClickLog(context);
            new AdLogServiceImpl().addLog(context, "KS", "12");
            // received polls, because each report is posted from its own thread.
            assertTrue(backend.received("/api/user/phoneAdvice?token=t+1"));
            assertTrue(backend.received("/api/user/overAdvice?token=t+1&adn=KS&ecpm=12"));
        }
    }

    @Test
    public void anUnreachableBackendIsOnlyLogged() throws Exception {
        // No Backend is started here, so the post fails on its worker thread.
        new AdLogServiceImpl().addClickLog(context);
        // The failure is logged on that thread, so the test polls for up to five seconds.
        for (int i = 0; i < 50 && !loggedFailure(); i++) {
            Thread.sleep(100);
        }
        assertTrue(loggedFailure());
    }

    private static boolean loggedFailure() {
        // Matches the end of the failure message, which names the click report's URL.
        return ShadowLog.getLogsForTag("AdLogServiceImpl").stream().anyMatch(log -> log.msg.endsWith("/api/user/phoneAdvice failed"));
    }
}
