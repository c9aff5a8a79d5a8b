/*
 * A RelativeLayout that inflates a follow icon and label into itself and binds them with Butter
 * Knife. All three constructors run the same init. setFollowStyle maps a relation code to one
 * icon, text and colour set, and any unknown code falls back to the "add follow" style.
 */
package refactor.common.baseUi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.child.peiyin.R;

/**
 * 关注
 */

public class FZFollowView extends RelativeLayout {
    private Context mContext;
    private View mRootView;
    @BindView(R.id.img_follow)
    ImageView mImgFollow;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;

    public FZFollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FZFollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FZFollowView(Context context) {
        super(context);
        init(context);
    }

    /**
     * The layout is inflated with this view as the root and attached to it, so no extra addView is
     * needed before binding.
     */
    private void init(Context mContext) {
        this.mContext = mContext;
        this.mRootView = LayoutInflater.from(mContext).inflate(R.layout.fz_view_custom_follow, this);
        ButterKnife.bind(this,mRootView);
    }

    /**
     * 设置关注样式
     * @param type 1添加关注    2已关注     3互相关注
     */
    public void setFollowStyle(int type) {
        // Each case sets the icon, the text and the text colour together, so switching styles
        // never leaves a mix of two styles.
        switch (type) {
            case 1:
                mImgFollow.setImageResource(R.drawable.friend_icon_follow);
                mTvFollow.setText(R.string.follow_add);
                mTvFollow.setTextColor(getResources().getColor(R.color.c1));
                break;
            case 2:
                mImgFollow.setImageResource(R.drawable.friend_icon_followed);
                mTvFollow.setText(R.string.followed);
                mTvFollow.setTextColor(getResources().getColor(R.color.c4));

                break;
            case 3:
                mImgFollow.setImageResource(R.drawable.friend_icon_mutual);
                mTvFollow.setText(R.string.follow_each_other);
                mTvFollow.setTextColor(getResources().getColor(R.color.c5));
                break;
            // Any code other than 2 or 3, such as 0 or 4, gets the same look as code 1.
            default:
                mImgFollow.setImageResource(R.drawable.friend_icon_follow);
                mTvFollow.setText(R.string.follow_add);
                mTvFollow.setTextColor(getResources().getColor(R.color.c1));
                break;
        }
    }
}
