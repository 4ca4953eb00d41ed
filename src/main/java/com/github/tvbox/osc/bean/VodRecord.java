package com.github.tvbox.osc.bean;

/** A row of the vodRecord table: one watched video. */
public class VodRecord {
    /**
     * The row's key; private with accessors, unlike the other columns.
     */
    private int id;
    public String vodId;
    public String vodTitle;
    public long updateTime;
    public String sourceKey;
    public int i99;
    public String dataJson;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
