/*
 * Bottom sheet that lists share targets in a four-column grid and hands the tapped one to a
 * ShareListener. Callers chain addItem to choose which ShareItem values appear and in what order,
 * then show the dialog. onCreate builds the window and grid, and the adapter reads items directly
 * each time it draws. Tapping a target, the cancel text or the root layout dismisses the dialog,
 * and so does a touch outside it.
 */
package com.fz.childmodule.mclass.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fz.childmodule.mclass.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ShareListener listener;
    /**
     * Kept in insertion order with duplicates allowed, so grid position n shows and reports
     * items.get(n).
     */
    public List<ShareItem> items = new ArrayList<>();

    public ShareDialog(@NonNull Context context, @NonNull ShareListener listener) {
        super(context, R.style.child_class_BottomDialog);
        this.listener = listener;
    }

    /**
     * Returns this so calls can chain. For example, new ShareDialog(ctx,
     * l).addItem(WECHAT).addItem(QQ) gives a two-tile grid with WECHAT first.
     */
    public ShareDialog addItem(ShareItem item){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 16420,
                new Class[]{ShareItem.class}, ShareDialog.class);
        if (result.isSupported) {
            return (ShareDialog) result.result;
        }
        items.add(item);
        return this;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16419,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_class_dialog_share);

        // Gravity and layout are set after setContentView, so the dialog sits at the bottom, spans
        // the full window width and takes its height from the content.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        GridView shareGridView = findViewById(R.id.gv_share);
        TextView cancelBtn = findViewById(R.id.tv_cancel);
        setCanceledOnTouchOutside(true);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Taps on the root layout close the dialog in the same way as the cancel text.
        View root = findViewById(R.id.root_layout);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ShareAdapter adapter = new ShareAdapter();
        shareGridView.setNumColumns(4);
        shareGridView.setAdapter(adapter);
        shareGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is called before dismiss and receives the ShareItem at the tapped
                // position, since getItem returns null.
                listener.onShareItemSelected(items.get(position));
                dismiss();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    public interface ShareListener {
        void onShareItemSelected(ShareItem item);
    }

    /**
     * Each constant pairs a drawable resource for the icon with a string resource for the label,
     * and ShareAdapter.getView reads both.
     */
    public enum ShareItem {
        WECHAT(R.drawable.btn_share_wechat, R.string.child_class_wechat),
        FRIENDS(R.drawable.btn_share_moments, R.string.child_class_friends),
        QQ(R.drawable.btn_share_qq, R.string.child_class_qq),
        QZONE(R.drawable.btn_share_qzone, R.string.child_class_qzone),
        WEIBO(R.drawable.btn_share_weibo, R.string.child_class_weibo),
        COPY(R.drawable.child_class_ico_copy_share, R.string.child_class_copy_url);

        public int mImg;
        public int mTitle;

        ShareItem(int img, int title) {
            mImg = img;
            mTitle = title;
        }
    }

    public class ShareAdapter extends BaseAdapter {
        /**
         * Private constructor, so only the enclosing dialog creates the adapter, which it does in
         * onCreate.
         */
        private ShareAdapter() {}

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null for every position, and getItemId returns 0. Item lookups go through
            // the dialog's items list instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView;
            ViewHolder holder;
            // A new row view is inflated only when the grid has none to recycle. Its holder is
            // stored as the view's tag, so reused views skip the findViewById calls.
            if (convertView == null) {
                holder = new ViewHolder();
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_class_item_share, parent, false);
                holder.icon = itemView.findViewById(R.id.img_icon);
                holder.title = itemView.findViewById(R.id.tv_title);
                itemView.setTag(holder);
            } else {
                itemView = convertView;
                holder = (ViewHolder) itemView.getTag();
            }
            ShareItem item = items.get(position);
            holder.icon.setImageResource(item.mImg);
            holder.title.setText(item.mTitle);
            return itemView;
        }

        public class ViewHolder {
            public ImageView icon;
            public TextView title;
        }
    }
}
