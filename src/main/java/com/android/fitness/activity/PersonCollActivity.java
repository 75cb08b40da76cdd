/*
 * Shows one of two stored video lists read through SharedPreferencesUtil, chosen by the intent's
 * type extra, and opens the details screen for a tapped entry. titleName both picks the list and
 * returns the title. initView then feeds that list to a PersonCollAdapter, or shows an empty-page
 * view instead when the list is empty.
 */
package com.android.fitness.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.fitness.R;
import com.android.fitness.adapter.PersonCollAdapter;
import com.android.fitness.base.BaseActivity;
import com.android.fitness.base.BaseEventBean;
import com.android.fitness.bean.VideoBean;
import com.android.fitness.utils.SharedPreferencesUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class PersonCollActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.video_ry)
    RecyclerView videoRy;
    private PersonCollAdapter personCollAdapter;
    private List<VideoBean.ListBean> list;
    private int type;
    private View notDataView;

    @Override
    protected int initContentView() {
        return R.layout.fragment_video;
    }

    @Override
    protected String titleName() {
        // A missing extra yields 0, so the getCollVideo list is the default; any other value
        // selects the getLaterVideo list.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            if (SharedPreferencesUtil.getCollVideo() != null) {
                list = SharedPreferencesUtil.getCollVideo();
            } else {
                list = new ArrayList<>();
            }
            return "我的收藏";
        } else {
            if (SharedPreferencesUtil.getLaterVideo() != null) {
                list = SharedPreferencesUtil.getLaterVideo();
            } else {
                list = new ArrayList<>();
            }
            return "稍后再看";
        }

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // The list's parent is passed only for layout parameters. The view is not attached; the
        // adapter shows it when it is set as the empty view.
        notDataView = getLayoutInflater().inflate(R.layout.page_empty, (ViewGroup) videoRy.getParent(), false);

        personCollAdapter = new PersonCollAdapter();
        videoRy.setLayoutManager(new LinearLayoutManager(this));
        videoRy.setAdapter(personCollAdapter);
        // Reads list, which titleName fills, so this needs titleName to have run first; a null
        // stored list has already become an empty one there.
        if (list.size() > 0) {
            personCollAdapter.setNewData(list);
        } else {
            personCollAdapter.setEmptyView(notDataView);
        }
        personCollAdapter.setOnItemClickListener(this);
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The entry at the clicked position is handed on under the key that VideoDetailsActivity
        // reads back.
        bundle.putSerializable("listbean",list.get(position));
        openActivity(VideoDetailsActivity.class, bundle);
    }
}
