/*
 * Holds a user's training result as four integer star fields.
 */
package com.fz.childdubbing.weex.loseWeight;

import com.fz.lib.childbase.data.IKeep;

public class UserTrainRecord implements IKeep {

    public int star_alpha;
    public int star_beta;
    public int star_gamma;
    public int star;
}
