package com.fz.childmodule.dubbing.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MDubItemOriginalVideoAvatarRankBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final RecyclerView rankList;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView countText;

    /**
     * extraText is accepted but not stored; the four stored views plus the root are what callers
     * can reach.
     */
    public MDubItemOriginalVideoAvatarRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage, @NonNull RecyclerView rankList, @NonNull TextView nameText, @NonNull TextView extraText, @NonNull TextView countText) {
        this.rootLayout = rootView;
        this.avatarImage = avatarImage;
        this.rankList = rankList;
        this.nameText = nameText;
        this.countText = countText;
    }

    @NonNull
    @Override
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3083, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Returns the ConstraintLayout passed in as rootView, unless a patch supplies another
        // view.
        return rootLayout;
    }
}
