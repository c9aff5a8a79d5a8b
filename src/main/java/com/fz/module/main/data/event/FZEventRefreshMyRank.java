/*
 * Carries one int, myRank, which is fixed by the constructor but can still be reassigned.
 */
package com.fz.module.main.data.event;

public class FZEventRefreshMyRank {
    public int myRank;

    public FZEventRefreshMyRank(int myRank) {
        this.myRank = myRank;
    }
}
