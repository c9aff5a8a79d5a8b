/*
 * Holds a single int flag, is_empty; @Keep tells the code shrinker to retain the class.
 */
package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

@Keep
public class Analysis {
    public int is_empty;
}
