/*
 * Binds video list items into person_coll_item rows. The name and play text fill two TextViews,
 * and the thumbnail is read from the app's assets at the path returned by getThumb, then decoded
 * into coll_img each time a row is bound.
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

public class PersonCollAdapter extends BaseQuickAdapter<VideoBean.ListBean, BaseViewHolder> {
    public PersonCollAdapter() {
        super(R.layout.person_coll_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.coll_img);
        helper.setText(R.id.coll_tv1,item.getName());
        helper.setText(R.id.coll_tv2,item.getPlay());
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
