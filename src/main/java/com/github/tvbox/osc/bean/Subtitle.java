package com.github.tvbox.osc.bean;

/** A subtitle found by a search: its address and whether it is a zip. */
public class Subtitle {
    private String url;
    /**
     * Without setters, url stays null and isZip false unless filled another way.
     */
    private boolean isZip;

    public String getUrl() {
        return url;
    }

    public boolean getIsZip() {
        return isZip;
    }
}
