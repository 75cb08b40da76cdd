/*
 * Stores the app's settings and records in two ways: plain string, boolean and int values go into
 * one private preferences file, "wk_sp", through a lazily created singleton, and whole objects or
 * lists go through SaveObjectUtils, each under its own table name and key. The instance methods
 * read and write the static sharedPreferences and editor, so initSP must run before any of them.
 * The static object methods build a new SaveObjectUtils on each call and do not use those fields.
 * Per-day values (diet count, step count, meal records) are keyed by today's date as yyyy-MM-dd,
 * so a value written on one day is not returned by the no-argument getters on the next day.
 */
package com.android.fitness.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.fitness.Application;
import com.android.fitness.base.BaseApplication;
import com.android.fitness.bean.CurrentBean;
import com.android.fitness.bean.RecordBean;
import com.android.fitness.bean.StepBean;
import com.android.fitness.bean.UserBean;
import com.android.fitness.bean.VideoBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class SharedPreferencesUtil {

    /**
     * The single instance, created on the first getInstance call.
     */
    private static SharedPreferencesUtil instance = null;
    /**
     * Shared by every caller and null until initSP runs; the getSPValue overloads and getSP read
     * it directly.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * Null until initSP runs, so calling putSP before then throws NullPointerException.
     */
    private static SharedPreferences.Editor editor;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static SharedPreferencesUtil getInstance() {
        if (instance == null) {
            synchronized (SharedPreferencesUtil.class) {
                if (instance == null) {
                    instance = new SharedPreferencesUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Opens "wk_sp" only the first time, but replaces the editor on every call, so calling it
     * again is harmless.
     */
    public void initSP() {
        if (sharedPreferences == null) {
            sharedPreferences = BaseApplication.getAppContext().getSharedPreferences("wk_sp", Context.MODE_PRIVATE);
        }
        editor = sharedPreferences.edit();
    }

    public void putSP(String key, String value) {
        editor.putString(key, value);
        // commit writes to disk synchronously and returns whether it succeeded; that result is
        // ignored here, as it is in the other putSP overloads.
        editor.commit();
    }

    public void putSP(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();

    }

    public void putSP(String key, int value) {
        editor.putInt(key, value);
        editor.commit();

    }


    /**
     * Returns defaultValue when the key is absent. Android throws ClassCastException if the key
     * holds a value of another type, so each key must always be read with the overload matching
     * the type it was written with.
     */
    public String getSPValue(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public boolean getSPValue(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public int getSPValue(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }


    public SharedPreferences getSP() {
        return sharedPreferences;
    }


    public void setLogin(boolean login) {
        putSP("is_login", login);
    }

    public boolean isLogin() {
        // Returns false until setLogin has been called.
        return getSPValue("is_login", false);
    }

    /**
     * Replaces the whole stored list in "user_table"; to add one user, the caller reads the list,
     * changes it and writes it back.
     */
    public static void putUserList(List<UserBean> list) {
        SaveObjectUtils save = new SaveObjectUtils(Application.getAppContext(), "user_table");
        save.setObject("user_info", list);
    }

    public static List<UserBean> getUserList() {
        SaveObjectUtils info = new SaveObjectUtils(Application.getAppContext(), "user_table");
        // Only the element class is passed, and the cast to List is unchecked, so a wrong element
        // type only shows up when an element is used.
        return (List<UserBean>) info.getObject("user_info", UserBean.class);
    }

    /**
     * Kept in "object_table", apart from the user list, so replacing one does not touch the other.
     */
    public static void putUserInfo(UserBean userinfo) {
        SaveObjectUtils save = new SaveObjectUtils(Application.getAppContext(), "object_table");
        save.setObject("login_info", userinfo);
    }

    public static UserBean getUserInfo() {
        SaveObjectUtils info = new SaveObjectUtils(Application.getAppContext(), "object_table");

        return (UserBean) info.getObject("login_info", UserBean.class);
    }


    public void setFirst(boolean first) {
        putSP("is_first", first);
    }

    public boolean isFirst() {
        return getSPValue("is_first", false);
    }

    /**
     * With no saved target, returns the string "50.0"; the target is stored and returned as text,
     * not as a number.
     */
    public String getTarget() {
        return getSPValue("target", "50.0");
    }

    public void setTarget(String target) {
        putSP("target", target);
    }

    public void setDietnum(int dietnum) {
        // The key is the bare date string, such as the pattern yyyy-MM-dd, formatted in the
        // device's default time zone, so the count resets at local midnight.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String day = format.format(Calendar.getInstance().getTime());
        putSP(day, dietnum);
    }

    public int getDietNum() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String day = format.format(Calendar.getInstance().getTime());
        return getSPValue(day, 0);
    }

    /**
     * The data argument must be in yyyy-MM-dd format to match the keys written by setDietnum; a
     * day with no entry gives 0.
     */
    public int getDietNum(String data) {
        return getSPValue(data, 0);
    }

    /**
     * Writes under "step_" and today's yyyy-MM-dd, apart from the day's kcal of setDietnum.
     */
    public void setStepCount(int count) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String day = format.format(Calendar.getInstance().getTime());
        // The "step_" prefix keeps these keys apart from the bare-date diet keys in the same
        // "wk_sp" file.
        putSP("step_" + day, count);
    }

    /**
     * Expects a yyyy-MM-dd day and returns 0 for a day with no stored count.
     */
    public int getStepCount(String time) {
        return getSPValue("step_" + time, 0);
    }

    /**
     * Replaces the whole stored list of StepBean in "step_table".
     */
    public static void putStepCountList(List<StepBean> stepCount) {
        SaveObjectUtils save = new SaveObjectUtils(Application.getAppContext(), "step_table");
        save.setObject("step_info", stepCount);
    }

    public static List<StepBean> getStepCountList() {
        SaveObjectUtils info = new SaveObjectUtils(Application.getAppContext(), "step_table");

        return (List<StepBean>) info.getObject("step_info", StepBean.class);
    }


    /**
     * Replaces the whole stored list of CurrentBean under "Current_info" in "Current_table".
     */
    public static void putCurrent(List<CurrentBean> current) {
        SaveObjectUtils save = new SaveObjectUtils(Application.getAppContext(), "Current_table");
        save.setObject("Current_info", current);
    }


    public static List<CurrentBean> getCurrent() {
        SaveObjectUtils info = new SaveObjectUtils(Application.getAppContext(), "Current_table");

        return (List<CurrentBean>) info.getObject("Current_info", CurrentBean.class);
    }

    /**
     * Keyed by today's date inside the "breakfast" table, so a second call on the same day
     * overwrites the first record.
     */
    public static void putBreakfast(RecordBean record) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String day = format.format(Calendar.getInstance().getTime());

        SaveObjectUtils save = new SaveObjectUtils(Application.getAppContext(), "breakfast");
        save.setObject(day, record);
    }

    /**
     * Reads only today's record; earlier days stay stored but are unreachable through this method.
     */
    public static RecordBean getBreakfast() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String day = format.format(Calendar.getInstance().getTime());
        SaveObjectUtils info = new SaveObjectUtils(Application.getAppContext(), "breakfast");

        return (RecordBean) info.getObject(day, RecordBean.class);
    }

    /**
     * Same date-keyed scheme as putBreakfast, in the "lunch" table.
     */
    public static void putLunch(RecordBean record) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String day = format.format(Calendar.getInstance().getTime());

        SaveObjectUtils save = new SaveObjectUtils(Application.getAppContext(), "lunch");
        save.setObject(day, record);
    }

    public static RecordBean getLunch() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String day = format.format(Calendar.getInstance().getTime());
        SaveObjectUtils info = new SaveObjectUtils(Application.getAppContext(), "lunch");

        return (RecordBean) info.getObject(day, RecordBean.class);
    }


    /**
     * Same date-keyed scheme, in the "dinner" table; getDinner reads only today's entry.
     */
    public static void putDinner(RecordBean record) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String day = format.format(Calendar.getInstance().getTime());

        SaveObjectUtils save = new SaveObjectUtils(Application.getAppContext(), "dinner");
        save.setObject(day, record);
    }

    public static RecordBean getDinner() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String day = format.format(Calendar.getInstance().getTime());
        SaveObjectUtils info = new SaveObjectUtils(Application.getAppContext(), "dinner");

        return (RecordBean) info.getObject(day, RecordBean.class);
    }

    /**
     * Same date-keyed scheme, in the "snacks" table; getSnacks reads only today's entry.
     */
    public static void putSnacks(RecordBean record) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String day = format.format(Calendar.getInstance().getTime());

        SaveObjectUtils save = new SaveObjectUtils(Application.getAppContext(), "snacks");
        save.setObject(day, record);
    }

    public static RecordBean getSnacks() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String day = format.format(Calendar.getInstance().getTime());
        SaveObjectUtils info = new SaveObjectUtils(Application.getAppContext(), "snacks");

        return (RecordBean) info.getObject(day, RecordBean.class);
    }


    /**
     * Replaces the whole collected-video list; it is kept apart from the list written by
     * putLaterVideo.
     */
    public static void putCollVideo(List<VideoBean.ListBean> video) {
        SaveObjectUtils save = new SaveObjectUtils(Application.getAppContext(), "collvideo_table");
        save.setObject("collvideo_info", video);
    }

    public static List<VideoBean.ListBean> getCollVideo() {
        SaveObjectUtils info = new SaveObjectUtils(Application.getAppContext(), "collvideo_table");
        return (List<VideoBean.ListBean>) info.getObject("collvideo_info", VideoBean.ListBean.class);
    }


    /**
     * Replaces the whole list in "latervideo_table".
     */
    public static void putLaterVideo(List<VideoBean.ListBean> video) {
        SaveObjectUtils save = new SaveObjectUtils(Application.getAppContext(), "latervideo_table");
        save.setObject("latervideo_info", video);
    }

    public static List<VideoBean.ListBean> getLaterVideo() {
        SaveObjectUtils info = new SaveObjectUtils(Application.getAppContext(), "latervideo_table");
        return (List<VideoBean.ListBean>) info.getObject("latervideo_info", VideoBean.ListBean.class);
    }


}
