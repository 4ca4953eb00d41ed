package com.github.tvbox.osc.bean;

import java.util.List;

/** One page of subtitle search results; null subtitleList means the search failed. */
public class SubtitleData {
    /**
     * Null signals failure, so check it before treating the list as empty.
     */
    private List<Subtitle> subtitleList;
    private boolean isZip;
    private boolean isNew;

    public List<Subtitle> getSubtitleList() {
        return subtitleList;
    }

    public boolean getIsZip() {
        return isZip;
    }

    public boolean getIsNew() {
        return isNew;
    }
}
