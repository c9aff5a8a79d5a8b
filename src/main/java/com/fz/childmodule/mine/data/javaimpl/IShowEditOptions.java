package com.fz.childmodule.mine.data.javaimpl;

/**
 * Callback to show the edit controls.
 */
public interface IShowEditOptions {
    public void showEditOptions();
}
