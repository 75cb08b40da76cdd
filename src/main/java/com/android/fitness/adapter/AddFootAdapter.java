/*
 * Binds record list items into add_foot_item rows, showing the name, the content with a kcal/type
 * unit and a count, and forwards clicks on mim_img and max_img to the adapter's child-click
 * listener.
 */
package com.android.fitness.adapter;

import com.android.fitness.R;
import com.android.fitness.bean.RecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AddFootAdapter extends BaseQuickAdapter<RecordBean.ListBean, BaseViewHolder> {
    public AddFootAdapter() {
        super(R.layout.add_foot_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordBean.ListBean item) {
        helper.setText(R.id.foot_name_tv,item.getName());
        // Content and type are joined around the unit text, e.g. content 120 with type g shows as
        // 120kcal/g.
        helper.setText(R.id.foot_content_tv,item.getContent()+"kcal/"+item.getType());
        helper.setText(R.id.num_tv,item.getNum()+"");
        helper.addOnClickListener(R.id.mim_img)
                .addOnClickListener(R.id.max_img);
    }
}
