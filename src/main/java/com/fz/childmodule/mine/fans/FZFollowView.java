/*
 * Compound follow button that switches between an icon-and-label look and a progress spinner, and
 * restyles itself for three follow states. Each of the three constructors passes the context to
 * initView. initView inflates the layout into this view and fills the annotated fields through
 * ButterKnife, and those fields are what setLoading and setFollowStyle change. setLoading swaps
 * the icon area for the progress bar and back. setFollowStyle sets icon, label, text colour and
 * background together.
 */
package com.fz.childmodule.mine.fans;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZFollowView extends RelativeLayout {

    /**
     * Static redirect read by the PatchProxy guards; a supported result means the patch handled
     * the call and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by ButterKnife in initView; the annotations use R2 ids, while
     * FZFollowView_ViewBinding looks up the same names through R.
     */
    @BindView(R2.id.img_follow)
    public ImageView mImgFollow;
    @BindView(R2.id.tv_follow)
    public TextView mTvFollow;
    @BindView(R2.id.layout_img)
    public View mLayoutImg;
    @BindView(R2.id.progress_bar)
    public ProgressBar mProgressBar;
    @BindView(R2.id.layout_root)
    public FrameLayout mLayout_root;
    /**
     * The context passed to the constructor, stored by initView.
     */
    public Context context;
    public View rootView;

    public FZFollowView(Context context) {
        super(context);
        initView(context);
    }

    public FZFollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FZFollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 17865, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        // Passing this as the parent attaches the layout to this view, and inflate then returns
        // that parent, so rootView is the FZFollowView itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.module_mine_view_custom_follow, this);
        // Fills the bound fields; until this line runs they are null.
        ButterKnife.bind(this, rootView);
    }

    public void setLoading(boolean isLoading) {
        // The boolean is boxed as a Byte for the patch call, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17866, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The two views are always opposite: setLoading(true) hides the icon area and shows the
        // spinner, and false does the reverse; GONE frees the hidden view's layout space.
        mLayoutImg.setVisibility(isLoading ? GONE : VISIBLE);
        mProgressBar.setVisibility(isLoading ? VISIBLE : GONE);
    }


    public void setFollowStyle(int followStyle) {
        if (PatchProxy.proxy(new Object[]{new Integer(followStyle)}, this, changeQuickRedirect, false, 17867, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Style codes: 1 shows the add look, 2 followed, 3 mutual; any other value, such as 0 or
        // 7, falls to default, which matches case 1.
        switch (followStyle) {
            case 1:// 关注样式
                mImgFollow.setImageResource(R.drawable.icon_peoplelist_add);
                mTvFollow.setText(R.string.module_mine_follow_add);
                // Each case sets icon, label, colour and background, so nothing from the previous
                // style is left behind.
                mTvFollow.setTextColor(getResources().getColor(R.color.module_mine_green));
                mLayout_root.setBackgroundResource(R.drawable.module_mine_follow_view_bg);
                break;
            case 2:// 已关注样式
                // Followed and mutual share the grey background and c4 text colour and differ only
                // in icon and label.
                mImgFollow.setImageResource(R.drawable.my_icon_peoplelist_exadd);
                mTvFollow.setText(R.string.module_mine_followed);
                mTvFollow.setTextColor(getResources().getColor(R.color.c4));
                mLayout_root.setBackgroundResource(R.drawable.module_mine_follow_view_bg_grey);
                break;
            case 3://互相关注样式
                mImgFollow.setImageResource(R.drawable.icon_peoplelist_exadd);
                mTvFollow.setText(R.string.module_mine_follow_each_other);
                mTvFollow.setTextColor(getResources().getColor(R.color.c4));
                mLayout_root.setBackgroundResource(R.drawable.module_mine_follow_view_bg_grey);
                break;
            default:
                mImgFollow.setImageResource(R.drawable.icon_peoplelist_add);
                mTvFollow.setText(R.string.module_mine_follow_add);
                mTvFollow.setTextColor(getResources().getColor(R.color.module_mine_green));
                mLayout_root.setBackgroundResource(R.drawable.module_mine_follow_view_bg);
                break;
        }
    }
}
