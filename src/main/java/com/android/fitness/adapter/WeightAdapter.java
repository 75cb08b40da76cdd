/*
 * Binds CurrentBean records into weight_item rows, appending kg to the current value (e.g. 62.5
 * shows as 62.5kg) next to its time string.
 */
package com.android.fitness.adapter;

import com.android.fitness.R;
import com.android.fitness.bean.CurrentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WeightAdapter extends BaseQuickAdapter<CurrentBean, BaseViewHolder> {
    public WeightAdapter() {
        super(R.layout.weight_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrentBean item) {
        helper.setText(R.id.weight_num_tv,item.getCurrent()+"kg");
        helper.setText(R.id.weight_time_tv,item.getTime());
    }
}
