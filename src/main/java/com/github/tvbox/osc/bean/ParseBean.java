package com.github.tvbox.osc.bean;

/** A parser of web-page addresses: type 0 sniffs the page, 1 asks a JSON API at url. */
public class ParseBean {
    private String name;
    private String url;
    /**
     * 0 sniffs the page itself; 1 sends the address to the JSON API at url.
     */
    private int type;
    private Ext ext;
    /**
     * Has no setter here, so only whatever builds the bean fills it.
     */
    private boolean isDefault;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Ext getExt() {
        return ext;
    }

    public void setExt(Ext ext) {
        this.ext = ext;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /** Extra settings: the request headers, as JSON. */
    public static class Ext {
        /**
         * Kept as raw JSON text; whoever uses it must parse it.
         */
        private String header;

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
        }
    }
}
