/*
 * Carries one home album section: header texts, icon, module name, id, a snum string and the
 * albums it lists.
 */
package com.fz.module.main.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class HomeAlbumWrapper implements IKeep {
    public String title;
    public String sub_title;
    public String icon;
    public String id;
    public String module;
    public String snum;
    public List<FZHomeWrapper.Album> albumList;

    /**
     * Joins module and id with an underscore, e.g. module "album" and id "7" give "album_7"; a
     * null part prints as "null".
     */
    public String getKey() {
        return module + "_" + id;
    }
}
