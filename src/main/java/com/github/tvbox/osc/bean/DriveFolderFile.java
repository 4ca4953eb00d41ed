package com.github.tvbox.osc.bean;

import unnamed.FileInfo;

/** A file or folder of a drive listing; the parent folder entry has no name. */
public class DriveFolderFile {
    public String name;
    public boolean isFile;
    /**
     * Not set by the constructor, so null until the lister fills it.
     */
    public FileInfo info;

    public DriveFolderFile(String name, boolean isFile) {
        this.name = name;
        this.isFile = isFile;
    }

    /** The name, as a list row shows it. */
    @Override
    public String toString() {
        return name;
    }
}
