package com.evtefen.bean;

/**
 * A home banner from Api.banner (position 1).
 */
public class BannerBean {
    private String icon;
    /**
     * 2 means the banner is not clickable.
     */
    private int event_type;
    /**
     * The page opened in WebActivity on a click.
     */
    private String param;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getEvent_type() {
        return event_type;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
