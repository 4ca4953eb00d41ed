package com.github.tvbox.osc.bean;

/** A video's details as stored in the watch history. */
public class VodInfo {
    public String id;
    public String name;
    /**
     * Public fields and no constructor: each starts null.
     */
    public String sourceKey;
}
