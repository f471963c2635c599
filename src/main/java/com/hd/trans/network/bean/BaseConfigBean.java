package com.hd.trans.network.bean;

/** A configuration entry that is a link: its url. */
public class BaseConfigBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
