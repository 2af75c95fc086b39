package com.example.common.service;

import android.content.Context;

/**
 * Reports ads to the game's backend.
 */
public interface AdLogService {
    void addClickLog(Context context);

    void addLog(Context context, String adn, String ecpm);
}
