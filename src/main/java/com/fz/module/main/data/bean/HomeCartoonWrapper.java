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
    public String getKey() {
        // Same key scheme as HomeAlbumWrapper, so a null field becomes the text "null".
        return module + "_" + id;
    }
}
