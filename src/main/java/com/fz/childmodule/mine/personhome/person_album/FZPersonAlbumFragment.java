/*
 * Shows a user's photo album as a three-column refreshable grid and sends user actions to an MVP
 * presenter, which owns the photo list and reports back through the View callbacks below. On the
 * owner's own page (the is_self argument), tapping the add tile opens the photo picker and tapping
 * a photo opens a menu to set it as avatar or cover or to preview it. An edit mode there lets
 * photos be multi-selected and deleted after confirmation. On another user's page, a tap only
 * opens the picture viewer. The menu buttons and the picker listener are separate same-package
 * classes that reach mActivity and mPresenter through the static accessors. onCreateView must run
 * before any click or presenter callback, because it builds the dialogs and adapter they use.
 */
package com.fz.childmodule.mine.personhome.person_album;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.CommonHelper;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.setting.activity.AlbumPictureViewActivity;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.photopicker.FZPhotoPickerDialog;
import com.fz.lib.childbase.utils.CustomDialogHelper;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;

public class FZPersonAlbumFragment extends FZBaseFragment<FZPersonAlbumContract.Presenter> implements FZPersonAlbumContract.View, View.OnClickListener {

    /**
     * Robust patch redirect consulted by the PatchProxy check at the top of each method in this
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.swipe_refresh_view)
    public SwipeRefreshRecyclerView swipeRefreshView;
    @BindView(R2.id.edit_photo)
    public RelativeLayout editPhoto;
    @BindView(R2.id.btn_edit)
    public TextView btnEdit;
    @BindView(R2.id.btn_cancel)
    public Button btnCancel;
    @BindView(R2.id.btn_delete)
    public Button btnDelete;

    /**
     * refreshList only calls notifyDataSetChanged, so each redraw shows whatever the list passed
     * in at construction holds at that moment.
     */
    public CommonRecyclerAdapter<FZPhotoAlbum.FZPhoto> photoAdapter;
    public FZPhotoPickerDialog photoPickerDialog;
    public AlertDialog deleteConfirmDialog;
    /**
     * Shared by all four menu listeners, and each of them dismisses it after acting.
     */
    public CustomDialogHelper menuDialogHelper;//点击相片，弹出的菜单

    /**
     * Set only when a non-add tile is tapped outside edit mode; its position field is filled in at
     * the same time for the preview button.
     */
    public FZPhotoAlbum.FZPhoto selectedPhoto;//当前选择编辑的照片

    public boolean isEditing = false;
    /**
     * Goes up or down by one as tiles toggle in edit mode; delete is allowed only when it is above
     * zero.
     */
    public int selectedCount = 0;

    /**
     * Read from the is_self argument in onCreate and false when there are no arguments, which
     * hides editing and makes every tap open the viewer.
     */
    public boolean isSelf;

    //供同包的监听类访问
    public static Activity activityOf(FZPersonAlbumFragment fragment) {
        return fragment.mActivity;
    }

    //供同包的监听类访问
    public static IBasePresenter presenterOf(FZPersonAlbumFragment fragment) {
        // Typed as IBasePresenter, so callers cast the result to FZPersonAlbumContract.Presenter.
        return fragment.mPresenter;
    }

