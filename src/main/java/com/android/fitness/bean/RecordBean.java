/*
 * Holds a food list as read from JSON or stored per meal, with each ListBean being one food. A
 * meal's kcal is the sum of content × num over its foods, so 116 × 1 + 72 × 1 = 188.
 */
package com.android.fitness.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A list of foods with their kcal per unit and the count eaten.
 */
public class RecordBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String name;
        /**
         * Kcal for one unit of the food, as a whole number.
         */
        private int content;
        private String type;
        /**
         * Units chosen; with 0 the food adds nothing to the total.
         */
        private int num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getContent() {
            return content;
        }

        public void setContent(int content) {
            this.content = content;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
