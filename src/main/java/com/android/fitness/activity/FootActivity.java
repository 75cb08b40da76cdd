/*
 * Shows a read-only list of foods and their values, parsed from the bundled breakfast.json into a
 * RecordBean whose list feeds the adapter. It sets no click handling and ignores event-bus events.
 */
package com.android.fitness.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.fitness.R;
import com.android.fitness.adapter.FootAdapter;
import com.android.fitness.base.BaseActivity;
import com.android.fitness.base.BaseEventBean;
import com.android.fitness.bean.RecordBean;
import com.android.fitness.utils.Tools;

public class FootActivity extends BaseActivity {


    @BindView(R.id.foot_ry)
    RecyclerView footRy;
    private RecordBean recordBean;
    private FootAdapter footAdapter;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The list comes from the file each time, not from the meals saved by AddFoodActivity.
        recordBean = JSON.parseObject(Tools.parseFile("breakfast.json"), RecordBean.class);
        footAdapter = new FootAdapter();
        footRy.setLayoutManager(new LinearLayoutManager(this));
        footRy.setAdapter(footAdapter);
        footAdapter.setNewData(recordBean.getList());

    }

    @Override
    protected String titleName() {
        return "食物热量";
    }

    @Override
    protected int initContentView() {
        return R.layout.food_activity;
    }

    @Override
    public boolean onEventBus(BaseEventBean bean) {
        return false;
    }
}
