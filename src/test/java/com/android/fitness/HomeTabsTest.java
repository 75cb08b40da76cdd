/*
 * Checks the home screen's three tabs and what each leads to. Tabs are added on first show and
 * then hidden rather than removed. Step events raise the stored count and history until the home
 * view is destroyed, and rows and entries open the right screens with the right extras.
 */
package com.android.fitness;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.fitness.activity.AboutActivity;
import com.android.fitness.activity.DietRecordActivity;
import com.android.fitness.activity.FootActivity;
import com.android.fitness.activity.HomeActivity;
import com.android.fitness.activity.PersonCollActivity;
import com.android.fitness.activity.StepActivity;
import com.android.fitness.activity.VideoDetailsActivity;
import com.android.fitness.activity.VideoListActivity;
import com.android.fitness.activity.WeightActivity;
import com.android.fitness.bean.ExerciseBean;
import com.android.fitness.bean.VideoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomeTabsTest extends AppTest {

    private static View tab(HomeActivity home, int index) {
        // getFragments lists fragments in the order they were first shown, not in tab order, so
        // index 1 is whichever tab was opened second.
        return home.getSupportFragmentManager().getFragments().get(index).getView();
    }

    @Test
    public void tabsShowOneFragmentAtATimeAndKeepThem() {
        HomeActivity home = start(HomeActivity.class);
        Fragment homeFragment = home.getSupportFragmentManager().getFragments().get(0);
        click(home.findViewById(R.id.tv_video));
        click(home.findViewById(R.id.tv_person));
        List<Fragment> fragments = home.getSupportFragmentManager().getFragments();
        assertEquals(3, fragments.size());
        // Only the last tab clicked is visible; earlier tabs stay attached but hidden.
        assertTrue(fragments.get(0).isHidden() && fragments.get(1).isHidden() && !fragments.get(2).isHidden());
        assertTrue(home.findViewById(R.id.tv_person).isSelected());
        assertFalse(home.findViewById(R.id.tv_video).isSelected());
        click(home.findViewById(R.id.tv_home));
        // Returning home reuses the first fragment instance rather than making a new one.
        assertSame(homeFragment, home.getSupportFragmentManager().getFragments().get(0));
        assertFalse(homeFragment.isHidden());
        assertTrue(fragments.get(2).isHidden());
        assertTrue(home.findViewById(R.id.tv_home).isSelected());
    }

    @Test
    public void stepsRaiseTodaysCountAndHistoryUntilTheViewGoes() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor stepDetector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        // The sensor must be added before the activity is built, so that HomeFragment's
        // registerListener finds a step detector.
        shadowSensors.addSensor(stepDetector);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        HomeActivity home = controller.get();
        for (int i = 0; i < 3; i++) {
            // Each event counts as one step whatever its values, so three events give 3.
            shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(stepDetector, new float[]{1}).build());
        }
        assertEquals("3", text(tab(home, 0), R.id.step_tv));
        controller.pause().stop().destroy();
        // onDestroyView unregisters the fragment, so no listener is left once the activity is
        // destroyed.
        assertTrue(shadowSensors.getListeners().isEmpty());

        RecyclerView history = start(StepActivity.class).findViewById(R.id.setp_ry);
        // All three steps fall on today, so the history holds one entry with count 3.
        assertEquals(1, history.getAdapter().getItemCount());
        View row = history.getChildAt(0);
        assertEquals("3步", text(row, R.id.weight_num_tv));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(row, R.id.weight_time_tv));
        // A new home screen reads the stored count, so it shows 3 without any event.
        assertEquals("3", text(tab(start(HomeActivity.class), 0), R.id.step_tv));
    }

    @Test
    public void recommendedVideoOpensItsDetails() {
        RecyclerView videos = tab(start(HomeActivity.class), 0).findViewById(R.id.home_ry);
        // allvideo.json yields 14 recommended videos.
        assertEquals(14, videos.getAdapter().getItemCount());
        String name = text(videos.getChildAt(1), R.id.home_title_tv);
        clickRow(videos, 1);
        Intent details = nextStarted();
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The extra carries the tapped row's own bean, matched here by name.
        assertEquals(name, ((VideoBean.ListBean) details.getSerializableExtra("listbean")).getName());
    }

    @Test
    public void exerciseOpensItsListWhoseRowsOpenDetails() {
        HomeActivity home = start(HomeActivity.class);
        click(home.findViewById(R.id.tv_video));
        // Index 1 is the video tab, since only home and video have been shown.
        RecyclerView exercises = tab(home, 1).findViewById(R.id.video_ry);
        assertEquals(4, exercises.getAdapter().getItemCount());
        clickRow(exercises, 1);
        Intent list = nextStarted();
        assertEquals(VideoListActivity.class.getName(), list.getComponent().getClassName());
        // The category sent is the tapped row's, and its type picks the video list.
        assertEquals(2, ((ExerciseBean.ListBean) list.getSerializableExtra("exerciseBean")).getType());

        // Starting the list screen with the very extras the tap produced shows the category's four
        // videos; row 2 and the details extra both carry the same title.
        RecyclerView videos = start(VideoListActivity.class, list.getExtras()).findViewById(R.id.video_ry);
        assertEquals(4, videos.getAdapter().getItemCount());
        assertEquals("力量训练 第3课", text(videos.getChildAt(2), R.id.coll_tv1));
        clickRow(videos, 2);
        Intent details = nextStarted();
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("力量训练 第3课", ((VideoBean.ListBean) details.getSerializableExtra("listbean")).getName());
    }

    @Test
    public void personEntriesOpenTheirScreens() throws InterruptedException {
        HomeActivity home = start(HomeActivity.class);
        click(home.findViewById(R.id.tv_person));
        // Index 1 is the person tab here, because the video tab was never shown.
        View person = tab(home, 1);
        int[] entries = {R.id.coll_tv, R.id.later_tv, R.id.diet_tv, R.id.weight_tv, R.id.food_tv, R.id.step_tv, R.id.about_tv};
        Class<?>[] screens = {PersonCollActivity.class, PersonCollActivity.class, DietRecordActivity.class,
                WeightActivity.class, FootActivity.class, StepActivity.class, AboutActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(person.findViewById(entries[i]));
            Intent opened = nextStarted();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // Only the two collection entries carry a type, 0 and 1, matching their order in
            // entries.
            if (i < 2) {
                assertEquals(i, opened.getIntExtra("type", -1));
            }
            pause();
        }
    }
}
