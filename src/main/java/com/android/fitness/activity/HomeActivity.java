/*
 * Hosts the main screen's three tabs, home, video and person, in one container and switches
 * between them with the bottom text buttons. Each fragment is created and added the first time its
 * tab is picked, and shown again on later picks. Every switch hides all existing fragments first,
 * so only the picked one stays visible. The selected state of the three text views marks the
 * current tab and is cleared on every switch, and the base title bar is hidden.
 */
package com.android.fitness.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.fitness.R;
import com.android.fitness.base.BaseActivity;
import com.android.fitness.base.BaseEventBean;
import com.android.fitness.fragment.HomeFragment;
import com.android.fitness.fragment.PersonFragment;
import com.android.fitness.fragment.VideoFragment;

public class HomeActivity extends BaseActivity {

    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.main_content)
    FrameLayout mainContent;
    private FragmentManager fragmentManager;
    private HomeFragment homeFragment;
    private VideoFragment videoFragment;
    private PersonFragment personFragment;
    /**
     * Has no message cases, so any message it receives gets only the default handling.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {


            switch (msg.what) {

            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initFragment();
        tvHome.setSelected(true);
        // Starts on the home tab: its text is marked selected and HomeFragment is created and
        // added, and nothing needs hiding yet.
        getFragment(0);
    }


    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
    }

    /**
     * Takes the tab index 0, 1 or 2; any other value commits an empty transaction. A fragment
     * added or shown here is not hidden afterwards, so hideFragments must run first on every
     * switch, as onclick does.
     */
    private void getFragment(int i) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        switch (i) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    ft.add(R.id.main_content, homeFragment);
                } else {
                    ft.show(homeFragment);
                }
                break;
            case 1:
                if (videoFragment == null) {
                    videoFragment = new VideoFragment();
                    ft.add(R.id.main_content, videoFragment);
                } else {
                    ft.show(videoFragment);
                }
                break;
            case 2:
                if (personFragment == null) {
                    personFragment = new PersonFragment();
                    ft.add(R.id.main_content, personFragment);
                } else {
                    ft.show(personFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved, at the cost of losing that change if the activity is recreated.
        ft.commitAllowingStateLoss();
    }


    /**
     * Commits its own transaction before getFragment begins another, so the tab currently showing
     * is hidden too, and getFragment then shows it again if it is the one picked.
     */
    private void hideFragments() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (videoFragment != null) {
            ft.hide(videoFragment);
        }
        if (personFragment != null) {
            ft.hide(personFragment);
        }
        ft.commitAllowingStateLoss();
    }


    private void clear() {
        tvHome.setSelected(false);
        tvVideo.setSelected(false);
        tvPerson.setSelected(false);
    }


    @Override
    protected String titleName() {
        return "";
    }

    @Override
    public boolean isShowTitle() {
        return false;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_home;
    }

    @Override
    public boolean onEventBus(BaseEventBean bean) {
        return false;
    }

    @OnClick({R.id.tv_home, R.id.tv_video, R.id.tv_person})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_home:
                clear();
                hideFragments();
                tvHome.setSelected(true);
                getFragment(0);
                break;
            case R.id.tv_video:
                clear();
                hideFragments();
                tvVideo.setSelected(true);
                getFragment(1);
                break;
            case R.id.tv_person:
                clear();
                hideFragments();
                tvPerson.setSelected(true);
                getFragment(2);
                break;

        }
    }

}
