/*
 * Finds the views of FZMyCenterFragment's layout by resource id, stores most of them on the
 * fragment's fields, and attaches debounced click listeners to fifteen of them. Every one of those
 * listeners forwards to the fragment's single onClick(View) handler. The constructor does all
 * binding in one pass over a root view, so it must be called after that layout exists and on the
 * UI thread. The binding keeps the fragment in target and each clickable view in its own field.
 * unbind() later nulls the fragment's view fields and detaches those listeners, and it can succeed
 * only once per binding.
 */
package com.fz.childmodule.mine.mycenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;

/**
 * Implements ButterKnife's Unbinder, whose unbind() is the single teardown point for everything
 * the constructor sets up.
 */
public class FZMyCenterFragment_ViewBinding implements Unbinder {
    /**
     * The fragment receiving the bindings; it is non-null from construction until unbind(), and
     * its null value is what marks the binding as already released.
     */
    public FZMyCenterFragment target;

    /**
     * Each of these fifteen fields keeps one clickable view so unbind() can detach its listener.
     * This includes views whose typed reference is never stored on the fragment (layoutId,
     * layoutCollectionLike, layoutMyDub, switchStatus, mMailLayout).
     */
    public View imgCoverView;
    public View imgHeadView;
    public View tvNameView;
    public View layoutIdView;
    public View layoutMyFollowView;
    public View layoutMyFansView;
    public View layoutCollectionLikeView;
    public View layoutMyDubView;
    public View vipTipView;
    public View layoutMyVipView;
    public View switchStatusView;
    public View changeUserInfoView;
    public View settingView;
    public View backView;
    public View mailLayoutView;

