/*
 * Assigns each name in this raw set a fixed int constant, with values rising as the names run
 * alphabetically from disclaimer to unidic.
 */
package com.fz.module.main;

public final class R$raw {
    public static final int disclaimer = 2131755009;
    public static final int effect_prop = 2131755011;
    public static final int effect_trophy = 2131755012;
    public static final int effect_trophy_with_prop = 2131755013;
    /**
     * No field here takes 2131755014, 2131755015 or 2131755016, so a value cannot be found by
     * counting positions from the top.
     */
    public static final int lib_childbase_lalala = 2131755017;
    public static final int lib_childbase_paishou = 2131755018;
    public static final int lib_childbase_star1 = 2131755019;
    public static final int lib_childbase_star2 = 2131755020;
    public static final int lib_childbase_star3 = 2131755021;
    public static final int lib_childbase_stone = 2131755022;
    public static final int phonogram = 2131755028;
    public static final int stage_correct = 2131755029;
    public static final int stage_error = 2131755030;
    public static final int unidic = 2131755031;

}
