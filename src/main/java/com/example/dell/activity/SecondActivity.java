package com.example.dell.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.adn.context.AdnContext;

/**
 * Reached after the splash: sets up the BD, KS and YLH networks (CSJ was set up by the splash),
 * then opens the button screen.
 */
public class SecondActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdnContext.init(this);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
