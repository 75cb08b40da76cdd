/*
 * Base for the app's fragments. It registers with EventBus in onCreate, unregisters in onDestroy,
 * and returns from onCreateView a LoadingPage whose success view is the subclass layout and whose
 * init sets up the header and then calls initView with the page. Compared with the activity base,
 * the header is hidden and the title empty by default, the repeat-click window is 700 ms, and
 * status-bar changes and finishing go through the host activity.
 */
package com.android.fitness.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.fitness.R;
import com.android.fitness.view.HeaderView;
import com.android.fitness.view.LoadingPage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videoplayer.player.VideoViewManager;

public abstract class BaseFragment extends Fragment {
    protected LoadingPage mLoadingPage;//布局填充类
    protected HeaderView mHeadView;//头view
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mLoadingPage = new LoadingPage(getActivity()) {
            @Override
            protected void init(View view) {
                // The page is already this fragment's view through onCreateView, so no content
                // view is set. The header is wired first so mHeadView is ready inside initView.
                initHead((LoadingPage) view);
                initView(view);
            }

            @Override
            public View createSuccessView() {
                return inflate(getContext(), initContentView(), null);
            }
        };
        return mLoadingPage;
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
     * The left button closes the whole host activity, not just this fragment.
     */
    public void onLeftClick() {
        getActivity().finish();
    }


    protected abstract void initView(View view);

    /**
     * 链接布局文件
     *
     * @return layout
     */
    protected abstract int initContentView();

    protected String titleName() {
        return "";
    }

    /**
     * 是否显示标题栏
     */
    public boolean isShowTitle() {
        // The header stays hidden unless a subclass overrides this.
        return false;
    }


    /**
     * Applies the same status-bar flags as the activity base, but to the host activity's window.
     * Only the last setSystemUiVisibility call takes effect, and below API 23 nothing changes.
     */
    public void setStatusTextColor(boolean colorDark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 清除透明状态栏标识
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 内容延伸到状态栏下
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (colorDark) {
                //标识浅色状态栏字体 改成深色
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                //浅色状态栏字体
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventBean event) {
        // The sticky event is removed only when the subclass reports it handled. Otherwise it is
        // kept for subscribers that register later.
        if (onEventBus(event)) {
            EventBus.getDefault().removeStickyEvent(event);
        }
    }


    public abstract boolean onEventBus(BaseEventBean msg);

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    public void openActivity(Class<?> pClass, Bundle pBundle) {
        if (!isRepeatClick()) {
            Intent intent = new Intent(getActivity(), pClass);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_to_right, R.anim.slide_out_stay);
        }
    }

    private long clickTime = 0;

    public boolean isRepeatClick() {
        // Uses a 700 ms window, and a rejected click still refreshes the timestamp. After an
        // accepted tap at T, taps at T+500 and T+1100 are both dropped, since 600 < 700, while a
        // tap at T+1900 passes. The method is public, so subclasses can reuse the guard for their
        // own clicks.
        if (System.currentTimeMillis() - clickTime < 700) {
            clickTime = System.currentTimeMillis();
            return true;
        }
        clickTime = System.currentTimeMillis();
        return false;
    }
    /**
     * 关闭全部
     */
    public void finishBase(){
        LynActivityManager.getScreenManager().removeAllActivity();
    }

    /**
     * Returns the shared VideoViewManager instance from the video player library so subclasses can
     * reach the player manager.
     */
    protected VideoViewManager getVideoViewManager() {
        return VideoViewManager.instance();
    }
}
