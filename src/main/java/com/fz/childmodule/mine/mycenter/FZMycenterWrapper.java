/*
 * Data for one personal-center group: its title, plus in data the entries that
 * FZMycenterModuleTitleVH lays out in its grid.
 */
package com.fz.childmodule.mine.mycenter;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

@Keep
public class FZMycenterWrapper implements IKeep {
    public int id;
    public String title;//某个模块分组标题
    public String module;
    public List<MyCenterModuleBean> data;

    public static class MyCenterModuleBean implements IKeep {
        public int id;
        public String title;
        public String icon;
        public String url;
        /**
         * Selects the click action in FZMycenterModuleTitleVH; the activity, scheme and h5entrance
         * actions open url.
         */
        public String type;
    }
}
