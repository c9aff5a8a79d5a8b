/*
 * Top video bar with a back button, a title and two optional right-hand action icons, shown and
 * hidden through FZVideoActionBar. Action codes 101, 102 and 103 select the back icon and the
 * first and second right icons in showAction and setActionIcon. Clicks on the back icon and the
 * first right icon go to TopCallBack with 101 or 102, and the bar's show and hide are reported to
 * it as visibility changes.
 */
package refactor.common.baseUi.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

public class FZVideoTopActionBar extends FZVideoActionBar {

    @BindView(R.id.vieo_back)
    public ImageView vieo_back;

    @BindView(R.id.video_title)
    public TextView video_title;

    @BindView(R.id.video_right_action1)
    public ImageView video_right_action1;

    @BindView(R.id.video_right_action2)
    public ImageView video_right_action2;

    private TopCallBack callBack;

    public FZVideoTopActionBar(Context context) {
        super(context);
    }

    public FZVideoTopActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FZVideoTopActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FZVideoTopActionBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void setContext(Context context) {
        super.setContext(context);
        // Runs inside the superclass constructor, so the layout is inflated and the views are
        // bound before any constructor of this class returns.
        inflateLayout(R.layout.fz_view_video_default_top_actionbar);
        showAnimRes = R.anim.fz_video_top_bar_in;
        hideAnimRes = R.anim.fz_video_top_bar_out;
        hideDelay = FZVideoView.HIDE_DELAY;
    }

    public void setCallBack(TopCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * video_right_action2 is not listed here, so making it visible does not give it a click
     * action.
     */
    @OnClick({R.id.vieo_back, R.id.video_right_action1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vieo_back:
                if (callBack != null) {
                    callBack.onActionClick(view, 101);
                }
                break;
            case R.id.video_right_action1:
                if (callBack != null) {
                    callBack.onActionClick(view, 102);
                }
                break;
        }
    }

    @Override
    public void showAction(int action) {
        super.showAction(action);
        // Besides showing the back icon, code 101 centres the title; the other codes only change
        // visibility, and unknown codes do nothing.
        if (action == 101) {
            vieo_back.setVisibility(VISIBLE);
            video_title.setGravity(Gravity.CENTER);
        } else if (action == 102) {
            video_right_action1.setVisibility(VISIBLE);
        } else if (action == 103) {
            video_right_action2.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setActionIcon(int action, int iconResId) {
        // Setting an icon also makes that view visible, so a separate showAction call is not
        // needed.
        if (action == 101) {
            vieo_back.setVisibility(VISIBLE);
            vieo_back.setImageResource(iconResId);
        } else if (action == 102) {
            video_right_action1.setVisibility(VISIBLE);
            video_right_action1.setImageResource(iconResId);
        } else if (action == 103) {
            video_right_action2.setVisibility(VISIBLE);
            video_right_action2.setImageResource(iconResId);
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        // Fires when hide() starts the out animation, not when the bar becomes GONE.
        if (callBack != null) {
            callBack.onVisibilityChanged(false);
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        if (callBack != null) {
            callBack.onVisibilityChanged(true);
        }
    }

    public void setTitle(String title) {
        // A null title leaves the current text in place.
        if(title != null){
            video_title.setText(title);
        }
    }

    public interface TopCallBack{

        void onActionClick(View view, int action);

        void onVisibilityChanged(boolean isShow);
    }
}
