package com.fz.childmodule.match.data.javaimpl;

/**
 * A contest prize as the prize settings show it.
 */
public interface IContestPrize {

    /** How many of this prize are given. */
    int getPrizeCount();

    String getPrizeDescribe();

    String getPrizeImageUrl();

    String getPrizeName();
}
