/*
 * Holds one weight reading: time is the day as yyyy-MM-dd and current is the weight as text. It is
 * Serializable so it can be stored or passed whole.
 */
package com.android.fitness.bean;

import java.io.Serializable;

/**
 * A weight recorded on a day (yyyy-MM-dd).
 */
public class CurrentBean implements Serializable {
    private String time;
    private String current;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }
}
