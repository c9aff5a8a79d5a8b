/*
 * Carries one int, top, given to the constructor and kept in a public field.
 */
package com.fz.module.main.data.event;

public class FZEventRefreshRankTop {
    public int top;

    public FZEventRefreshRankTop(int top) {
        this.top = top;
    }
}
