/*
 * Declares only a constructor that takes a Context and has an empty body.
 */
package com.fz.childmodule.dubbing.newFm.utils.image.trans;

import android.content.Context;

public class GlideCircleTransform {

    public GlideCircleTransform(Context context) {
    }

}
