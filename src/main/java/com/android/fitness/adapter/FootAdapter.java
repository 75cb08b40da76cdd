/*
 * Binds record list items into foot_item rows with only the name and the content with a kcal/type
 * unit, without the count or the click targets of the add-foot rows.
 */
package com.android.fitness.adapter;

import com.android.fitness.R;
import com.android.fitness.bean.RecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FootAdapter extends BaseQuickAdapter<RecordBean.ListBean, BaseViewHolder> {
    public FootAdapter() {
        super(R.layout.foot_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordBean.ListBean item) {
        helper.setText(R.id.foot_name_tv,item.getName());
        helper.setText(R.id.foot_content_tv,item.getContent()+"kcal/"+item.getType());
    }
}
