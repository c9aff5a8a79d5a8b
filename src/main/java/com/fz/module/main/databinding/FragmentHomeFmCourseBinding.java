/*
 * Binds the fragment_home_fm_course layout. inflate builds the view tree and passes it to bind.
 * bind looks up the frame, the content layout and the category list by id and stores them in final
 * fields. It then fills three plain fields, two of which are aliases of final fields, so both
 * names refer to one view. getRoot returns the outer ConstraintLayout unless a Robust patch
 * answers first.
 */
package com.fz.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FragmentHomeFmCourseBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /** Layout fragment_home_fm_course: the frame the place holder goes in (same as frameLayout). */
    public FrameLayout layoutRoot;
    /** The category tabs (same as recyclerView). */
    public RecyclerView rvCategory;
    /** Where the course lists go. */
    public FrameLayout layoutCourse;

    @NonNull
    public static FragmentHomeFmCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, so addView below is the only place the view gets attached. If
        // attachToParent is true and parent is null, addView throws.
        View root = inflater.inflate(R.layout.fragment_home_fm_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeFmCourseBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout and each found view must match its cast, or a
        // ClassCastException is thrown. An id that is absent from the tree gives null.
        FragmentHomeFmCourseBinding binding = new FragmentHomeFmCourseBinding((ConstraintLayout) rootView,
                (FrameLayout) rootView.findViewById(R.id.layout_root),
                (ConstraintLayout) rootView.findViewById(R.id.content_layout),
                (RecyclerView) rootView.findViewById(R.id.rv_category));
        // The aliases are set after construction, so only objects made by bind have them. Objects
        // built directly through the constructor leave them null.
        binding.layoutRoot = binding.frameLayout;
        binding.rvCategory = binding.recyclerView;
        // Looked up without a cast, so it stays null when layout_course is not in this tree.
        binding.layoutCourse = rootView.findViewById(R.id.layout_course);
        return binding;
    }

    public FragmentHomeFmCourseBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // A supported Robust patch result replaces rootLayout as the returned root.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32407, new Class[0], View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return this.rootLayout;
    }
}
