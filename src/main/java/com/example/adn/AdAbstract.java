/*
 * Base for ad services, holding the Context given through setContext and one shared AdLogService;
 * setContext must run before addClickLog or intentMain, since both use that context, the latter to
 * start MainActivity.
 */
package com.example.adn;

import android.content.Context;
import android.content.Intent;

import com.example.common.ServiceImpl.AdLogServiceImpl;
import com.example.common.service.AdLogService;
import com.example.dell.activity.MainActivity;

public abstract class AdAbstract implements AdService {
    protected Context context;
    protected AdLogService adLogService = new AdLogServiceImpl();

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    public void addClickLog() {
        adLogService.addClickLog(context);
    }

    public void intentMain() {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }
}
