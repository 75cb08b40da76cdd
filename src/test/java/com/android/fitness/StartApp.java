/*
 * start captures two screens, once right after launch and once after the waiting loop. show draws
 * all attached windows onto one bitmap the size of the first window and prints their texts through
 * the recursive printTexts.
 */
package com.android.fitness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The app's start (README): boots the Application and the manifest's launcher activity under
 * Robolectric, runs the main looper, and after each step prints the texts of the windows shown
 * and saves the screen as target/start-N.png. Not part of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is looked up by name from the package manager's launch intent.
        // Whatever activity the manifest marks as launcher is started, with that intent.
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        show(1);
        // the welcome screen waits for the config server's answer, then a second
        for (int i = 0; i < 40; i++) {
            TimeUnit.MILLISECONDS.sleep(50);
            // Each round sleeps 50 ms of real time so work on other threads can finish, then
            // advances the paused looper clock by 100 ms. Forty rounds give 2 s of real time and 4
            // s of posted delays.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        show(2);
    }

    private static void show(int step) throws Exception {
        // Reads WindowManagerGlobal's private list of root views by reflection. The first view is
        // taken as the full screen and sets the bitmap size.
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        View screen = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        System.out.println("== screen " + step);
        for (View window : windows) {
            int save = canvas.save();
            // Smaller windows such as dialogs are drawn centred: a 400x300 dialog on a 480x800
            // screen is shifted by (40, 250). restoreToCount undoes the shift before the next
            // window is drawn.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restoreToCount(save);
            System.out.println("window " + window.getClass().getSimpleName() + ":");
            printTexts(window);
        }
        // The target folder must already exist, or the FileOutputStream throws.
        try (OutputStream out = new FileOutputStream("target/start-" + step + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View view) {
        // An invisible view is skipped together with all its children, and empty texts are not
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
