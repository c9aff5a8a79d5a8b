/*
 * Subtype of FZAdvertBean that declares its own sub_title, which hides the inherited field.
 */
package com.fz.childmodule.mine.recommend_app;

import androidx.annotation.Keep;

@Keep
public class FZAppTools extends FZAdvertBean {
    public String sub_title;
}
