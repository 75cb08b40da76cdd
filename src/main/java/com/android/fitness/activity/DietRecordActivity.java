/*
 * Shows the diet count for a chosen day and opens the food picker for a meal. On start it shows
 * today's date and the stored count, and the date dialog swaps in the count stored for the picked
 * day. Event code 3, which AddFoodActivity posts after saving, refreshes the shown count. Each
 * meal row starts AddFoodActivity with a type from 1 to 4 that says which meal to save.
 */
package com.android.fitness.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.fitness.R;
import com.android.fitness.base.BaseActivity;
import com.android.fitness.base.BaseEventBean;
import com.android.fitness.utils.SharedPreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DietRecordActivity extends BaseActivity {
    @BindView(R.id.diet_tv)
    TextView dietTv;
    /**
     * Gives the date dialog its initial year, month and day; it is fixed at the time this activity
     * was created and is never updated.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    @BindView(R.id.diet_record_tv)
    TextView dietRecordTv;

    @Override
    public boolean onEventBus(BaseEventBean bean) {
        // Only code 3 is handled; it rereads the count through getDietNum() with no day, as
        // initView does.
        switch (bean.code) {
            case 3:
                dietRecordTv.setText(SharedPreferencesUtil.getInstance().getDietNum() + "");
                break;
        }
        return false;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Month and day are zero-padded here, as in the date built in onDateSet.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String time = format.format(Calendar.getInstance().getTime());
        dietTv.setText(time);
        dietRecordTv.setText(SharedPreferencesUtil.getInstance().getDietNum() + "");
    }

    @OnClick({R.id.add_img, R.id.breakfast_rela, R.id.dinner_rela, R.id.snacks_rela, R.id.lunch_rela})
    public void onclick(View view) {
        // A new bundle is made for each click; only the meal rows put a type in it, and the date
        // case never uses it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.add_img:
                new DatePickerDialog(this, R.style.dialog_date, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the + 1. Month and day are
                        // zero-padded (yyyy-MM-dd), the key setDietnum stores under.
                        String day = String.format(Locale.CHINA, "%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
                        dietTv.setText(day);
                        dietRecordTv.setText(SharedPreferencesUtil.getInstance().getDietNum(day) + "");
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.breakfast_rela:
                // These type numbers must match the switch in AddFoodActivity's confirm handler: 1
                // breakfast, 2 lunch, 3 dinner, 4 snacks.
                bundle.putInt("type", 1);
                openActivity(AddFoodActivity.class, bundle);
                break;
            case R.id.lunch_rela:
                bundle.putInt("type", 2);
                openActivity(AddFoodActivity.class, bundle);
                break;
            case R.id.dinner_rela:
                bundle.putInt("type", 3);
                openActivity(AddFoodActivity.class, bundle);
                break;
            case R.id.snacks_rela:
                bundle.putInt("type", 4);
                openActivity(AddFoodActivity.class, bundle);
                break;
        }
    }

    @Override
    protected String titleName() {
        return "饮食记录";
    }

    @Override
    protected int initContentView() {
        return R.layout.diet_record_activity;
    }
}
