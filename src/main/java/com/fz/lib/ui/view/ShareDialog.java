/*
 * Shows a bottom-anchored dialog with a grid of share targets and reports the tapped target to a
 * listener. Callers fill the items list with addItem or addShareItem, then show the dialog.
 * onCreate then pins the window to the bottom at full width, applies numColumns to the grid and
 * binds a ShareAdapter that reads the same list the click handler indexes by position. Tapping a
 * cell calls ShareListener.onShare with that ShareItem and then dismisses; the cancel text only
 * dismisses. Several methods first hand the call to Robust's PatchProxy and return the redirect's
 * result when it reports isSupported.
 */
package com.fz.lib.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.fz.lib.ui.R;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog {

    /**
     * Robust redirect hook checked by PatchProxy.proxy; being static, one hook serves every
     * ShareDialog instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Called from the grid click handler with the chosen item, before the dialog dismisses itself.
     */
    public ShareListener listener;
    /**
     * Read only in onCreate, so changing it after the dialog has been created does not reflow the
     * grid; the two-argument constructor sets it to 3.
     */
    public int numColumns;
    /**
     * Insertion order is grid order, and the adapter and the click handler both index this list by
     * position. Duplicates are kept, so adding WECHAT twice shows two cells that report the same
     * constant.
     */
    public List<ShareItem> items = new ArrayList<>();

    /**
     * Each constant pairs an icon drawable with a title string; several constants share a title,
     * such as WECHAT and WECHAT_2, and differ only in icon.
     */
    public enum ShareItem {
        WECHAT(R.drawable.btn_share_wechat, R.string.lib_ui_share_wechat),
        WECHAT_2(R.drawable.btn_share_wechat2, R.string.lib_ui_share_wechat),
        WECHAT_MINI_PROGRAM(R.drawable.btn_share_wechat_min_program, R.string.lib_ui_share_wechat_program),
        FRIENDS(R.drawable.btn_share_moments, R.string.lib_ui_share_friend),
        FRIENDS_2(R.drawable.btn_share_moments2, R.string.lib_ui_share_friend),
        QQ(R.drawable.btn_share_qq, R.string.lib_ui_share_qq),
        QZONE(R.drawable.btn_share_qzone, R.string.lib_ui_share_qq_zone),
        WEIBO(R.drawable.btn_share_weibo, R.string.lib_ui_share_weibo),
        WEIBO2(R.drawable.btn_share_weibo2, R.string.lib_ui_share_weibo),
        FANS(R.drawable.share_icon_fans, R.string.lib_ui_share_fans),
        FOLLOW(R.drawable.share_icon_like, R.string.lib_ui_share_follow),
        DOWNLOAD(R.drawable.share_icon_download, R.string.lib_ui_share_download),
        DOWNLOAD_2(R.drawable.share_icon_download2, R.string.lib_ui_share_download),
        DOWNLOAD_3(R.drawable.share_icon_download3, R.string.lib_ui_share_download),
        DOWNLOAD_MISSAUDIO(R.drawable.share_icon_download3, R.string.lib_ui_share_download_missaudio),
        SHOW(R.drawable.ic_share_to_suggest, R.string.lib_ui_share_best_show),
        GROUP(R.drawable.btn_share_group, R.string.lib_ui_share_group),
        POSTER(R.drawable.share_icon_poster, R.string.lib_ui_share_poster),
        TIKTOK_KID(R.drawable.btn_share_tiktok_kid, R.string.lib_ui_share_tiktok),
        DINGDING(R.drawable.btn_share_dingding, R.string.lib_ui_share_dingding),
        MORE(R.drawable.btn_share_more, R.string.lib_ui_share_more),
        IMAGE(R.drawable.lib_ui_img_share_image, R.string.lib_ui_share_image);
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Resource ids read by ShareAdapter.getView for every cell it binds.
         */
        public int mImg;
        public int mTitle;
        public int mType;

        ShareItem(@DrawableRes int img, @StringRes int title) {
            this.mImg = img;
            this.mTitle = title;
        }

        /**
         * These setters mutate the enum constant itself, which is a singleton, so a changed icon
         * or title carries over to every later dialog in the process that uses the same constant.
         */
        public void setImg(int img) {
            this.mImg = img;
        }

        public void setTitle(int title) {
            this.mTitle = title;
        }

        public void setType(int type) {
            this.mType = type;
        }
    }

    public interface ShareListener {
        void onShare(ShareItem item);
    }

    /**
     * Defaults to a three-column grid and uses the bottom-dialog theme.
     */
    public ShareDialog(@NonNull Context context, @NonNull ShareListener listener) {
        super(context, R.style.lib_ui_BottomDialog);
        this.listener = listener;
        this.numColumns = 3;
    }

    /**
     * numColumns is passed to GridView.setNumColumns unchanged when the dialog is created.
     */
    public ShareDialog(@NonNull Context context, int numColumns, @NonNull ShareListener listener) {
        super(context, R.style.lib_ui_BottomDialog);
        this.listener = listener;
        this.numColumns = numColumns;
    }

    /** Same as addItem. */
    public ShareDialog addShareItem(ShareItem item) {
        return addItem(item);
    }

    /**
     * Appends and returns this so calls can be chained. Nothing here calls notifyDataSetChanged,
     * so items are meant to be added before the dialog is first shown.
     */
    public ShareDialog addItem(ShareItem item) {
        // When a Robust redirect claims the call, its returned dialog replaces the normal append.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 31078, new Class[]{ShareItem.class}, ShareDialog.class);
        if (result.isSupported) {
            return (ShareDialog) result.result;
        }
        items.add(item);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31077, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The content view must be set before any findViewById below, or the lookups find no
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_ui_dialog_share);
        Window window = getWindow();
        // getWindow can return null, so the bottom gravity, slide animation and full-width,
        // wrap-height sizing are applied only when a window exists.
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.lib_ui_BottomDlgAnim);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        GridView gridView = (GridView) findViewById(R.id.gv_share);
        TextView cancelTv = (TextView) findViewById(R.id.tv_cancel);
        // The cancel text only closes the dialog; the listener is not told.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31079, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The click is still reported to Sensors analytics when a redirect handles it,
                    // so tracking does not depend on which path ran.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                ShareDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ShareAdapter adapter = new ShareAdapter();
        // The column count is set before the adapter is attached, so the first layout pass already
        // uses it.
        gridView.setNumColumns(numColumns);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 31080, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                // The item is read from items directly, not through the adapter, whose getItem
                // returns null. The listener runs before dismiss, so it sees the dialog still
                // showing.
                listener.onShare(items.get(position));
                dismiss();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        ImageView imagePreview = (ImageView) findViewById(R.id.image_preview);

        if (!FZUtils.isEmptyString((String) null)) {
            imagePreview.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31081, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    ShareDialog.this.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            imagePreview.setVisibility(View.VISIBLE);
            Bitmap mBitmap = null;
            try {
                mBitmap = BitmapFactory.decodeStream(new FileInputStream((String) null));
                imagePreview.setImageBitmap(mBitmap);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            imagePreview.setVisibility(View.GONE);
        }
    }

    /**
     * A private constructor means only the enclosing dialog creates it, and being an inner class
     * it reads the dialog's live items list.
     */
    public class ShareAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ShareAdapter() {
        }

        @Override
        public int getCount() {
            // When a redirect handles getCount, its Integer result is unboxed and returned instead
            // of the list size.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31082, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            return items.size();
        }

        /**
         * getItem and getItemId return fixed values; the click path above works from position
         * alone, so it does not use them.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Caches the icon and title views of one inflated cell so that recycled cells skip the
         * findViewById lookups.
         */
        public class ViewHolder {
            public ImageView icon;
            public TextView title;

            ViewHolder() {
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 31083, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            ViewHolder holder;
            // A new cell is inflated only when the grid has no view to recycle. Its holder is
            // stored as the view tag, and the else branch reads that tag back from a recycled
            // view.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_ui_item_dialog_share, parent, false);
                holder.icon = (ImageView) convertView.findViewById(R.id.img_icon);
                holder.title = (TextView) convertView.findViewById(R.id.tv_title);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A recycled cell still shows its previous item, so the icon and title are set again
            // on every call. For example, a cell first bound to QQ that is reused at position 0
            // for WECHAT gets WECHAT's drawable and string.
            ShareItem shareType = items.get(position);
            holder.icon.setImageResource(shareType.mImg);
            holder.title.setText(shareType.mTitle);
            return convertView;
        }
    }
}
