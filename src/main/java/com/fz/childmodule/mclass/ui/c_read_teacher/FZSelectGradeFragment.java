/*
 * Shows a fixed list of ten grade rows and a three-column grid of up to three textbooks fetched
 * for keyId, and drives each book's download. Tapping a grade marks it and enables the host
 * activity's next button. Tapping a book opens the reading screen if its zip is present and
 * current; otherwise the zip is downloaded again after a network check, with a confirm dialog on
 * mobile data. FileDownloader callbacks write progress and flags into the FZMaterialItem and then
 * redraw that grid cell. On completion the zip is unzipped and its book.json parsed into data.json
 * under the book's folder.
 */
package com.fz.childmodule.mclass.ui.c_read_teacher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZChooseGrade;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui.c_read_sentence.FZSentenceActivity;
import com.fz.childmodule.mclass.ui.my_collation.FZMyCollation;
import com.fz.childmodule.mclass.util.ClickBookUtils;
import com.fz.childmodule.mclass.vh.FZChooseGradeVH;
import com.fz.childmodule.mclass.widget.FZCollationDialog;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.milo.rxactivitylib.ActivityOnResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FZSelectGradeFragment extends FZBaseFragment {
    /**
     * 1-based grade number read by the host activity when next is pressed; stays 0 until a row is
     * tapped.
     */
    int selectedGrade;
    RecyclerView gradeRecycler;
    RecyclerView materialRecycler;
    private CommonRecyclerAdapter<FZMaterialItem> materialAdapter;
    private CommonRecyclerAdapter<FZChooseGrade> gradeAdapter;
    private String keyId;
    private List<FZChooseGrade> grades = new ArrayList<>();
    /**
     * The adapter is built on this same list instance, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<FZMaterialItem> materials = new ArrayList<FZMaterialItem>();
    /**
     * Id from the "key_int_id" argument, forwarded to the reading screen.
     */
    private String argId;
    private TextView titleView;
    /**
     * Collects the unzip-and-parse subscriptions started after each finished download.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Stores id under "key_int_id"; initViews reads it back into argId.
     */
    public static FZSelectGradeFragment newInstance(String id) {
        Bundle args = new Bundle();
        FZSelectGradeFragment fragment = new FZSelectGradeFragment();
        args.putString("key_int_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.child_class_fragment_point_read, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        Bundle bundle = getArguments();
        argId = bundle.getString("key_int_id");
        gradeRecycler = view.findViewById(R.id.rv_grade);
        titleView = view.findViewById(R.id.tv_book);
        // Stays hidden until loadMaterials receives a non-empty list.
        titleView.setVisibility(View.GONE);
        materialRecycler = view.findViewById(R.id.mRecyclerViewMaterial);
        // Row index follows array order, so the third row (index 2) later gives selectedGrade 3.
        String[] grade = new String[]{"一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "七年级", "八年级", "九年级", "其他年级"};
        for (String s : grade) {
            FZChooseGrade chooseGrade = new FZChooseGrade();
            chooseGrade.grade = s;
            grades.add(chooseGrade);
        }
        gradeAdapter = new CommonRecyclerAdapter<FZChooseGrade>(grades) {
            @Override
            public BaseViewHolder<FZChooseGrade> createViewHolder(int viewType) {
                return new FZChooseGradeVH();
            }
        };
        gradeAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                ((FZSelectGradeActivity) mActivity).setNextEnabled(true);
                selectedGrade = position;
                // Marks only the row whose list index equals the tapped position, clearing any
                // earlier choice.
                for (FZChooseGrade grade : grades) {
                    grade.isChose = grades.indexOf(grade) == position;
                }
                gradeAdapter.notifyDataSetChanged();
                // Stored 1-based: tapping the first row (position 0) gives 1.
                selectedGrade = position+1;
            }
        });
        gradeRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        gradeRecycler.setAdapter(gradeAdapter);

        materialAdapter = new CommonRecyclerAdapter<FZMaterialItem>(materials) {
            @Override
            public BaseViewHolder<FZMaterialItem> createViewHolder(int viewType) {
                // Download label tap: records the target zip path under the book's id folder, then
                // starts the network check.
                return new MaterialItemVH(new MaterialItemVH.OnSelectListener() {
                    @Override
                    public void onSelect(int position, boolean isSelected) {
                        // Same path pattern as the item click and the cell, which test this file
                        // to decide whether a book is downloaded.
                        String localPath = ChildConstants.APP_COLLATION_DIR + materials.get(position).id + "/data.zip";
                        materials.get(position).localPath = localPath;
                        //检查网络连接
                        checkNetworkAndDownload(position);
                    }
                });
            }
        };
        DividerDecoration decoration = new DividerDecoration(FZUtils.dpToPx(mActivity, 6), 0);
        materialRecycler.addItemDecoration(decoration);
        //禁止item变化时的闪烁动画
        materialRecycler.getItemAnimator().setChangeDuration(0);
        // Three columns, matching the cell's cover height, which is computed from a third of the
        // screen width.
        materialRecycler.setLayoutManager(new GridLayoutManager(mActivity, 3));
        materialRecycler.setAdapter(materialAdapter);

        materialAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                String localPath = ChildConstants.APP_COLLATION_DIR + materials.get(position).id + "/data.zip";
                // A book counts as downloaded only when its zip exists at this path.
                if (!FZMyCollation.isZipExists(localPath)) {
                    showToast("请先下载教材哦！");
                    return;
                }
                //不需要更新，则点读
                if (!ClickBookUtils.needsUpdate(materials.get(position).id, materials.get(position).zip_time)) {
                    // Request code 0; if the reading screen returns OK, that result is passed up
                    // to the host activity's caller and this screen closes.
                    FZSentenceActivity.buildJump(mActivity, materials.get(position).id, 0,argId)
                            .startForResult(getHoldingActivity(), 0, new ActivityOnResult.Callback() {
                                @Override
                                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                    FZLogger.debug(TAG, "onActivityResult, resultCode == " + resultCode);
                                    if (resultCode == Activity.RESULT_OK) {
                                        getHoldingActivity().setResult(Activity.RESULT_OK);
                                        finish();
                                    }
                                }
                            });
                    //需要更新，则删除旧数据，开始新下载
                } else {
                    // Removes the old zip so the cell no longer counts it as downloaded, then
                    // downloads again to the same path.
                    Utils.deleteFile(new File(localPath));
                    materials.get(position).localPath = localPath;
                    //检查网络连接
                    checkNetworkAndDownload(position);
                }
            }
        });
        loadMaterials();
    }

    //检查网络可用性
    private void checkNetworkAndDownload(int position) {
        // With no connection only a toast is shown and the item's flags stay unchanged.
        boolean connected = FZUtils.isNetworkAvailable(mActivity);
        if (connected) {
            final boolean isWifi = FZUtils.isWifiConnected(mActivity);
            //非wifi网络提示
            if (!isWifi) {
                confirmDownloadOnMobile(position);
                //wifi网络直接下载
            } else {
                setDownloading(materials.get(position), true, position);
            }

        } else {
            FZToast.showShortToast(mActivity, "当前网络不可用，请检查你的网络设置");
        }
    }

    /**
     * Asks before using mobile data; cancelling only dismisses the dialog, so nothing is started.
     */
    private void confirmDownloadOnMobile(int position) {
        final FZCollationDialog dialog = new FZCollationDialog(mActivity);
        dialog.setCancelEnabled(false);
        dialog.setListener(new FZCollationDialog.CollationListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                setDownloading(materials.get(position), true, position);
            }
        });
        dialog.show();
    }

    /**
     * Marks the cell as showing progress and flips isDownloading. If it was false, it becomes true
     * and downloadBook starts. If it was true, the flag is only cleared and nothing starts.
     * needNotify redraws just that one cell.
     */
    private void setDownloading(FZMaterialItem item, boolean needNotify, int position) {
        item.isShowProgress = true;
        //开始下载
        if (!item.isDownloading) {
            item.isDownloading = true;
            downloadBook(item, position);
        } else {
            item.isDownloading = false;
        }
        if (needNotify) {
            materialAdapter.notifyItemChanged(position);
        }
    }

    private void downloadBook(FZMaterialItem item, final int position) {
        FZLogger.debug(TAG, "downloadBook, zipUrl == " + item.zip);
        // Saves to item.localPath, which callers set before getting here; progress callbacks come
        // at most every 100 ms.
        FileDownloader.getImpl().create(item.zip).setPath(item.localPath).setCallbackProgressMinInterval(100).setListener(new FileDownloadLargeFileListener() {
            @Override
            protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                FZLogger.debug(TAG, "pending");
            }

            @Override
            protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                FZLogger.debug(TAG, "progress");
                // Percent of bytes so far, truncated: 512 of 2048 bytes gives 25. With 0 of 0 the
                // float division gives NaN, which casts to 0.
                item.progress = (int) ((soFarBytes / (float) totalBytes) * 100);
                materialAdapter.notifyItemChanged(position);
            }

            @Override
            protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                FZLogger.debug(TAG, "paused");
                // Clearing the flag lets a later tap start the task again; isShowProgress stays
                // true, so the cell keeps its progress row.
                item.isDownloading = false;
                materialAdapter.notifyItemChanged(position);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                FZLogger.debug(TAG, "completed");
                // Unpacks into the id's data folder, then parses data/book.json into data.json
                // beside it; parsing starts only after the unzip emits.
                final String dirPath = ChildConstants.APP_COLLATION_DIR + item.id + "/data/";
                disposables.add(FZNetBaseSubscription.subscribe(
                        new ClassModel().unzip(item.localPath, dirPath)
                                .flatMap(new Function<Boolean, ObservableSource<?>>() {
                                    @Override
                                    public ObservableSource<?> apply(Boolean aBoolean) throws Exception {
                                        String bookPath = ChildConstants.APP_COLLATION_DIR + item.id + "/data/book.json";
                                        String finalPath = ChildConstants.APP_COLLATION_DIR + item.id + "/data.json";
                                        return new ClassModel().parseBookData(bookPath, finalPath);
                                    }
                                })

                        , new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                FZLogger.debug(TAG, "consumer -- accept .. in");
                                // isDownloading is left true; the cell now shows the downloaded
                                // label because the zip exists on disk.
                                item.isShowProgress = false;
                                //进度条消失更新
                                materialAdapter.notifyItemChanged(position);
                                FZToast.showShortToast(mActivity, "下载完成,点读更流畅啦!");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                FZToast.showShortToast(mActivity, "解压失败");
                                // Clears isDownloading and redraws the cell; the downloaded zip
                                // file is not removed here.
                                item.isDownloading = false;
                                materialAdapter.notifyItemChanged(position);
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                FZLogger.debug(TAG, "action -- run .. in");
                                // Same UI reset as the value handler above, run when the chain
                                // completes.
                                item.isShowProgress = false;
                                //进度条消失更新
                                materialAdapter.notifyItemChanged(position);
                                FZToast.showShortToast(mActivity, "下载完成,点读更流畅啦!");
                            }
                        }));
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                FZLogger.debug(TAG, "error");
                FZLogger.debug(TAG, "e == " + e.getMessage());
                // Clearing isDownloading lets a later tap retry; isShowProgress is left as it is.
                item.isDownloading = false;
                materialAdapter.notifyItemChanged(position);
                showToast("下载失败");
            }

            @Override
            protected void warn(BaseDownloadTask task) {
                FZLogger.debug(TAG, "warn");
            }
        }).start();
    }

    /**
     * keyId comes from the host intent's "key_id" extra, not from the fragment arguments; it stays
     * null if there is no intent.
     */
    private void loadMaterials() {
        if (mActivity.getIntent() != null) {
            keyId = mActivity.getIntent().getStringExtra("key_id");
        }
        FZNetBaseSubscription.subscribe(new ClassModel().getGrades(keyId), new FZNetBaseSubscriber<FZResponse<List<FZMaterialItem>>>() {
            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }

            @Override
            public void onSuccess(FZResponse<List<FZMaterialItem>> fzResponse) {
                super.onSuccess(fzResponse);
                List<FZMaterialItem> list = fzResponse.data;

                //刷新教材列表
                if (!Utils.isEmpty(materials)) {
                    // Cleared before refilling, so a repeated load replaces the grid contents
                    // instead of appending to them.
                    materials.clear();
                }
                if (!Utils.isEmpty(list)) {
                    titleView.setVisibility(View.VISIBLE);
                    materialRecycler.setVisibility(View.VISIBLE);
                    // Caps the grid at three books: a five-item response shows only its first
                    // three.
                    if (list.size() > 3) {
                        materials.addAll(list.subList(0, 3));
                    } else {
                        materials.addAll(list);
                    }
                    materialAdapter.notifyDataSetChanged();
                } else {
                    // An empty or missing list hides both the title and the grid.
                    titleView.setVisibility(View.GONE);
                    materialRecycler.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // FileDownloader's pauseAll pauses every task of the shared downloader, not only the ones
        // this screen started.
        super.onDestroy();
        // 退出的时候停止下载
        FileDownloader.getImpl().pauseAll();
    }
}
