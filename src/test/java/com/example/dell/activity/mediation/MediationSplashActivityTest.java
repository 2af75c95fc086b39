/*
 * Starts the app from its launcher intent under Robolectric and follows each screen. The splash
 * puts one ad view into fl_content and finishes once the stub's countdown runs out. It then opens
 * SecondActivity, which opens MainActivity and finishes. A failing SDK start, splash load or
 * render skips the ad and goes straight to SecondActivity. TTAdManagerHolder's guards are also
 * checked: start before init, first init, and repeat init.
 */
package com.example.dell.activity.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.example.adn.csj.TTAdManagerHolder;
import com.example.adn.ylh.AppApplication;
import com.example.dell.activity.MainActivity;
import com.example.dell.activity.SecondActivity;
import com.laosan.game.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MediationSplashActivityTest {
    /**
     * The splash code id that the load and render failure knobs target.
     */
    private static final String SPLASH_CODE_ID = "102932191";

    @After
    public void reset() {
        // sInit is static, so an init in one test would otherwise carry into the next.
        TTAdManagerHolder.sInit = false;
        TTAdSdk.failStart = false;
        TTAdNative.failingLoads.clear();
        TTAdNative.failingRenders.clear();
    }

    /** The app's start; run alone, it is the start command and prints each screen it reaches. */
    @Test
    public void launcherShowsSplashThenReachesMainActivity() throws Exception {
        // The application from the manifest has set its static instance before the test body runs.
        assertSame(RuntimeEnvironment.getApplication(), AppApplication.sInstance);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.laosan.game");
        Activity splash = reach(launch);
        FrameLayout container = splash.findViewById(R.id.fl_content);
        // Exactly one child: the splash ad view.
        assertEquals(1, container.getChildCount());

        // Running the looper for the stub's countdown lets the splash end and move on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CSJSplashAd.COUNTDOWN_MS));
        assertTrue(splash.isFinishing());
        Activity second = reach(shadowOf(splash).getNextStartedActivity());
        assertTrue(second instanceof SecondActivity);
        // SecondActivity finishes itself right after starting the next screen.
        assertTrue(second.isFinishing());
        // The last screen reached must be MainActivity.
        assertTrue(reach(shadowOf(second).getNextStartedActivity()) instanceof MainActivity);
    }

    @Test
    public void startLoadOrRenderFailureGoesToSecondActivity() {
        // Each knob is set alone in turn, so every failure path is checked on its own.
        TTAdSdk.failStart = true;
        assertGoesToSecondWithoutAd();
        TTAdSdk.failStart = false;
        TTAdNative.failingLoads.add(SPLASH_CODE_ID);
        assertGoesToSecondWithoutAd();
        TTAdNative.failingLoads.clear();
        TTAdNative.failingRenders.add(SPLASH_CODE_ID);
        assertGoesToSecondWithoutAd();
    }

    @Test
    public void holderGuardsInitAndStart() {
        TTAdManagerHolder.start(RuntimeEnvironment.getApplication());
        // start before init only shows a toast.
        assertEquals("还没初始化SDK，请先进行初始化", ShadowToast.getTextOfLatestToast());
        TTAdManagerHolder.init(RuntimeEnvironment.getApplication());
        // The first init succeeds, and a repeat init is refused with a toast.
        assertEquals("初始化成功", ShadowToast.getTextOfLatestToast());
        TTAdManagerHolder.init(RuntimeEnvironment.getApplication());
        assertEquals("您已经初始化过了", ShadowToast.getTextOfLatestToast());
    }

    private void assertGoesToSecondWithoutAd() {
        Activity splash = Robolectric.buildActivity(MediationSplashActivity.class).setup().get();
        // No ad view was added before the screen moved on.
        assertEquals(0, ((FrameLayout) splash.findViewById(R.id.fl_content)).getChildCount());
        assertEquals(SecondActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    private static Activity reach(Intent intent) throws ClassNotFoundException {
        // Builds whichever activity class the intent names, so each step follows the screen the
        // app itself asked for.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Printed so that a run of the start test lists every screen it reaches.
        System.out.println("screen: " + activity.getClass().getSimpleName());
        return activity;
    }
}
