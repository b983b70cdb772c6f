package com.dorletec.cutcopypastephoto;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.startup.InitializationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does, in Robolectric: the launcher activity that the manifest names, with the app's
 * Application, the photo permission granted as a user would. It follows each activity that the app starts, prints
 * it, and writes target/home.png of the screen it ends on. Not part of the test run: README says how to start it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {
    @Test
    public void start() throws Exception {
        // Android creates the app's providers as it starts it: the startup one lets ProcessLifecycleOwner follow the app
        Robolectric.setupContentProvider(InitializationProvider.class, "com.dorletec.cutcopypastephoto.androidx-startup");
        Application app = RuntimeEnvironment.getApplication();
        // Granted before launch, so screens that check these permissions go on as if a user had
        // allowed them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // Each screen's started activity becomes the next screen. The loop ends at the first
        // screen that starts none.
        while (intent != null) {
            // Only the component's class name is used. asSubclass throws for a class that is not
            // an Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("reached " + screen.getName());
            // Four seconds of main-looper time lets delayed posts, such as a timed move to the
            // next screen, run first.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            // This takes the intent off the queue; null ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        View screen = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size. createBitmap throws if either side is 0.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the directory the test runs in.
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + png.getAbsolutePath());
    }
}
