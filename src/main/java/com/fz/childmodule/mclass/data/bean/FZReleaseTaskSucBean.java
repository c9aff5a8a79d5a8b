/*
 * Holds the title, description, image and URL used when sharing a released task.
 */
package com.fz.childmodule.mclass.data.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class FZReleaseTaskSucBean implements Serializable {


    public String share_title;
    public String share_desc;
    public String share_img;
    public String share_url;
}
