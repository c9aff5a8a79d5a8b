/*
 * The user's star record for one training: a total star count and three separate counts named
 * alpha, beta and gamma.
 */
package com.fz.childmodule.magic.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class UserTrainRecord implements IKeep {
    /**
     * trainId : 8
     * star : 2
     * starAlpha : 1
     * starBeta : 0
     * starGamma : 0
     */

    public int star;
    public int star_alpha;
    public int star_beta;
    public int star_gamma;
}
