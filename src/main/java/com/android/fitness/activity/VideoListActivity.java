/*
 * Lists the videos of one exercise category and opens the detail screen for the tapped one.
 * titleName takes the category from the intent, and initView then uses it to pick one of four
 * bundled JSON files. The parsed VideoBean supplies the adapter's data and also the item looked up
 * on click, so both always refer to the same list.
 */
package com.android.fitness.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.fitness.R;
import com.android.fitness.adapter.PersonCollAdapter;
import com.android.fitness.base.BaseActivity;
import com.android.fitness.base.BaseEventBean;
import com.android.fitness.bean.ExerciseBean;
import com.android.fitness.bean.VideoBean;
import com.android.fitness.utils.Tools;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class VideoListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.video_ry)
    RecyclerView videoRy;
    private VideoBean videoBean;
    private PersonCollAdapter personCollAdapter;
    private ExerciseBean.ListBean listBean;
    private String content;
    private View notDataView;

    @Override
    protected String titleName() {
        // This is the only place listBean is set, so initView relies on titleName having run
        // before it.
        listBean = (ExerciseBean.ListBean) getIntent().getSerializableExtra("exerciseBean");
        return listBean.getName();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Types 1 to 4 each choose their own file; any other type reads nothing and leaves
        // videoBean null, which the size check below then depends on.
        switch (listBean.getType()) {
            case 1:
                content = Tools.parseFile("video1.json");
                videoBean = JSON.parseObject(content, VideoBean.class);
                break;
            case 2:
                content = Tools.parseFile("video2.json");
                videoBean = JSON.parseObject(content, VideoBean.class);
                break;
            case 3:
                content = Tools.parseFile("video3.json");
                videoBean = JSON.parseObject(content, VideoBean.class);
                break;
            case 4:
                content = Tools.parseFile("video4.json");
                videoBean = JSON.parseObject(content, VideoBean.class);
                break;
        }
        // Inflated against the list's parent to get layout params but not attached; the adapter
        // shows it only when there is no data.
        notDataView = getLayoutInflater().inflate(R.layout.page_empty, (ViewGroup) videoRy.getParent(), false);
        personCollAdapter = new PersonCollAdapter();
        videoRy.setLayoutManager(new LinearLayoutManager(this));
        videoRy.setAdapter(personCollAdapter);
        // An empty list gets the empty page instead of data.
        if (videoBean.getList().size() > 0) {
            personCollAdapter.setNewData(videoBean.getList());
        } else {
            personCollAdapter.setEmptyView(notDataView);
        }
        personCollAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_video;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The click position indexes the same list that was handed to the adapter, so the item
        // passed under "listbean" is the one tapped.
        bundle.putSerializable("listbean", videoBean.getList().get(position));
        openActivity(VideoDetailsActivity.class, bundle);
    }
}
