/*
 * Serializable category record: integer ids, an icon, a title, a type and a list of AlbumOrCourse
 * entries, with no logic.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;
import java.util.List;

public class HomeCategory implements Serializable {
    private static final long serialVersionUID = 1L;
    public int id;
    public int rand_num;
    public int modelId;
    public String icon;
    public String title;
    public String type;
    public List<AlbumOrCourse> categories;

    /**
     * Sets only type and title. The ints stay 0 and icon and categories stay null until assigned.
     */
    public HomeCategory(String t, String title) {
        this.type = t;
        this.title = title;
    }

    public HomeCategory() {
    }

}
