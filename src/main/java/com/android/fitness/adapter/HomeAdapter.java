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
 * Home list row whose thumbnail is decoded from the app's assets, with getThumb() as the asset
 * path.
 */
public class HomeAdapter extends BaseQuickAdapter<VideoBean.ListBean, BaseViewHolder> {
    public HomeAdapter() {
        super(R.layout.home_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.home_img);
        try {
            // The title and play count are set inside the try, so a missing thumbnail asset also
            // leaves both texts unset.
            Bitmap bitmap = BitmapFactory.decodeStream(mContext.getAssets().open(item.getThumb()));
            imageView.setImageBitmap(bitmap);
            helper.setText(R.id.home_title_tv,item.getName());
            helper.setText(R.id.home_play_tv,item.getPlay());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
