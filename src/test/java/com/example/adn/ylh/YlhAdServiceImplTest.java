/*
 * Tests the YLH reward ad. init toasts success, and a shown ad reports adn=YLH with its eCPM, then
 * returns to MainActivity. Load errors move later to the next id in YLHPostId.POSID_REWARD until
 * the last id, where a toast says all failed. The bid helper is also checked. Unlike the KS test,
 * the index is the instance field ylhPosIdIndex, so a fresh service starts its own count.
 */
package com.example.adn.ylh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.example.Backend;
import com.example.adn.context.AdnContext;
import com.example.cavas.ButtonEnum;
import com.example.dell.activity.MainActivity;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YlhAdServiceImplTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void reset() {
        RewardVideoAD.ecpm = 0;
        RewardVideoAD.failingPosIds.clear();
    }

    @Test
    public void initThenLoadShowsTheAdReportsItsEcpmAndReturnsToMain() throws Exception {
        YlhAdServiceImpl ylh = (YlhAdServiceImpl) AdnContext.getAd(ButtonEnum.YLH, activity);
        ylh.init();
        // Runs the looper so the init result's toast is shown before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("优亮汇初始化成功", ShadowToast.getTextOfLatestToast());

        RewardVideoAD.ecpm = 250;
        try (Backend backend = new Backend()) {
            ylh.loadAdAndShow();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(backend.received("/api/user/overAdvice?token=&adn=YLH&ecpm=250"));
        }
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void errorsFallBackLaterToTheNextIdFourTriesAtMost() {
        List<String> ids = YLHPostId.POSID_REWARD.getPosId();
        // setContext gives the fresh service its activity without going through AdnContext.
        YlhAdServiceImpl ylh = new YlhAdServiceImpl();
        ylh.setContext(activity);
        RewardVideoAD.failingPosIds.add(ids.get(0));
        ylh.loadAdAndShow();
        shadowOf(Looper.getMainLooper()).idle();
        // The fallback is delayed, so nothing has played right after idle().
        assertFalse(ShadowToast.showedToast("YLH播放完毕"));
        // After 1.5 s the next id loads, the index moves to 1, and the ad plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(1, ylh.ylhPosIdIndex.get());
        assertTrue(ShadowToast.showedToast("YLH播放完毕"));

        // Every id now fails, so the fallbacks end on the last id.
        RewardVideoAD.failingPosIds.addAll(ids);
        ylh.loadAdAndShow();
        // Ten seconds of looper time lets every delayed retry run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(ids.size() - 1, ylh.ylhPosIdIndex.get());
        assertEquals("优量汇广告位全部失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bidWinsOnlyAboveTwoHundred() {
        // The stub ad reads its eCPM from the static RewardVideoAD.ecpm, so changing that field
        // changes the bid.
        RewardVideoAD ad = new RewardVideoAD(activity, "id", null, false);
        RewardVideoAD.ecpm = 201;
        DemoBiddingC2SUtils.reportBiddingWinLoss(ad);
        RewardVideoAD.ecpm = 200;
        DemoBiddingC2SUtils.reportBiddingWinLoss(ad);
        // Only messages under this tag, in order: 201 wins and 200 loses.
        assertEquals("[win: 201, loss: 200]", ShadowLog.getLogsForTag("DemoBiddingC2SUtils").stream()
                .map(log -> log.msg).toList().toString());
    }
}
