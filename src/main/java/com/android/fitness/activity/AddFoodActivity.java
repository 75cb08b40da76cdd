/*
 * Lets the user pick food portions for one meal and adds their total to the stored diet count. The
 * food list is parsed from the bundled breakfast.json into a RecordBean, and the adapter shows
 * that bean's items. Plus and minus taps change an item's num and recompute the total shown in
 * footNumTv. Confirming adds that total to the stored diet number, posts event code 3 so listeners
 * refresh, saves the bean under the meal chosen by the intent's type, and closes the screen.
 */
package com.android.fitness.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.fitness.R;
import com.android.fitness.adapter.AddFootAdapter;
import com.android.fitness.base.BaseActivity;
import com.android.fitness.base.BaseEventBean;
import com.android.fitness.bean.RecordBean;
import com.android.fitness.utils.SharedPreferencesUtil;
import com.android.fitness.utils.Tools;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

public class AddFoodActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.addfoot_ry)
    RecyclerView addfootRy;
    @BindView(R.id.foot_num_tv)
    TextView footNumTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;

    private AddFootAdapter addFootAdapter;
    private RecordBean recordBean;
    /**
     * Meal slot from the intent extra: 1 breakfast, 2 lunch, 3 dinner, 4 snacks, matching
     * DietRecordActivity; it is 0 when absent, and then no meal is saved.
     */
    private int type;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        recordBean = JSON.parseObject(Tools.parseFile("breakfast.json"), RecordBean.class);
        addFootAdapter = new AddFootAdapter();
        addfootRy.setLayoutManager(new LinearLayoutManager(this));
        addfootRy.setAdapter(addFootAdapter);
        addFootAdapter.setNewData(recordBean.getList());
        addFootAdapter.setOnItemChildClickListener(this);
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // footNumTv must hold a decimal integer or Integer.valueOf throws. Both branches
                // store a sum and post code 3; when the stored number is 0 or less, the old value
                // is dropped and the total alone is stored. For example, stored 300 and total 150
                // give 450; stored 0 gives 150.
                if (SharedPreferencesUtil.getInstance().getDietNum() > 0) {
                    SharedPreferencesUtil.getInstance().setDietnum(SharedPreferencesUtil.getInstance().getDietNum() + Integer.valueOf(footNumTv.getText().toString()));
                    EventBus.getDefault().post(new BaseEventBean(3));
                } else {
                    SharedPreferencesUtil.getInstance().setDietnum(Integer.valueOf(footNumTv.getText().toString()));
                    EventBus.getDefault().post(new BaseEventBean(3));
                }
                // The whole bean is saved, including items whose num is 0.
                switch (type) {
                    case 1:
                        SharedPreferencesUtil.putBreakfast(recordBean);
                        break;
                    case 2:
                        SharedPreferencesUtil.putLunch(recordBean);
                        break;
                    case 3:
                        SharedPreferencesUtil.putDinner(recordBean);
                        break;
                    case 4:
                        SharedPreferencesUtil.putSnacks(recordBean);
                        break;
                }

                finish();
            }
        });
    }

    @Override
    protected String titleName() {
        return "添加食物";
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.max_img:
                // Increments the tapped item's count, then recomputes the total over all items as
                // the sum of num × content. For example, counts 2 and 1 with content 100 and 50
                // give 2×100 + 1×50 = 250.
                int dd = recordBean.getList().get(position).getNum() + 1;
                recordBean.getList().get(position).setNum(dd);
                addFootAdapter.setNewData(recordBean.getList());
                int f = 0;
                for (RecordBean.ListBean listBean : recordBean.getList()) {
                    if (listBean.getNum() > 0) {
                        f = f + (listBean.getNum() * listBean.getContent());
                    }
                }
                footNumTv.setText(f + "");
                break;
            case R.id.mim_img:
                // Counts never go below 0: a tap at 0 changes nothing, and the shown total stays
                // as it is.
                if (recordBean.getList().get(position).getNum() > 0) {
                    int d = recordBean.getList().get(position).getNum() - 1;
                    recordBean.getList().get(position).setNum(d);
                    addFootAdapter.setNewData(recordBean.getList());
                    int a = 0;
                    for (RecordBean.ListBean listBean : recordBean.getList()) {
                        if (listBean.getNum() > 0) {
                            a = a + (listBean.getNum() * listBean.getContent());
                        }
                    }
                    footNumTv.setText(a + "");
                }
                break;
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.add_food_activity;
    }

    @Override
    public boolean onEventBus(BaseEventBean bean) {
        return false;
    }
}
