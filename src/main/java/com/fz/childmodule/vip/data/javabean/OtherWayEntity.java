package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;

/**
 * An entry of the VIP centre's "other ways" and function rows: title, icon and what a click does
 * (type "custom" opens the monthly package page, "h5entrance" and "scheme" open url).
 */
public class OtherWayEntity implements IKeep {
    public String title;
    public String icon;
    public String url;
    public String type;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
