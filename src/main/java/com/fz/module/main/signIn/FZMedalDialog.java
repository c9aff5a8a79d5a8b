/*
 * Shows the details of one sign-in medal in a dialog. onCreate loads the medal layout, binds the
 * views and sizes the window to 70% of the screen width. It picks the obtained or not-obtained
 * text from the medal's state and shows the drawable id stored on the medal. It also formats a
 * caption with the medal's day value. The stored drawable id is set by FZMedalVH before it opens
 * this dialog, so the dialog shows the same picture as the row.
 */
package com.fz.module.main.signIn;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.utils.FZUtils;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.FZMedal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMedalDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(3877)
    public TextView mTvContent;
    @BindView(3287)
    public ImageView mImgMedal;
    @BindView(3903)
    public TextView mTvIsGet;

    /**
     * Supplied by the constructor and read only in onCreate, so it must be non-null by then.
     */
    public FZMedal medal;

    public FZMedalDialog(Context context, FZMedal medal) {
        super(context, R.style.m_main_FZMainDialog);
        this.medal = medal;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 34000, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_dialog_medal);
        // Binding must follow setContentView, because the views are looked up in that content.
        ButterKnife.bind(this);
        if (getWindow() != null)
            getWindow().setLayout((int) (FZUtils.getScreenWidth(getContext()) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The obtained flag alone chooses the status text; nothing else changes with it.
        if (medal.isGet()) {
            mTvIsGet.setText(R.string.m_main_congratulation_get);
        } else {
            mTvIsGet.setText(R.string.m_main_no_get);
        }
        // Read as a drawable resource id. FZMedalVH stores either the lit or the plain variant
        // here, depending on isGet.
        mImgMedal.setImageResource(medal.getImgResId());
        // The day value fills the format argument of the caption string resource.
        mTvContent.setText(getContext().getString(R.string.m_main_day_get_medal, medal.getDay()));
    }
}
