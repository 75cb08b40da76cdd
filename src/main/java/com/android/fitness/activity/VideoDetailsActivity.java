/*
 * Plays one video and lists others beneath it. initView reads the chosen entry from the intent,
 * starts the player, then loads allvideo.json, trims the parsed list and shows it through a
 * PersonCollAdapter. addHeader adds a header with the title, the play text and two toggles that
 * add the entry to, or remove it from, the getCollVideo or getLaterVideo stored list, matching
 * entries by name. The player follows the activity through onPause, onResume and onDestroy.
 * Tapping a listed video opens this same activity again for that entry.
 */
package com.android.fitness.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.fitness.R;
import com.android.fitness.adapter.PersonCollAdapter;
import com.android.fitness.base.BaseActivity;
import com.android.fitness.base.BaseEventBean;
import com.android.fitness.bean.VideoBean;
import com.android.fitness.utils.SharedPreferencesUtil;
import com.android.fitness.utils.ToastUtils;
import com.android.fitness.utils.Tools;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

public class VideoDetailsActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.player)
    VideoView player;
    private VideoBean videoBean;
    private String content;
    private List<VideoBean.ListBean> listBeans;
    @BindView(R.id.video_detail_ty)
    RecyclerView videoDetailTy;
    private PersonCollAdapter personCollAdapter;
    private TextView video_tv1, video_tv2, coll_tv, later_tv;
    /**
     * The video this screen plays, taken from the "listbean" extra; the header and both toggles
     * work on it.
     */
    private VideoBean.ListBean listBean;
    /**
     * Holds whichever stored list a toggle or the initial icon check last read.
     */
    private List<VideoBean.ListBean> list;
    /**
     * Set by addHeader when the entry is found in the getCollVideo list, and used to choose the
     * filled icon.
     */
    private boolean isColl = false;

    @Override
    protected int initContentView() {
        return R.layout.video_detail_activity;
    }

    @Override
    public boolean isShowTitle() {
        return false;
    }

    @Override
    protected String titleName() {
        return null;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setStatusTextColor(false);
        // The intent must carry a VideoBean.ListBean under "listbean"; without one this is null
        // and getUrl below throws.
        listBean = (VideoBean.ListBean) getIntent().getSerializableExtra("listbean");
        player.setUrl(listBean.getUrl());
        // The entry's name is passed as the title for the controller's default components.
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent(listBean.getName(), false);
        player.setVideoController(controller);
        player.start();

        Random random = new Random();
        // The bundled list is parsed with fastjson; listBeans is what the adapter will show.
        content = Tools.parseFile("allvideo.json");
        videoBean = JSON.parseObject(content, VideoBean.class);
        listBeans = videoBean.getList();
        // drop the current video and thin the rest out at random
        for (int i = 0; i < videoBean.getList().size(); i++) {
            if (listBean.getName().equals(videoBean.getList().get(i).getName())){
                listBeans.remove(i);
            }else {
                if (i < 10) {
                    // nextInt(size) gives an index from 0 to size minus one, so with 20 entries it
                    // removes one of positions 0 to 19.
                    int idx = random.nextInt(listBeans.size());
                    listBeans.remove(idx);
                }
            }
        }
        personCollAdapter = new PersonCollAdapter();
        videoDetailTy.setLayoutManager(new LinearLayoutManager(this));
        videoDetailTy.setAdapter(personCollAdapter);
        personCollAdapter.setNewData(listBeans);
        personCollAdapter.setOnItemClickListener(this);
        // Runs after the adapter is created and given its data, since the header is added to
        // personCollAdapter.
        addHeader();
    }

    private void addHeader() {
        // Inflated with the list's parent for layout parameters only; addHeaderView then places it
        // above the video rows.
        View view = LayoutInflater.from(this).inflate(R.layout.video_header, (ViewGroup) videoDetailTy.getParent(), false);
        video_tv1 = view.findViewById(R.id.video_tv1);
        video_tv2 = view.findViewById(R.id.video_tv2);
        coll_tv = view.findViewById(R.id.coll_tv);
        later_tv = view.findViewById(R.id.later_tv);
        video_tv1.setText(listBean.getName());
        video_tv2.setText(listBean.getPlay());
        personCollAdapter.addHeaderView(view);

        // Toggles the entry in the getCollVideo list. If an entry with the same name is stored, it
        // is removed, the list is saved and the icon is reset to coll; otherwise the entry is
        // appended, saved and the icon set to coll1. For example, a stored list [A, B] with
        // current entry B matches at i = 1, leaving [A].
        coll_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesUtil.getCollVideo() != null) {
                    list = SharedPreferencesUtil.getCollVideo();
                    for (int i = 0; i < SharedPreferencesUtil.getCollVideo().size(); i++) {
                        if (listBean.getName().equals(SharedPreferencesUtil.getCollVideo().get(i).getName())) {
                            list.remove(i);
                            SharedPreferencesUtil.putCollVideo(list);
                            Drawable drawable = getResources().getDrawable(R.mipmap.coll);
                            // setCompoundDrawables needs explicit bounds, so the drawable is sized
                            // to its own minimum width and height before it is placed above the
                            // text.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            coll_tv.setCompoundDrawables(null, drawable, null, null);
                            ToastUtils.showToast("取消收藏！");
                            // Returning here skips the append below, so a found entry is only
                            // removed.
                            return;
                        }
                    }
                    list.add(listBean);
                    SharedPreferencesUtil.putCollVideo(list);
                    ToastUtils.showToast("收藏成功！");
                    Drawable drawable = getResources().getDrawable(R.mipmap.coll1);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    coll_tv.setCompoundDrawables(null, drawable, null, null);
                } else {
                    list = new ArrayList<>();
                    list.add(listBean);
                    SharedPreferencesUtil.putCollVideo(list);
                    ToastUtils.showToast("收藏成功！");
                    Drawable drawable = getResources().getDrawable(R.mipmap.coll1);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    coll_tv.setCompoundDrawables(null, drawable, null, null);
                }
            }
        });

        // The same toggle as above, applied to the getLaterVideo list with the later and later1
        // icons.
        later_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesUtil.getLaterVideo() != null) {
                    list = SharedPreferencesUtil.getLaterVideo();
                    for (int i = 0; i < SharedPreferencesUtil.getLaterVideo().size(); i++) {
                        if (listBean.getName().equals(SharedPreferencesUtil.getLaterVideo().get(i).getName())) {
                            list.remove(i);
                            SharedPreferencesUtil.putLaterVideo(list);
                            Drawable drawable = getResources().getDrawable(R.mipmap.later);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            later_tv.setCompoundDrawables(null, drawable, null, null);
                            ToastUtils.showToast("取消至稍后看！");
                            return;
                        }
                    }
                    list.add(listBean);
                    SharedPreferencesUtil.putLaterVideo(list);
                    ToastUtils.showToast("添加至稍后看！");
                    Drawable drawable = getResources().getDrawable(R.mipmap.later1);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    later_tv.setCompoundDrawables(null, drawable, null, null);
                } else {
                    list = new ArrayList<>();
                    list.add(listBean);
                    SharedPreferencesUtil.putLaterVideo(list);
                    ToastUtils.showToast("添加至稍后看！");
                    Drawable drawable = getResources().getDrawable(R.mipmap.later1);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    later_tv.setCompoundDrawables(null, drawable, null, null);
                }
            }
        });

        // Sets the starting icons to match what is already stored: the header opens with coll1 or
        // later1 when the entry is found by name, and with the plain icons otherwise.
        if (SharedPreferencesUtil.getCollVideo() != null) {
            list = SharedPreferencesUtil.getCollVideo();
            for (int i = 0; i < SharedPreferencesUtil.getCollVideo().size(); i++) {
                if (listBean.getName().equals(SharedPreferencesUtil.getCollVideo().get(i).getName())) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.coll1);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    coll_tv.setCompoundDrawables(null, drawable, null, null);
                    isColl = true;
                }
            }
            // isColl stays false when no stored name matched, leaving the plain coll icon.
            if (!isColl) {
                Drawable drawable = getResources().getDrawable(R.mipmap.coll);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                coll_tv.setCompoundDrawables(null, drawable, null, null);
            }
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.coll);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            coll_tv.setCompoundDrawables(null, drawable, null, null);
        }

        if (SharedPreferencesUtil.getLaterVideo() != null) {
            list = SharedPreferencesUtil.getLaterVideo();
            for (int i = 0; i < SharedPreferencesUtil.getLaterVideo().size(); i++) {
                if (listBean.getName().equals(SharedPreferencesUtil.getLaterVideo().get(i).getName())) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.later1);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    later_tv.setCompoundDrawables(null, drawable, null, null);
                    // Returning here ends addHeader. This works only because this check is its
                    // last step; code added after it would be skipped on a match.
                    return;
                }
            }
            Drawable drawable = getResources().getDrawable(R.mipmap.later);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            later_tv.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.later);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            later_tv.setCompoundDrawables(null, drawable, null, null);
        }
    }

    @OnClick({R.id.back})
    public void onclick() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing along with the activity stops playback while the screen is hidden; onResume
        // continues it.
        player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's resources as the activity ends.
        player.release();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; only when it reports that it did not handle it
        // does the activity's normal back handling run.
        if (!player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The entry is read from videoBean's list at the adapter position and passed under
        // "listbean", which the new instance's initView reads.
        bundle.putSerializable("listbean",videoBean.getList().get(position));
        openActivity(VideoDetailsActivity.class, bundle);
    }
}
