/*
 * Lists the exercise categories parsed from the exercise.json asset. A tap sends that category's
 * ExerciseBean.ListBean under the key exerciseBean to VideoListActivity, which uses its type to
 * pick the videos. The parsed bean is kept in a field because onItemClick indexes the same list
 * the adapter shows.
 */
package com.android.fitness.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.android.fitness.R;
import com.android.fitness.activity.VideoListActivity;
import com.android.fitness.adapter.VideoFragmentAdapter;
import com.android.fitness.base.BaseEventBean;
import com.android.fitness.base.BaseFragment;
import com.android.fitness.bean.ExerciseBean;
import com.android.fitness.utils.Tools;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The exercise categories; a tap opens the category's video list.
 */
public class VideoFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    private ExerciseBean exerciseBean;

    @Override
    protected int initContentView() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initView(View view) {
        exerciseBean = JSON.parseObject(Tools.parseFile("exercise.json"), ExerciseBean.class);
        VideoFragmentAdapter videoFragmentAdapter = new VideoFragmentAdapter();
        RecyclerView videoRy = view.findViewById(R.id.video_ry);
        videoRy.setLayoutManager(new LinearLayoutManager(getActivity()));
        videoRy.setAdapter(videoFragmentAdapter);
        videoFragmentAdapter.setNewData(exerciseBean.getList());
        videoFragmentAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The key must match what VideoListActivity reads; in the tests, row 1 carries type 2 and
        // yields a four-video list.
        bundle.putSerializable("exerciseBean", exerciseBean.getList().get(position));
        openActivity(VideoListActivity.class, bundle);
    }

    @Override
    public boolean onEventBus(BaseEventBean msg) {
        return false;
    }
}
