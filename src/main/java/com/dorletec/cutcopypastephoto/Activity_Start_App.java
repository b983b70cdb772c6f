package com.dorletec.cutcopypastephoto;

import a6.j1_2;
import a6.p1_2;
import a6.x_2;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.ImageHolder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.dx;
import com.google.android.gms.internal.ads.ex;
import com.google.android.gms.internal.ads.gx;
import com.google.android.gms.internal.ads.h60;
import com.google.android.gms.internal.ads.ku;
import com.google.android.gms.internal.ads.r30;
import com.dorletec.cutcopypastephoto.blend.MainActivity;
import com.dorletec.cutcopypastephoto.eraser.Activity_Auto_Erase_Selection;
import com.yalantis.ucrop.UCropActivity;

import g.h_2;

import java.io.File;
import java.io.IOException;

import v4.a3_2;
import v4.b3_2;
import v4.g0_2;
import v4.j_2;
import v4.p;
import v4.r2_2;
import v4.s3_2;

import consent.AdsConsentManager;
import consent.ConsentUpdateFailureListener;
import consent.ConsentUpdateSuccessListener;

/**
 * Home screen. It picks an image, crops it with UCrop, and hands the result to auto-erase. It also
 * handles consent, a native ad, and an exit rating dialog.
 */
public class Activity_Start_App extends h_2 {
    public Uri croppedUri;
    public RelativeLayout adShimmerLayout;
    public FrameLayout adPlaceholder;
    public c5.b_2 nativeAd;
    public ShimmerFrameLayout shimmerLayout;

    public RelativeLayout cameraLayout;
    public RelativeLayout galleryLayout;
    public RelativeLayout myGalleryLayout;
    public LinearLayout privacyLayout;

    public LinearLayout rateLayout;
    public LinearLayout shareLayout;
    public ImageView previewImage;

