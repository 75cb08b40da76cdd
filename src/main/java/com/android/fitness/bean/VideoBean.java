/*
 * Maps a parsed video list in which each ListBean carries a video's name, two link fields (url,
 * play) and a thumbnail. Each bean is Serializable, so one video can be put in a Bundle for its
 * details screen.
 */
package com.android.fitness.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A list of videos.
 */
public class VideoBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * The tests read name back from the extra to check that the tapped row's video was sent.
     */
    public static class ListBean implements Serializable {
        private String name;
        private String url;
        private String play;
        private String thumb;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPlay() {
            return play;
        }

        public void setPlay(String play) {
            this.play = play;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
