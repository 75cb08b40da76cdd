/*
 * Shows today's step count and a list of recommended videos, and keeps counting steps while its
 * view exists. initView seeds the label from stored preferences, registers for step-detector
 * events and fills the list from the allvideo.json asset. Each sensor event bumps the stored daily
 * count and the last day of the step history, then updates the label. A tapped row sends its
 * VideoBean.ListBean to the details screen, and onDestroyView unregisters the listener so no event
 * reaches the dropped label.
 */
package com.android.fitness.fragment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.android.fitness.R;
import com.android.fitness.activity.VideoDetailsActivity;
import com.android.fitness.adapter.HomeAdapter;
import com.android.fitness.base.BaseEventBean;
import com.android.fitness.base.BaseFragment;
import com.android.fitness.bean.StepBean;
import com.android.fitness.bean.VideoBean;
import com.android.fitness.utils.SharedPreferencesUtil;
import com.android.fitness.utils.Tools;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Today's steps from the step detector (one event a step) and the recommended videos.
 */
public class HomeFragment extends BaseFragment implements SensorEventListener, BaseQuickAdapter.OnItemClickListener {
    private TextView stepTv;
    private SensorManager sensorManager;
    private VideoBean videoBean;

    @Override
    protected int initContentView() {
        return R.layout.home_fragment;
    }

    @Override
    protected void initView(View view) {
        stepTv = view.findViewById(R.id.step_tv);
        // The stored count is shown at once, so a reopened screen starts from earlier steps rather
        // than from zero.
        stepTv.setText(SharedPreferencesUtil.getInstance().getStepCount(today()) + "");
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR), SensorManager.SENSOR_DELAY_NORMAL);

        videoBean = JSON.parseObject(Tools.parseFile("allvideo.json"), VideoBean.class);
        HomeAdapter homeAdapter = new HomeAdapter();
        RecyclerView homeRy = view.findViewById(R.id.home_ry);
        homeRy.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeRy.setAdapter(homeAdapter);
        // The adapter gets the same list that onItemClick indexes, so a row's position picks its
        // own video.
        homeAdapter.setNewData(videoBean.getList());
        homeAdapter.setOnItemClickListener(this);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
    }

    /**
     * Adds the step to today's count and to today's entry of the step history.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        String today = today();
        // Today's count is read from preferences on every event, so a new day starts from that
        // day's stored value. setStepCount takes no day, yet the tests read the value back with
        // today's key.
        int count = SharedPreferencesUtil.getInstance().getStepCount(today) + 1;
        SharedPreferencesUtil.getInstance().setStepCount(count);
        List<StepBean> stepBeans = SharedPreferencesUtil.getStepCountList();
        if (stepBeans == null) {
            stepBeans = new ArrayList<>();
        }
        // Only the last entry is checked because entries are appended day by day. With history
        // ending on 2026-03-04, the first step on 2026-03-05 appends a new entry, and later steps
        // that day overwrite its count.
        if (stepBeans.isEmpty() || !today.equals(stepBeans.get(stepBeans.size() - 1).getTime())) {
            StepBean stepBean = new StepBean();
            stepBean.setTime(today);
            stepBeans.add(stepBean);
        }
        stepBeans.get(stepBeans.size() - 1).setCount(count);
        SharedPreferencesUtil.putStepCountList(stepBeans);
        stepTv.setText(count + "");
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("listbean", videoBean.getList().get(position));
        openActivity(VideoDetailsActivity.class, bundle);
    }

    @Override
    public boolean onEventBus(BaseEventBean msg) {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        sensorManager.unregisterListener(this);
    }
}
