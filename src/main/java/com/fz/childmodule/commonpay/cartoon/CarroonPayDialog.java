/*
 * Shows a confirm-or-cancel dialog whose body lists the lines of a notice string, one row per line
 * with a coloured dot. The constructor inflates the layout, registers itself as the click handler
 * for the cancel, confirm and close views, splits the notice and sets a PayDialogAdapter over
 * messages. onClick sends confirm to onConfirmRequested and both cancel and close to
 * onDismissRequested. onClick never dismisses the dialog itself, so the listener the caller
 * assigns must do it.
 */
package com.fz.childmodule.commonpay.cartoon;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fz.childmodule.commonpay.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CarroonPayDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView cancelButton;
    public TextView confirmButton;
    public Context context;
    public ListView listView;
    public OnDialogClickListener listener;
    public ImageView closeButton;
    /**
     * Rows shown by the adapter; it stays empty unless the notice splits into exactly three lines.
     */
    public List<String> messages = new ArrayList<>();

    public CarroonPayDialog(@NonNull Context context, String strNotice) {
        super(context, R.style.lib_ui_simpleAlertDialog);
        if (PatchProxy.proxy(new Object[]{context, strNotice}, this, changeQuickRedirect, false, 1428, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.module_commonpay_dialog_carroon, null);
        ImageView iconView = (ImageView) view.findViewById(R.id.mImageIcon);
        TextView messageView = (TextView) view.findViewById(R.id.mTvMessage);
        listView = (ListView) view.findViewById(R.id.ls_message);
        cancelButton = (TextView) view.findViewById(R.id.mBtnCancel);
        cancelButton.setOnClickListener(this);
        confirmButton = (TextView) view.findViewById(R.id.mBtnConfirm);
        confirmButton.setOnClickListener(this);
        closeButton = (ImageView) view.findViewById(R.id.mImageClose);
        closeButton.setOnClickListener(this);
        // A null or empty notice skips parsing and leaves the list empty, but the buttons still
        // work.
        if (!TextUtils.isEmpty(strNotice)) {
            String[] noticeArry = strNotice.split("\r\n");
            // Only exactly three CRLF-separated lines are kept, e.g. "a\r\nb\r\nc"; two or four
            // lines, or lines split by a bare \n, leave the list empty, which matches the three
            // dot colours getView knows.
            if (noticeArry != null && noticeArry.length == 3) {
                messages.clear();
                for (int i = 0; i < noticeArry.length; i++) {
                    messages.add(noticeArry[i]);
                }
            }
        }
        setContentView(view);
        listView.setAdapter(new PayDialogAdapter());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1429, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Each branch also requires listener; with no listener the click is only tracked.
        if (v == this.cancelButton && this.listener != null) {
            this.listener.onDismissRequested(v);
        } else if (v == this.confirmButton && this.listener != null) {
            this.listener.onConfirmRequested(v);
        } else if (v == this.closeButton && this.listener != null) {
            this.listener.onDismissRequested(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnDialogClickListener {
        void onConfirmRequested(View view);
        void onDismissRequested(View view);
    }

    public class PayDialogAdapter extends BaseAdapter {
        public long getItemId(int position) {
            return (long) position;
        }

        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1430, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return CarroonPayDialog.this.messages.size();
        }

        /**
         * Returns the position boxed, not the message text; read messages to get the text.
         */
        public Object getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1431, new Class[]{Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            return Integer.valueOf(position);
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1432, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            ViewHolder holder;
            // Rows are recycled: a new row is inflated and its holder stored as the tag, otherwise
            // the holder is read back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(CarroonPayDialog.this.context).inflate(R.layout.module_commonpay_item_carroon, null);
                holder.dividerView = convertView.findViewById(R.id.view);
                holder.titleView = (TextView) convertView.findViewById(R.id.mTvTitle);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Position 0 gets a green dot, 1 blue and 2 yellow; messages never holds more than
            // three lines, so no other position occurs.
            if (position == 0) {
                holder.dividerView.setBackgroundResource(R.drawable.module_commonpay_green_point);
            } else if (position == 1) {
                holder.dividerView.setBackgroundResource(R.drawable.module_commonpay_blue_point);
            } else if (position == 2) {
                holder.dividerView.setBackgroundResource(R.drawable.module_commonpay_yellow_point);
            }
            holder.titleView.setText(CarroonPayDialog.this.messages.get(position));
            return convertView;
        }
    }

    /**
     * Caches one row's dot view and text view; it is stored as that row's tag.
     */
    public class ViewHolder {
        public View dividerView;
        public TextView titleView;
    }
}
