/*
 * Lists stored step history. initView reads the StepBean list from SharedPreferencesUtil and
 * substitutes an empty list when none is stored. It then either hands the entries to a StepAdapter
 * or shows an inflated empty-page view.
 */
package com.android.fitness.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.fitness.R;
import com.android.fitness.adapter.StepAdapter;
import com.android.fitness.base.BaseActivity;
import com.android.fitness.base.BaseEventBean;
import com.android.fitness.bean.StepBean;
import com.android.fitness.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class StepActivity extends BaseActivity {
    @BindView(R.id.setp_ry)
    RecyclerView setpRy;
    private List<StepBean> stepBeans;
    private StepAdapter stepAdapter;
    private View notDataView;

    @Override
    protected int initContentView() {
        return R.layout.step_activity;
    }

    @Override
    protected String titleName() {
        return "历史步数";
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // The parent is passed only for layout parameters; the view stays detached until the
        // adapter shows it as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.page_empty1, (ViewGroup) setpRy.getParent(), false);

        // A null result means no history is stored yet; the empty list keeps the size check below
        // from failing.
        if (SharedPreferencesUtil.getStepCountList() != null){
            stepBeans = SharedPreferencesUtil.getStepCountList();
        }else{
            stepBeans = new ArrayList<>();
        }

        stepAdapter = new StepAdapter();
        setpRy.setLayoutManager(new LinearLayoutManager(this));
        setpRy.setAdapter(stepAdapter);
        // With zero entries no data is set, so the adapter displays notDataView.
        if (stepBeans.size()>0){
            stepAdapter.setNewData(stepBeans);
        }else{
            stepAdapter.setEmptyView(notDataView);
        }
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }
}
