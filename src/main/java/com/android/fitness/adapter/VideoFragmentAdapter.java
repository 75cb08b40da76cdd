package com.android.fitness.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.android.fitness.R;
import com.android.fitness.bean.ExerciseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.IOException;

/**
 * Exercise row; the thumbnail is loaded from assets at the path in getThumb().
 */
public class VideoFragmentAdapter extends BaseQuickAdapter<ExerciseBean.ListBean, BaseViewHolder> {
    public VideoFragmentAdapter() {
        super(R.layout.fragment_video_tiem);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExerciseBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.video_img);
        try {
            // Name and title are set after the decode, so an IOException skips both texts as well.
            Bitmap bitmap = BitmapFactory.decodeStream(mContext.getAssets().open(item.getThumb()));
            imageView.setImageBitmap(bitmap);
            helper.setText(R.id.video_name,item.getName());
            helper.setText(R.id.video_title,item.getTitle());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
