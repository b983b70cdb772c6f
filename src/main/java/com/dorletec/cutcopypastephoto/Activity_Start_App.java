/*
 * Runs the home screen. It starts a consent information update and initializes the Mobile Ads SDK
 * when ads may be requested. It wires buttons for the camera editor, the saved-creations screen,
 * gallery picking, sharing, rating and privacy, and fills a native ad slot. Picking a gallery
 * image passes through two results in onActivityResult: request 1 sends the picked URI to
 * UCropActivity, which writes to destination.jpg in the cache, and request 69 decodes the cropped
 * image into the shared ImageHolder.bitmap before opening Activity_Auto_Erase_Selection. Most
 * click handlers clear AppOpenManager's isShowingAd and appOpenAd first, and back presses show a
 * rating dialog built by the nested RatingDialogHelper.
 */
package com.dorletec.cutcopypastephoto;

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
import android.widget.Toast;

import common.ImageHolder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.dorletec.cutcopypastephoto.blend.MainActivity;
import com.dorletec.cutcopypastephoto.eraser.Activity_Auto_Erase_Selection;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;

import app.gallery.PrivacyHelper;
import app.gallery.ConsentErrorListener;
import app.gallery.ConsentLoadListener;

public class Activity_Start_App extends AppCompatActivity {
    /**
     * URI of the last image returned by the crop screen; it is also passed as data to the eraser
     * screen.
     */
    public Uri croppedUri;
    public RelativeLayout adShimmerLayout;
    public FrameLayout adPlaceholder;
    /**
     * Native ad currently shown. A replaced ad is destroyed when a new one loads, and the last one
     * is destroyed in onDestroy.
     */
    public NativeAd nativeAd;
    public ShimmerFrameLayout shimmerLayout;

    public RelativeLayout cameraLayout;
    public RelativeLayout galleryLayout;
    public RelativeLayout myGalleryLayout;
    public LinearLayout privacyLayout;

    public LinearLayout rateLayout;
    public LinearLayout shareLayout;
    public ImageView previewImage;

