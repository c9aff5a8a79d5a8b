/*
 * Holds the title and frame image URL shown in the dialog's head section.
 */
package com.fz.childmodule.mine.vipbirthgift.model;

public class SingleHeadFrame {
    public String title;
    public String imageUrl;

    public SingleHeadFrame(String title, String imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }
}
