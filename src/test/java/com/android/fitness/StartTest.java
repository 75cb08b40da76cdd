package com.android.fitness;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.fitness.activity.WeComeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startReachesWelcomeScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        WeComeActivity activity = Robolectric.buildActivity(WeComeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(android.R.id.content));
    }
}
