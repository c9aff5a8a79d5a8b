/*
 * Fills one person search result row: avatar, nickname, formatted user number, follow button
 * state, optional job title, certification icon and VIP name style. Taps on the follow button and
 * the avatar go to the listener given at construction, together with the person bound to the row.
 */
package refactor.business.main.view.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;
import refactor.thirdParty.image.ImageLoader2;

import refactor.business.IconTypes;
import refactor.business.main.model.bean.FZPersonSearch;
import refactor.common.utils.ViewUtils2;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.FZFollowView;

public class FZPersonResultVH extends BaseViewHolder<FZPersonSearch> {

    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.tv_id)
    TextView mTvId;
    @BindView(R.id.tv_job_title)
    TextView mTvJobTitle;
    @BindView(R.id.follow_view)
    FZFollowView mBtnFollow;

    private OnPersonActionListener listener;

    public FZPersonResultVH(@NonNull OnPersonActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_result_person;
    }

    @Override
    public void bind(final FZPersonSearch person, int i) {
        ImageLoader2.getInstance().loadAvatar(context, mImgHead, person.avatar);
        mTvName.setText(person.nickname);
        mTvId.setText(context.getString(R.string.qupeiyin_id_, person.user_number));

        // Follow style is 3 when following and followed, 2 when only following, and 1 when not
        // following, whether or not followed.
        if (person.isFollowing()) {
            if (person.isFollowed()) {
                mBtnFollow.setFollowStyle(3);
            } else {
                mBtnFollow.setFollowStyle(2);
            }
        } else {
            mBtnFollow.setFollowStyle(1);
        }

        // Listeners are replaced on each bind, so they capture the person currently shown rather
        // than one from an earlier row.
        mBtnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the listener is null, the tap is ignored.
                if (listener != null) {
                    listener.onFollow(person);
                }
            }
        });

        mImgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAvatarClick(person);
                }
            }
        });

        // The job title text shows only for icon type 2; every other type hides it.
        if (person.getIconType() == 2) {
            mTvJobTitle.setVisibility(View.VISIBLE);
            mTvJobTitle.setText(person.dav);
        } else {
            mTvJobTitle.setVisibility(View.GONE);
        }

        IconTypes.showIcon(mImgIcon,person);
        ViewUtils2.setVipStyle(mTvName, person.isVip());
    }

    /**
     * Receives the person bound to the row when its follow button or avatar is tapped.
     */
    public interface OnPersonActionListener {
        void onFollow(FZPersonSearch person);
        void onAvatarClick(FZPersonSearch person);
    }
}
