/*
 * Robolectric tests for the welcome screen's start-up: it waits for the config server's answer,
 * then opens the switch's URL in the browser or shows the privacy dialog, and on later starts goes
 * straight home. A test that needs an answer writes one tab-separated record to a temporary file
 * and serves it with AppMockServer on port 8090. The server is stopped before a new one starts and
 * after each test. The answer arrives on another thread, so waitFor and settle alternate short
 * real sleeps with advances of the paused main looper.
 */
package com.android.fitness;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.android.fitness.activity.HomeActivity;
import com.android.fitness.activity.UserServiceActivity;
import com.android.fitness.activity.WeComeActivity;
import com.android.fitness.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import appmock.AppMockServer;

public class WelcomeTest extends AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AppMockServer server;
    private ActivityController<WeComeActivity> welcome;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private void serve(String record) throws Exception {
        stopServer();
        // A fresh file per call keeps earlier records out. The server rereads the file on every
        // request.
        File data = folder.newFile();
        Files.write(data.toPath(), record.getBytes(StandardCharsets.UTF_8));
        server = new AppMockServer(8090, data.toPath());
        server.start();
    }

    /** Runs the main looper, 100 ms at a time, while the config request is answered. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean reached = false;
        // The condition is checked before each of the 100 rounds but not after the last one. So
        // only the effects of the first 99 rounds, about 9.9 s of looper time, are seen, and
        // reached holds the last result for the assertion.
        for (int i = 0; i < 100 && !(reached = done.getAsBoolean()); i++) {
            TimeUnit.MILLISECONDS.sleep(30);
            later(100);
        }
        assertTrue(reached);
    }

    /** Runs the main looper for 2 s while a config request may be answered. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            TimeUnit.MILLISECONDS.sleep(30);
            later(100);
        }
    }

    private WeComeActivity startWelcome() {
        // Built with a controller so the test can later pause, stop, restart or destroy the same
        // activity.
        welcome = Robolectric.buildActivity(WeComeActivity.class).setup();
        idle();
        return welcome.get();
    }

    /** Leaves the welcome screen for another one and comes back to it. */
    private void comeBack() {
        // These are the same calls, in the same order, that Android makes when the user returns to
        // a stopped activity.
        welcome.pause().stop().restart().start().resume();
        idle();
    }

    private static boolean dialogTitled(String title) {
        Dialog dialog = latestDialog();
        // Returns false when no dialog was shown or the latest one is dismissed. The title is read
        // from the appcompat alert's title view.
        return dialog != null && dialog.isShowing()
                && title.equals(text(dialog.getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle));
    }

    private WeComeActivity privacyDialog() throws InterruptedException {
        WeComeActivity activity = startWelcome();
        waitFor(() -> dialogTitled("用户隐私政策"));
        return activity;
    }

    @Test
    public void startShowsWelcomeThenPrivacyDialogWithoutServer() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        WeComeActivity activity = start(WeComeActivity.class);
        assertNotNull(find(activity.getWindow().getDecorView(), android.widget.TextView.class));
        // The dialog must not appear at once, only after the config request has ended, here with
        // no server running.
        assertFalse(dialogTitled("用户隐私政策"));
        waitFor(() -> dialogTitled("用户隐私政策"));
    }

    @Test
    public void leavingBeforeTheDialogShowsNone() throws Exception {
        startWelcome();
        // Destroying the screen before the request ends must keep the late answer from showing a
        // dialog.
        welcome.pause().stop().destroy();
        settle();
        assertNull(latestDialog());
    }

    @Test
    public void switchOnOpensItsUrlInTheBrowserOnce() throws Exception {
        serve("YOUR_APP_ID\t小米\ttrue\thttps://app.example/sale\n");
        startWelcome();
        // A one-element array carries the started intent out of the lambda, which can capture only
        // effectively final locals.
        Intent[] browser = new Intent[1];
        waitFor(() -> (browser[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_VIEW, browser[0].getAction());
        assertEquals("https://app.example/sale", browser[0].getDataString());
        // Coming back to the screen must not open the browser a second time.
        comeBack();
        settle();
        assertNull(nextStarted());
    }

    @Test
    public void switchOffNoWebUrlOrNoRecordShowsPrivacyDialog() throws Exception {
        // A switched-off record, a non-http URL and an app id that gets the server's 404 all lead
        // to the privacy dialog. The record is the assertion's message, which tells the cases
        // apart.
        for (String record : new String[]{"YOUR_APP_ID\t小米\tfalse\thttp://app.example/sale\n",
                "YOUR_APP_ID\t小米\ttrue\tftp://app.example/sale\n", "OTHER_APP\t小米\ttrue\thttp://app.example/sale\n"}) {
            serve(record);
            privacyDialog();
            assertNull(record, nextStarted());
        }
    }

    @Test
    public void privacyLinksOpenAgreementAndPolicy() throws Exception {
        privacyDialog();
        Dialog dialog = latestDialog();
        click(dialog.findViewById(R.id.agreement_tv));
        Intent agreement = nextStarted();
        assertEquals(UserServiceActivity.class.getName(), agreement.getComponent().getClassName());
        // getIntExtra defaults to 0, so this check also passes when no type is sent. Only the
        // privacy link's 1 proves the extra is set.
        assertEquals(0, agreement.getIntExtra("type", 0));
        pause();
        click(dialog.findViewById(R.id.privacy_tv));
        assertEquals(1, nextStarted().getIntExtra("type", 0));
    }

    @Test
    public void disagreeClosesEveryScreen() throws Exception {
        HomeActivity other = start(HomeActivity.class);
        WeComeActivity activity = privacyDialog();
        click(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(activity.isFinishing());
        assertTrue(other.isFinishing());
    }

    private static ShadowActivity.PermissionsRequest agree(WeComeActivity activity) {
        click(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The platform asks for permissions by starting an activity with this action, so the
        // request shows up as the next started intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, request.requestedPermissions);
        return request;
    }

    @Test
    public void agreeAndGrantOpensHomeAfterOneSecondAndSetsFirstUse() throws Exception {
        WeComeActivity activity = privacyDialog();
        ShadowActivity.PermissionsRequest request = agree(activity);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Home opens after a delay of between 500 and 1100 ms of looper time, not at once.
        later(500);
        assertNull(nextStarted());
        later(600);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The flag is set to true on grant. On refusal it stays false, as the next test checks.
        assertTrue(SharedPreferencesUtil.getInstance().isFirst());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreeAndRefuseAsksToOpenSettingsOrCloses() throws Exception {
        WeComeActivity activity = privacyDialog();
        ShadowActivity.PermissionsRequest request = agree(activity);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertTrue(dialogTitled("权限申请"));
        AlertDialog dialog = (AlertDialog) latestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.android.fitness", settings.getDataString());
        assertFalse(SharedPreferencesUtil.getInstance().isFirst());
        // Returning from settings runs the welcome flow again, and the privacy dialog is shown
        // anew.
        comeBack();
        waitFor(() -> dialogTitled("用户隐私政策"));

        // Asking again and being refused a second time gives the same dialog. Its negative button
        // finishes the screen and kills the process.
        activity.getPermission();
        request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        click(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void laterStartsOpenHomeStraightAway() throws Exception {
        // With the flag already true, no dialog is shown and home is the next started screen.
        SharedPreferencesUtil.getInstance().setFirst(true);
        WeComeActivity activity = start(WeComeActivity.class);
        Intent[] home = new Intent[1];
        waitFor(() -> (home[0] = nextStarted()) != null);
        assertEquals(HomeActivity.class.getName(), home[0].getComponent().getClassName());
        assertNull(latestDialog());
        assertTrue(activity.isFinishing());
    }
}
