/*
 * Holds the app-config reply, a url and an openFlag switch read through getOpenFlag, and is
 * Serializable so the whole reply can be stored.
 */
package com.android.fitness.bean;

import java.io.Serializable;

/**
 * The app's activity switch from the app-config server.
 */
public class LeanYgBean implements Serializable {
    private String url;
    private boolean openFlag;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }
}