    /**
     * Keeps the rating dialog across back presses, so a second press while it is showing does not
     * open another.
     */
    public RatingDialogHelper ratingHelper;


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            Uri sourceUri = data.getData();
            // The crop output always goes to the same cache file, so each crop overwrites the one
            // before it.
            File file = new File(getCacheDir(), "destination.jpg");
            Uri destinationUri = Uri.fromFile(file);

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // These keys must match the extra names UCropActivity looks up for its input and
            // output URIs.
            bundle.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
            bundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
            intent.setClass(this, UCropActivity.class);
            intent.putExtras(bundle);
            // Request code 69 sends the crop result to the second branch of this method.
            startActivityForResult(intent, 69);
        } else if (resultCode == RESULT_OK && requestCode == 69) {
            AppOpenManager.isShowingAd = false;
            AppOpenManager.appOpenAd = null;
            // The output URI comes back as an extra on the result intent and points at
            // destination.jpg.
            croppedUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            try {
                // Decodes the whole cropped image into the static ImageHolder.bitmap. On an
                // IOException the holder keeps its previous value, and the eraser still opens with
                // the URI.
                ImageHolder.bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), croppedUri);
            } catch (IOException e) {
                e.printStackTrace();
            }

            Intent intent2 = new Intent(this, Activity_Auto_Erase_Selection.class);
            intent2.setData(croppedUri);
            // No branch matches request code 5 with RESULT_OK, so a successful result from the
            // eraser is ignored here.
            startActivityForResult(intent2, 5);

        } else if (resultCode == UCrop.RESULT_ERROR) {
            // The crop error arrives as a Serializable extra. If it is missing, String.valueOf
            // gives the text "null" rather than throwing.
            final Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
            Toast.makeText(this, String.valueOf(cropError), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onBackPressed() {
        RatingDialogHelper helper = ratingHelper;
        Context context = helper.context;
        Dialog dialog = helper.dialog;
        if (!(dialog != null && dialog.isShowing())) {
            try {
                // The old reference is cleared before rebuilding, so a failed create leaves dialog
                // null rather than stale. Any exception is logged under the helper's class name.
                helper.dialog = null;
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

        // Consent flow: the parameters state that the user is not under the age of consent. The
        // update result goes to ConsentLoadListener or ConsentErrorListener, and both receive this
        // PrivacyHelper.
        final PrivacyHelper consentManager = new PrivacyHelper(this);
        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
        paramsBuilder.setTagForUnderAgeOfConsent(false);
        ConsentRequestParameters requestParams = paramsBuilder.build();
        final ConsentInformation consentInfo = UserMessagingPlatform.getConsentInformation(consentManager.activity);
        Activity activity = consentManager.activity;
        ConsentLoadListener successListener = new ConsentLoadListener(consentManager, consentInfo);
        ConsentErrorListener failureListener = new ConsentErrorListener(consentManager);
        // requests a consent information update on the consent SDK's executor
        consentInfo.requestConsentInfoUpdate(activity, requestParams, successListener, failureListener);
        // If consent already allows it, the Mobile Ads SDK is initialized now. The getAndSet guard
        // means initialization runs at most once per PrivacyHelper, even if the success
        // listener also tries.
        if (consentInfo.canRequestAds() && !consentManager.adsInitialized.getAndSet(true)) {
            MobileAds.initialize(consentManager.activity);
        }


        // Opens the saved-creations screen. The catch chain logs every Exception and also
        // OutOfMemoryError, so a failed launch only prints a stack trace.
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


        // Opens the blend package's MainActivity directly, with the same log-only catch chain.
        cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_Start_App homeActivity = Activity_Start_App.this;
                try {
                    homeActivity.startActivity(new Intent(homeActivity.getApplicationContext(), MainActivity.class));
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
        // Starts the system picker for images in external media. Request code 1 sends the chosen
        // URI into the crop chain in onActivityResult, and the ad state is cleared before the
        // picker opens.
        galleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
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
        // Built here because onBackPressed reads it directly. Its context is this activity, which
        // is used again each time the dialog is rebuilt.
        ratingHelper = new RatingDialogHelper(this);
        // Sends a fixed plain-text message through an ACTION_SEND intent. The shared ad state is
        // cleared both before and after the intent starts, and any exception is only logged.
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    AppOpenManager.isShowingAd = false;
                    AppOpenManager.appOpenAd = null;
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", "Hey! Check Out Cut Cut - CutOut & Photo Background Editor,Cut Paste Photo Effect now allows you to use photos from our vast image search and your own device gallery https://play.google.com/store/apps/details?id=com.dorletec.cutcopypastephoto");
                    Activity_Start_App.this.startActivity(intent);
                    AppOpenManager.isShowingAd = false;
                    AppOpenManager.appOpenAd = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Opens this app's store listing, found by package name, with a scene transition
        // animation.
        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppOpenManager.isShowingAd = false;
                AppOpenManager.appOpenAd = null;
                Activity_Start_App activity_Start_App = Activity_Start_App.this;
                activity_Start_App.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + activity_Start_App.getPackageName())), ActivityOptions.makeSceneTransitionAnimation(activity_Start_App).toBundle());
            }
        });
        // Uses the same store-listing intent as the rate button.
        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppOpenManager.isShowingAd = false;
                AppOpenManager.appOpenAd = null;
                Activity_Start_App activity_Start_App = Activity_Start_App.this;
                activity_Start_App.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + activity_Start_App.getPackageName())), ActivityOptions.makeSceneTransitionAnimation(activity_Start_App).toBundle());
            }
        });


        adShimmerLayout = (RelativeLayout) findViewById(R.id.ad_view_shimer_main);
        shimmerLayout = (ShimmerFrameLayout) findViewById(R.id.shimmerLayout);
        // Only the active network is checked. With no network or a disconnected one, the preview
        // image is shown (0 is VISIBLE) and the shimmer placeholder is hidden (8 is GONE); when
        // connected, the shimmer shows while the ad loads. loadNativeAd runs in both cases.
        NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            previewImage.setVisibility(0);
            adShimmerLayout.setVisibility(8);
        } else {
            previewImage.setVisibility(8);
            adShimmerLayout.setVisibility(0);
        }


        shimmerLayout.startShimmer();
        loadNativeAd();
    }

    @Override
    public final void onPause() {
        // The shimmer stops while the screen is paused and starts again in onResume, so it
        // animates only while the screen is in the foreground.
        shimmerLayout.stopShimmer();
        super.onPause();
    }


    @Override
    public final void onResume() {
        super.onResume();
        shimmerLayout.startShimmer();
    }

    @Override
    public final void onDestroy() {
        // Releases the last loaded native ad; earlier ads were destroyed when replaced in
        // onNativeAdLoaded.
        NativeAd ad = this.nativeAd;
        if (ad != null) {
            ad.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds a native ad request for the ad unit in R.string.ad_id_native. On load, the ad is
     * bound to a newly inflated ad_unified layout and placed in the placeholder, which then
     * replaces both the preview image and the shimmer. On failure only the placeholder is hidden,
     * so whichever of preview or shimmer the network check chose stays visible.
     */
    private void loadNativeAd() {
        this.adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        String adUnitId = getString(R.string.ad_id_native);
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, adUnitId);
            adLoaderBuilder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public final void onNativeAdLoaded(NativeAd loadedAd) {
                    // The previous ad is destroyed before it is replaced, so only one native ad is
                    // held at a time.
                    if (Activity_Start_App.this.nativeAd != null) {
                        Activity_Start_App.this.nativeAd.destroy();
                    }
                    Activity_Start_App.this.nativeAd = loadedAd;
                    NativeAdView nativeAdView = (NativeAdView) Activity_Start_App.this.getLayoutInflater().inflate(R.layout.ad_unified, null);
                    // Each asset view is registered on the NativeAdView before setNativeAd, so the
                    // SDK knows which views belong to the ad.
                    nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
                    nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
                    nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
                    nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
                    nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
                    nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
                    nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
                    nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
                    ((TextView) nativeAdView.getHeadlineView()).setText(loadedAd.getHeadline());
                    // Optional assets can be null. A missing body, call to action, price, store,
                    // rating or advertiser is set INVISIBLE (4) and keeps its layout space, while
                    // a missing icon is set GONE (8). Example: an ad with no price leaves an empty
                    // gap where the price would be.
                    if (loadedAd.getBody() == null) {
                        nativeAdView.getBodyView().setVisibility(4);
                    } else {
                        nativeAdView.getBodyView().setVisibility(0);
                        ((TextView) nativeAdView.getBodyView()).setText(loadedAd.getBody());
                    }
                    if (loadedAd.getCallToAction() == null) {
                        nativeAdView.getCallToActionView().setVisibility(4);
                    } else {
                        nativeAdView.getCallToActionView().setVisibility(0);
                        ((Button) nativeAdView.getCallToActionView()).setText(loadedAd.getCallToAction());
                    }
                    NativeAd.Image icon = loadedAd.getIcon();
                    if (icon == null) {
                        nativeAdView.getIconView().setVisibility(8);
                    } else {
                        ((ImageView) nativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
                        nativeAdView.getIconView().setVisibility(0);
                    }
                    if (loadedAd.getPrice() == null) {
                        nativeAdView.getPriceView().setVisibility(4);
                    } else {
                        nativeAdView.getPriceView().setVisibility(0);
                        ((TextView) nativeAdView.getPriceView()).setText(loadedAd.getPrice());
                    }
                    if (loadedAd.getStore() == null) {
                        nativeAdView.getStoreView().setVisibility(4);
                    } else {
                        nativeAdView.getStoreView().setVisibility(0);
                        ((TextView) nativeAdView.getStoreView()).setText(loadedAd.getStore());
                    }
                    if (loadedAd.getStarRating() == null) {
                        nativeAdView.getStarRatingView().setVisibility(4);
                    } else {
                        ((RatingBar) nativeAdView.getStarRatingView()).setRating(loadedAd.getStarRating().floatValue());
                        nativeAdView.getStarRatingView().setVisibility(0);
                    }
                    if (loadedAd.getAdvertiser() == null) {
                        nativeAdView.getAdvertiserView().setVisibility(4);
                    } else {
                        ((TextView) nativeAdView.getAdvertiserView()).setText(loadedAd.getAdvertiser());
                        nativeAdView.getAdvertiserView().setVisibility(0);
                    }
                    // setNativeAd is called after every asset is filled, binding the ad to the
                    // view.
                    nativeAdView.setNativeAd(loadedAd);
                    // removeAllViews clears any earlier ad view, so a reload does not stack two
                    // ads in the placeholder.
                    Activity_Start_App.this.adPlaceholder.removeAllViews();
                    Activity_Start_App.this.adPlaceholder.addView(nativeAdView);
                    Activity_Start_App.this.adPlaceholder.setVisibility(0);
                    Activity_Start_App.this.previewImage.setVisibility(8);
                    Activity_Start_App.this.adShimmerLayout.setVisibility(8);
                }
            });
            adLoaderBuilder.withAdListener(new AdListener() {
                @Override
                public final void onAdFailedToLoad(LoadAdError loadError) {
                    Activity_Start_App.this.adPlaceholder.setVisibility(8);
                }
            });
        AdLoader adLoader = adLoaderBuilder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Holds the context and the "erd_rating" preferences for the back-press rating dialog. The
     * dialog field is the dialog currently or last shown, and onBackPressed reads it to avoid
     * opening a second one.
     */
    public static final class RatingDialogHelper {

        public final Context context;
        public AlertDialog dialog;

        public final SharedPreferences preferences;

        public RatingDialogHelper(Context context) {
            this.context = context;
            this.preferences = context.getSharedPreferences("erd_rating", Context.MODE_PRIVATE);
        }

        /**
         * Builds a new, unshown dialog on each call, with the app name as title, three buttons and
         * a cancel listener, each given this helper. Callers must call show themselves, as
         * onBackPressed does.
         */
        public final AlertDialog createRatingDialog(Context context) {
            return new AlertDialog.Builder(context).setTitle(R.string.app_name).setMessage(R.string.erd_message).setNegativeButton(R.string.erd_no_thanks, new ExitDialogListener(this)).setNeutralButton(R.string.erd_remind_me_later, new ExitOnClickListener(this)).setPositiveButton(R.string.erd_rate_now, new com.dorletec.cutcopypastephoto.RateAppClickListener(this)).setOnCancelListener(new com.dorletec.cutcopypastephoto.ExitOnCancelListener(this)).create();
        }

    }

}
