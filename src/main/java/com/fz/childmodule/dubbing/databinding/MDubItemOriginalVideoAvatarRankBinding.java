/*
 * Holds the views of the original-video avatar rank item for code that uses plain view binding.
 * bind looks up four views by id and builds the binding through the private constructor. That
 * constructor also fills the older field names (rootLayout, avatarImage, rankList, nameText,
 * countText) with the same four views, so both sets of names reach live views. The public
 * constructor works the other way and fills the newer names from the older views. getRoot asks
 * PatchProxy first and otherwise returns the stored root.
 */
package com.fz.childmodule.dubbing.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fz.childmodule.dubbing.R;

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
    /** The views AvatarRankVH binds, by the layout's ids (rv_avatar_rank, tv_see_more_rank, tv_no_rank_data, img_arrow). */
    public final RecyclerView rvAvatarRank;
    public final TextView tvSeeMoreRank;
    public final TextView tvNoRankData;
    public final ImageView imgArrow;
    private final View rootView;

    /**
     * Maps rankList to rvAvatarRank and extraText to tvSeeMoreRank; tvNoRankData and imgArrow stay
     * null for bindings built here, so callers of this constructor must not rely on them.
     */
    public MDubItemOriginalVideoAvatarRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage, @NonNull RecyclerView rankList, @NonNull TextView nameText, @NonNull TextView extraText, @NonNull TextView countText) {
        this.rootLayout = rootView;
        this.avatarImage = avatarImage;
        this.rankList = rankList;
        this.nameText = nameText;
        this.countText = countText;
        this.rvAvatarRank = rankList;
        this.tvSeeMoreRank = extraText;
        this.tvNoRankData = null;
        this.imgArrow = null;
        this.rootView = rootView;
    }

    private MDubItemOriginalVideoAvatarRankBinding(@NonNull View rootView, @NonNull RecyclerView rvAvatarRank,
                                                   @NonNull TextView tvSeeMoreRank, @NonNull TextView tvNoRankData,
                                                   @NonNull ImageView imgArrow) {
        this.rootView = rootView;
        // rootLayout is null when the root is not a ConstraintLayout; getRoot still returns the
        // root either way.
        this.rootLayout = rootView instanceof ConstraintLayout ? (ConstraintLayout) rootView : null;
        // Aliases: avatarImage holds the arrow image, nameText the no-data text and countText the
        // see-more text.
        this.avatarImage = imgArrow;
        this.rankList = rvAvatarRank;
        this.nameText = tvNoRankData;
        this.countText = tvSeeMoreRank;
        this.rvAvatarRank = rvAvatarRank;
        this.tvSeeMoreRank = tvSeeMoreRank;
        this.tvNoRankData = tvNoRankData;
        this.imgArrow = imgArrow;
    }

    /** Binds an inflated m_dub_item_original_video_avatar_rank; a missing view is an error, as in generated bindings. */
    @NonNull
    public static MDubItemOriginalVideoAvatarRankBinding bind(@NonNull View rootView) {
        // When more than one view is missing, the message names the first missing id in the order
        // rv_avatar_rank, tv_see_more_rank, tv_no_rank_data, img_arrow.
        RecyclerView rvAvatarRank = rootView.findViewById(R.id.rv_avatar_rank);
        TextView tvSeeMoreRank = rootView.findViewById(R.id.tv_see_more_rank);
        TextView tvNoRankData = rootView.findViewById(R.id.tv_no_rank_data);
        ImageView imgArrow = rootView.findViewById(R.id.img_arrow);
        if (rvAvatarRank == null || tvSeeMoreRank == null || tvNoRankData == null || imgArrow == null) {
            throw new NullPointerException("Missing required view in m_dub_item_original_video_avatar_rank: "
                    + rootView.getResources().getResourceName(rvAvatarRank == null ? R.id.rv_avatar_rank
                    : tvSeeMoreRank == null ? R.id.tv_see_more_rank : tvNoRankData == null ? R.id.tv_no_rank_data : R.id.img_arrow));
        }
        return new MDubItemOriginalVideoAvatarRankBinding(rootView, rvAvatarRank, tvSeeMoreRank, tvNoRankData, imgArrow);
    }

    @NonNull
    @Override
    public View getRoot() {
        // A patch that reports the call as handled supplies the root view instead.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3083, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return rootView;
    }
}