    /**
     * Stores isSelf in the arguments Bundle under is_self, so it survives fragment recreation and
     * onCreate reads it back.
     */
    public static FZPersonAlbumFragment newInstance(boolean isSelf) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isSelf ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19318, new Class[]{boolean.class}, FZPersonAlbumFragment.class);
        if (result.isSupported) {
            return (FZPersonAlbumFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_self", isSelf);
        FZPersonAlbumFragment fragment = new FZPersonAlbumFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19319, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isSelf = bundle.getBoolean("is_self");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 19320, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated with attachToRoot false, because the fragment framework adds the returned view
        // to the container.
        View view = inflater.inflate(R.layout.module_mine_fragment_person_album, container, false);
        // Binding must happen before editPhoto and the buttons are used below.
        ButterKnife.bind(this, view);

        //如果是自己的个人主页，显示编辑区域
        if (isSelf) {
            editPhoto.setVisibility(View.VISIBLE);
        } else {//不是自己，不显示编辑
            editPhoto.setVisibility(View.GONE);
        }

        // The picker and the menu must exist before the item click listener below can show them.
        initPhotoPickerDialog();
        initMenuDialogHelper();

        // Every item, including the add tile, gets a FZPhotoNewVH holder, because viewType is
        // ignored.
        photoAdapter = new CommonRecyclerAdapter<FZPhotoAlbum.FZPhoto>(mPresenter.getDataList()) {
            ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZPhotoAlbum.FZPhoto> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 19343, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new FZPhotoNewVH();
            }
        };

        // Cancel only closes the dialog; confirm calls mPresenter.delete() with no arguments, so
        // the presenter picks which photos to remove.
        deleteConfirmDialog = new AlertDialog.Builder(mActivity)
                .setMessage(R.string.module_mine_text_dlg_sure_delete)
                .setNegativeButton(R.string.module_mine_cancel, null)
                .setPositiveButton(R.string.module_mine_sure, new DialogInterface.OnClickListener() {
                    ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // A call handled by the patch hook skips the delete, but the dialog click
                        // is still tracked.
                        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 19344, new Class[]{DialogInterface.class, int.class}, void.class).isSupported) {
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            return;
                        }
                        mPresenter.delete();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).create();

        photoAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 19345, new Class[]{View.class, int.class}, void.class).isSupported) {
                    return;
                }
                FZPhotoAlbum.FZPhoto photo = photoAdapter.getItem(position);

                // On the owner's page, the add tile leaves edit mode in both the fragment and the
                // presenter before opening the picker. A normal tile opens the menu outside edit
                // mode and toggles its selection inside it.
                if (isSelf) {
                    if (photo.isAdd) {
                        exitEditMode();
                        mPresenter.exitEditMode();
                        photoPickerDialog.show();
                    } else {
                        if (!isEditing) {
                            selectedPhoto = photo;
                            selectedPhoto.position = position;
                            menuDialogHelper.show();
                        } else {
                            // Each toggle redraws the whole grid and adjusts selectedCount;
                            // selecting two tiles and then unselecting one leaves 1, which still
                            // lets delete proceed.
                            photo.isSelected = !photo.isSelected;
                            photoAdapter.notifyDataSetChanged();
                            if (photo.isSelected) {
                                selectedCount++;
                            } else {
                                selectedCount--;
                            }
                        }
                    }
                } else {
                    openPictureView(FZPersonAlbumFragment.this, position);
                }
            }
        });


        swipeRefreshView.setPlaceHolderView(new ChildPlaceHolderView(mActivity));
        // Three photos per row.
        swipeRefreshView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        swipeRefreshView.setAdapter(photoAdapter);
        // Pull-to-refresh and paging are both delegated to the presenter, which reports the
        // outcome through showList, showEmpty or showError.
        swipeRefreshView.setRefreshListener(new RefreshListener() {
            ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19346, new Class[0], void.class).isSupported) {
                    return;
                }
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19347, new Class[0], void.class).isSupported) {
                    return;
                }
                mPresenter.loadMore();
            }
        });


        // The cast throws unless the placeholder's parent uses RelativeLayout params; the
        // placeholder is stretched to fill and centred, with a top margin.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) swipeRefreshView.getPlaceHolderView().getView().getLayoutParams();
        // The margin is scaled to screen density, so 70dp becomes 210px at a density of 3.
        lp.topMargin = FZUtils.dpToPx(mActivity, 70);
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        swipeRefreshView.getPlaceHolderView().getView().setLayoutParams(lp);

        return view;
    }

    /**
     * Inflates the bottom menu with no parent and wires its four buttons to the same-package
     * listeners. The menu is then laid out full-width and content-height inside a dialog with the
     * module's custom style.
     */
    private void initMenuDialogHelper() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19321, new Class[0], void.class).isSupported) {
            return;
        }
        View typeView = LayoutInflater.from(mActivity).inflate(R.layout.module_mine_menu_head_cover_buttom, null);

        typeView.findViewById(R.id.set_head).setOnClickListener(new FZPersonAlbumFragment$5(this));
        typeView.findViewById(R.id.set_cover).setOnClickListener(new FZPersonAlbumFragment$6(this));
        typeView.findViewById(R.id.mBtnPreview).setOnClickListener(new FZPersonAlbumFragment$7(this));
        typeView.findViewById(R.id.cancel_set).setOnClickListener(new FZPersonAlbumFragment$8(this));

        FrameLayout.LayoutParams drawableParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        menuDialogHelper = new CustomDialogHelper(mActivity, R.style.module_mine_MyDialogStyle);
        menuDialogHelper.setContentView(typeView, drawableParam);
    }

    /**
     * The picker is given a path string built from the current user's uid and tagged photoalbum.
     * Its results go to FZPersonAlbumFragment$9, and activity results must be forwarded to it
     * through onActivityResult.
     */
    private void initPhotoPickerDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19322, new Class[0], void.class).isSupported) {
            return;
        }
        String path = CommonHelper.appendAndBuild(new StringBuilder(), CommonHelper.currentMineUser().uid, "");
        photoPickerDialog = new FZPhotoPickerDialog(path, mActivity, new FZPersonAlbumFragment$9(this));
        photoPickerDialog.photoType = "photoalbum";
    }

    /**
     * Edit and cancel switch both the fragment's buttons and the presenter's mode so the two stay
     * in step. Delete first needs at least one selected photo and then asks for confirmation.
     */
    @Override
    @OnClick({R2.id.btn_cancel, R2.id.btn_delete, R2.id.btn_edit})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A call handled by the patch hook skips the body, but the click is still tracked.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19323, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.btn_cancel) {
            exitEditMode();
            mPresenter.exitEditMode();

        } else if (v.getId() == R.id.btn_edit) {
            editMode();
            mPresenter.edit();
        } else if (v.getId() == R.id.btn_delete) {
            //确认后删除选中的图片
            if (selectedCount > 0) {
                deleteConfirmDialog.show();
            } else {
                FZToast.showShortToast(mActivity, "还没有选择图片哦～");
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Static so that the preview-menu listener and the item listener can both call it with a
     * fragment; it needs the fragment's presenter and activity to be set.
     */
    public static void openPictureView(FZPersonAlbumFragment fragment, int position) {
        // There are two patch checks, one for this static entry and one against the fragment
        // instance.
        if (PatchProxy.proxy(new Object[]{fragment, new Integer(position)}, null, changeQuickRedirect, true, 19342, new Class[]{FZPersonAlbumFragment.class, int.class}, void.class).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, fragment, changeQuickRedirect, false, 19339, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        ArrayList<String> urlList = new ArrayList<>();
        // Items whose photo string is null or empty are left out of the viewer's URL list.
        for (FZPhotoAlbum.FZPhoto fzPhoto : fragment.mPresenter.getDataList()) {
            if (!TextUtils.isEmpty(fzPhoto.photo)) {
                urlList.add(fzPhoto.photo);
            }
        }
        ArrayList<String> list = new ArrayList<>();
        ArrayList<Photo> photos = FZPhotoAlbum.changeToPhotoList(fragment.mPresenter.getDataList());
        if (photos != null) {
            for (Photo photo : photos) {
                list.add(photo.big_photo);
            }
        }
        // The viewer gets the tapped position, the collected URLs and the presenter's user id.
        fragment.startActivity(AlbumPictureViewActivity.createIntent(fragment.mActivity, position, urlList, fragment.mPresenter.getUserId()));
    }

    //进入编辑模式
    private void editMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19341, new Class[0], void.class).isSupported) {
            return;
        }
        // Only the flag and the three buttons change here; onClick calls mPresenter.edit() right
        // after.
        isEditing = true;
        btnCancel.setVisibility(View.VISIBLE);
        btnDelete.setVisibility(View.VISIBLE);
        btnEdit.setVisibility(View.GONE);
    }

    //进入普通模式
    public void exitEditMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19340, new Class[0], void.class).isSupported) {
            return;
        }
        // Touches only the flag and the buttons; both callers pair it with
        // mPresenter.exitEditMode().
        isEditing = false;
        btnCancel.setVisibility(View.GONE);
        btnDelete.setVisibility(View.GONE);
        btnEdit.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19336, new Class[0], void.class).isSupported) {
            return;
        }
        // Called by the presenter after its list changes.
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDeleteSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19329, new Class[0], void.class).isSupported) {
            return;
        }
        showToast(R.string.module_mine_delete_succeed);
    }

    @Override
    public void showDeleteFail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19330, new Class[0], void.class).isSupported) {
            return;
        }
        showToast(R.string.module_mine_delete_fail);
    }

    @Override
    public void showUploadSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19331, new Class[0], void.class).isSupported) {
            return;
        }
        showToast(R.string.module_mine_intl_upload_succeed);
    }

    @Override
    public void showUploadFail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19332, new Class[0], void.class).isSupported) {
            return;
        }
        showToast(R.string.module_mine_intl_upload_fail);
    }

    @Override
    public void showNormalState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19333, new Class[0], void.class).isSupported) {
            return;
        }
        // Resets the buttons the same way exitEditMode does, but leaves isEditing as it is.
        btnCancel.setVisibility(View.GONE);
        btnDelete.setVisibility(View.GONE);
        btnEdit.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRefreshDisabled(boolean disabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(disabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19334, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // The flag is inverted, so passing true turns pull-to-refresh off.
        swipeRefreshView.setRefreshEnable(!disabled);
    }

    @Override
    public void onSettingSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19335, new Class[0], void.class).isSupported) {
            return;
        }
        // Used as the success callback for the setPhotoType requests made from the menu.
        Toast.makeText(mActivity, "设置成功", Toast.LENGTH_SHORT).show();
        //刷新用户信息
        MineProviderManager.getInstance().mLoginProvider.refreshUser();
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19328, new Class[0], void.class).isSupported) {
            return;
        }
        swipeRefreshView.showLoading();
    }

    @Override
    public void showList(boolean hasMore) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19325, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        swipeRefreshView.showList(hasMore);
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19326, new Class[0], void.class).isSupported) {
            return;
        }
        swipeRefreshView.showEmpty();
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19327, new Class[0], void.class).isSupported) {
            return;
        }
        swipeRefreshView.showError();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 19337, new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The picker exists only after onCreateView, so results that arrive before then are not
        // forwarded.
        if (photoPickerDialog != null) {
            photoPickerDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19324, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19338, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
    }

}
