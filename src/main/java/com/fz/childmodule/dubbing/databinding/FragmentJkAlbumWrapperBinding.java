/*
 * Holds typed references to the views of the fragment_jk_album_wrapper layout: a ConstraintLayout
 * root, a TabLayout, a TextView and a ViewPager2. inflate creates the layout and hands its root to
 * bind. bind looks up each child by id through require and passes the results to the constructor,
 * so bind returns a binding only after every view has been found.
 */
package com.fz.childmodule.dubbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fz.childmodule.dubbing.R;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FragmentJkAlbumWrapperBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores the views as given. bind is the path that checks each one was found before calling
     * this.
     */
    public FragmentJkAlbumWrapperBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TabLayout tabLayout,
            @NonNull TextView textView,
            @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.textView = textView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2669, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The root is the view that bind received and cast to ConstraintLayout.
        return rootLayout;
    }

    /** Inflates fragment_jk_album_wrapper and binds its views. */
    @NonNull
    public static FragmentJkAlbumWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToParent false lets the parent supply layout params
        // without attaching the view. The view is attached only through the addView call when the
        // caller asks for it.
        View root = inflater.inflate(R.layout.fragment_jk_album_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of fragment_jk_album_wrapper; throws when the layout lacks one of them. */
    @NonNull
    public static FragmentJkAlbumWrapperBinding bind(@NonNull View rootView) {
        // Example: if the layout lacks the viewPager id, require throws a NullPointerException
        // naming viewPager, and no binding is returned.
        return new FragmentJkAlbumWrapperBinding((ConstraintLayout) rootView,
                require(rootView, R.id.tabLayout, "tabLayout"),
                require(rootView, R.id.textView, "textView"),
                require(rootView, R.id.viewPager, "viewPager"));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View rootView, int id, String name) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        // The cast is unchecked, so a view of the wrong type fails with ClassCastException in
        // bind, where the result is used as TabLayout, TextView or ViewPager2.
        return (T) view;
    }
}
