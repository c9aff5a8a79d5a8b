/*
 * Screen callbacks for error, loading end, and error or empty texts.
 */
package com.fz.childmodule.justalk.data.javaimpl;

/**
 * Describe: 外教列表视图实现
 */
public interface IForeignerListView {
    void showError();

    void hideLoading();

    String getErrorText();

    String getEmptyText();
}
