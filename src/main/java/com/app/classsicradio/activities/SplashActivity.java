/*
 * Shows the splash layout edge to edge with an insets listener on its root. Two seconds later it
 * runs ResultCallback(29, this) on the main thread through a Handler, and nothing else happens
 * here.
 */
package com.app.classsicradio.activities;

import android.os.Bundle;
import android.os.Handler;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.app.classicradio.R;

import unnamed.BaseActivity;
import unnamed.InsetsListener;
import unnamed.ResultCallback;

public class SplashActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_splash);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsListener(27));
        new Handler().postDelayed(new ResultCallback(29, this), 2000);
    }
    

}
