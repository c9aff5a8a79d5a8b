package com.fz.module.main.data.bean;

import java.util.List;

/**
 * Does not implement IKeep, unlike its sibling wrappers.
 */
public class HomeCartoonWrapper {
    public String title;
    public String subTitle;
    public String icon;
    public String id;
    public String module;
    public List<FZHomeWrapper.CartoonStarsAlbum> starsAlbumList;
    public boolean isVisible;
    /** Number of albums a "refresh" asks for. */
    public String snum;

    /**
     * Key of the home module this row shows, as FZHomeWrapper.getKey() gives it.
     */
    public String getModuleKey() {
        return module + "_" + id;
    }
    public String getKey() {
        // Same key scheme as HomeAlbumWrapper, so a null field becomes the text "null".
        return module + "_" + id;
    }
}
