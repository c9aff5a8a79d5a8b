/*
 * Shows one contest certificate and shares a snapshot of it. onCreateView builds the share button
 * and a FZContestCertificateVH inside layoutContainer, and showCertificate casts incoming data and
 * binds it to that holder. Tapping share renders layoutContainer into an image file named after
 * the presenter's contest and group ids. It then opens a share dialog and maps the chosen channel
 * to a numeric type for ShareProxy. Each method, and each anonymous listener with its own
 * changeQuickRedirect, can be replaced through PatchProxy.
 */
package com.fz.childmodule.match.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.javabean.FZContestCertificate;
import com.fz.childmodule.match.ui.contract.FZContestCertificateContract;
import com.fz.childmodule.match.vh.FZContestCertificateVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.utils.FZBitmapUtils;
import com.fz.lib.childbase.widget.FZShareDialog;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.ShareDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

public class FZContestCertificateFragment extends FZBaseFragment<FZContestCertificateContract.Presenter> implements FZContestCertificateContract.View<Object>, View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;

    public static FZContestCertificateFragment create(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8528, new Class[0], FZContestCertificateFragment.class);
        if (result.isSupported) {
            return (FZContestCertificateFragment) result.result;
        }
        return new FZContestCertificateFragment();
    }


    /**
     * Container that holds the certificate view; its whole content is what gets saved to the share
     * image.
     */
    public ViewGroup layoutContainer;
    public Bitmap certificateBitmap;
    public FZContestCertificateVH certificateVH;
    public Button shareButton;

    @Override
    public void showCertificate(Object data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 8534, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast assumes the data is a FZContestCertificate; anything else throws
        // ClassCastException.
        FZContestCertificate certificate = (FZContestCertificate) data;
        // A second hook with its own id may take over binding. Otherwise the certificate is bound
        // at position 0, which requires onCreateView to have already set certificateVH.
        if (!PatchProxy.proxy(new Object[]{certificate}, this, changeQuickRedirect, false, 8531, new Class[]{FZContestCertificate.class}, Void.TYPE).isSupported) {
            certificateVH.bindCertificate(certificate, 0);
        }
    }

    @Override
    public void showMessage(String message) {
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 8529, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        final View contentView = inflater.inflate(R.layout.module_match_fragment_contest_certificate, container, false);
        layoutContainer = contentView.findViewById(R.id.mLayoutContainer);
        shareButton = contentView.findViewById(R.id.mBtnShare);
        shareButton.setOnClickListener(this);
        certificateVH = new FZContestCertificateVH();
        // The holder's view is inflated against layoutContainer for its layout params but not
        // attached, then added explicitly on the next line.
        certificateVH.bindView(LayoutInflater.from(getContext()).inflate(R.layout.module_match_vh_contest_certification, layoutContainer, false));
        layoutContainer.addView(certificateVH.getItemView());
        return contentView;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8530, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // The bitmap is released and the field cleared so that nothing later draws a recycled
        // bitmap.
        if(certificateBitmap!=null){
            certificateBitmap.recycle();
            certificateBitmap = null;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8532, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if(v== shareButton){
            // certificateVH is null only before onCreateView has run; in that case the click is
            // only tracked.
            if(certificateVH==null){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The image name joins both ids. For example, contest "12" with a null group gives
            // "certificate_12_null", since StringBuilder appends null as text.
            final File file = FZBitmapUtils.saveViewToFile(layoutContainer, new StringBuilder("certificate_").append(mPresenter.getContestId()).append("_").append(mPresenter.getGroupId()).toString());
            // A null file means the snapshot could not be saved, so no dialog opens and the click
            // is only tracked.
            if(file==null){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // file is final so that the listener can capture it; the dialog is hosted by
            // mActivity.
            final FZShareDialog dialog = new FZShareDialog(mActivity, new ShareDialog.ShareListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onShare(ShareDialog.ShareItem which) {
                    if (PatchProxy.proxy(new Object[]{which}, this, changeQuickRedirect, false, 8536, new Class[]{ShareDialog.ShareItem.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A fresh entity is built for each choice, carrying the saved file path as a
                    // local cover with type 1.
                    final ShareEntity entity = new ShareEntity();
                    entity.coverLocal = file.getPath();
                    entity.type = 1;
                    // Each share item maps to a ShareProxy type: WECHAT 3, FRIENDS 4, WEIBO 5, QQ
                    // 1, QZONE 2; any other item does nothing.
                    if(which== ShareDialog.ShareItem.WECHAT){
                        share(entity, 3);
                    }else if(which== ShareDialog.ShareItem.FRIENDS){
                        share(entity, 4);
                    }else if(which== ShareDialog.ShareItem.WEIBO){
                        share(entity, 5);
                    }else if(which== ShareDialog.ShareItem.QQ){
                        share(entity, 1);
                    }else if(which== ShareDialog.ShareItem.QZONE){
                        share(entity, 2);
                    }

                }
            });
            dialog.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    /**
     * Hands the entity to ShareProxy with the chosen type. The success, cancel and error callbacks
     * are all left empty, so the fragment shows no outcome.
     */
    private void share(ShareEntity entity, final int type) {

        if (PatchProxy.proxy(new Object[]{entity, type}, this, changeQuickRedirect, false, 8533, new Class[]{ShareEntity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ShareProxy.getInstance().share(mActivity, type, entity, new ShareCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String error, String msg) {

            }
        });
    }
}
