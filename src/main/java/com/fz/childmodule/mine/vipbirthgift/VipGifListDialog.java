/*
 * Shows a birthday gift dialog in stages: a looping "shaking" Lottie animation plays first, and
 * tapping it swaps in the "open" animation and tells the listener through onOpenGift. When the
 * open animation ends, showList scales the list panel into view. That panel shows the coupons, the
 * integral value with its icon, and the head frame title with the user's avatar. The get-gift
 * button and dismiss() both report back through the listener's onDismiss. Views are only looked up
 * in onCreate, so everything that touches them must run after the dialog is created.
 */
package com.fz.childmodule.mine.vipbirthgift;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.vipbirthgift.model.SingleHeadFrame;
import com.fz.childmodule.mine.vipbirthgift.model.SingleInteger;
import com.fz.childmodule.mine.vipbirthgift.model.SingleVipCoupon;
import com.fz.childmodule.mine.vipbirthgift.vh.VipGiftCouponVH;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.widget.AvatarView;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipGifListDialog extends Dialog {

    public ImageView getGiftView;
    public RecyclerView couponList;
    public TextView headTextView, integralView;
    public AvatarView avatarView;
    public LinearLayout listLayout;
    public ImageView giftView;
    public ImageView iconIntegral;
    public LottieAnimationView openAnimation, shakingAnimation;

    /**
     * Handed to the coupon adapter as given in onCreate.
     */
    public List<SingleVipCoupon> coupons;
    public SingleHeadFrame headFrame;
    public SingleInteger integral;

    public CommonRecyclerAdapter<SingleVipCoupon> adapter;
    /**
     * Image options shared across loads: the constructor sets a circle crop with the default
     * avatar as placeholder and error image, and onCreate overwrites the URL and transforms when
     * an integral is present.
     */
    public LoaderOptions options;

    /**
     * Receives onOpenGift when the shaking animation is tapped, and onDismiss from the get-gift
     * button and from dismiss().
     */
    public GifDialogListener listener;

    /**
     * Only stores its arguments and prepares the loader options, because the views do not exist
     * until onCreate. A null integer or frame makes onCreate skip that section.
     */
    public VipGifListDialog(@NonNull Context context, List<SingleVipCoupon> coupon, SingleInteger integer, SingleHeadFrame frame,
                            GifDialogListener listener) {
        super(context);
        this.coupons = coupon;
        this.integral = integer;
        this.headFrame = frame;
        this.listener = listener;

        options = new LoaderOptions();
        options.errorRes = options.placeholderRes = R.drawable.img_default_avatar;
        options.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CIRCLE};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_dialog_home_vip_gift);
        // A transparent window background leaves only the layout's own drawing visible.
        if (getWindow() != null)
            getWindow().setBackgroundDrawableResource(R.color.transparent);

        // Outside taps do not close the dialog, so it is left through the get-gift button or a
        // dismiss call.
        setCanceledOnTouchOutside(false);

        // 摇一摇动画
        shakingAnimation = (LottieAnimationView) findViewById(R.id.lottieAnimationView);
        // 开礼盒动画
        openAnimation = (LottieAnimationView) findViewById(R.id.lottieopenView);

        // The assets folder is set before the animation JSON so that the frame images resolve; the
        // shaking animation starts playing as soon as the dialog is created.
        shakingAnimation.setImageAssetsFolder("birthday/shaking/images");
        shakingAnimation.setAnimation("birthday/shaking/data.json");
        shakingAnimation.playAnimation();

        // Tapping the shaking animation hides it, shows and plays the open animation, and notifies
        // the listener.
        shakingAnimation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAnimation.setVisibility(View.VISIBLE);
                shakingAnimation.setVisibility(View.GONE);
                logBehavior("点击");
                openAnimation.playAnimation();
                listener.onOpenGift();
            }
        });

        openAnimation.setImageAssetsFolder("birthday/open/images");
        openAnimation.setAnimation("birthday/open/data.json");

        // The list appears only once the open animation ends, through showList.
        openAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                showList();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // gift list
        listLayout = (LinearLayout) findViewById(R.id.layout_list);
        giftView = (ImageView) findViewById(R.id.layout_git_box);
        couponList = (RecyclerView) findViewById(R.id.rv_coupon);
        getGiftView = (ImageView) findViewById(R.id.iv_get_gift);
        integralView = (TextView) findViewById(R.id.tv_integral);
        iconIntegral = (ImageView) findViewById(R.id.iv_integral);
        headTextView = (TextView) findViewById(R.id.tv_head);
        avatarView = (AvatarView) findViewById(R.id.img_avatar);

        couponList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Every coupon row is bound by a VipGiftCouponVH.
        adapter = new CommonRecyclerAdapter<SingleVipCoupon>(coupons) {
            @Override
            public BaseViewHolder<SingleVipCoupon> createViewHolder(int viewType) {
                return new VipGiftCouponVH();
            }
        };
        couponList.setAdapter(adapter);

        if (null != integral) {
            integralView.setText(integral.value);
            ImageLoader imageLoader = ImageLoader.getInstance();
            options.url = integral.iconUrl;
            // This replaces the circle transform set in the constructor, so the shared options
            // keep the crop and round transforms from here on.
            options.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                    LoaderOptions.Transformation.ROUND};
            imageLoader.load(iconIntegral, options);
        }
        if (null != headFrame) {
            headTextView.setText(headFrame.title);

            // 用户信息
            User user = MineProviderManager.getInstance().mLoginProvider.getUser();
            avatarView.setAvatarUrls(user.avatar, headFrame.imageUrl);

        }
        getGiftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reports dismissal to the listener but does not close the dialog itself.
                listener.onDismiss();
            }
        });

        giftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gift box image is hidden, and the shaking animation is shown and replayed.
                giftView.setVisibility(View.GONE);
                shakingAnimation.setVisibility(View.VISIBLE);
                shakingAnimation.playAnimation();
            }
        });
        logBehavior("曝光");
    }

    public final void logBehavior(String type) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("nterbehavior", type);
    }

    /**
     * Grows the list panel from half size to full size over 320 ms, pivoting on its centre in
     * pixels. For a 600×400 layout the pivot is (300, 200). fillAfter keeps the final full scale,
     * and when the animation ends the panel is made visible and the open animation is hidden.
     */
    private void showList() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.5f, 1f, 0.5f, 1f,
                Animation.ABSOLUTE,
                listLayout.getWidth()/2f,
                Animation.ABSOLUTE,
                listLayout.getHeight()/2f);
        scaleAnimation.setDuration(320);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                listLayout.setVisibility(View.VISIBLE);
                openAnimation.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        listLayout.startAnimation(scaleAnimation);
    }

    @Override
    public void dismiss() {
        // The listener is notified after the dialog closes. It can also get onDismiss from the
        // get-gift button, so its handler should cope with repeated calls.
        super.dismiss();
        if (null != listener)
            listener.onDismiss();
    }

    /**
     * The callbacks the dialog raises while the gift is opened and when it is closed.
     */
    public interface GifDialogListener{
        void onDismiss();

        void onOpenGift();
    }
}
