/*
 * A bottom-anchored menu dialog that fills a container with one inflated row per item and reports
 * which row was tapped. String items are wrapped as IMenuItem with no icon and go through the same
 * path. Rows get their click handlers from bindItemClickListeners, which setOnItemClickListener
 * calls and setMenuItems calls when a listener is already set, so the two can run in either order.
 * Tapping a row or cancel notifies the listener and dismisses.
 */
package com.fz.lib.childbase.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fz.lib.childbase.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MenuDialog extends Dialog implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * onCancel has an empty default, so implementers only need onItemClick.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos, View view);

        /**
         * The menu was closed with its cancel item; most listeners have nothing to do then.
         */
        default void onCancel() {
        }
    }

    /**
     * A getIconRes of 0 means no icon is set on the row.
     */
    public interface IMenuItem {
        String getText();
        int getIconRes();
    }

    public ViewGroup menuLayout;
    public Button cancelButton;
    public OnItemClickListener listener;

    public MenuDialog(@NonNull Context context) {
        super(context, R.style.lib_ui_BottomDialog);
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28984, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setContentView(R.layout.lib_childbase_dialog_for_menu);
        ViewGroup rootLayout = findViewById(R.id.mLayoutRoot);
        menuLayout = findViewById(R.id.mLayoutMenu);
        cancelButton = findViewById(R.id.mBtnCancel);
        cancelButton.setOnClickListener(this);
        // Gravity BOTTOM plus -1 and -2, match_parent width and wrap_content height, pin the
        // window as a full-width sheet at the bottom of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(-1, -2);
    }

    public MenuDialog setMenuItems(final String[] menuItems) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{menuItems}, this, changeQuickRedirect, false, 28985, new Class[]{String[].class}, MenuDialog.class);
        if (proxyResult.isSupported) {
            return (MenuDialog) proxyResult.result;
        }
        menuLayout.removeAllViews();
        IMenuItem[] iMenuItems = new IMenuItem[menuItems.length];
        for (int i = 0; i < menuItems.length; i++) {
            // index is captured per item, so each anonymous IMenuItem reads its own entry of
            // menuItems when asked.
            final int index = i;
            iMenuItems[i] = new IMenuItem() {
                @Override
                public String getText() {
                    return menuItems[index];
                }

                @Override
                public int getIconRes() {
                    return 0;
                }
            };
        }
        return setMenuItems(iMenuItems);
    }

    public MenuDialog setItems(String[] menuItems) {
        return setMenuItems(menuItems);
    }

    public MenuDialog setMenuItems(IMenuItem[] items) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 28986, new Class[]{IMenuItem[].class}, MenuDialog.class);
        if (proxyResult.isSupported) {
            return (MenuDialog) proxyResult.result;
        }
        this.menuLayout.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            IMenuItem item = items[i];
            final View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.lib_childbase_item_for_dialog_menu, menuLayout, false);
            TextView textView = view.findViewById(R.id.mTvText);
            textView.setText(item.getText());
            ImageView imageView = view.findViewById(R.id.mImageIcon);
            // With an icon res of 0, the row keeps whatever image its layout gives it.
            if(item.getIconRes() != 0)
                imageView.setImageResource(item.getIconRes());
            menuLayout.addView(view);
            // The cast needs menuLayout to hand out LinearLayout params. The margin object is the
            // one the view holds, so the 1 pixel top gap applies at the next layout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.setMargins(0, 1, 0, 0);
        }
        if(listener != null)
            bindItemClickListeners();
        return this;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28983, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only the cancel button is wired to this handler; rows get their own listener.
        if(view == cancelButton) {
            if(listener != null)
                listener.onCancel();
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public MenuDialog setOnItemClickListener(OnItemClickListener listener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 28987, new Class[]{OnItemClickListener.class}, MenuDialog.class);
        if (proxyResult.isSupported) {
            return (MenuDialog) proxyResult.result;
        }
        this.listener = listener;
        bindItemClickListeners();
        return this;
    }

    public final void bindItemClickListeners() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28988, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < menuLayout.getChildCount(); i++) {
            View item = menuLayout.getChildAt(i);
            // The tag holds the row position that is read back on click, so rows added later need
            // this method run again.
            item.setTag(i);
            item.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28989, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // The listener field is read at click time, so a later setOnItemClickListener
                    // takes effect without rebinding. With it null, a tap only dismisses.
                    if(listener != null)
                        listener.onItemClick((int) view.getTag(), view);
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
