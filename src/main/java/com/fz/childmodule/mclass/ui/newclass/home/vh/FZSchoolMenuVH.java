/*
 * Shows the class home page's menu row of activities, ranking and fun-album entries and hands each
 * tap to the Callback given at construction. The constructor only stores the flag and callback,
 * findView then delegates to initView, which looks up the three entry layouts, makes this holder
 * their click listener and applies the album flag, and onClick sends taps to the matching callback
 * method.
 */
package com.fz.childmodule.mclass.ui.newclass.home.vh;

import android.view.View;
import android.widget.LinearLayout;

import com.fz.childmodule.mclass.R;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 班级首页菜单入口vh
 */
public class FZSchoolMenuVH extends FZBaseViewHolder implements View.OnClickListener {
    /**
     * Passed to every PatchProxy.proxy guard below; when a guard reports isSupported, the method
     * skips its own body and returns.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public LinearLayout activeLayout;
    public LinearLayout rankLayout;
    public LinearLayout funAlbumLayout;

    public Callback callback;

    /**
     * Read only in initView, so changing it after findView has run does not show or hide the album
     * entry.
     */
    public boolean showFunAlbum;

    /**
     * No views exist yet, and callback is later called without a null check, so it must be
     * non-null before any tap.
     */
    public FZSchoolMenuVH(boolean showFunAlbum, Callback callback) {
        this.showFunAlbum = showFunAlbum;
        this.callback = callback;
    }

    @Override
    public void findView(View contentView) {
        if (PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 11770, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        initView(contentView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_school_enum;
    }

    /**
     * The menu binds no per-position data; its content is fixed by the layout and showFunAlbum.
     */
    @Override
    public void updateView(Object data, int position) {

    }

    private void initView(View contentView) {
        if (PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 11772, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        activeLayout = contentView.findViewById(R.id.layout_active);
        rankLayout = contentView.findViewById(R.id.layout_rank);
        funAlbumLayout = contentView.findViewById(R.id.layout_fun_album);
        activeLayout.setOnClickListener(this);
        rankLayout.setOnClickListener(this);
        funAlbumLayout.setOnClickListener(this);

        // GONE also removes the album entry's space from the row; its click listener stays
        // attached.
        funAlbumLayout.setVisibility(showFunAlbum ? View.VISIBLE : View.GONE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11771, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Compares by identity against the layouts stored in initView, so a tap from any other
        // view calls no callback.
        if (v == activeLayout) {
            callback.onClickActivities();
        } else if (v == rankLayout) {
            callback.onClickRank();
        } else if (v == funAlbumLayout) {
            callback.onClickFunAlbum();
        }
        // Tap tracking runs after the callback, and the patched branch above also tracks before
        // returning.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface Callback {

        void onClickRank();

        void onClickActivities();

        void onClickFunAlbum();
    }

}
