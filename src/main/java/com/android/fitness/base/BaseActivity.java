/*
 * Base for the app's activities. onCreate registers the activity with LynActivityManager and
 * EventBus, then builds a LoadingPage whose success view is the subclass's initContentView layout
 * and whose init sets up the header from titleName and isShowTitle before calling initView. Sticky
 * BaseEventBean events reach subclasses through onEventBus, and onDestroy undoes both
 * registrations. The navigation helpers share a one-second repeat-click guard and slide
 * animations, finish hides the keyboard, and getResources pins the font scale to 1.0.
 */
package com.android.fitness.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.android.fitness.R;
import com.android.fitness.view.HeaderView;
import com.android.fitness.view.LoadingPage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    private final static String TAG = BaseActivity.class.getSimpleName();
    protected LoadingPage mLoadingPage;//布局填充类
    protected HeaderView mHeadView;//头view
    /**
     * Time of the last navigation attempt in milliseconds. The starting value 0 lets the first
     * call through.
     */
    private long clickTime = 0;//点击事件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LynActivityManager.getScreenManager().pushActivity(this);
        setStatusTextColor(true);
        View.inflate(this, initContentView(), null);
        setStatusTextColor(true);
        // The check avoids the exception EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mLoadingPage = new LoadingPage(BaseActivity.this) {
            @Override
            protected void init(View view) {
                // The page becomes the activity's content and the header is wired before initView,
                // so subclasses can already use mHeadView and their layout's views inside
                // initView.
                setContentView(view);
                initHead((LoadingPage) view);
                initView();
            }

            @Override
            public View createSuccessView() {
                return inflate(BaseActivity.this, initContentView(), null);
            }
        };

    }

    private void initHead(LoadingPage loadingPage) {
        mHeadView = loadingPage.getHeaderView();
        loadingPage.showHead(isShowTitle());
        mHeadView.setTitle(titleName());
        mHeadView.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftClick();
            }
        });
    }

    /**
     * Default action of the header's left button. Subclasses override it to change what going back
     * does.
     */
    public void onLeftClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onCreate: "+LynActivityManager.getScreenManager().currentActivity().getClass().getSimpleName());

    }

    protected abstract void initView();

    /**
     * 链接布局文件
     *
     * @return layout
     */
    protected abstract int initContentView();

    /**
     * 大标题名称
     */
    protected abstract String titleName();

    /**
     * 是否显示标题栏
     */
    public boolean isShowTitle() {
        return true;
    }


    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Without a focused view there is no window token to hide the keyboard from, so
            // nothing is done.
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 修改状态栏字体颜色
     *
     * @param colorDark 深色
     */
    public void setStatusTextColor(boolean colorDark) {
        // Each setSystemUiVisibility call replaces every earlier flag, so the call inside the
        // colorDark branch decides the final state. Below API 23 the window is not touched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 清除透明状态栏标识
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 内容延伸到状态栏下
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (colorDark) {
                //标识浅色状态栏字体 改成深色
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                //浅色状态栏字体
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }
    /**
     * 关闭全部
     */
    public void finishBase(){
        LynActivityManager.getScreenManager().removeAllActivity();
    }
    public void finishAll(Class activityName){
        LynActivityManager.getScreenManager().popAllActivityExceptOne(activityName);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * This is a sticky subscription delivered on the main thread, so an event posted sticky before
     * this activity registered still arrives when it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventBean event) {
        // The sticky event is cleared only when the subclass returns true. Otherwise it stays and
        // is also delivered to subscribers that register later.
        if (onEventBus(event)) {
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    public abstract boolean onEventBus(BaseEventBean msg);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration and pushActivity in onCreate, so neither EventBus nor
        // the manager keeps hold of a destroyed activity.
        EventBus.getDefault().unregister(this);
        LynActivityManager.getScreenManager().popActivity(this);
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition has to come right after finish to replace the default exit
        // animation with the slide pair.
        hideKeyboard();
        overridePendingTransition(R.anim.slide_in_stay, R.anim.slide_to_left);
    }

    public void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    public void openActivity(Class<?> pClass, Bundle pBundle) {
        // Repeat clicks inside the guard window are dropped silently, so a double tap opens only
        // one screen.
        if (!isRepeatClick()) {
            Intent intent = new Intent(this, pClass);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
            overridePendingTransition(R.anim.slide_to_right, R.anim.slide_out_stay);
        }
    }

    public void openActivityResult(Class<?> pClass) {
        openActivityResult(pClass, null);
    }

    public void openActivityResult(Class<?> pClass, Bundle pBundle) {
        // Requests made without a code use requestCode 0.
        openActivityResult(pClass, pBundle, 0);
    }

    public void openActivityResult(Class<?> pClass, Bundle pBundle, int requestCode) {
        if (!isRepeatClick()) {
            Intent intent = new Intent(this, pClass);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivityForResult(intent, requestCode);
            overridePendingTransition(R.anim.slide_to_right, R.anim.slide_out_stay);
        }
    }

    private boolean isRepeatClick() {
        // The timestamp is refreshed even when a click is rejected, so steady tapping keeps
        // extending the block. After an accepted tap at T, a tap at T+600 is dropped and resets
        // the timestamp. A tap at T+1400 is dropped too, since 800 < 1000. A tap at T+2500 passes.
        if (System.currentTimeMillis() - clickTime < 1000) {
            clickTime = System.currentTimeMillis();
            return true;
        }
        clickTime = System.currentTimeMillis();
        return false;
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // This forces fontScale back to 1.0 so the system font-size setting does not resize text,
        // e.g. a user scale of 1.3 renders at 1.0. The configuration is only updated when the
        // scale differs.
        if (null != res && res.getConfiguration().fontScale != 1.0f) {
            final Configuration configuration = res.getConfiguration();
            configuration.fontScale = 1.0f;
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }
}
