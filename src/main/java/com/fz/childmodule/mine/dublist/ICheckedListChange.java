/*
 * Callback that reports how many list items are currently checked.
 */
package com.fz.childmodule.mine.dublist;

public interface ICheckedListChange {
    void onItemChecked(int selectCount);
}
