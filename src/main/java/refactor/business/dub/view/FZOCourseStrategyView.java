/*
 * A clickable card that offers the strategy guide for a course's album. bindStrategy must run
 * before any click, because it stores the detail bean the click handler reads. It also hides the
 * card unless the course has a strategy and one of the two buy flags is set. After the login
 * check, a click opens the strategy web page if the strategy is bought, and otherwise the album's
 * strategy activity.
 */
package refactor.business.dub.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.navigation.login.LoginChecker;

import org.greenrobot.eventbus.EventBus;

import refactor.business.dub.model.FZCourseDetailBean;
import refactor.business.event.FZEventGoStrategyWeb;
import refactor.business.strategy.activity.FZStrategyActivity;
import refactor.business.strategy.activity.FZStrategyWebViewActivity;
import refactor.thirdParty.image.ImageLoader2;

public class FZOCourseStrategyView extends RelativeLayout {

    @BindView(R.id.img_strategy_cover)
    public ImageView mImgCover;

    @BindView(R.id.img_action)
    public ImageView mImgAction;

    private FZCourseDetailBean detailBean;

    private Activity activity;

    public FZOCourseStrategyView(Context context) {
        super(context);
        init(context);
    }

    public FZOCourseStrategyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FZOCourseStrategyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FZOCourseStrategyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // The cast requires an Activity context. Any other context throws ClassCastException while
        // the view is being constructed.
        activity = (Activity)context;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginChecker.checkNeedLogin(true)) {
                    // A strate_isbuy above 0 goes straight to the web page. Otherwise the strategy
                    // activity opens for the album id.
                    if(detailBean.strate_isbuy > 0) {
                        openStrategyWeb();
                    } else {
                       activity.startActivity(FZStrategyActivity.createIntent(activity, detailBean.album_id + ""));
                    }
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only after inflation finishes, so binding happens here and not in
        // init.
        ButterKnife.bind(this ,this);
    }

    public void bindStrategy(FZCourseDetailBean detailBean) {
        // Shown only when isStrategy holds and either buy flag is 1 or more. In every other case
        // the card is GONE and takes no space.
        if (detailBean.isStrategy() && (detailBean.if_strate_buy >= 1 || detailBean.strate_isbuy >= 1)) {
            this.detailBean = detailBean;
            setVisibility(VISIBLE);
            // The same background image serves as both the loading placeholder and the error
            // image.
            ImageLoader2.getInstance().loadImage(this, mImgCover, detailBean.strate_pic, R.drawable.guide_img_leftbg, R.drawable.guide_img_leftbg);
            mImgAction.setImageResource(R.drawable.guide_button_see);
        } else {
            setVisibility(GONE);
        }
    }

    public void openStrategyWeb() {
        // The event is posted before the web view starts. The web view gets the strategy URL, an
        // empty title and the course id.
        EventBus.getDefault().post(new FZEventGoStrategyWeb());
        activity.startActivity(FZStrategyWebViewActivity.createIntent(activity, detailBean.strate_url, "", detailBean.id + ""));
    }
}
