/*
 * Binds exercise list items into fragment_video_tiem rows. The name and title fill two TextViews,
 * and the thumbnail is read from the app's assets at the path returned by getThumb, then decoded
 * into video_img on every bind.
 */
package com.android.fitness.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.android.fitness.R;
import com.android.fitness.bean.ExerciseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.IOException;
import java.io.InputStream;

public class VideoFragmentAdapter extends BaseQuickAdapter<ExerciseBean.ListBean, BaseViewHolder> {
    public VideoFragmentAdapter() {
        super(R.layout.fragment_video_tiem);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExerciseBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.video_img);
        helper.setText(R.id.video_name,item.getName());
        helper.setText(R.id.video_title,item.getTitle());
        // The try-with-resources statement closes the asset stream. On IOException only the stack
        // trace is printed and the ImageView keeps whatever it showed before.
        try (InputStream thumb = mContext.getAssets().open(item.getThumb())) {
            Bitmap bitmap = BitmapFactory.decodeStream(thumb);
            imageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
