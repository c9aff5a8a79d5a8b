/*
 * Abstract data binding for the fragment_new_words_complete layout. It exposes the layout's views
 * as public fields plus one bindable click listener. FragmentNewWordsCompleteBindingImpl supplies
 * setClickListener and the binding logic, and inflate goes through the data binding runtime, which
 * builds the concrete binding for the layout.
 */
package com.fz.childmodule.dubbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.dubbing.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class FragmentNewWordsCompleteBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView actionImage;

    /**
     * Written by setClickListener in the implementation. executeBindings attaches it, wrapped, to
     * actionImage, leftButton and rightButton.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView rvNewWordsComplete;

    @NonNull
    public final LinearLayout tipLayout;

    @NonNull
    public final TextView towordLearnTxt;

    /**
     * Views must arrive in this exact order, which the implementation fills from its bindings
     * array. Several field names differ from the parameter names: tv1 becomes towordLearnTxt,
     * tvCheckNewWords becomes leftButton, tvContinueLearnNewWords becomes rightButton, tvTodayTip
     * becomes tipText, and tvToday becomes todayText.
     */
    public FragmentNewWordsCompleteBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            ImageView actionImage,
            ImageView imgBgRibbon,
            LinearLayout tipLayout,
            ConstraintLayout rootLayout,
            RecyclerView rvNewWordsComplete,
            TextView tv,
            TextView tv1,
            TextView tvCheckNewWords,
            TextView tvContinueLearnNewWords,
            TextView tvTodayTip,
            TextView tvToday) {
        // _localFieldCount is the number of observable fields the binding watches; the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionImage = actionImage;
        this.tipLayout = tipLayout;
        this.rootLayout = rootLayout;
        this.rvNewWordsComplete = rvNewWordsComplete;
        this.towordLearnTxt = tv1;
        this.leftButton = tvCheckNewWords;
        this.rightButton = tvContinueLearnNewWords;
        this.tipText = tvTodayTip;
        this.todayText = tvToday;
    }

    @NonNull
    public final TextView leftButton;

    @NonNull
    public final TextView rightButton;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView todayText;

    /**
     * The implementation stores the listener, marks it dirty and requests a rebind.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static FragmentNewWordsCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // A static patch point: the receiver is null and the static flag is true.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2675, new Class[]{LayoutInflater.class}, FragmentNewWordsCompleteBinding.class);
        if (result.isSupported) {
            return (FragmentNewWordsCompleteBinding) result.result;
        }
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Uses the default DataBindingComponent and no parent, so the root is inflated without
        // parent layout params and is left unattached.
        return (FragmentNewWordsCompleteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_words_complete, null, false, defaultComponent);
    }

}
