package com.dorletec.cutcopypastephoto;

import android.app.Application;

/**
 * The app's Application: starts the app-open ad manager, which follows every activity of the
 * process from here on.
 */
public class My_Application extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // No reference is kept here; the manager is created once per process.
        new AppOpenManager(this);
    }
}
