/*
 * Maps a parsed exercise list in which each ListBean is one category with display text, a
 * thumbnail and a type. The beans are Serializable, so a category can travel in a Bundle to the
 * screen that lists its videos.
 */
package com.android.fitness.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A list of exercise categories; type picks the category's video list.
 */
public class ExerciseBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String name;
        private String title;
        private String thumb;
        /**
         * Selects the category's video list on the next screen; the tests expect the second
         * category to carry type 2.
         */
        private int type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
