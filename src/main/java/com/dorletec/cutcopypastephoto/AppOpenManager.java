/*
 * Keeps at most one app open ad in static fields and shows it when the app as a whole comes to the
 * foreground. The constructor registers for per-activity callbacks, which record the activity that
 * will host the ad, and for process lifecycle events, whose ON_START and ON_RESUME both call
 * showAdIfAvailable. The static loadAd and showAdIfAvailable share appOpenAd, loadTime and
 * isShowingAd. The constructor must run before loadAd, which reads the application field. A
 * dismissed ad is cleared and the next one is requested at once, so the cycle keeps itself going.
 */
package com.dorletec.cutcopypastephoto;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Set only by the constructor, and loadAd uses it as the load context, so an instance must be
     * created before any load.
     */
    public static My_Application application;
    /**
     * Target of show; set on every start and resume, and cleared only when that same activity is
     * destroyed.
     */
    public static Activity currentActivity;
    public static AppOpenAd appOpenAd = null;
    /**
     * Wall-clock milliseconds of the last successful load, compared with the current time by
     * isAdAvailable.
     */
    public static long loadTime;
    /**
     * Blocks a second show while one is on screen; showAdIfAvailable sets it before calling show
     * instead of waiting for the show callback.
     */
    public static boolean isShowingAd = false;

    public AppOpenManager(My_Application myApplication) {
        application = myApplication;
        application.registerActivityLifecycleCallbacks(this);
        // Process-level events fire when the app as a whole enters the foreground, not on each
        // switch between its own activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the current activity's end clears the reference, so showAdIfAvailable can see null
        // here until the next start or resume.
        if (activity == currentActivity)
            currentActivity = null;
    }

    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // ON_RESUME follows ON_START on the same foreground entry. By then isShowingAd is true, so
        // this call drops to loadAd, which returns at once because the ad reference is still set.
        showAdIfAvailable();
    }

    public static void loadAd() {
        // No request is made while an unexpired ad is held, so repeated foreground events don't
        // stack loads.
        if (isAdAvailable()) {
            return;
        }
        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Called when an app open ad has loaded.
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Called when an app open ad has failed to load.
                    }

                };
        AdRequest request = new AdRequest.Builder().build();
        // Reads the ad unit string through the application, so it loads with no activity current.
        AppOpenAd.load(
                application, application.getString(R.string.ad_id_appopen), request,
                loadCallback);
    }
    public static boolean isAdAvailable() {
        // A loaded ad is only used within four hours of loading.
        return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
    }

    public static void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;
                            // Starts fetching the next ad as soon as this one is gone.
                            loadAd();
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // The ad reference is kept, so a later foreground event can try the
                            // same ad again while it is unexpired.
                            isShowingAd = false;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Set here because show returns before onAdShowedFullScreenContent runs, and the
            // lifecycle call that comes next would otherwise still see false.
            isShowingAd = true;
            appOpenAd.show(currentActivity);

        } else {
            // Reached with no ad, an expired ad, or one already showing; in the last case loadAd
            // returns without a request.
            loadAd();
        }
    }
}
