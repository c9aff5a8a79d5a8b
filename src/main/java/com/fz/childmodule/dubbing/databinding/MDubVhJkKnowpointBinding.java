/*
 * Holds the root LinearLayout and its two TextViews for the knowledge-point item. bind finds the
 * views by id and checks each one there, so a caller gets either a complete binding or an
 * exception.
 */
package com.fz.childmodule.dubbing.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.fz.childmodule.dubbing.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * View binding of m_dub_vh_jk_knowpoint, whose root is a LinearLayout: the state label and the
 * knowledge-point text.
 */
public final class MDubVhJkKnowpointBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvStateLabel;

    /** The knowledge-point text (tv_knowledge). */
    @NonNull
    public final TextView tvKnowledge;

    public MDubVhJkKnowpointBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStateLabel,
            @NonNull TextView knowpointText) {
        this.rootView = rootView;
        this.tvStateLabel = tvStateLabel;
        this.tvKnowledge = knowpointText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // getRoot asks the Robust patch proxy first and, when no patch handles the call, returns
        // the stored root.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3163, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return this.rootView;
    }

    /** Binds the views of m_dub_vh_jk_knowpoint; throws when the layout lacks one of them. */
    @NonNull
    public static MDubVhJkKnowpointBinding bind(@NonNull View rootView) {
        // The root cast runs before either lookup, so a root of the wrong type fails with
        // ClassCastException. The lookups then run in argument order, so a missing state label is
        // reported before a missing knowledge text.
        return new MDubVhJkKnowpointBinding((LinearLayout) rootView,
                require(rootView, R.id.tv_state_label, "tvStateLabel"),
                require(rootView, R.id.tv_knowledge, "tvKnowledge"));
    }

    /**
     * The cast to T is unchecked and erased, so a view of the wrong class surfaces as a
     * ClassCastException in bind rather than here.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View rootView, int id, String name) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return (T) view;
    }
}
