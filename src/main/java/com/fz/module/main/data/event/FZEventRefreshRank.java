/*
 * Carries one public int rank, which stays 0 until a caller sets it.
 */
package com.fz.module.main.data.event;

public class FZEventRefreshRank {
    public int rank;
}
