package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;

/**
 * An entry of the VIP centre's help row: title, icon and the help page url.
 */
public class VipHelpEntity implements IKeep {
    public String title;
    public String icon;
    public String url;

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
