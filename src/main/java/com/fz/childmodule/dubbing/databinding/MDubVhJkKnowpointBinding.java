package com.fz.childmodule.dubbing.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * View binding whose root is a LinearLayout. Only the root and the state label are kept as fields.
 */
public final class MDubVhJkKnowpointBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvStateLabel;

    /**
     * knowpointText is accepted but not stored, so callers cannot reach that view through this
     * binding.
     */
    public MDubVhJkKnowpointBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStateLabel,
            @NonNull TextView knowpointText) {
        this.rootView = rootView;
        this.tvStateLabel = tvStateLabel;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // An installed Robust patch that supports this call overrides the returned root. Otherwise
        // the stored LinearLayout is returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3163, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return this.rootView;
    }
}
