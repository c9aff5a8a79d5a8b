/*
 * A data record with an ad title and subtitle.
 */
package com.fz.childmodule.dubbing.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class FZAdvertBean implements IKeep{
    public String title;
    public String sub_title;
}
