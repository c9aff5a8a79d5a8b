/*
 * GIF image view that serves as a VIP entry point. Each instance installs a click listener that
 * opens the VIP member screen for a user who is already VIP and the VIP payment screen otherwise.
 * Both intents are built through IntentRouter and FZIntentCreator.
 */
package refactor.common.baseUi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import pl.droidsonroids.gif.GifImageView;

import refactor.business.FZIntentCreator;
import refactor.business.login.LoginManager;
import refactor.thirdParty.analytics.EventTracker;
import router.core.IntentRouter;

/**
 * 显示vip的gif，点击跳转
 */

public class FZVipView extends GifImageView {
    public FZVipView(Context context) {
        this(context, null);
    }

    public FZVipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FZVipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A later call to setOnClickListener on this view replaces this listener and its
        // navigation.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current user from LoginManager on every click, so the target follows
                // the latest login state.
                if(LoginManager.getInstance().getUser().isVip()){
                    getContext().startActivity(IntentRouter.create(FZIntentCreator.class).myVipActivity(getContext()));
                } else {
                    getContext().startActivity(IntentRouter.create(FZIntentCreator.class).vipPayActivity(getContext()));
                }
                // Only views with a tag send the tracking event, with the tag's string form
                // recorded as the portrait_site value; untagged views navigate without tracking.
                if(v.getTag()!=null){
                    /**vip皇冠点击*/
                    EventTracker.track("click_vip_portrait","portrait_site",v.getTag()+"");
                }
            }
        });
    }
}
