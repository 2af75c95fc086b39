/*
 * Tests the KS reward ad. A shown ad reports its eCPM and returns to MainActivity. A failed
 * position id retries later with the next id in TestPosId.POSID_REWARD, all ids failing stops on
 * the last one with a toast, and an empty ad list shows nothing. posIdIndex is static and shared,
 * so it is reset along with the stub knobs after every test.
 */
package com.example.adn.ks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.example.Backend;
import com.example.adn.context.AdnContext;
import com.example.cavas.ButtonEnum;
import com.example.dell.activity.MainActivity;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KSAdServiceImplTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The ordered position ids that the fallback walks through.
     */
    private final List<Long> ids = TestPosId.POSID_REWARD.getPosId();

    @After
    public void reset() {
        KSAdServiceImpl.posIdIndex.set(0);
        KsLoadManager.failingPosIds.clear();
        KsLoadManager.adCount = 1;
        KsRewardVideoAd.ecpm = 0;
    }

    @Test
    public void loadShowsTheAdReportsItsEcpmAndReturnsToMain() throws Exception {
        KsRewardVideoAd.ecpm = 77;
        try (Backend backend = new Backend()) {
            loadAndShow();
            assertTrue(backend.received("/api/user/overAdvice?token=&adn=KS&ecpm=77"));
        }
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedIdsFallBackInOrderLaterAndAllFailingStopsOnTheLastId() {
        KsLoadManager.failingPosIds.add(ids.get(0));
        AdnContext.getAd(ButtonEnum.KS, activity).loadAdAndShow();
        // Right after idle() nothing has played, because the retry is delayed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowToast.showedToast("KS广告播放完成"));
        // After 1.5 s of looper time, the retry on the next id runs and the ad plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Index 1 shows the fallback moved exactly one id.
        assertEquals(1, KSAdServiceImpl.posIdIndex.get());
        assertTrue(ShadowToast.showedToast("KS广告播放完成"));

        KsLoadManager.failingPosIds.addAll(ids);
        // Starts on the second-to-last id with every id failing, so one fallback reaches the last
        // id, and that fails too.
        KSAdServiceImpl.posIdIndex.set(ids.size() - 2);
        loadAndShow();
        assertEquals("激励视频广告位全部失败", ShadowToast.getTextOfLatestToast());
        // The index stays on the last id rather than wrapping around or running past the list.
        assertEquals(ids.size() - 1, KSAdServiceImpl.posIdIndex.get());

        // With the last id working again, the next load starts from the stored index and succeeds.
        KsLoadManager.failingPosIds.remove(ids.get(ids.size() - 1));
        loadAndShow();
        assertEquals("激励视频广告关闭", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyAdListShowsNothing() {
        // The load succeeds but returns zero ads.
        KsLoadManager.adCount = 0;
        loadAndShow();
        assertEquals("激励视频广告数据请求成功，但是资源为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private void loadAndShow() {
        AdnContext.getAd(ButtonEnum.KS, activity).loadAdAndShow();
        // Ten seconds of looper time is enough for every delayed retry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }
}
