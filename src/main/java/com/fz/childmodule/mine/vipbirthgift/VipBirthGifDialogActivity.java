/*
 * Shows a full-screen transparent screen that fetches the birthday gift list when created. The
 * list is split by type into coupons, a points gift and a head-frame gift. These are passed to a
 * VipGifListDialog. Dismissing the dialog finishes the activity, and opening the gift sends a
 * second request. Each request's subscription goes into one CompositeDisposable, which onDestroy
 * disposes. If the list request fails, the activity closes.
 */
package com.fz.childmodule.mine.vipbirthgift;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.vipbirthgift.model.BirthdayGiftEntity;
import com.fz.childmodule.mine.vipbirthgift.model.SingleHeadFrame;
import com.fz.childmodule.mine.vipbirthgift.model.SingleInteger;
import com.fz.childmodule.mine.vipbirthgift.model.SingleVipCoupon;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VipBirthGifDialogActivity extends AppCompatActivity {

    public CompositeDisposable disposables;
    public List<SingleVipCoupon> coupons;
    public SingleInteger integralGift;
    public SingleHeadFrame headFrameGift;
    public VipGifListDialog giftDialog;

    public static ChangeQuickRedirect changeQuickRedirect;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20473, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.module_mine_activity_transparent);
        // The first child of android.R.id.content is the root of the inflated layout. Letting it
        // fit system windows pads it below the translucent status bar.
        ViewGroup contentView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        contentView.setFitsSystemWindows(true);
        contentView.setClipToPadding(true);
        Window window = getWindow();
        // Zero decor padding, MATCH_PARENT size and bottom gravity make the window fill the whole
        // screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        // Created before the request below, because that request adds its subscription to this
        // container.
        disposables = new CompositeDisposable();

        requestBirthdayEnityGifs();

    }

    /**
     * Static bridge that the dialog's anonymous listener calls to reach the private request.
     */
    public static void requestBirthdayGifs(VipBirthGifDialogActivity dialogActivity) {
        if (PatchProxy.proxy(new Object[]{dialogActivity}, null, changeQuickRedirect, true, 20478, new Class[]{VipBirthGifDialogActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        dialogActivity.requestBirthdayGifs();
    }

    private void requestBirthdayGifs() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20475, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MineModel mineModel = new MineModel();
        // The response only goes to the base subscriber. Nothing here updates the dialog or the
        // fields.
        disposables.add(FZNetBaseSubscription.subscribe(mineModel.requestBirthdayGifts(), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String errMsg) {
                if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 20483, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(errMsg);
            }

            @Override
            public void onSuccess(FZResponse fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 20482, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(fzResponse);
            }
        }));
    }

    private void requestBirthdayEnityGifs() {
        MineModel mineModel = new MineModel();
        disposables.add(FZNetBaseSubscription.subscribe(mineModel.getBirthdayGiftList(), new FZNetBaseSubscriber<FZResponse<List<BirthdayGiftEntity>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<List<BirthdayGiftEntity>> fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 20479, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(fzResponse);
                // Coupons start as an empty list before split appends to it. integralGift and
                // headFrameGift stay null unless an entry of their type arrives.
                coupons = new ArrayList<>();
                // split iterates the list directly, so it expects a non-null data list.
                VipBirthGifDialogActivity.split(VipBirthGifDialogActivity.this, fzResponse.data);
                // The dialog receives the values as they are at this moment. Dismissing it
                // finishes the activity, and opening the gift sends the second request.
                giftDialog = new VipGifListDialog(VipBirthGifDialogActivity.this, coupons, integralGift, headFrameGift, new VipGifListDialog.GifDialogListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDismiss() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20481, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        finish();
                    }

                    /** Opening the box draws this year's birthday gift. */
                    @Override
                    public void onOpenGift() {
                        requestBirthdayGifs();
                    }
                });
                giftDialog.show();
            }

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
                // Closing on failure keeps an empty transparent screen from being left over the
                // app.
                finish();
            }
        }));
    }

    private static void split(VipBirthGifDialogActivity vipBirthGifDialogActivity, List<BirthdayGiftEntity> entityList) {
        if (PatchProxy.proxy(new Object[]{vipBirthGifDialogActivity, entityList}, null, changeQuickRedirect, true, 20477, new Class[]{VipBirthGifDialogActivity.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        vipBirthGifDialogActivity.split(entityList);
    }

    private void split(List<BirthdayGiftEntity> entityList) {
        if (PatchProxy.proxy(new Object[]{entityList}, this, changeQuickRedirect, false, 20474, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        Iterator<BirthdayGiftEntity> iterator = entityList.iterator();
        while (iterator.hasNext()) {
            BirthdayGiftEntity entity = iterator.next();
            // Types match exactly and by case, and entries of any other type are skipped. All
            // coupons are kept, but the last points or head-frame entry wins. For example, [coupon
            // A, integral B, coupon C, headFrame D, integral E] gives coupons [A, C], integralGift
            // E and headFrameGift D.
            if ("coupon".equals(entity.type)) {
                coupons.add(new SingleVipCoupon(entity.title, entity.description, entity.tag, entity.amount, entity.rate_type));
            } else if ("integral".equals(entity.type)) {
                integralGift = new SingleInteger(entity.title, entity.pic);
            } else if ("headFrame".equals(entity.type)) {
                headFrameGift = new SingleHeadFrame(entity.title, entity.pic);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20476, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Disposing cancels pending requests. No success or failure callback then reaches this
        // destroyed activity to show a dialog or call finish.
        disposables.dispose();
    }
}
