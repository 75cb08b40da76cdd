/*
 * Binds StepBean records into the weight_item layout, which it shares with the weight list,
 * showing each count with 步 appended next to its time string.
 */
package com.android.fitness.adapter;

import com.android.fitness.R;
import com.android.fitness.bean.StepBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StepAdapter extends BaseQuickAdapter<StepBean, BaseViewHolder> {
    public StepAdapter() {
        super(R.layout.weight_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, StepBean item) {
        helper.setText(R.id.weight_num_tv,item.getCount()+"步");
        helper.setText(R.id.weight_time_tv,item.getTime());
    }
}
