/*
 * Landscape album detail screen that adds a bottom bar to the parent fragment's view and wires
 * clicks on it to the presenter's album action. Each overridden method first asks PatchProxy
 * whether an installed patch handles the call, and if so returns the patch's result instead of
 * running its own body. onViewCreated must run before showAlbumDetail, because it creates
 * albumItemHolder, which showAlbumDetail then updates and reveals. showEmpty ends the host
 * activity with RESULT_OK.
 */
package com.fz.childmodule.dubbing.landscape.landalbum;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.album.AlbumDetailContract;
import com.fz.childmodule.dubbing.album.model.AlbumDetail;
import com.fz.childmodule.dubbing.album.view.AttachAlbumVH;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LandAttachAlbumFragment extends LandAlbumDetailFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bottom bar holder; null until onViewCreated builds it, so showAlbumDetail must not be called
     * before that.
     */
    public AttachAlbumVH albumItemHolder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Robust patch hook: when the patch reports isSupported, its result replaces the whole
        // method body.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 3938, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},
                View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 3939,
                new Class[]{View.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // 底部栏
        albumItemHolder = new AttachAlbumVH();
        // Inflating against layout_root with attachToRoot false gives the bar layout params of
        // that parent's type without adding the bar there; placing it is left to attachTo.
        albumItemHolder.bindView(LayoutInflater.from(mActivity).inflate(R.layout.m_dub_view_attach_album,
                (ViewGroup) view.findViewById(R.id.layout_root), false));

        albumItemHolder.attachTo(view);

        // The cast holds only while layout_root is a RelativeLayout, since the params came from
        // inflating against it; ALIGN_PARENT_BOTTOM then pins the bar to its parent's bottom edge.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) albumItemHolder.getItemView().getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        albumItemHolder.getItemView().setLayoutParams(layoutParams);
        albumItemHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3942,
                        new Class[]{View.class}, void.class).isSupported) {
                    // Click tracking is reported on the patched path too, so analytics record the
                    // click whichever body runs.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                ((AlbumDetailContract.IPresenter) mPresenter).submitAlbumAction();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Adds 50 dp of bottom padding to the inherited toolbar's back button, converted to pixels
        // for this screen's density.
        toolBarVH.btnBack.setPadding(0, 0, 0, FZUtils.dpToPx(mActivity, 50));
    }

    @Override
    public void showAlbumDetail(AlbumDetail detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 3940,
                new Class[]{AlbumDetail.class}, void.class).isSupported) {
            return;
        }
        super.showAlbumDetail(detail);
        // Only is_myalbum equal to 1 counts as the user's own album; any other value, including 0,
        // passes false.
        albumItemHolder.updateState(detail.is_myalbum == 1, 0);
        albumItemHolder.show();
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3941, new Class[0], void.class).isSupported) {
            return;
        }
        super.showEmpty();
        // The result has to be set before finish so the calling activity receives RESULT_OK when
        // this screen closes.
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }
}
