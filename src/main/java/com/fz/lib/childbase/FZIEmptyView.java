/*
 * Contract of the deprecated state overlay implemented by FZEmptyView: attach it, wire retry, then
 * switch states or hide it.
 */
package com.fz.lib.childbase;

import android.view.View;
import android.view.ViewGroup;

@Deprecated
public interface FZIEmptyView {
     void setRetryListener(View.OnClickListener listener);

     void attachTo(ViewGroup viewGroup);

     void hide();

     View getView();

     void showEmpty();

     void showError();

     void showLoading();
}
