/*
 * Grid list of textbooks with a download for each item. A tap on a row whose zip is on disk opens
 * the sentence reader, or deletes and downloads the zip again when it is out of date. Each row's
 * download button goes through startDownload, which checks the network, asks for confirmation when
 * not on Wi-Fi, and hands the position to the presenter's downloadItem. The presenter calls
 * refreshItem and the show* methods back as a download moves on, and a RESULT_OK from the reader
 * closes this screen with RESULT_OK as well.
 */
package com.fz.childmodule.mclass.ui.c_read_teach_material;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fz.childmodule.mclass.ui.c_read_sentence.FZSentenceActivity;
import com.fz.childmodule.mclass.data.bean.FZMyCollation;
import com.fz.childmodule.mclass.util.ClickBookUtils;
import com.fz.childmodule.mclass.widget.FZCollationDialog;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.milo.rxactivitylib.ActivityOnResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.io.File;

/**
 * Description：教材列表
 */
public class FZTeachMaterialListFragment extends FZListDataFragment<FZTeachMaterialListContract.Presenter, FZMyCollation> implements FZTeachMaterialListContract.View {

    private DividerDecoration dividerDecoration;
    /**
     * Institution id read from the "key_id" argument set in newInstance and passed on to the
     * sentence reader.
     */
    private String institutionId;

    @Override
    protected BaseViewHolder createViewHolder() {
        return createItemViewHolder();
    }

    public static FZTeachMaterialListFragment newInstance(String key_id) {
        Bundle bundle = new Bundle();
        bundle.putString("key_id", key_id);
        FZTeachMaterialListFragment instance = new FZTeachMaterialListFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void initViews(ViewGroup rootView) {
        super.initViews(rootView);
        initView();
    }

    @Override
    public void initView() {
        // The arguments come from newInstance; a fragment built without them gets null from
        // getArguments() here.
        institutionId = getArguments().getString("key_id");
        mRefreshView.getRecyclerView().setBackgroundColor(Color.WHITE);
        mRefreshView.setRefreshEnable(false);
        // The null check stops a second call from stacking another 6dp divider onto the
        // RecyclerView.
        if (dividerDecoration == null) {
            dividerDecoration = new DividerDecoration(FZUtils.dpToPx(mActivity, 6), 0);
            mRefreshView.getRecyclerView().addItemDecoration(dividerDecoration);
        }
        // Download progress calls notifyItemChanged as often as every 100 ms, so a zero change
        // duration redraws rows at once instead of running the change animation each time.
        mRefreshView.getRecyclerView().getItemAnimator().setChangeDuration(0L);
        mRefreshView.getRecyclerView().setPadding(FZUtils.dpToPx(mActivity, 9), 0, FZUtils.dpToPx(mActivity, 9), 0);
    }

    @Override
    protected void onItemClick(View view, int position) {
        // getItem may return null for the position, and then the tap is ignored.
        final FZMyCollation myCollation = mAdapter.getItem(position);
        if (myCollation == null) return;
        final String zipPath = ChildConstants.APP_COLLATION_DIR + myCollation.id + "/data.zip";
        boolean isDownloaded = FZMyCollation.isZipExists(zipPath);
        // Fast repeat clicks are dropped, and while a row shows progress, taps on it do nothing.
        if (!FZUtils.isFastDoubleClick()) {
            if (isDownloaded) {
                if (!myCollation.isShowProgress) {
                    // ClickBookUtils.needsUpdate decides from the id and zip_time; when it returns
                    // true, the old zip is deleted and the same row is downloaded again to
                    // zipPath.
                    if (ClickBookUtils.needsUpdate(myCollation.id, myCollation.zip_time)) {
                        //需要更新，重新下载
                        String path = getZipPath(myCollation.id);
                        Utils.deleteFile(new File(path));
                        // localPath must point at the zip file because the presenter's
                        // startDownloadTask writes the download there.
                        myCollation.localPath = zipPath;
                        startDownload(position);
                    } else {
                        FZSentenceActivity.buildJump(
                                mActivity,
                                myCollation.id,
                                myCollation.isRenJiao() ? 1 : 0,
                                institutionId
                        ).startForResult(getHoldingActivity(), 0, new ActivityOnResult.Callback() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                FZLogger.debug(TAG, "onActivityResult, resultCode == " + resultCode);
                                // A RESULT_OK from the reader is passed on as this activity's
                                // result before finishing, so the caller also sees RESULT_OK.
                                if (resultCode == Activity.RESULT_OK) {
                                    //关闭前面所有页面
                                    getHoldingActivity().setResult(Activity.RESULT_OK);
                                    finish();
                                }
                            }
                        });
                    }
                }
            } else {
                showToast("请先下载教材哦！");
            }
        }
    }

    /**
     * Builds the same APP_COLLATION_DIR/<id>/data.zip path used by onItemClick, the view holder
     * and the presenter.
     */
    public static String getZipPath(String bookId) {
        return ChildConstants.APP_COLLATION_DIR + bookId + "/data.zip";
    }

    protected FZBaseViewHolder<FZMyCollation> createItemViewHolder() {
        // The holder's isFirst flag is ignored; every press of a row's download button goes
        // through startDownload with that row's position.
        return new FZTeachMaterialVH(new FZTeachMaterialVH.OnSelectListener() {
            @Override
            public void onSelect(final int position, boolean isFirst) {
                startDownload(position);
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return createLayoutManager();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Three columns, matching the one-third width the view holder gives each item.
        return new GridLayoutManager(mActivity, 3);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }

    @Override
    public void refreshItem(int position) {
        mAdapter.notifyItemChanged(position);
    }

    /**
     * On Wi-Fi the download starts at once; on any other network the user must confirm in a dialog
     * first; with no network only a toast is shown and nothing starts.
     */
    private void startDownload(final int position) {
        if (FZUtils.isNetworkAvailable(mActivity)) {
            if (FZUtils.isWifiConnected(mActivity)) {
                mPresenter.downloadItem(true,position);
            } else {
                showDownloadConfirm(position);
            }
        } else {
            FZToast.showShortToast(mActivity, "当前网络不可用，请检查你的网络设置");
        }
    }

    private void showDownloadConfirm(final int position){
        final FZCollationDialog dialog = new FZCollationDialog(mActivity);
        // The dialog closes only through its buttons: Cancel just dismisses it, and Confirm
        // dismisses it and then starts the download for the captured position.
        dialog.setCancelOnTouchOutside(false);
        dialog.setCollationListener(new FZCollationDialog.CollationListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                mPresenter.downloadItem(true,position);
            }
        });
        dialog.show();
    }

    @Override
    public void showDownloadSuccess() {
        FZToast.showShortToast(mActivity, "下载完成,点读更流畅啦!");
    }

    @Override
    public void showDownloadError() {
        showToast("下载失败");
    }

    @Override
    public void showUnzipError() {
        FZToast.showShortToast(mActivity, "解压失败");
    }
}
