package com.android.fitness.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.android.fitness.R;
import com.android.fitness.bean.VideoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.IOException;

/**
 * Collection row; the thumbnail is read from assets using getThumb() as the path.
 */
public class PersonCollAdapter extends BaseQuickAdapter<VideoBean.ListBean, BaseViewHolder> {
    public PersonCollAdapter() {
        super(R.layout.person_coll_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.coll_img);
        try {
            // If the asset cannot be opened, coll_tv1 and coll_tv2 are not set for this row
            // either.
            Bitmap bitmap = BitmapFactory.decodeStream(mContext.getAssets().open(item.getThumb()));
            imageView.setImageBitmap(bitmap);
            helper.setText(R.id.coll_tv1,item.getName());
            helper.setText(R.id.coll_tv2,item.getPlay());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
