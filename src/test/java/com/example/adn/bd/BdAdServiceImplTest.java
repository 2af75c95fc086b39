/*
 * Drives the BD reward ad through the Baidu stubs under Robolectric. The first test covers init,
 * show, both backend reports and the return to MainActivity. The second covers the bid outcome for
 * several eCPM levels and a failing place id. The static stub knobs ecpmLevel and
 * failingAdPlaceIds steer each run, so they are reset after every test.
 */
package com.example.adn.bd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.example.Backend;
import com.example.adn.context.AdnContext;
import com.example.cavas.ButtonEnum;
import com.example.dell.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BdAdServiceImplTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final BdAdServiceImpl bd = (BdAdServiceImpl) AdnContext.getAd(ButtonEnum.BD, activity);

    @After
    public void reset() {
        RewardVideoAd.ecpmLevel = "";
        RewardVideoAd.failingAdPlaceIds.clear();
    }

    @Test
    public void initThenLoadShowsTheAdReportsItAndReturnsToMain() throws Exception {
        bd.init();
        // In the stub, init posts its success callback to the main looper, so the looper must run
        // before the success log can appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(logged("SDK初始化成功"));

        RewardVideoAd.ecpmLevel = "250";
        try (Backend backend = new Backend()) {
            bd.loadAdAndShow();
            shadowOf(Looper.getMainLooper()).idle();
            // No token was saved, so the click report carries an empty token.
            assertTrue(backend.received("/api/user/phoneAdvice?token="));
            assertTrue(ShadowToast.showedToast("playCompletion"));
            // The ad report names BD and carries the eCPM level set above.
            assertTrue(backend.received("/api/user/overAdvice?token=&adn=BD&ecpm=250"));
        }
        // After the ad, the next started activity must be MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bidWinsOnlyAboveTwoHundredAndAFailedLoadStillReports() {
        // A level of 250 wins, while exactly 200 loses.
        assertBid("250", "onBiddingResult-win: true msg信息：win 250");
        assertBid("200", "onBiddingResult-loss: false msg信息：loss 200");
        // An empty level must still produce the loss message at 200.
        assertBid("", "onBiddingResult-loss: false msg信息：loss 200");
        // Makes loading fail for that place id. The loss must still be logged, and no onAdShow may
        // appear.
        RewardVideoAd.failingAdPlaceIds.add("YOUR_AD_PLACE_ID");
        assertBid("", "onBiddingResult-loss: false msg信息：loss 200");
        assertFalse(logged("onAdShow"));
    }

    private void assertBid(String level, String expected) {
        // Clearing the log first means the expected message can only come from this load.
        ShadowLog.clear();
        RewardVideoAd.ecpmLevel = level;
        bd.loadAdAndShow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(expected, logged(expected));
    }

    private static boolean logged(String msg) {
        // Compares the whole message text, from any tag.
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals(msg));
    }
}
