/*
 * Shows a full-screen splash ad at launch, then moves on to SecondActivity. onCreate initialises
 * and starts the ad SDK. If the start succeeds, it builds a screen-sized request and loads the ad
 * with a 3500 ms timeout. The load/render listener either puts the rendered view into
 * mSplashContainer or, on any failure, leaves for SecondActivity. The interaction listener is
 * attached only after rendering and navigates when the ad closes. The rendered ad is kept in
 * mCsjSplashAd so that onDestroy can release it.
 */
package com.example.dell.activity.mediation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.example.adn.csj.TTAdManagerHolder;
import com.example.dell.activity.SecondActivity;
import com.example.util.UIUtils;
import com.laosan.game.R;

public class MediationSplashActivity extends Activity {
    /**
     * Holds the fl_content view from the layout. The rendered ad view is placed here, replacing
     * any earlier children.
     */
    private FrameLayout mSplashContainer;
    //开屏广告加载与渲染的回调
    private TTAdNative.CSJSplashAdListener mCSJSplashAdListener;
    //抽象类 CSJ 广告的互动监听器
    private CSJSplashAd.SplashAdListener mCSJSplashInteractionListener;
    /**
     * Assigned only when rendering succeeds. It stays null after a load or render failure, which
     * is why onDestroy checks it before releasing anything.
     */
    private CSJSplashAd mCsjSplashAd;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //step1:初始化sdk
        TTAdManagerHolder.init(MediationSplashActivity.this);

        // The start result picks the path: success begins the ad request, while failure goes
        // straight to SecondActivity without showing an ad.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                loadAndShowSplashAd();
            }

            @Override
            public void fail(int code, String msg) {
                intentSecondActivity();
            }
        });

        setContentView(R.layout.mediation_activity_splash);
        mSplashContainer = findViewById(R.id.fl_content);
    }


    /**
     * The requested image size is the full screen width and height in pixels, so the ad is
     * rendered to fill the screen.
     */
    private void loadAndShowSplashAd() {
        //step2:创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("102932191")
                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(this), UIUtils.getScreenHeightInPx(this))
                .build();

        //获取开屏广告对象
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(MediationSplashActivity.this);

        // Must run before loadSplashAd, because the load call receives mCSJSplashAdListener right
        // away and that field is still null until this method assigns it.
        initListeners();

        //step3:请求广告，超时时间3500毫秒
        mTTAdNative.loadSplashAd(adSlot, mCSJSplashAdListener, 3500);
    }

    /**
     * Creates two listeners. The first handles load and render results and is passed to
     * loadSplashAd. The second handles user interaction and is attached to the ad only once
     * rendering has succeeded.
     */
    private void initListeners() {
        mCSJSplashAdListener = new TTAdNative.CSJSplashAdListener() {
            public void onSplashLoadSuccess() {
                Log.d("TMe_Demo", "splash load success");
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.d("TMe_Demo", "splash load fail, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
                // A load failure leaves the splash at once, so the user is never stuck on an empty
                // screen.
                intentSecondActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                Log.d("TMe_Demo", "splash render success");
                // Stored so that onDestroy can later destroy the ad's mediation manager.
                mCsjSplashAd = csjSplashAd;
                //设置监听器，监听用户对开屏广告的操作
                mCsjSplashAd.setSplashAdListener(mCSJSplashInteractionListener);

                //获取开屏广告View
                View view = mCsjSplashAd.getSplashView();
                // Detached from any current parent first, because Android throws
                // IllegalStateException when adding a View that already has a parent to another
                // ViewGroup.
                UIUtils.removeFromParent(view);
                //将开屏广告View添加到容器中
                mSplashContainer.removeAllViews();
                mSplashContainer.addView(view);
            }


            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                Log.d("TMe_Demo", "splash render fail, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
                // A render failure also skips the ad and continues to SecondActivity.
                intentSecondActivity();
            }
        };

        mCSJSplashInteractionListener = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                Log.d("TMe_Demo", "splash show");
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                Log.d("TMe_Demo", "splash click");
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                // Any other closeType value logs nothing, but the code still falls through to the
                // navigation below.
                if (closeType == 1) {
                    //点击跳过
                    Log.d("TMe_Demo", "开屏广告点击跳过");
                } else if (closeType == 2) {
                    //开屏广告倒计时结束
                    Log.d("TMe_Demo", "开屏广告点击倒计时结束");
                } else if (closeType == 3) {
                    //点击开屏广告跳转
                    Log.d("TMe_Demo", "点击跳转");
                }


                //关闭后进入主界面
                finish();
                intentSecondActivity();
            }
        };
    }

    /**
     * Every path out of the splash, failures included, finishes it, so it leaves the back stack.
     */
    public void intentSecondActivity() {
        // Starts SecondActivity before finishing, so the next screen is already launched when the
        // splash is removed.
        startActivity(new Intent(MediationSplashActivity.this, SecondActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad is null if rendering never succeeded, and destroy is called only when a mediation
        // manager is present.
        if (mCsjSplashAd != null && mCsjSplashAd.getMediationManager() != null) {
            mCsjSplashAd.getMediationManager().destroy();
        }
    }
}
