/*
 * Shows the user's target weight and a dated list of weight records, both kept through
 * SharedPreferencesUtil. initView loads the saved list and target into the views. The click
 * handler opens one of two number dialogs: one stores the target, and the other appends today's
 * record to the saved list, then refreshes the adapter and the current-weight text. Values are
 * stored as strings already rounded by the shared one-decimal format.
 */
package com.android.fitness.activity;

import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.fitness.R;
import com.android.fitness.adapter.WeightAdapter;
import com.android.fitness.base.BaseActivity;
import com.android.fitness.base.BaseEventBean;
import com.android.fitness.bean.CurrentBean;
import com.android.fitness.utils.SharedPreferencesUtil;
import com.android.fitness.utils.ToastUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WeightActivity extends BaseActivity {
    @BindView(R.id.current_weight_tv)
    TextView currentWeightTv;
    @BindView(R.id.add_img)
    ImageView addImg;
    @BindView(R.id.target_tv)
    TextView targetTv;
    @BindView(R.id.weight_ry)
    RecyclerView weightRy;
    @BindView(R.id.record_tv)
    TextView recordTv;
    private WeightAdapter weightAdapter;
    private List<CurrentBean> currentBeans;
    private View notDataView;
    /**
     * Rounds to one decimal with a leading digit: input 70 shows as "70.0" and 68.46 as "68.5".
     */
    private DecimalFormat df = new DecimalFormat("0.0");

    @Override
    protected String titleName() {
        return "体重记录";
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        notDataView = getLayoutInflater().inflate(R.layout.page_empty1, (ViewGroup) weightRy.getParent(), false);
        // The last saved record is taken as the current weight, since records are only appended.
        if (SharedPreferencesUtil.getCurrent() != null) {
            currentBeans = SharedPreferencesUtil.getCurrent();
            currentWeightTv.setText(currentBeans.get(currentBeans.size() - 1).getCurrent());
        } else {
            currentBeans = new ArrayList<>();
        }
        // With no saved target, the label keeps the text from its layout.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getTarget())) {
            targetTv.setText(SharedPreferencesUtil.getInstance().getTarget());
        }
        weightAdapter = new WeightAdapter();
        weightRy.setLayoutManager(new LinearLayoutManager(this));
        weightRy.setAdapter(weightAdapter);
        // With no records, the empty page is shown instead.
        if (currentBeans.size() > 0) {
            weightAdapter.setNewData(currentBeans);
        } else {
            weightAdapter.setEmptyView(notDataView);
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.weight_activity;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }

    @OnClick({R.id.add_img, R.id.record_tv})
    public void onclick(View view) {
        // A new builder on each click, filled in according to the id of the clicked view.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
        switch (view.getId()) {
            case R.id.add_img:
                builder.setTitle("目标体重");
                EditText editText = new EditText(this);
                // Limits the keyboard to digits and a decimal point.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                builder.setView(editText);
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Empty input only shows a toast, and nothing is saved.
                        if (TextUtils.isEmpty(editText.getText().toString())) {
                            ToastUtils.showToast("请输入目标体重");
                            return;
                        }

                        // The same rounded text goes to the label and to storage, so both read
                        // alike after a restart.
                        targetTv.setText(df.format(Double.valueOf(editText.getText().toString())));
                        SharedPreferencesUtil.getInstance().setTarget(df.format(Double.valueOf(editText.getText().toString())));
                    }
                });
                builder.show();
                break;
            case R.id.record_tv:
                builder.setTitle("今日体重");
                EditText recordEditText = new EditText(this);
                recordEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                builder.setView(recordEditText);
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (TextUtils.isEmpty(recordEditText.getText().toString())) {
                            ToastUtils.showToast("请输入当前体重");
                            return;
                        }
                        // Dates are local calendar days; a second record on the same day is added
                        // as its own entry, not merged.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String time = formatter.format(Calendar.getInstance().getTime());

                        CurrentBean bean = new CurrentBean();
                        bean.setTime(time);
                        bean.setCurrent(df.format(Double.valueOf(recordEditText.getText().toString())));
                        // Reloads the stored list rather than using the field, appends the record
                        // and writes the whole list back; the field is then replaced, so the
                        // adapter shows exactly what was saved.
                        if (SharedPreferencesUtil.getCurrent() != null) {
                            currentBeans = SharedPreferencesUtil.getCurrent();
                            currentBeans.add(bean);
                            SharedPreferencesUtil.putCurrent(currentBeans);
                        } else {
                            currentBeans = new ArrayList<>();
                            currentBeans.add(bean);
                            SharedPreferencesUtil.putCurrent(currentBeans);
                        }
                        // Hands the whole list to the adapter, replacing its data.
                        weightAdapter.setNewData(currentBeans);
                        // The new entry becomes the current weight shown at the top.
                        currentWeightTv.setText(df.format(Double.valueOf(recordEditText.getText().toString())));

                    }
                });
                builder.show();
                break;
        }
    }

}
