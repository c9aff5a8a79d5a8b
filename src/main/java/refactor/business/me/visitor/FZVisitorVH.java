/*
 * Renders one visitor row and reports taps back to its owner. bindData fills the avatar, the name
 * (from NicknameResolver), the time, the follow state and the VIP and icon marks from an
 * FZVisitor. It then sets fresh click handlers that hand that same visitor to the
 * OnVisitorActionListener given to the constructor. hideFollow sets a flag that bindData reads on
 * every bind, so it must be called before binding.
 */
package refactor.business.me.visitor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.im.image.ImImageLoader;

import refactor.business.IconTypes;
import refactor.common.utils.ViewUtils2;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.FZFollowView;
import refactor.service.db.dao.NicknameResolver;

public class FZVisitorVH extends BaseViewHolder<FZVisitor> {

	/**
	 * Callbacks for the two tappable parts of a row, each receiving the visitor bound at the time
	 * of the tap.
	 */
	public interface OnVisitorActionListener {
		void onFollowClick(FZVisitor visitor);

		void onAvatarClick(FZVisitor visitor);
	}

	/**
	 * May be null; both click handlers check it before calling.
	 */
	private OnVisitorActionListener listener;
	@BindView(R.id.view_line)
	View mViewLine;
	@BindView(R.id.img_head)
	ImageView mImgHead;
	@BindView(R.id.tv_name)
	TextView mTvName;
	@BindView(R.id.tv_time)
	TextView mTvTime;
	@BindView(R.id.follow_view)
	FZFollowView mBtnFollow;
	@BindView(R.id.img_icon)
	ImageView mImgIcon;

	/**
	 * Once set by hideFollow it stays true for the life of this holder, since nothing clears it.
	 */
	private boolean hideFollowButton;

	public FZVisitorVH(OnVisitorActionListener listener) {
		this.listener = listener;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fz_item_visitor;
	}

	public void hideFollow() {
		hideFollowButton = true;
	}

	@Override
	public void bindData(final FZVisitor visitor, int position) {
		// The divider is shown or hidden on every bind because a recycled holder may still carry
		// the state from its previous row.
		if (position == 0) {
			mViewLine.setVisibility(View.GONE);
		} else {
			mViewLine.setVisibility(View.VISIBLE);
		}
		ImImageLoader.getInstance().load(mContext, mImgHead, visitor.avatar);
		mTvName.setText(NicknameResolver.getInstance().resolve(visitor.uid,
						visitor.nickname));
		mTvTime.setText(visitor.update_time);

		// 3: mutual follow, 2: following, 1: not following
		if (visitor.is_following == 1) {
			// Style 3 needs both flags equal to 1. For example, is_following 1 and is_follow 0
			// gives style 2, while is_following 0 gives style 1 whatever is_follow holds.
			if (visitor.is_follow == 1) {
				mBtnFollow.setFollowStyle(3);
			} else {
				mBtnFollow.setFollowStyle(2);
			}
		} else {
			mBtnFollow.setFollowStyle(1);
		}
		// Handlers are replaced on each bind so that a recycled holder reports the visitor now
		// shown rather than the one from an earlier position.
		mBtnFollow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onFollowClick(visitor);
				}
			}
		});
		mImgHead.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onAvatarClick(visitor);
				}
			}
		});

		// Applied after the handlers are set, so a hidden button still has a listener but cannot
		// be tapped while gone.
		mBtnFollow.setVisibility(hideFollowButton ? View.GONE : View.VISIBLE);

		// The name text is set first and only then passed to setVipName, so its VIP styling
		// applies to the resolved name.
		ViewUtils2.setVipName(mTvName, visitor.isVip());
		IconTypes.setIcon(mImgIcon,visitor);
	}
}