    /**
     * Lookups and listener registration touch the view tree, so this must run on the main thread;
     * source must be the view whose hierarchy carries every id below.
     */
    @UiThread
    public FZMyCenterFragment_ViewBinding(final FZMyCenterFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: it is fetched untyped first so the same reference can be
        // cast for the fragment field and also kept for listener removal.
        View view;
        // findRequiredView throws IllegalStateException quoting this description if R.id.img_cover
        // is not under source, so a layout missing any id listed here fails construction
        // immediately instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.img_cover, "field 'imgCover' and method 'onClick'");
        // castView checks the found view against ImageView and throws with the same description on
        // a mismatch, so swapping the widget class in the layout surfaces here.
        target.imgCover = Utils.castView(view, R.id.img_cover, "field 'imgCover'", ImageView.class);
        imgCoverView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has handled
        // the previous one. Its enable flag is shared by all such listeners, so rapid taps on two
        // different bound views also collapse into one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same onClick, so the fragment must branch on v's id;
                // the anonymous class captures target, which is why unbind() detaches it.
                target.onClick(v);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call, for views that
        // need no listener.
        target.mImgCoverAlpah = Utils.findRequiredViewAsType(source, R.id.mImgCoverAlpah, "field 'mImgCoverAlpah'", ImageView.class);
        target.mImgFrame = Utils.findRequiredViewAsType(source, R.id.mImgFrame, "field 'mImgFrame'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onClick'");
        target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
        imgHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        tvNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgGender = Utils.findRequiredViewAsType(source, R.id.img_gender, "field 'imgGender'", ImageView.class);
        // imgVip is bound as FZVipView, so the layout must declare that class at R.id.img_vip, not
        // a plain ImageView.
        target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", FZVipView.class);
        // The result is not stored: the call only confirms that layout_name exists and is a
        // RelativeLayout, and construction fails otherwise.
        Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", RelativeLayout.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_id, "field 'layoutId' and method 'onClick'");
        // Cast without assignment: the type is checked, but only layoutIdView keeps the view, so
        // that its listener can be removed.
        Utils.castView(view, R.id.layout_id, "field 'layoutId'", LinearLayout.class);
        layoutIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLayoutMedal = Utils.findRequiredViewAsType(source, R.id.mLayoutMedal, "field 'mLayoutMedal'", LinearLayout.class);
        target.tvCountFollow = Utils.findRequiredViewAsType(source, R.id.tv_count_follow, "field 'tvCountFollow'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_my_follow, "field 'layoutMyFollow' and method 'onClick'");
        target.layoutMyFollow = Utils.castView(view, R.id.layout_my_follow, "field 'layoutMyFollow'", LinearLayout.class);
        layoutMyFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCountFans = Utils.findRequiredViewAsType(source, R.id.tv_count_fans, "field 'tvCountFans'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_my_fans, "field 'layoutMyFans' and method 'onClick'");
        target.layoutMyFans = Utils.castView(view, R.id.layout_my_fans, "field 'layoutMyFans'", LinearLayout.class);
        layoutMyFansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCollectionLike = Utils.findRequiredViewAsType(source, R.id.tv_collection_like, "field 'tvCollectionLike'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_collection_like, "field 'layoutCollectionLike' and method 'onClick'");
        Utils.castView(view, R.id.layout_collection_like, "field 'layoutCollectionLike'", LinearLayout.class);
        layoutCollectionLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCountDub = Utils.findRequiredViewAsType(source, R.id.tv_count_dub, "field 'tvCountDub'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_my_dub, "field 'layoutMyDub' and method 'onClick'");
        Utils.castView(view, R.id.layout_my_dub, "field 'layoutMyDub'", LinearLayout.class);
        layoutMyDubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredViewAsType(source, R.id.layout_my_count, "field 'layoutMyCount'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mTvVipTip, "field 'mTvVipTip' and method 'onClick'");
        target.mTvVipTip = Utils.castView(view, R.id.mTvVipTip, "field 'mTvVipTip'", TextView.class);
        vipTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvMyVip = Utils.findRequiredViewAsType(source, R.id.tv_my_vip, "field 'tvMyVip'", TextView.class);
        target.tvMyVipTime = Utils.findRequiredViewAsType(source, R.id.tv_my_vip_time, "field 'tvMyVipTime'", TextView.class);
        target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
        target.layoutVip = Utils.findRequiredViewAsType(source, R.id.layoutVip, "field 'layoutVip'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_my_vip, "field 'layoutMyVip' and method 'onClick'");
        target.layoutMyVip = Utils.castView(view, R.id.layout_my_vip, "field 'layoutMyVip'", LinearLayout.class);
        layoutMyVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These six lookups likewise store nothing, so they constrain the layout's ids and types
        // without giving the fragment a reference.
        Utils.findRequiredViewAsType(source, R.id.layout_vip_img_tip, "field 'layoutVipImgTip'", RelativeLayout.class);
        Utils.findRequiredViewAsType(source, R.id.img_my_message, "field 'imgMyMessage'", ImageView.class);
        Utils.findRequiredViewAsType(source, R.id.tv_my_message, "field 'tvMyMessage'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.my_message_arrow, "field 'myMessageArrow'", ImageView.class);
        Utils.findRequiredViewAsType(source, R.id.img_my_message_point, "field 'imgMyMessagePoint'", ImageView.class);
        Utils.findRequiredViewAsType(source, R.id.layout_my_message, "field 'layoutMyMessage'", RelativeLayout.class);
        // refreshView is typed as a RecyclerView, so the layout must use that class at
        // R.id.refresh_view.
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", RecyclerView.class);
        // scrollView requires the custom FZObservableNestedScrollView at R.id.scroll_view; a plain
        // scroll view would fail the cast.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", FZObservableNestedScrollView.class);
        Utils.findRequiredViewAsType(source, R.id.img_title_bg, "field 'imgTitleBg'", ImageView.class);
        Utils.findRequiredViewAsType(source, R.id.img_title_bg_mark, "field 'imgTitleBgMark'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.mImageMail = Utils.findRequiredViewAsType(source, R.id.mImageMail, "field 'mImageMail'", ImageView.class);
        target.mImageMailPoint = Utils.findRequiredViewAsType(source, R.id.mImageMailPoint, "field 'mImageMailPoint'", ImageView.class);
        Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.switch_status, "field 'switchStatus' and method 'onClick'");
        Utils.castView(view, R.id.switch_status, "field 'switchStatus'", TextView.class);
        switchStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The id (_myVipImg) and the field (MyVipImg) are spelled differently. Renaming either one
        // in the layout or the fragment means updating this line.
        target.MyVipImg = Utils.findRequiredViewAsType(source, R.id._myVipImg, "field 'MyVipImg'", ImageView.class);
        target.imgVipOpenTag = Utils.findRequiredViewAsType(source, R.id.imgVipOpenTag, "field 'imgVipOpenTag'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvChangeUserInfo, "field 'tvChangeUserInfo' and method 'onClick'");
        target.tvChangeUserInfo = Utils.castView(view, R.id.tvChangeUserInfo, "field 'tvChangeUserInfo'", TextView.class);
        changeUserInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onClick'");
        target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mImageDraftTip = Utils.findRequiredViewAsType(source, R.id.mImageDraftTip, "field 'mImageDraftTip'", ImageView.class);
        // The id is iv_back while the field is mIvBack; the description uses the field name, and
        // that is what a thrown message reports.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // mMailLayout only gets a listener: no cast is made and no fragment field is set, so any
        // View type satisfies it, and mailLayoutView is the binding's only reference to it.
        view = Utils.findRequiredView(source, R.id.mMailLayout, "method 'onClick'");
        mailLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before this.target is cleared, so the nulling below still reaches the
        // fragment.
        FZMyCenterFragment target = this.target;
        // A second call finds target null and throws, which also keeps the already-nulled view
        // fields below from being dereferenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the fragment fields the constructor assigned; any fragment code using
        // them after unbind() sees null.
        target.imgCover = null;
        target.mImgCoverAlpah = null;
        target.mImgFrame = null;
        target.imgHead = null;
        target.tvName = null;
        target.imgGender = null;
        target.imgVip = null;
        target.tvId = null;
        target.mLayoutMedal = null;
        target.tvCountFollow = null;
        target.layoutMyFollow = null;
        target.tvCountFans = null;
        target.layoutMyFans = null;
        target.tvCollectionLike = null;
        target.tvCountDub = null;
        target.mTvVipTip = null;
        target.tvMyVip = null;
        target.tvMyVipTime = null;
        target.tvExpireTime = null;
        target.layoutVip = null;
        target.layoutMyVip = null;
        target.refreshView = null;
        target.scrollView = null;
        target.tvTitle = null;
        target.layoutTitle = null;
        target.mImageMail = null;
        target.mImageMailPoint = null;
        target.MyVipImg = null;
        target.imgVipOpenTag = null;
        target.tvChangeUserInfo = null;
        target.imgSetting = null;
        target.mImageDraftTip = null;
        target.mIvBack = null;

        // Detaching each listener breaks the view's link to the anonymous listener and, through
        // it, to target; nulling the field then drops this binding's own reference to the view.
        imgCoverView.setOnClickListener(null);
        imgCoverView = null;
        imgHeadView.setOnClickListener(null);
        imgHeadView = null;
        tvNameView.setOnClickListener(null);
        tvNameView = null;
        layoutIdView.setOnClickListener(null);
        layoutIdView = null;
        layoutMyFollowView.setOnClickListener(null);
        layoutMyFollowView = null;
        layoutMyFansView.setOnClickListener(null);
        layoutMyFansView = null;
        layoutCollectionLikeView.setOnClickListener(null);
        layoutCollectionLikeView = null;
        layoutMyDubView.setOnClickListener(null);
        layoutMyDubView = null;
        vipTipView.setOnClickListener(null);
        vipTipView = null;
        layoutMyVipView.setOnClickListener(null);
        layoutMyVipView = null;
        switchStatusView.setOnClickListener(null);
        switchStatusView = null;
        changeUserInfoView.setOnClickListener(null);
        changeUserInfoView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        backView.setOnClickListener(null);
        backView = null;
        // A new clickable view added to the constructor needs a matching detach-and-null pair
        // here, or its listener keeps target reachable from the view.
        mailLayoutView.setOnClickListener(null);
        mailLayoutView = null;
    }
}
