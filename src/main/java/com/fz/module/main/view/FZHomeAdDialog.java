/*
 * Shows a home-page advert in a dialog that stays invisible until its image has been downloaded.
 * On first show the dialog hides itself and downloads advert.pic to a local file. On success it
 * loads the file into imgAd, sizes the image to the screen and shows itself again; on error it
 * dismisses. Tapping the image tells the optional listener the advert id, opens advert.url in a
 * web view titled advert.title, records an AD_click event and dismisses. Tapping the close icon
 * only dismisses. The show and image-click handlers read advert's fields, so the advert passed in
 * must not be null.
 */
package com.fz.module.main.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.fileprovider.FileFactory;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.trans.download3.DownloadListener;
import com.fz.lib.trans.download3.FZFileDownloader;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.HomeAdvert;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.HashMap;

public class FZHomeAdDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HomeAdvert advert;
    public ImageView imgAd;
    /**
     * Kept apart from getContext(), and used for the pad preference in postSize and for the
     * channel in postAdEvent.
     */
    public Context context;
    public ImageView imgClose;
    /**
     * May be null, so the image click checks it before calling it.
     */
    public onAdClickListener clickListener;

    /**
     * Only applies the HomeAdDialog style here; views are inflated and wired later, in onCreate.
     */
    public FZHomeAdDialog(@NonNull Context context, HomeAdvert advert, onAdClickListener listener) {
        super(context, R.style.HomeAdDialog);
        this.advert = advert;
        this.context = context;
        this.clickListener = listener;
    }

    @Override
    public void dismiss() {
        // Apart from the PatchProxy check this is plain AlertDialog dismissal, used by both click
        // handlers and by the download error path.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34286, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 34285, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fz_dialog_home_ad);
        // Lifts all StrictMode checks for the calling thread. The policy stays in force for that
        // thread after the dialog is gone, not just while it is open.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        imgAd = findViewById(R.id.img_ad);
        imgClose = findViewById(R.id.img_close);

        imgAd.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The tracking call still runs in the early-return branch, so the click is
                // reported to SensorsData whether or not the body below executes.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34290, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (clickListener != null) {
                    // Appending an empty string turns the id into a String, for example an id of
                    // 42 is passed as "42".
                    clickListener.onAdClick(advert.id + "");
                }
                GlobalRouter.getInstance().startWebViewActivity(advert.title, advert.url);
                // Any tracking failure is swallowed inside postAdEvent, so dismiss below still
                // runs.
                FZHomeAdDialog.postEvent(FZHomeAdDialog.this);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34291, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // hide() keeps the dialog in its showing state and only makes the window invisible. So the
        // show() in onDone just makes it visible again and does not fire this listener a second
        // time, which means only one download starts.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 34292, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                    return;
                }
                hide();
                FZFileDownloader.getInstance().newBuilder()
                        .url(advert.pic)
                        .filePath(FileFactory.instance.getDownloadPath(advert.pic, true))
                        .listener(new DownloadListener() {
                            @Override
                            public void onDone(String path) {
                                if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 34294, new Class[]{String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // The drawable is set first so that postSize can read its
                                // intrinsic size, and sizing happens before show(), so the first
                                // visible frame already has its final size.
                                imgAd.setImageURI(Uri.fromFile(new File(path)));
                                postSize(imgAd.getDrawable());
                                show();
                            }

                            // Progress, cancel, repeat, size and connect events do nothing, and
                            // only onDone and onError change the dialog.
                            @Override
                            public void onDownloadIng(float progress, int all) {
                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onError(String error) {
                                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 34293, new Class[]{String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // A failed download dismisses the dialog without ever having made
                                // it visible.
                                dismiss();
                            }

                            @Override
                            public void onRepeatTask() {
                            }

                            @Override
                            public void onGetSize(long size) {
                            }

                            @Override
                            public void onConnectIng() {

                            }
                        })
                        .build()
                        .start();
            }
        });
    }

    /**
     * Sets imgAd's width to 90% of the screen width, or 60% when the pad preference is "2", and
     * derives the height from the drawable's aspect ratio, capped at 80% of the screen height.
     * Example: on a 1080×1920 screen a 600×1200 image gives width 972 and height 972*1200/600 =
     * 1944. That is above the cap of 1536, so the height becomes 1536 while the width stays 972.
     */
    private void postSize(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 34288, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no drawable there is no aspect ratio to use, so the layout is left alone.
        if (drawable == null) return;

        int width;
        int height;

        try {
            width = (int) ((FZUtils.getScreenWidth(getContext())) * 0.9);


            if ("2".equals(PreferenceHelper.getInstance(context).getIsPadStatus())) {
                width = (int) ((FZUtils.getScreenWidth(getContext())) * 0.6);
            }

            // Multiplying before dividing keeps integer precision. An intrinsic width of 0 throws
            // ArithmeticException, which the catch below turns into a return with no resize.
            height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();

            int maxHeight = (int) (FZUtils.getScreenHeight(getContext()) * 0.8);
            // Only the height is capped and the width stays as computed, so a very tall image is
            // shown at a different aspect ratio.
            if (height > maxHeight) height = maxHeight;
        } catch (Exception e) {
            // If measuring fails for any reason, imgAd's layout is not touched.
            return;
        }

        // Errors while applying the size are ignored, so a sizing problem never stops show() in
        // onDone.
        try {
            ViewGroup.LayoutParams params = imgAd.getLayoutParams();
            params.width = width;
            params.height = height;
            imgAd.setLayoutParams(params);
        } catch (Exception ignored) {

        }
    }


    /**
     * Static relay that calls postAdEvent on the given dialog, invoked from the image click
     * listener with FZHomeAdDialog.this.
     */
    private static void postEvent(FZHomeAdDialog fzHomeAdDialog) {
        if (PatchProxy.proxy(new Object[]{fzHomeAdDialog}, null, changeQuickRedirect, true, 34289, new Class[]{FZHomeAdDialog.class}, Void.TYPE).isSupported) {
            return;
        }
        fzHomeAdDialog.postAdEvent();
    }

    /**
     * Sends an AD_click event through the module's track provider. It carries fixed ad-site and
     * device-type labels, an empty ad number, the device manufacturer, the app channel and the
     * advert title. Any exception, such as a null provider, is caught, so tracking can never break
     * the click flow.
     */
    private void postAdEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34287, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("Ad_site", "弹窗广告");
            params.put("Ad_number", "");
            params.put("Ad_phonebrand", Build.MANUFACTURER);
            params.put("Ad_channel", FZUtils.getChannel(context, ""));
            params.put("Ad_device", "安卓");
            params.put("Ad_name", advert.title);
            ProviderManager.getInstance().mTrackProvider.track("AD_click", params);
        } catch (Exception e) {
        }
    }

    /**
     * Receives the advert id as a string when the ad image is tapped, before the web page opens
     * and before the dialog is dismissed.
     */
    public interface onAdClickListener {
        void onAdClick(String adId);
    }
}
