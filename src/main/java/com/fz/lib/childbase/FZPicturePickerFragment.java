/*
 * Shows device pictures in a grid, with an album list that slides up from the bottom bar, and
 * forwards user actions to an FZPicturePickerPresenter. The presenter must be set through
 * setPresenter before onCreateView, which casts it and reads its singleMode. onViewCreated asks
 * the presenter to load albums, and the presenter answers through showAlbums, showPictures,
 * updateSelectedCount and showMaxCountError. In single mode a grid tap selects the picture and the
 * send and preview buttons are hidden. In multi mode a tap opens the viewer on the current album,
 * and checkbox changes arrive through onSelectChanged. Send returns the selected paths in a result
 * intent and finishes the activity.
 */
package com.fz.lib.childbase;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fz.lib.childbase.photopicker.FZAlbum;
import com.fz.lib.childbase.photopicker.FZAlbumVH;
import com.fz.lib.childbase.photopicker.FZPicture;
import com.fz.lib.childbase.photopicker.FZPictureVH;
import com.fz.lib.childbase.photopicker.FZPictureViewer;
import com.fz.lib.childbase.photopicker.contract.FZPicturePickerContract;
import com.fz.lib.childbase.presenter.FZPicturePickerPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import java.util.List;

/**
 * Acts as the picker's contract view, as the listener for picture-cell checkboxes and as the click
 * listener for its own buttons.
 */
