/*
 * Base view holder that inflates its own item view from getLayoutResId and can add that view to a
 * parent group. A layout id of 0 means nothing is inflated, and attaching does nothing while
 * mItemView is null.
 */
package com.fz.lib.childbase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelbelor.commonadapter.BaseViewHolder;

public abstract class FZBaseViewHolder<T> extends BaseViewHolder<T> {
    public String TAG = getClass().getSimpleName();

    /**
     * Relies on mContext having been set already, for example by bindView(Context); without a
     * context, or when the layout id is 0, it returns silently.
     */
    public void bindView(){
        if (mContext == null || getLayoutResId() == 0) {
            return;
        }
        bindView(LayoutInflater.from(mContext).inflate(getLayoutResId(), null, false));
    }

    public void bindView(@NonNull Context context){
        this.mContext = context;
        if (getLayoutResId() == 0) {
            return;
        }
        bindView(LayoutInflater.from(mContext).inflate(getLayoutResId(), null, false));
    }

    public void attachTo(ViewGroup viewGroup) {
        if (mItemView != null) {
            viewGroup.addView(mItemView);
        }
    }
    /**
     * The view passed in must be a ViewGroup, otherwise the cast throws ClassCastException.
     */
    public void attachTo(View view) {
        if (mItemView != null) {
            ViewGroup viewGroup = (ViewGroup) view;
            viewGroup.addView(mItemView);
        }
    }
}
