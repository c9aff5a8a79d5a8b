/*
 * Response carrying the image of a class avatar after a successful update.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class FZUpdateClassAvatarSucBean implements IKeep {

    public String image;
}
