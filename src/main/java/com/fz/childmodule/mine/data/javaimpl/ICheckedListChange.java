package com.fz.childmodule.mine.data.javaimpl;

/**
 * Reports the adapter position whose checked state changed.
 */
public interface ICheckedListChange {
    void onCheckedChanged(int position);
}
