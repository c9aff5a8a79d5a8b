/*
 * Dialog that shows one advert image with a close button. For "vip_expire" adverts the image comes
 * from a local drawable resource and is sized at once. For any other advert the dialog hides
 * itself when shown, loads the remote picture, and becomes visible again only if a drawable
 * arrives; otherwise it is dismissed. Tapping the image logs tracking events, opens the advert's
 * target through AdJumper and dismisses, while the close button logs and dismisses. Each dismiss
 * reports the advert id to BusinessManager.
 */
package refactor.business.main.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

import refactor.business.AdJumper;
import refactor.business.BusinessManager;
import refactor.business.advert.model.AdInfo;
import refactor.common.utils.DensityUtil;
import refactor.thirdParty.image.IImageLoader;
import refactor.thirdParty.image.ImageLoader2;
import refactor.thirdParty.analytics.EventTracker;

public class FZHomeAdDialog extends AlertDialog {

    @BindView(R.id.img_ad)
    ImageView mImgAd;

    /**
     * May be null; onCreate then sets up no image at all.
     */
    private AdInfo advert;

    public FZHomeAdDialog(@NonNull Context context, AdInfo advert) {
        super(context, R.style.HomeAdDialog);
        this.advert = advert;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_dialog_home_ad);
        // Must come after setContentView so that ButterKnife can find img_ad in the dialog's
        // content.
        ButterKnife.bind(this);

        if (advert != null) {
            if ("vip_expire".equals(advert.getType())) {
                Drawable drawable = getContext().getResources().getDrawable(advert.getResIdPic());
                //根据图片宽高比resize
                resizeAdImage(drawable);
                mImgAd.setImageDrawable(drawable);
            } else {
                // hide() only makes the window invisible while the picture loads, so the later
                // show() in the callback makes the same dialog visible again.
                setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        hide();
                        //先加载图片
                        ImageLoader2.getInstance().setMode(1).loadImage(getContext(), mImgAd, advert.getPic(), DensityUtil.dp2px(getContext(), 2), new IImageLoader.ImageLoadListener() {
                            @Override
                            public boolean onLoadFinished(@Nullable Drawable drawable) {
                                // With no drawable there is nothing to show, so the dialog is
                                // dismissed without ever having been visible.
                                if (drawable != null) {
                                    resizeAdImage(drawable);
                                    show();
                                    // Tracking errors are swallowed so they cannot stop the dialog
                                    // from showing.
                                    try {
                                        // 活动弹窗行为埋点
                                        EventTracker.track("popup", "popup_behavior", "曝光", "popup_title", advert.getTitle());
                                    } catch (Exception e) {
                                    }
                                    // Only adverts with show type 3 are marked as shown, and only
                                    // once the image has actually appeared.
                                    if (advert.getShowType() == 3) {
                                        BusinessManager.getInstance().markAdShown();
                                    }
                                } else {
                                    dismiss();
                                }
                                return false;
                            }
                        });
                    }
                });
            }
        }
    }

    @OnClick({R.id.img_ad, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close: {
                try {
                    // 活动弹窗行为埋点
                    EventTracker.track("popup", "popup_behavior", "点击关闭", "popup_title", advert.getTitle());
                } catch (Exception e) {
                }
                dismiss();
                break;
            }
            case R.id.img_ad: {  //获取广告跳转信息
                try {  //会员到期提醒开通会员点击
                    // The VIP payment event is logged only for vip_expire adverts, before the
                    // general click event.
                    if (advert.getType().equals("vip_expire")) {
                        EventTracker.track("vip_open_pay", "vip_open_pay_sourse", "首页弹框");
                    }
                } catch (Exception e) {

                }

                try {
                    // 活动弹窗行为埋点
                    EventTracker.track("popup", "popup_behavior", "点击进入", "popup_title", advert.getTitle());
                } catch (Exception e) {
                }
                // Opens the advert's destination, then closes the dialog, which also reports the
                // dismissal.
                AdJumper.jump(getContext(), advert);
                dismiss();
                break;
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every dismissal, including the close click, the image click and a failed image
        // load, and reports the advert id.
        BusinessManager.getInstance().onAdDismissed(advert.getId());
    }

    void resizeAdImage(Drawable dr) {
        if (dr != null) {
            int imageWidth = DensityUtil.getScreenWidth(getContext());
            //不能全占满屏幕
            imageWidth = (int) (imageWidth * 0.9);
            //等宽高比缩放高度
            int imageHeight = imageWidth * (dr.getIntrinsicHeight()) / (dr.getIntrinsicWidth());
            //也不能超出屏幕
            int limitHeight = (int) ((DensityUtil.getScreenHeight(getContext())) * 0.8);
            // Example: on a 1080x1920 screen the width becomes 972. A 600x1000 image then gives a
            // height of 1620, which exceeds the limit of 1536, so the height becomes 1536.
            if (imageHeight > limitHeight) {
                imageHeight = limitHeight;
            }
            // Writes into the ImageView's existing layout params, which come from the inflated
            // layout.
            ViewGroup.LayoutParams viewParams = mImgAd.getLayoutParams();
            viewParams.width = imageWidth;
            viewParams.height = imageHeight;
            mImgAd.setLayoutParams(viewParams);
        }

    }
}
