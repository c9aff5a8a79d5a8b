/*
 * Binds one user search result row. findView caches the row's child views, and updateView fills
 * them from a SearchUser and attaches click listeners that call the FollowListener given at
 * construction. ARouter injects the login provider in the constructor, so it is set before any
 * binding and can decide whether the follow button shows. findView must run before updateView,
 * because updateView uses the cached views directly.
 */
package com.fz.childmodule.square.ui.search.result.user.vh;

import com.fz.childmodule.square.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.square.helper.SquareHeadIconHelper;
import com.fz.childmodule.square.ui.search.result.user.bean.SearchUser;
import com.fz.childmodule.square.utils.SquareVipViewUtils;
import com.fz.childmodule.square.widget.SquareFollowView;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class SearchResultUserVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView avatarView;
    public ImageView frameView;
    public TextView nameView;
    public TextView idView;
    public SquareFollowView followView;
    public ImageView iconView;
    public TextView fansView;
    public TextView worksView;
    public FollowListener listener;

    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mILoginProvider;

    public SearchResultUserVH(@NonNull FollowListener listener) {
        this.listener = listener;
        // Fills mILoginProvider through ARouter's injector; updateView calls getUser on it without
        // a null check.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_square_item_search_result_user;
    }

    @Override
    public void findView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 21409,
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        avatarView = convertView.findViewById(R.id.img_head);
        frameView = convertView.findViewById(R.id.imgFrame);
        nameView = convertView.findViewById(R.id.tv_name);
        idView = convertView.findViewById(R.id.tv_id);
        followView = convertView.findViewById(R.id.follow_view);
        iconView = convertView.findViewById(R.id.img_icon);
        fansView = convertView.findViewById(R.id.tv_fans);
        worksView = convertView.findViewById(R.id.tv_works);
    }

    @Override
    public void updateView(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 21411,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // The adapter passes a plain Object, which must be a SearchUser or this cast throws.
        updateView((SearchUser) o, position);
    }

    public void updateView(SearchUser user, int position) {
        if (PatchProxy.proxy(new Object[]{user, new Integer(position)}, this, changeQuickRedirect, false, 21410,
                new Class[]{SearchUser.class, int.class}, void.class).isSupported) {
            return;
        }
        ChildImageLoader.getInstance().loadAvatar(mContext, avatarView, user.avatar);
        ChildImageLoader.getInstance().loadImage(mContext, frameView, user.avatar_frame);
        nameView.setText(user.nickname);
        idView.setText(mContext.getString(R.string.child_square_search_qupeiyin_id_, user.user_number));

        // Each count follows a fixed label as a plain integer; for example, fans 120 shows 粉丝：120.
        fansView.setText(new StringBuilder("粉丝：").append(user.fans).toString());
        worksView.setText(new StringBuilder("作品：").append(user.shows).toString());
        // Style 1 means is_following is not 1, style 2 means following only, and style 3 means
        // is_follow is also 1. For example, is_following=1 and is_follow=0 gives style 2, and
        // is_follow alone never changes the style.
        if (user.isFollowing()) {
            if (user.isFollowed()) {
                followView.setFollowStyle(3);
            } else {
                followView.setFollowStyle(2);
            }
        } else {
            followView.setFollowStyle(1);
        }
        // A fresh listener is attached on each bind, so a recycled row reports the user it now
        // shows.
        followView.setOnClickListener(new SearchResultUserVH$1(this, user));

        //开启白名单的用户隐藏关注按钮
        if (mILoginProvider.getUser().isOpenGroupWhite()) {
            // GONE takes the button out of the layout entirely, and VISIBLE must be set again in
            // the other branch so recycled rows restore it.
            followView.setVisibility(View.GONE);
        } else {
            followView.setVisibility(View.VISIBLE);
        }

        avatarView.setOnClickListener(new SearchResultUserVH$2(this, user));
        //设置头像小标
        SquareHeadIconHelper.setIcon(iconView, user);
        // The name color is set from the VIP and SVIP flags through SquareVipViewUtils, with
        // R.color.c3 passed along.
        SquareVipViewUtils.setUserNamePassColor(nameView, user.isVip(), user.isSVip(), R.color.c3, false);
    }

    /**
     * The follow button's listener calls onFollowClick and the avatar's listener calls
     * onHeadClick, each with the user bound to that row.
     */
    public interface FollowListener {
        void onFollowClick(SearchUser user);

        void onHeadClick(SearchUser user);
    }

}
