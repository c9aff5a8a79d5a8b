/*
 * Runs the share entry of a row's popup menu. A hidden book only gets a toast. Otherwise a
 * ShareEntity is filled from the book's share_info, and an FZShareDialog is opened with an extra
 * DINGDING item. When the user picks an item, the dialog listener maps it to a platform code,
 * stores a channel label in the holder's shareChannel and calls ShareProxy, whose callback toasts
 * success or the error text. Unlike the pin and delete handlers, this one leaves the popup open.
 */
package com.fz.childmodule.mine.dublist.vh;

import android.view.View;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.personhome.person_picture.FZPictureBook;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.widget.FZShareDialog;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.ShareDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PicBookShowItemVH$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PicBookShowItemVH holder;
    public final FZPictureBook book;

    public PicBookShowItemVH$3(PicBookShowItemVH holder, FZPictureBook book) {
        this.holder = holder;
        this.book = book;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17830, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Hidden books are not shared: the user sees the hint string, and no dialog is built.
        if (book.getIsHide()) {
            FZToast.showShortToast(holder.mContext, holder.mContext.getString(R.string.module_mine_share_hide_hint));
        } else {
            try {
                final ShareEntity entity = new ShareEntity();
                // Clears the channel left from an earlier share before the user picks a new one.
                holder.shareChannel = "";
                // If share_info is null this throws, the catch below drops the exception, and no
                // dialog appears.
                entity.coverUrl = book.share_info.share_pic;
                entity.url = book.share_info.share_url;
                entity.text = book.share_info.share_desc;
                entity.title = book.share_info.share_title;
                entity.type = 0;
                FZShareDialog shareDialog = new FZShareDialog(holder.mContext, new ShareDialog.ShareListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onShare(ShareDialog.ShareItem item) {
                        // The nested listener has its own Robust redirect field, so a patch can
                        // replace onShare on its own.
                        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 17831, new Class[]{ShareDialog.ShareItem.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // An item not matched below keeps platform 0 and does not touch
                        // shareChannel, and the share call still runs with 0.
                        int platform = 0;
                        if (item == ShareDialog.ShareItem.WECHAT) {
                            platform = 3;
                            holder.shareChannel = "微信好友";
                        } else if (item == ShareDialog.ShareItem.FRIENDS) {
                            platform = 4;
                            holder.shareChannel = "微信朋友圈";
                        } else if (item == ShareDialog.ShareItem.QQ) {
                            platform = 1;
                            holder.shareChannel = "QQ好友";
                        } else if (item == ShareDialog.ShareItem.QZONE) {
                            platform = 2;
                            holder.shareChannel = "QQ空间";
                        } else if (item == ShareDialog.ShareItem.WEIBO) {
                            platform = 5;
                            holder.shareChannel = "微博";
                        } else if (item == ShareDialog.ShareItem.DINGDING){
                            platform = 7;
                            holder.shareChannel = "钉钉";
                        }
                        // entity is captured from the enclosing click, so every pick made in the
                        // same dialog shares one entity.
                        ShareProxy.getInstance().share(holder.mContext, platform, entity, new ShareCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onSuccess() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17833, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                FZToast.showShortToast(holder.mContext, "分享成功");
                            }

                            // Cancelling is silent, with no toast.
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onError(String error, String code) {
                                if (PatchProxy.proxy(new Object[]{error, code}, this, changeQuickRedirect, false, 17832, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // Any exception thrown while showing the error toast is dropped,
                                // so it does not propagate out of the callback.
                                try {
                                    FZToast.showShortToast(holder.mContext, error);
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                });
                // DINGDING is added to whatever items FZShareDialog shows by default, and the
                // listener above maps it to code 7.
                shareDialog.addItem(ShareDialog.ShareItem.DINGDING);
                shareDialog.show();
            } catch (Exception e) {
            }
        }
        // Recorded on every path that passes the patch check, whether the book was hidden, the
        // dialog opened or the share setup threw.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
