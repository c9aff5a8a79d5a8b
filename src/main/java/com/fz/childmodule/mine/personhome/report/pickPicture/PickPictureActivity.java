/*
 * Lets the user choose up to maxCount local pictures, or take a new one, and returns their paths
 * to the caller. Pictures from the device media store fill a grid whose cell 0 is an empty camera
 * placeholder. The picture holder's own listener toggles selection, while a tap on a grid cell
 * opens either the camera screen (cell 0) or a full-screen viewer. Selected pictures also appear
 * in a horizontal strip, where a tap removes them. Three collections must stay in step:
 * allPictures for the grid, selectedPictures for the strip and the result, and picturePaths for
 * the viewer. selectedCount and each picture's pictureId track the selection order.
 */
package com.fz.childmodule.mine.personhome.report.pickPicture;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.personhome.report.CameraProtectActivity;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.photopicker.FZAlbum;
import com.fz.lib.childbase.photopicker.FZPicture;
import com.fz.lib.childbase.photopicker.FZPictureViewer;
import com.fz.lib.childbase.utils.FZMediaStoreHelper;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionSDK;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PickPictureActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.rv_select_picture)
    public RecyclerView mRvSelectPicture;
    @BindView(R2.id.layout_select_picture)
    public LinearLayout mLayoutSelectPicture;
    @BindView(R2.id.gv_picture)
    public GridView mGvPicture;
    @BindView(R2.id.tv_complete)
    public TextView mTvComplete;
    /**
     * Grid data. Index 0 is the camera placeholder once albums have loaded, and camera shots are
     * inserted at index 1.
     */
    public List<FZPicture> allPictures = new ArrayList<>();
    /**
     * Kept in selection order, which is the order onViewClicked returns.
     */
    public List<FZPicture> selectedPictures = new ArrayList<>();
    public CommonRecyclerAdapter<FZPicture> selectedAdapter;
    public CommonAdapter<FZPicture> pictureAdapter;
    /**
     * Number of selected pictures, compared with maxCount before a new selection or a camera
     * launch.
     */
    public int selectedCount;
    public int maxCount;
    /**
     * Paths of grid pictures without the placeholder, so grid position p maps to index p - 1 here.
     */
    public ArrayList<String> picturePaths = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19611,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_activity_report_pick_picture);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.module_mine_all_picture);

        // The caller passes the limit as the "max" extra, and it is 9 when absent.
        maxCount = getIntent().getIntExtra("max", 9);

        PickPictureVH.OnPickPictureListener onPickPictureListener = new PickPictureVH.OnPickPictureListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPictureClick(FZPicture picture, int position) {
                if (PatchProxy.proxy(new Object[]{picture, new Integer(position)}, this, changeQuickRedirect,
                        false, 19618, new Class[]{FZPicture.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // A selected picture is deselected, and an unselected one is added only while
                // below the limit.
                if (picture.selected) {
                    selectedPictures.remove(picture);
                    selectedAdapter.notifyDataSetChanged();
                    deselectPicture(PickPictureActivity.this, picture);
                } else {
                    // At the limit, for example 9 of 9, a toast names the limit and nothing
                    // changes.
                    if (selectedCount == maxCount) {
                        FZToast.showShortToast(mActivity, getString(R.string.module_mine_picker_select_max, maxCount));
                    } else {
                        selectedCount++;
                        picture.selected = true;
                        // The new picture gets the next number: with 2 already selected it becomes
                        // 3.
                        picture.pictureId = selectedCount;
                        pictureAdapter.notifyDataSetChanged();
                        selectedPictures.add(picture);
                        // The strip is shown again because deselectPicture hides it whenever the
                        // count falls to 0.
                        mLayoutSelectPicture.setVisibility(View.VISIBLE);
                        // Only the appended row of the strip is refreshed.
                        selectedAdapter.notifyItemInserted(selectedPictures.size() - 1);
                        updateCompleteText();
                    }
                }
            }
        };

        selectedAdapter = new CommonRecyclerAdapter<FZPicture>(selectedPictures) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZPicture> createViewHolder(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                        false, 19619, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new SelectedPictureVH();
            }
        };
        selectedAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View v, int position) {
                if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect,
                        false, 19620, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Strip positions match selectedPictures indices, so the picture is read before it
                // is removed. deselectPicture runs first so the grid numbers and the count are
                // updated, then the strip row is dropped.
                FZPicture picture = selectedPictures.get(position);
                deselectPicture(PickPictureActivity.this, picture);
                selectedPictures.remove(position);
                selectedAdapter.notifyItemRemoved(position);
            }
        });
        mRvSelectPicture.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRvSelectPicture.setAdapter(selectedAdapter);

        pictureAdapter = new CommonAdapter<FZPicture>(allPictures) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZPicture> createViewHolder(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                        false, 19621, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new PickPictureVH(onPickPictureListener);
            }
        };
        mGvPicture.setAdapter(pictureAdapter);

        mGvPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect,
                        false, 19622, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    // On this early-return path the click is still recorded for analytics, as it
                    // is at the end of the normal path.
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                // The first grid cell opens the camera
                if (position == 0) {
                    // The camera is not opened at the limit, because a camera shot is selected
                    // automatically in onActivityResult.
                    if (selectedCount == maxCount) {
                        FZToast.showShortToast(mActivity, getString(R.string.module_mine_picker_select_max, maxCount));
                    } else {
                        ArrayList<FZPermissionItem> permissionItems = new ArrayList<>();
                        permissionItems.add(new FZPermissionItem(Manifest.permission.CAMERA, "相机权限",
                                "开启相机权限,才能拍摄照片哦~",
                                "您未打开\"星光学堂\"访问您的手机相机的权限，请在手机的设置中进行开启",
                                PickPictureActivity.class.getSimpleName()));
                        FZPermissionSDK.requestPermissions(permissionItems, new FZSimplePermissionListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onPermissionFinish() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                                        false, 19623, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                // Each branch starts CameraProtectActivity with request code 1,
                                // the code onActivityResult checks.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    int permission = checkSelfPermission(Manifest.permission.CAMERA);

                                    if (permission != PackageManager.PERMISSION_GRANTED) {
                                        startActivityForResult(CameraProtectActivity.createIntent(mActivity), 1);
                                    } else {
                                        startActivityForResult(CameraProtectActivity.createIntent(mActivity), 1);
                                    }
                                } else {
                                    startActivityForResult(CameraProtectActivity.createIntent(mActivity), 1);
                                }
                            }

                            @Override
                            public void onPermissionCancle() {

                            }
                        });
                    }
                } else {
                    // position - 1 skips the camera cell. Tapping cell 3 opens picturePaths index
                    // 2, the path of allPictures[3].
                    FZPictureViewer.builder()
                            .setPhotos(picturePaths)
                            .setCurrentItem(position - 1)
                            .setShowDeleteButton(false)
                            .setShowIndicator(true)
                            .start(mActivity);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        Bundle args = new Bundle();
        // Asks the media store helper to leave GIFs out.
        args.putBoolean("is_show_gif", false);
        FZMediaStoreHelper.loadAlbums((FragmentActivity)mActivity, args,
                new FZMediaStoreHelper.AlbumsResultCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAlbumsLoaded(List<FZAlbum> albumList) {
                if (PatchProxy.proxy(new Object[]{albumList}, this, changeQuickRedirect,
                        false, 19624, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (albumList != null && !albumList.isEmpty()) {
                    // Placeholder for the camera cell
                    allPictures.add(new FZPicture(0, ""));
                    // Only the first album returned is shown.
                    allPictures.addAll(albumList.get(0).pictures);
                    pictureAdapter.notifyDataSetChanged();

                    for (FZPicture picture : allPictures) {
                        // Empty paths are skipped. This drops the placeholder and keeps
                        // picturePaths one index behind the grid.
                        if (!FZUtils.isEmptyString(picture.path)) {
                            picturePaths.add(picture.path);
                        }
                    }
                }
            }
        });
    }

    /**
     * Static entry the anonymous listeners use to reach the private instance method.
     */
    public static void deselectPicture(PickPictureActivity activity, FZPicture needDeletePicture) {
        if (PatchProxy.proxy(new Object[]{activity, needDeletePicture}, (Object)null, changeQuickRedirect, true,
                19616, new Class[]{PickPictureActivity.class, FZPicture.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.deselectPicture(needDeletePicture);
    }

    /**
     * Clears one picture's flag, lowers selectedCount, then renumbers every still-selected picture
     * 1, 2, 3 in grid order. Example: A, B and C in grid order are selected as 1, 2 and 3.
     * Deselecting B leaves A as 1 and C as 2. Numbering follows grid position, not selection
     * order. Callers remove the picture from selectedPictures and refresh the strip themselves.
     */
    private void deselectPicture(FZPicture needDeletePicture) {
        if (PatchProxy.proxy(new Object[]{needDeletePicture}, this, changeQuickRedirect, false, 19613,
                new Class[]{FZPicture.class}, Void.TYPE).isSupported) {
            return;
        }
        needDeletePicture.selected = false;
        selectedCount--;
        int order = 1;
        for (int i = 0; i < allPictures.size(); i++) {
            FZPicture picture = allPictures.get(i);
            if (picture.selected) {
                picture.pictureId = order;
                order++;
            }
        }
        pictureAdapter.notifyDataSetChanged();

        // The strip hides once nothing is left selected.
        if (selectedCount == 0) {
            mLayoutSelectPicture.setVisibility(View.GONE);
        }
        updateCompleteText();
    }

    public final void updateCompleteText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19614,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The button label carries the current count.
        mTvComplete.setText(getString(R.string.module_mine_pick_picture_complete, selectedCount));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect,
                false, 19612, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches the camera launch. A canceled camera or a null intent changes
        // nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (data != null) {
                String imagePath = data.getStringExtra("image_path");
                // The shot counts as selected at once and takes the next number, for example 3
                // when 2 were selected.
                selectedCount++;
                FZPicture picture = new FZPicture(0, imagePath);
                picture.selected = true;
                picture.pictureId = selectedCount;
                selectedPictures.add(picture);
                // Index 1 puts it right after the camera cell, as the first real picture in the
                // grid.
                allPictures.add(1, picture);
                // Keep the preview paths aligned with the grid positions
                if (!FZUtils.isEmptyString(imagePath)) {
                    picturePaths.add(0, imagePath);
                }

                selectedAdapter.notifyDataSetChanged();
                pictureAdapter.notifyDataSetChanged();
                mLayoutSelectPicture.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R2.id.tv_complete)
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19615,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Paths are collected in selection order, camera shots included.
        ArrayList<String> paths = new ArrayList<>();
        for (FZPicture picture : selectedPictures) {
            paths.add(picture.path);
        }
        Intent intent = new Intent();
        // Returned under "picture_result" with RESULT_OK, after which the screen closes.
        intent.putExtra("picture_result", paths);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
