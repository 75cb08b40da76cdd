/*
 * Robolectric tests for the video details screen and the saved-video lists. Every screen gets a
 * VideoBean.ListBean from the bundled allvideo.json under the "listbean" key, the same key the
 * tests read back from started intents. Collection and watch-later state is checked through
 * SharedPreferencesUtil, so it must survive a new activity. PersonCollActivity type 0 is the
 * collection list and type 1 the watch-later list, as the last test shows.
 */
package com.android.fitness;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.android.fitness.activity.PersonCollActivity;
import com.android.fitness.activity.VideoDetailsActivity;
import com.android.fitness.bean.VideoBean;
import com.android.fitness.utils.SharedPreferencesUtil;
import com.android.fitness.utils.Tools;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

public class VideoTest extends AppTest {

    private static Bundle video(int index) {
        // The index picks the entry in file order. The tests expect entries 0 and 2 to be lessons
        // 1 and 3 of one course, and entry 5 to be lesson 2 of another.
        VideoBean.ListBean video = JSON.parseObject(Tools.parseFile("allvideo.json"), VideoBean.class).getList().get(index);
        // the host's part: Robolectric's media player plays only media it has been told of
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getUrl()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The media info registered above gives the URL a 60000 ms duration and no preparation
        // delay, so the player reaches its playing state without waiting.
        Bundle bundle = new Bundle();
        bundle.putSerializable("listbean", video);
        return bundle;
    }

    private static Bundle type(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        return bundle;
    }

    @Test
    public void detailsPlayAndListOtherVideosThatOpenTheirDetails() {
        VideoDetailsActivity details = start(VideoDetailsActivity.class, video(0));
        VideoView player = details.findViewById(R.id.player);
        assertEquals(VideoView.STATE_PLAYING, player.getCurrentPlayState());
        RecyclerView others = details.findViewById(R.id.video_detail_ty);
        // Row 0 is the adapter's header and shows the current video's name. The rows after it list
        // other videos, and none of them may be the current one.
        View header = others.getChildAt(0);
        assertEquals("有氧运动 第1课", text(header, R.id.video_tv1));
        assertTrue(others.getAdapter().getItemCount() > 1);
        for (int i = 1; i < others.getChildCount(); i++) {
            assertNotEquals("有氧运动 第1课", text(others.getChildAt(i), R.id.coll_tv1));
        }
        String name = text(others.getChildAt(1), R.id.coll_tv1);
        // Child 1 is the first row after the header. Clicking it must start another details screen
        // for that row's video.
        clickRow(others, 1);
        Intent next = nextStarted();
        assertEquals(VideoDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(name, ((VideoBean.ListBean) next.getSerializableExtra("listbean")).getName());

        click(details.findViewById(R.id.back));
        assertTrue(details.isFinishing());
    }

    @Test
    public void collectAndWatchLaterToggleAndPersist() {
        VideoDetailsActivity details = start(VideoDetailsActivity.class, video(2));
        View header = ((RecyclerView) details.findViewById(R.id.video_detail_ty)).getChildAt(0);
        click(header.findViewById(R.id.coll_tv));
        assertEquals("收藏成功！", ShadowToast.getTextOfLatestToast());
        click(header.findViewById(R.id.later_tv));
        assertEquals("添加至稍后看！", ShadowToast.getTextOfLatestToast());
        assertEquals("有氧运动 第3课", SharedPreferencesUtil.getCollVideo().get(0).getName());
        assertEquals("有氧运动 第3课", SharedPreferencesUtil.getLaterVideo().get(0).getName());

        // A new activity for the same video reads the saved state, so the same buttons now remove.
        // Removing from the collection leaves the watch-later entry in place.
        header = ((RecyclerView) start(VideoDetailsActivity.class, video(2)).findViewById(R.id.video_detail_ty)).getChildAt(0);
        click(header.findViewById(R.id.coll_tv));
        assertEquals("取消收藏！", ShadowToast.getTextOfLatestToast());
        assertTrue(SharedPreferencesUtil.getCollVideo().isEmpty());
        assertEquals(1, SharedPreferencesUtil.getLaterVideo().size());
        click(header.findViewById(R.id.later_tv));
        assertEquals("取消至稍后看！", ShadowToast.getTextOfLatestToast());
        assertTrue(SharedPreferencesUtil.getLaterVideo().isEmpty());
    }

    @Test
    public void savedListsShowTheirVideosOrTheEmptyPage() {
        for (int type = 0; type < 2; type++) {
            PersonCollActivity empty = start(PersonCollActivity.class, type(type));
            RecyclerView rows = empty.findViewById(R.id.video_ry);
            // With nothing saved, each list has just one item: the empty page, which lacks the
            // row's name view.
            assertEquals(1, rows.getAdapter().getItemCount());
            assertNull(rows.getChildAt(0).findViewById(R.id.coll_tv1));
        }
        Bundle saved = video(5);
        // Saving straight through SharedPreferencesUtil fills the watch-later list without using
        // the details screen.
        SharedPreferencesUtil.putLaterVideo(List.of((VideoBean.ListBean) saved.getSerializable("listbean")));
        PersonCollActivity later = start(PersonCollActivity.class, type(1));
        RecyclerView rows = later.findViewById(R.id.video_ry);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("力量训练 第2课", text(rows.getChildAt(0), R.id.coll_tv1));
        clickRow(rows, 0);
        Intent next = nextStarted();
        assertEquals(VideoDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("力量训练 第2课", ((VideoBean.ListBean) next.getSerializableExtra("listbean")).getName());
        // The collection list, still empty, must still render its single empty-page row.
        assertTrue(start(PersonCollActivity.class, type(0)).<RecyclerView>findViewById(R.id.video_ry).getChildAt(0) != null);
    }
}
