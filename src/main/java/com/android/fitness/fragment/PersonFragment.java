/*
 * Shows the user's menu and opens a screen for each entry. initView wires every id in ENTRIES to
 * one click handler, and onClick maps the clicked id to an activity, adding a type extra where two
 * entries share a screen.
 */
package com.android.fitness.fragment;

import android.os.Bundle;
import android.view.View;

import com.android.fitness.R;
import com.android.fitness.activity.AboutActivity;
import com.android.fitness.activity.DietRecordActivity;
import com.android.fitness.activity.FootActivity;
import com.android.fitness.activity.PersonCollActivity;
import com.android.fitness.activity.StepActivity;
import com.android.fitness.activity.WeightActivity;
import com.android.fitness.base.BaseEventBean;
import com.android.fitness.base.BaseFragment;

/**
 * An entry for each of the user's screens.
 */
public class PersonFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Each id here needs a case in onClick; an id without a case is clickable but opens nothing.
     */
    private static final int[] ENTRIES = {R.id.coll_tv, R.id.later_tv, R.id.diet_tv, R.id.weight_tv,
            R.id.food_tv, R.id.step_tv, R.id.about_tv};

    @Override
    protected int initContentView() {
        return R.layout.person_fragment;
    }

    @Override
    protected void initView(View view) {
        for (int id : ENTRIES) {
            view.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // Both collection entries open PersonCollActivity, and type 0 or 1 is the only thing
            // that tells the two apart.
            case R.id.coll_tv:
                bundle.putInt("type", 0);
                openActivity(PersonCollActivity.class, bundle);
                break;
            case R.id.later_tv:
                bundle.putInt("type", 1);
                openActivity(PersonCollActivity.class, bundle);
                break;
            case R.id.diet_tv:
                openActivity(DietRecordActivity.class);
                break;
            case R.id.weight_tv:
                openActivity(WeightActivity.class);
                break;
            case R.id.food_tv:
                openActivity(FootActivity.class);
                break;
            case R.id.step_tv:
                openActivity(StepActivity.class);
                break;
            case R.id.about_tv:
                openActivity(AboutActivity.class);
                break;
        }
    }

    @Override
    public boolean onEventBus(BaseEventBean msg) {
        return false;
    }
}