    public RatingDialogHelper ratingHelper;


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the gallery pick. Its URI becomes the UCrop input, and the output is
        // written to a fixed cache file, so each crop overwrites the last one.
        if (resultCode == RESULT_OK && requestCode == 1) {
            Uri sourceUri = data.getData();
            File file = new File(getCacheDir(), "destination.jpg");
            Uri destinationUri = Uri.fromFile(file);

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
            bundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
            intent.setClass(this, UCropActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 69);
        } else if (resultCode == RESULT_OK && requestCode == 69) {
            AppOpenManager.isShowingAd = false;
            AppOpenManager.appOpenAd = null;
            croppedUri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            try {
                ImageHolder.bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), croppedUri);
            } catch (IOException e) {
                e.printStackTrace();
            }

            Intent intent2 = new Intent(this, Activity_Auto_Erase_Selection.class);
            intent2.setData(croppedUri);
            startActivityForResult(intent2, 5);

        } else if (resultCode == 96) {
            final Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
        }
    }

    /**
     * Back never calls super, so it never closes the screen directly. Instead it shows the rating
     * dialog unless that dialog is already open, and the dialog's listeners decide whether to
     * exit.
     */
    @Override
    public final void onBackPressed() {
        RatingDialogHelper helper = ratingHelper;
        Context context = helper.context;
        Dialog dialog = helper.dialog;
        if (!(dialog != null && dialog.isShowing())) {
            try {
                helper.dialog = null;
                // A new dialog is built every time rather than reused.
                helper.dialog = helper.createRatingDialog(context);
                helper.dialog.show();
            } catch (Exception e) {
                Log.e(RatingDialogHelper.class.getSimpleName(), e.getMessage());
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_1);
        cameraLayout = (RelativeLayout) findViewById(R.id.rlcamera);

        galleryLayout = (RelativeLayout) findViewById(R.id.gallery);
        myGalleryLayout = (RelativeLayout) findViewById(R.id.rlmygallery);

        rateLayout = (LinearLayout) findViewById(R.id.rate);
        shareLayout = (LinearLayout) findViewById(R.id.share);

        privacyLayout = (LinearLayout) findViewById(R.id.privacy);
        previewImage = (ImageView) findViewById(R.id.previewimage);

        final AdsConsentManager consentManager = new AdsConsentManager(this);
        s7.c_2.a_2 paramsBuilder = new s7.c_2.a_2();
        // The consent request parameters are built with their flag set to false.
        paramsBuilder.a = false;
        s7.c_2 requestParams = new s7.c_2(paramsBuilder);
        final j1_2 consentInfo = x_2.a(consentManager.activity).b();
        Activity activity = consentManager.activity;
        ConsentUpdateSuccessListener successListener = new ConsentUpdateSuccessListener(consentManager, consentInfo);
        ConsentUpdateFailureListener failureListener = new ConsentUpdateFailureListener(consentManager);
        synchronized (consentInfo.c) {
            // The write is made under the consent info's lock, before the update task is
            // submitted.
            consentInfo.d = true;
        }
        // requests a consent information update on the consent SDK's executor
        p1_2 requester = consentInfo.b;
        h60 updateTask = new h60(requester, activity, requestParams, successListener, failureListener);
        requester.c.execute(updateTask);
        // If consent already allows it, the Mobile Ads SDK is initialized now. The getAndSet guard
        // means initialization runs at most once per AdsConsentManager, even if the success
        // listener also tries.
        if (consentInfo.a() && !consentManager.mobileAdsInitialized.getAndSet(true)) {
            r2_2.c().d(consentManager.activity, null);
        }


        myGalleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_Start_App activity_Start_App = Activity_Start_App.this;
                try {
                    activity_Start_App.startActivity(new Intent(activity_Start_App.getApplicationContext(), My_Creation_Fragment_Activity.class));
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_Start_App main_Activity = Activity_Start_App.this;
                try {
                    main_Activity.startActivity(new Intent(main_Activity.getApplicationContext(), MainActivity.class));
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        galleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Clearing the app-open ad state stops an ad from appearing when the user
                    // comes back from the picker, share sheet or Play Store.
                    AppOpenManager.isShowingAd = false;
                    AppOpenManager.appOpenAd = null;
                    startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ratingHelper = new RatingDialogHelper(this);
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    AppOpenManager.isShowingAd = false;
                    AppOpenManager.appOpenAd = null;
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // This is plain share text for the SEND intent.
                    intent.putExtra("android.intent.extra.TEXT", "Hey! Check Out Cut Cut - CutOut & Photo Background Editor,Cut Paste Photo Effect now allows you to use photos from our vast image search and your own device galleryhttps://play.google.com/store/apps/details?id=com.dorletec.cutcopypastephoto");
                    Activity_Start_App.this.startActivity(intent);
                    AppOpenManager.isShowingAd = false;
                    AppOpenManager.appOpenAd = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppOpenManager.isShowingAd = false;
                AppOpenManager.appOpenAd = null;
                Activity_Start_App activity_Start_App = Activity_Start_App.this;
                activity_Start_App.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + activity_Start_App.getPackageName())), ActivityOptions.makeSceneTransitionAnimation(activity_Start_App).toBundle());
            }
        });
        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppOpenManager.isShowingAd = false;
                AppOpenManager.appOpenAd = null;
                Activity_Start_App activity_Start_App = Activity_Start_App.this;
                // The privacy row opens the same Play Store listing as the rate row.
                activity_Start_App.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + activity_Start_App.getPackageName())), ActivityOptions.makeSceneTransitionAnimation(activity_Start_App).toBundle());
            }
        });


        adShimmerLayout = (RelativeLayout) findViewById(R.id.ad_view_shimer_main);
        shimmerLayout = (ShimmerFrameLayout) findViewById(R.id.shimmerLayout);
        // With no active connection the preview image replaces the ad area. Otherwise the shimmer
        // placeholder shows until the native ad loads.
        NetworkInfo type = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        if (type == null || !type.isConnected()) {
            previewImage.setVisibility(0);
            adShimmerLayout.setVisibility(8);
        } else {
            previewImage.setVisibility(8);
            adShimmerLayout.setVisibility(0);
        }


        b4.a_2 shimmerDrawable = shimmerLayout.h;
        ValueAnimator valueAnimator = shimmerDrawable.e;
        // Shimmer starts only if it is not already running and the drawable is attached to a view
        // through its callback.
        if (!(valueAnimator != null && valueAnimator.isStarted()) && shimmerDrawable.getCallback() != null) {
            if (valueAnimator != null) {
                shimmerDrawable.e.start();
            }
        }
        loadNativeAd();
    }

    @Override
    public final void onPause() {
        // The animation is stopped while paused and restarted in onResume under the same callback
        // check.
        b4.a_2 shimmerDrawable = shimmerLayout.h;
        ValueAnimator valueAnimator = shimmerDrawable.e;
        if (valueAnimator != null && valueAnimator.isStarted()) {
            shimmerDrawable.e.cancel();
        }
        super.onPause();
    }


    @Override
    public final void onResume() {
        super.onResume();
        b4.a_2 shimmerDrawable = shimmerLayout.h;
        ValueAnimator valueAnimator = shimmerDrawable.e;
        if (valueAnimator != null && !valueAnimator.isStarted() && shimmerDrawable.getCallback() != null) {
            shimmerDrawable.e.start();
        }
    }

    @Override
    public final void onDestroy() {
        // The native ad is released when the screen is destroyed.
        c5.b_2 ad = this.nativeAd;
        if (ad != null) {
            ad.a();
        }
        super.onDestroy();
    }

    private void loadNativeAd() {
        this.adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        String adUnitId = getString(R.string.ad_id_native);
        v4.n_2 clientFactory = p.f.b;
        ku adapterCreator = new ku();
        // This builds the native ad loader for the ad unit in ad_id_native.
        g0_2 adLoaderBuilder = (g0_2) new j_2(clientFactory, this, adUnitId, adapterCreator).d(this, false);
        try {
            // the binder calls may throw RemoteException without declaring it
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.Y0(new gx(new c5.b_2.c_2() {
                @Override
                public final void a(ex loadedAd) {
                    // The previous ad is released before a newly loaded one replaces it, so only
                    // one is held at a time.
                    if (Activity_Start_App.this.nativeAd != null) {
                        Activity_Start_App.this.nativeAd.a();
                    }
                    Activity_Start_App.this.nativeAd = loadedAd;
                    NativeAdView nativeAdView = (NativeAdView) Activity_Start_App.this.getLayoutInflater().inflate(R.layout.ad_unified, null);
                    nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
                    nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
                    nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
                    nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
                    nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
                    nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
                    nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
                    nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
                    ((TextView) nativeAdView.getHeadlineView()).setText(loadedAd.c());
                    // Missing optional fields are hidden. Text-like fields use INVISIBLE (4) to
                    // keep the layout, while the icon uses GONE (8).
                    if (loadedAd.b() == null) {
                        nativeAdView.getBodyView().setVisibility(4);
                    } else {
                        nativeAdView.getBodyView().setVisibility(0);
                        ((TextView) nativeAdView.getBodyView()).setText(loadedAd.b());
                    }
                    if (loadedAd.g() == null) {
                        nativeAdView.getCallToActionView().setVisibility(4);
                    } else {
                        nativeAdView.getCallToActionView().setVisibility(0);
                        ((Button) nativeAdView.getCallToActionView()).setText(loadedAd.g());
                    }
                    dx icon = loadedAd.c;
                    if (icon == null) {
                        nativeAdView.getIconView().setVisibility(8);
                    } else {
                        ((ImageView) nativeAdView.getIconView()).setImageDrawable(icon.b);
                        nativeAdView.getIconView().setVisibility(0);
                    }
                    if (loadedAd.h() == null) {
                        nativeAdView.getPriceView().setVisibility(4);
                    } else {
                        nativeAdView.getPriceView().setVisibility(0);
                        ((TextView) nativeAdView.getPriceView()).setText(loadedAd.h());
                    }
                    if (loadedAd.j() == null) {
                        nativeAdView.getStoreView().setVisibility(4);
                    } else {
                        nativeAdView.getStoreView().setVisibility(0);
                        ((TextView) nativeAdView.getStoreView()).setText(loadedAd.j());
                    }
                    if (loadedAd.i() == null) {
                        nativeAdView.getStarRatingView().setVisibility(4);
                    } else {
                        ((RatingBar) nativeAdView.getStarRatingView()).setRating(loadedAd.i().floatValue());
                        nativeAdView.getStarRatingView().setVisibility(0);
                    }
                    if (loadedAd.f() == null) {
                        nativeAdView.getAdvertiserView().setVisibility(4);
                    } else {
                        ((TextView) nativeAdView.getAdvertiserView()).setText(loadedAd.f());
                        nativeAdView.getAdvertiserView().setVisibility(0);
                    }
                    // setNativeAd runs after every asset view is registered and filled.
                    nativeAdView.setNativeAd(loadedAd);
                    // The placeholder holds only the current ad. The preview and shimmer are
                    // hidden once the ad is in place.
                    Activity_Start_App.this.adPlaceholder.removeAllViews();
                    Activity_Start_App.this.adPlaceholder.addView(nativeAdView);
                    Activity_Start_App.this.adPlaceholder.setVisibility(0);
                    Activity_Start_App.this.previewImage.setVisibility(8);
                    Activity_Start_App.this.adShimmerLayout.setVisibility(8);
                }
            }));
        } catch (RemoteException e) {
            r30.h("Failed to add google native ad listener", e);
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.O0(new s3_2(new o4.c_2() {
                @Override
                public final void b(o4.j_2 loadError) {
                    // On load failure the placeholder is hidden, but the shimmer and preview stay
                    // as they were set in onCreate.
                    Activity_Start_App.this.adPlaceholder.setVisibility(8);
                }
            }));
        } catch (RemoteException e) {
            r30.h("Failed to set AdListener.", e);
        }
        o4.d_2 adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader = new o4.d_2(this, adLoaderBuilder.e());
        } catch (RemoteException e) {
            r30.e("Failed to build AdLoader.", e);
            // If building the loader fails, it falls back to a loader built around an empty object
            // rather than throwing.
            b3_2 emptyLoader = new b3_2();
            adLoader = new o4.d_2(this, new a3_2(emptyLoader));
        }
        o4.e_2.a_2 requestBuilder = new o4.e_2.a_2();
        adLoader.a(new o4.e_2(requestBuilder));
    }

    /**
     * Holds the exit rating dialog and the "erd_rating" preferences. The dialog is created on
     * demand by onBackPressed.
     */
    public static final class RatingDialogHelper {

        public final Context context;
        public AlertDialog dialog;

        public final SharedPreferences preferences;

        public RatingDialogHelper(Context context) {
            this.context = context;
            this.preferences = context.getSharedPreferences("erd_rating", 0);
        }

        public final AlertDialog createRatingDialog(Context context) {
            // The negative and neutral buttons and cancelling each use a listener bound to this
            // helper. The positive button uses RateAppClickListener.
            return new AlertDialog.Builder(context).setTitle(R.string.app_name).setMessage(R.string.erd_message).setNegativeButton(R.string.erd_no_thanks, new ExitDialogListener(this)).setNeutralButton(R.string.erd_remind_me_later, new ExitOnClickListener(this)).setPositiveButton(R.string.erd_rate_now, new com.dorletec.cutcopypastephoto.RateAppClickListener(this)).setOnCancelListener(new com.dorletec.cutcopypastephoto.ExitOnCancelListener(this)).create();
        }

    }

}
