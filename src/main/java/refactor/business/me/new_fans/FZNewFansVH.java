/*
 * Binds one fan row: the avatar, the resolved nickname with VIP styling, a divider hidden on the
 * first row, and a follow button whose style reflects both follow directions. Clicks on the button
 * and on the avatar are forwarded to the ItemActionListener given at construction.
 */
package refactor.business.me.new_fans;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;
import refactor.thirdParty.image.ImageLoader2;

import refactor.common.utils.VipViewUtils;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.FZFollowView;
import refactor.service.db.dao.NicknameResolver;

public class FZNewFansVH extends BaseViewHolder<FZMessageRemindInfo> {

    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.follow_view)
    FZFollowView mBtnFollow;

    private ItemActionListener listener;

    public FZNewFansVH(ItemActionListener l) {
        this.listener = l;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fz_item_new_fans;
    }

    @Override
    public void updateView(final FZMessageRemindInfo info, int position) {

        // Hides the divider line only on the first row.
        if (position == 0) {
            mViewLine.setVisibility(View.GONE);
        } else {
            mViewLine.setVisibility(View.VISIBLE);
        }

        ImageLoader2.getInstance().loadAvatar(mContext, mImgHead, info.avatar);
        // The shown name comes from NicknameResolver, given the sender's id and the nickname
        // carried in the message.
        mTvName.setText(NicknameResolver.getInstance().resolve(info.from_uid, info.nickname));

        // Style 1 when is_following is not 1; otherwise style 3 if is_follow is also 1, else style
        // 2.
        if (info.is_following == 1) {
            if (info.is_follow == 1) { // 粉丝也是关注
                mBtnFollow.setFollowStyle(3);
            } else { // 粉丝非关注
                mBtnFollow.setFollowStyle(2);
            }
        } else {
            mBtnFollow.setFollowStyle(1);
        }

        // Listeners are set again on every bind because a reused holder shows a different item,
        // and each listener captures the current info.
        mBtnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFollowClick(info);
                }
            }
        });

        mImgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAvatarClick(info);
                }
            }
        });

        VipViewUtils.setVipStyle(mTvName, info.isVip(), R.color.c4);
    }

    /**
     * Callbacks the fragment supplies; the holder passes only the row's item.
     */
    public interface ItemActionListener {
        void onFollowClick(FZMessageRemindInfo info);

        void onAvatarClick(FZMessageRemindInfo info);
    }
}
