/*
 * Plain data holder for an index entry: picture, type, target and URL strings plus a cover object
 * of the stage service's gamma type.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.fz.childmodule.stage.service.data.IndexMagicGamma;
import com.fz.lib.childbase.data.IKeep;

public class IndexMagicThreeEnter implements IKeep {

    public String banner_pic;
    public String isHomeShow;
    public String type;
    public String image;
    public String target;
    public IndexMagicGamma.CoverBean cover;
    public String url;
}
