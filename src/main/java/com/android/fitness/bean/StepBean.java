/*
 * Holds one day of step history: time is the day as yyyy-MM-dd and count is the number of steps
 * counted on it.
 */
package com.android.fitness.bean;

import java.io.Serializable;

/**
 * The steps counted on a day (yyyy-MM-dd).
 */
public class StepBean implements Serializable {
    private int count;
    private String time;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
