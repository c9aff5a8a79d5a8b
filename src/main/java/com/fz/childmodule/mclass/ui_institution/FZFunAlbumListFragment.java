/*
 * Shows the institute's albums as a list, with a view holder whose menu callback opens a one-item
 * menu for that row. Tapping a row opens a different screen depending on the album's
 * preparation_type, and the empty state offers a button that starts the host activity's album
 * chooser. The deleteConfirmed flag is shared with the menu's item and dismiss listeners:
 * showDeleteMenu clears it, the item listener sets it, and the dismiss listener reads it to pick
 * the tracking label. Each tracking call and host-activity call is made only when the fragment
 * sits in FZFunAlbumListActivity.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.R;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.data.bean.FunDubAlbum;
import com.fz.childmodule.mclass.ui.pickcourse.FZPickAlbumCourseActivity;
import com.fz.childmodule.mclass.ui_institution.contract.FZFunAlbumListContract;
import com.fz.childmodule.mclass.vh.FunAlbumListItemVH;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.MenuDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZFunAlbumListFragment extends FZListDataFragment<FZFunAlbumListContract.Presenter, FunDubAlbum> implements FZFunAlbumListContract.View {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in initViews; showEmpty relies on it already being set.
     */
    public ChildPlaceHolderView placeHolderView;

    @Override
    public BaseViewHolder<FunDubAlbum> createViewHolder() {
        // When PatchProxy reports the call as supported, its result is used instead of the body;
        // each method of this fragment opens with this guard.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14192, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        FunAlbumListItemVH funAlbumListItemVH = new FunAlbumListItemVH(new FunAlbumListItemVH.Callback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onMenuClick(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 14196, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The menu is opened before the tap is tracked.
                showDeleteMenu(FZFunAlbumListFragment.this, position);
                // The menu tap is tracked only when the fragment is hosted by the album list
                // activity.
                if (mActivity instanceof FZFunAlbumListActivity) {
                    ((FZFunAlbumListActivity) mActivity).trackElementClick("设置", null);
                }
            }
        });
        return funAlbumListItemVH;
    }

    @Override
    public void initViews(ViewGroup rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 14188, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initViews(rootView);
        rootView.setBackgroundColor(Color.WHITE);
        placeHolderView = new ChildPlaceHolderView(requireContext());
        // The placeholder is configured with its empty image and text before being attached to
        // refreshView.
        placeHolderView.emptyImageResId = R.drawable.child_class_ic_empty_style1;
        placeHolderView.emptyText = "上课所需要的素材可以添加到这里！";
        refreshView.setPlaceHolderView(placeHolderView);
    }

    @Override
    public void onItemClick(View view, int pos) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(pos)}, this, changeQuickRedirect, false, 14191, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null item, as for a position outside the adapter, does nothing.
        FunDubAlbum album = adapter.getItem(pos);
        if (album != null) {
            // Only the values "1", "2" and "3" open a screen; any other preparation_type, or null,
            // does nothing.
            if ("1".equals(album.preparation_type)) {
                // The picker gets the album id, the host's institute id, the global MAX_DUB_COUNT
                // limit and a true flag, and is tagged as launched from this list.
                FZPickAlbumCourseActivity.buildJump(mActivity, album.getId(), getInstituteId(), ModuleClassGlobalData.MAX_DUB_COUNT, true)
                        .putString("key_jump_from","FZFunAlbumListActivity")
                        .start();
            } else if ("2".equals(album.preparation_type)){
                FZFunCourseWrapperListActivity.createJump(mActivity, getInstituteId(), album.getId())
                        .putString("title", album.getTitle())
                        .start();
            } else if ("3".equals(album.preparation_type)) {
                // For "3" the album id is not passed; the wrapper list is opened for the institute
                // with type set to 1.
                FZFunCourseWrapperListActivity
                        .createJump(mActivity, getInstituteId())
                        .putInt("type",1)
                        .start();
            }
        }
    }

    @Override
    public void showList(boolean needAnimate) {
        if (PatchProxy.proxy(new Object[]{new Byte(needAnimate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14190, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.showList(needAnimate);
        // Notifies the adapter after the base class has shown the list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14189, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.showEmpty();
        // The button listener is set again each time the empty state is shown, replacing the
        // earlier one.
        placeHolderView.setEmptyButton(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14195, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Only the album list activity has startChooseAlbum; under any other host the tap
                // is only reported to analytics.
                if (getHostActivity(FZFunAlbumListFragment.this) instanceof FZFunAlbumListActivity) {
                    ((FZFunAlbumListActivity) mActivity).startChooseAlbum();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, "立即添加");
    }

    /**
     * Static accessor for the host activity, used by the empty-state button listener.
     */
    public static Activity getHostActivity(FZFunAlbumListFragment fragment) {
        return fragment.mActivity;
    }

    public static FZFunAlbumListFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14187, new Class[0], FZFunAlbumListFragment.class);
        if (result.isSupported) {
            return (FZFunAlbumListFragment) result.result;
        }
        return new FZFunAlbumListFragment();
    }

    public final String getInstituteId() {
        // Returns an empty string when the host is not the album list activity, so the row jumps
        // then carry an empty institute id.
        return mActivity instanceof FZFunAlbumListActivity ? ((FZFunAlbumListActivity) mActivity).instituteId : "";
    }

    // Set when "delete" is picked in the menu; read on dismiss to track which choice was made.
    public boolean deleteConfirmed;

    /**
     * Static bridge to the private showDeleteMenu, used by the row callback.
     */
    public static void showDeleteMenu(FZFunAlbumListFragment fragment, int pos) {
        if (PatchProxy.proxy(new Object[]{fragment, new Integer(pos)}, null, changeQuickRedirect, true, 14194, new Class[]{FZFunAlbumListFragment.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        fragment.showDeleteMenu(pos);
    }

    /**
     * Static accessor for the host activity, used by the menu's dismiss listener.
     */
    public static Activity hostActivityOf(FZFunAlbumListFragment fragment) {
        return fragment.mActivity;
    }

    private void showDeleteMenu(int pos) {
        if (PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 14193, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Cleared on each opening, so a dismissal without a pick is tracked with the second label;
        // if delete is picked, the item listener sets the flag before dismissal and the first
        // label is sent.
        deleteConfirmed = false;
        // The album is taken when the menu opens, so its title is still available to the dismiss
        // listener even if the list changes while the menu is showing.
        final FunDubAlbum album = adapter.getItem(pos);
        MenuDialog menuDialog = new MenuDialog(requireContext());
        menuDialog.setMenuItems(new String[]{"删除"});
        menuDialog.setOnItemClickListener(new FZFunAlbumListFragment$3(this, pos));
        menuDialog.setOnDismissListener(new FZFunAlbumListFragment$4(this, album));
        menuDialog.show();
    }
}
