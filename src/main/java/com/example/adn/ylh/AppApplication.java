/*
 * Application subclass with multidex support; onCreate stores it in sInstance, which
 * YlhAdServiceImpl reads for the package name, and sets up Toaster with a white style.
 */
package com.example.adn.ylh;

import android.app.Application;

import androidx.multidex.MultiDexApplication;

import com.hjq.toast.Toaster;
import com.hjq.toast.style.WhiteToastStyle;

public class AppApplication extends MultiDexApplication {
    public static Application sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Toaster.init(this , new WhiteToastStyle());
    }
}