public class FZPicturePickerFragment extends Fragment implements FZPicturePickerContract.View, FZPictureVH.OnPictureSelectListener, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FragmentActivity activity;
    public FZPicturePickerContract.Presenter presenter;
    public CommonAdapter<FZPicture> pictureAdapter;
    public CommonAdapter<FZAlbum> albumAdapter;
    /**
     * Flipped by toggleAlbumList; a tap on the album button uses it to decide whether to show or
     * hide the list.
     */
    public boolean isAlbumVisible;
    /**
     * Zero until the album list has been measured once; the cached value lets later shows skip
     * waiting for a layout pass.
     */
    public int albumListHeight;
    public View backButton;
    public TextView titleText;
    public GridView picturesGrid;
    public View albumLayout;
    public TextView albumText;
    public TextView previewButton;
    public View bottomLayout;
    public TextView sendButton;
    public ListView albumList;
    public View maskView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When PatchProxy reports the call as handled, its result is returned and none of the
        // setup below runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 27348, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        View rootView = inflater.inflate(R.layout.lib_childbase_fz_fragment_picture_picker, container, false);
        // Binds the views and makes this fragment the click listener of five of them. onClick
        // tells them apart by comparing the clicked view with these fields. bottomLayout has no
        // branch there, so a tap on it is only tracked.
        if (!PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 27359, new Class[]{View.class}, Void.TYPE).isSupported) {
            titleText = (TextView) rootView.findViewById(R.id.tv_title);
            picturesGrid = (GridView) rootView.findViewById(R.id.gv_pictures);
            albumText = (TextView) rootView.findViewById(R.id.tv_album);
            maskView = rootView.findViewById(R.id.view_mark);
            albumList = (ListView) rootView.findViewById(R.id.lv_album);
            previewButton = (TextView) rootView.findViewById(R.id.tv_preview);
            previewButton.setOnClickListener(this);
            bottomLayout = rootView.findViewById(R.id.layout_bottom);
            bottomLayout.setOnClickListener(this);
            sendButton = (TextView) rootView.findViewById(R.id.tv_send);
            sendButton.setOnClickListener(this);
            backButton = rootView.findViewById(R.id.img_back);
            backButton.setOnClickListener(this);
            albumLayout = rootView.findViewById(R.id.layout_album);
            albumLayout.setOnClickListener(this);
        }
        // Cached for the Toasts, the viewer, setResult and finish, all of which need the hosting
        // activity.
        activity = getActivity();
        pictureAdapter = new CommonAdapter<FZPicture>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZPicture> createViewHolder(int viewType) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 27360, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxy.isSupported) {
                    return (BaseViewHolder) proxy.result;
                }
                // Each picture cell reports checkbox changes back to this fragment, and gets the
                // single-mode flag read at the moment the holder is created.
                return new FZPictureVH(FZPicturePickerFragment.this, ((FZPicturePickerPresenter) presenter).singleMode);
            }
        };
        picturesGrid.setAdapter(pictureAdapter);
        albumAdapter = new CommonAdapter<FZAlbum>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZAlbum> createViewHolder(int viewType) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 27361, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxy.isSupported) {
                    return (BaseViewHolder) proxy.result;
                }
                return new FZAlbumVH();
            }
        };
        albumList.setAdapter(albumAdapter);
        albumList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tracking call runs on both the handled and the normal path, so every album
                // tap is tracked.
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 27362, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                ((FZPicturePickerPresenter) presenter).toggleAlbum(position);
                toggleAlbumList(false);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        picturesGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 27363, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                // In single mode a tap counts as adding that picture. In multi mode it opens the
                // viewer on the current album's paths, starting at the tapped position.
                if (((FZPicturePickerPresenter) presenter).singleMode) {
                    ((FZPicturePickerPresenter) presenter).toggleSelection(true, position);
                } else {
                    FZPictureViewer.create().setPictures(((FZPicturePickerPresenter) presenter).getCurrentAlbumPaths()).setPosition(position).show(activity);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        // In single mode selection happens by tapping the picture, so the send and preview buttons
        // are removed from the layout.
        if (((FZPicturePickerPresenter) presenter).singleMode) {
            sendButton.setVisibility(View.GONE);
            previewButton.setVisibility(View.GONE);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27356, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 27349, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        ((FZPicturePickerPresenter) presenter).loadAlbums(activity);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void showPictures(List<FZPicture> pictures) {
        if (PatchProxy.proxy(new Object[]{pictures}, this, changeQuickRedirect, false, 27350, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces the grid's data with the list the presenter sends.
        pictureAdapter.setDatas(pictures);
    }

    public void toggleAlbumList(boolean isShow) {
        if (PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27352, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // On the first show the list's height is unknown. The list is made visible but
        // transparent, and the slide waits for the next pre-draw pass, when the height has been
        // measured.
        if (isShow) {
            final ViewTreeObserver observer = albumList.getViewTreeObserver();
            if (albumListHeight == 0) {
                albumList.setVisibility(View.VISIBLE);
                albumList.setAlpha(0f);
                observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean onPreDraw() {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27364, new Class[0], Boolean.TYPE);
                        if (proxy.isSupported) {
                            return ((Boolean) proxy.result).booleanValue();
                        }
                        // The listener removes itself so the measurement and slide happen once.
                        // Returning true lets that frame draw.
                        observer.removeOnPreDrawListener(this);
                        albumListHeight = albumList.getMeasuredHeight();
                        // The list starts with its top at the bottom bar's top and slides up by
                        // its own height. For example, with the bar's top at 1600 and a height of
                        // 600, it ends at y 1000, just above the bar.
                        albumList.setY(bottomLayout.getTop());
                        albumList.animate().yBy(-albumListHeight).alpha(1f)
                                .setInterpolator(new DecelerateInterpolator())
                                .setDuration(300)
                                .setListener(null)
                                .start();
                        return true;
                    }
                });
            } else {
                // Later shows reuse the cached height and start the same slide at once.
                albumList.setVisibility(View.VISIBLE);
                albumList.setAlpha(0f);
                albumList.setY(bottomLayout.getTop());
                albumList.animate().yBy(-albumListHeight).alpha(1f)
                        .setInterpolator(new DecelerateInterpolator())
                        .setDuration(300)
                        .setListener(null)
                        .start();
            }
            // The mask fades to 0.8 opacity over the same 300 ms as the list.
            maskView.setVisibility(View.VISIBLE);
            maskView.animate().alpha(0.8f).setDuration(300).start();
            isAlbumVisible = true;

        } else {
            // Hide list
            albumList.animate().yBy(albumListHeight).alpha(0f)
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(300)
                    .setListener(new Animator.AnimatorListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 27365, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Both views are set to GONE only after the slide down finishes, so
                            // the animation stays visible. The next show sets the list's Y again,
                            // so the offset left by the hide does not build up.
                            albumList.setVisibility(View.GONE);
                            maskView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    })
                    .start();
            maskView.animate().alpha(0f).setDuration(300).start();
            // The flag flips when the hide starts, not when it ends, so tapping again during the
            // slide starts a new show.
            isAlbumVisible = false;
        }
    }

    @Override
    public void setPresenter(FZPicturePickerContract.Presenter presenter) {
        // Every later use casts this to FZPicturePickerPresenter, so only that implementation
        // works with this fragment.
        this.presenter = presenter;
    }

    @Override
    public void showAlbums(List<FZAlbum> albums, String currentAlbumName) {
        if (PatchProxy.proxy(new Object[]{albums, currentAlbumName}, this, changeQuickRedirect, false, 27351, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The current album name labels both the album button and the title.
        albumAdapter.setDatas(albums);
        albumText.setText(currentAlbumName);
        titleText.setText(currentAlbumName);
    }

    /**
     * 图片选择触发监听回调
     *
     * @param added    是否是增加选择图片判断，否则为删除选择
     * @param position 选择索引
     */
    @Override
    public void onSelectChanged(boolean added, int position) {
        if (PatchProxy.proxy(new Object[]{new Byte(added ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 27358, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((FZPicturePickerPresenter) presenter).toggleSelection(added, position);
    }

    @Override
    public void showMaxCountError(int maxCount, int selectedCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(maxCount), new Integer(selectedCount)}, this, changeQuickRedirect, false, 27353, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The Toast text is filled with maxCount. Redrawing the grid then brings the cells back in
        // line with the presenter's selection.
        Toast.makeText(activity, getString(R.string.lib_childbase_picker_select_max, maxCount), Toast.LENGTH_SHORT).show();
        pictureAdapter.notifyDataSetChanged();     // Reset picture checkboxes
    }

    @Override
    public void updateSelectedCount(int count, int maxCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(count), new Integer(maxCount)}, this, changeQuickRedirect, false, 27354, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With a count of 3 and a maxCount of 9, 3 goes into the preview label and both numbers
        // into the send label. At 0 the plain labels return and both buttons are disabled.
        if (count > 0) {
            previewButton.setText(getString(R.string.lib_childbase_picker_preview_count, count));
            previewButton.setEnabled(true);
            sendButton.setText(getString(R.string.lib_childbase_picker_send_count, count, maxCount));
            sendButton.setEnabled(true);
        } else {
            previewButton.setText(R.string.lib_childbase_picker_preview);
            sendButton.setText(R.string.lib_childbase_picker_send);
            sendButton.setEnabled(false);
            previewButton.setEnabled(false);
        }
    }

    @Override
    public void finishWithResult(Intent data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 27355, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // The result goes to the hosting activity and then that activity is finished.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27357, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Back finishes without a result. Send returns the presenter's selectedPaths under the key
        // selected_pictures. Preview opens the viewer on the selected paths with no start
        // position. The album button toggles the list.
        if (v == backButton) {
            activity.finish();
        } else if (v == sendButton) {
            Intent intent = new Intent();
            intent.putExtra("selected_pictures", ((FZPicturePickerPresenter) presenter).selectedPaths);
            finishWithResult(intent);
        } else if (v == albumLayout) {
            toggleAlbumList(!isAlbumVisible);
        } else if (v == previewButton) {
            FZPictureViewer.create().setPictures(((FZPicturePickerPresenter) presenter).selectedPaths).show(activity);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Each of these lifecycle overrides calls super first and then reports the event to
        // SensorsDataAutoTrackHelper.
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Nothing is shown for the empty state; the grid keeps whatever data it last had.
     */
    @Override
    public void showEmpty() {
    }
}
