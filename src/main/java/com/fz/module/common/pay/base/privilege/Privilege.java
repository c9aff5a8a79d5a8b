/*
 * Plain holder that pairs an icon image URL with a title for one privilege entry.
 */
package com.fz.module.common.pay.base.privilege;

public class Privilege {
    public String imageUrl;
    public String title;

    public Privilege(String imageUrl, String title) {
        this.imageUrl = imageUrl;
        this.title = title;
    }
}
