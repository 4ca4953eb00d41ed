package com.github.tvbox.osc.bean;

/** A video source site of the configuration. */
public class SiteBean {

    private String key;
    private String name;
    /** The site's search address. */
    private String api;

    /**
     * api is not set here, so it stays null unless filled another way.
     */
    public SiteBean(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getApi() {
        return api;
    }
}
