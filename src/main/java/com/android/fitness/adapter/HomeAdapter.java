/*
 * Binds video list items into home_item rows. The name and play text fill two TextViews, and the
 * thumbnail is read from the app's assets at the path returned by getThumb, then decoded into the
 * row's ImageView each time a row is bound.
 */
package com.android.fitness.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.android.fitness.R;
import com.android.fitness.bean.VideoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.IOException;
import java.io.InputStream;

public class HomeAdapter extends BaseQuickAdapter<VideoBean.ListBean, BaseViewHolder> {
    public HomeAdapter() {
        super(R.layout.home_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.home_img);
        helper.setText(R.id.home_title_tv,item.getName());
        helper.setText(R.id.home_play_tv,item.getPlay());
        // The try-with-resources statement closes the asset stream. On IOException only the stack
        // trace is printed and the ImageView is left as it was.
        try (InputStream thumb = mContext.getAssets().open(item.getThumb())) {
            Bitmap bitmap = BitmapFactory.decodeStream(thumb);
            imageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
