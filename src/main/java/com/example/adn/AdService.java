/*
 * Declares the lifecycle an ad network service implements, with its Context injected separately.
 */
package com.example.adn;

import android.content.Context;

public interface AdService {
    void init();

    void loadAdAndShow();

    void showAd();

    void destroy();

    void setContext(Context context);

}
