/*
 * Shows a dialog for an event medal that was passed to the constructor. onCreate loads the shared
 * medal layout and binds its views through ButterKnife. It then sizes the window to 70% of the
 * screen width. It fills in a fixed "obtained" string, the medal picture loaded from the item's
 * pic, and a fixed caption. Closing the dialog is handled by FZActiveMedalDialog_ViewBinding,
 * which wires the confirm view to dismiss.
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

import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.FZTreasureBoxData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZActiveMedalDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(3877)
    public TextView mTvContent;
    @BindView(3287)
    public ImageView mImgMedal;
    @BindView(3903)
    public TextView mTvIsGet;

    /**
     * Set only by the constructor. It must be non-null by the time onCreate runs, because its pic
     * is read there.
     */
    public FZTreasureBoxData.DubbingMedalsItem medal;

    public FZActiveMedalDialog(Context context, FZTreasureBoxData.DubbingMedalsItem medal) {
        super(context, R.style.m_main_FZMainDialog);
        this.medal = medal;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Robust patch hook. When a patch is installed for this method, the patch runs and the
        // body below is skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33993, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_dialog_medal);
        // Must come after setContentView, because binding looks the views up in the content just
        // set. The view fields stay null until this line runs.
        ButterKnife.bind(this);
        if (getWindow() != null)
            getWindow().setLayout((int) (FZUtils.getScreenWidth(getContext()) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        mTvIsGet.setText(R.string.m_main_congratulation_get);
        ChildImageLoader.getInstance().loadImage(getContext(), mImgMedal, medal.pic);
        mTvContent.setText("限时活动收集");
    }
}
