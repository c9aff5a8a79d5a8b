/*
 * Shows a sign-in reward dialog with a prize and, when it has changed, a medal. Callers set prize
 * and medal after construction and before showing. onCreate binds the views and sizes the window,
 * and closes at once if there is no prize. Otherwise it shows the prize and compares the medal id
 * with the last medal id saved in preferences for the logged-in user. Only a different id shows
 * the medal, appends its title to the text and saves the id, so the same medal is not shown again.
 */
package com.fz.module.main.signIn;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonHelper;

import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.PreferenceHelper;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZPrizeDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(3877)
    public TextView mTvContent;
    @BindView(3287)
    public ImageView mImgMedal;
    @BindView(3294)
    public ImageView mImgPrize;

    /**
     * Both fields are set by the caller, not the constructor, and are read once in onCreate.
     */
    public FZSignInData.Prize prize;
    public FZSignInData.Medal medal;


    public FZPrizeDialog(Context context) {
        super(context, R.style.m_main_FZMainDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 34008, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_prize);
        ButterKnife.bind(this);
        if (getWindow() != null)
            getWindow().setLayout((int) (FZUtils.getScreenWidth(getContext()) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);

        // Without a prize there is nothing to show, so the dialog closes. The return skips the
        // medal step, so no medal id is saved.
        if (prize != null) {
            mTvContent.setText(prize.getTitle());
            ChildImageLoader.getInstance().loadImage(getContext(), mImgPrize, prize.getPic());
        } else {
            dismiss();
            return;
        }
        // The medal is shown only if it differs from the last one stored for this user
        PreferenceHelper preferenceHelper = PreferenceHelper.instance;
        // The key suffix is the user's uid as text. For example, uid 42 reads and writes
        // "key_latest_medal42", so each user has a separate saved medal.
        String userKey = CommonHelper.appendAndBuild(new StringBuilder(), ProviderManager.getInstance().mLoginProvider.getUser().uid, "");
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userKey}, preferenceHelper, PreferenceHelper.changeQuickRedirect, false, 32064, new Class[]{String.class}, Integer.TYPE);
        // Falls back to 0 when no id has been stored for this user. The patch result replaces the
        // stored read when a patch is installed.
        int latestMedalId = result.isSupported ? ((Integer) result.result).intValue() : preferenceHelper.prefs.getInt("key_latest_medal" + userKey, 0);
        // A null medal, or one whose id matches the stored id, hides the image, and the text stays
        // as the prize title alone.
        if (medal == null || medal.getId() == latestMedalId) {
            mImgMedal.setVisibility(View.GONE);
        } else {
            // Appends a joining word, a line break and the medal title after the prize title that
            // was already set.
            mTvContent.append(CommonHelper.newBuilderOf("和\n").append(medal.getTitle()).toString());
            ChildImageLoader.getInstance().loadImage(getContext(), mImgMedal, medal.getPic());
            PreferenceHelper medalPreferenceHelper = PreferenceHelper.instance;
            int medalId = medal.getId();
            String medalUserKey = CommonHelper.appendAndBuild(new StringBuilder(), ProviderManager.getInstance().mLoginProvider.getUser().uid, "");
            if (!PatchProxy.proxy(new Object[]{new Integer(medalId), medalUserKey}, medalPreferenceHelper, PreferenceHelper.changeQuickRedirect, false, 32065, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                // apply writes in the background but updates the in-memory preferences at once, so
                // a dialog opened right afterwards already reads the new id and hides the same
                // medal.
                medalPreferenceHelper.prefs.edit().putInt("key_latest_medal" + medalUserKey, medalId).apply();
            }
        }

    }

}
