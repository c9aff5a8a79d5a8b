/*
 * Switches the title bar between two looks as the page scrolls. Once the scroll offset reaches the
 * status bar height, the bar turns white with grey icons, a divider and a light status bar; below
 * that, it returns to transparent with white icons and a dark status bar. The fragment's
 * isTitleDark flag makes each switch run only when the threshold is crossed, not on every scroll
 * event.
 */
package refactor.business.me.vip_pay;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.prilavex.child.peiyin.R;

import refactor.common.utils.StatusBarUtil;
import refactor.common.baseUi.widget.FZObservableScrollView;

class ScrollChangeListener implements FZObservableScrollView.ScrollListener {

    final FZVipPayFragment fragment;

    ScrollChangeListener(FZVipPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(FZObservableScrollView view, int l, int t, int oldl, int oldt) {
        if (t >= StatusBarUtil.getStatusBarHeight((Context) fragment.mActivity)) {
            if (!fragment.isTitleDark) {
                fragment.mLayoutTitle.setBackgroundColor(Color.WHITE);
                fragment.mImgBack.setImageResource(R.drawable.ic_back_grey);
                fragment.mTvTitle.setTextColor(ContextCompat.getColor(fragment.mActivity, R.color.c3));
                fragment.mImgHelp.setImageResource(R.drawable.icon_question);
                fragment.mViewLine.setVisibility(View.VISIBLE);
                // Without light-mode support, the status bar is painted black instead of white.
                if (!StatusBarUtil.isLightModeSupported()) {
                    StatusBarUtil.setColor(fragment.mActivity, Color.BLACK, 0);
                } else {
                    StatusBarUtil.setColor(fragment.mActivity, Color.WHITE, 0);
                }
                StatusBarUtil.setLightMode(fragment.mActivity);
                fragment.isTitleDark = true;
            }
        } else {
            if (fragment.isTitleDark) {
                fragment.mLayoutTitle.setBackgroundColor(Color.TRANSPARENT);
                fragment.mImgBack.setImageResource(R.drawable.ic_back_white);
                fragment.mTvTitle.setTextColor(ContextCompat.getColor(fragment.mActivity, cn.galvetor.fltv.R.color.white));
                fragment.mImgHelp.setImageResource(R.drawable.clock_icon_question);
                fragment.mViewLine.setVisibility(View.GONE);
                // Colour 0 is fully transparent, so the cover shows through the status bar again.
                StatusBarUtil.setColor(fragment.mActivity, 0, 0);
                StatusBarUtil.setDarkMode(fragment.mActivity);
                fragment.isTitleDark = false;
            }
        }
    }
}
