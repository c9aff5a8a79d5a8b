/*
 * Shows a teacher one class task and wires its actions. onCreateView reads taskId and taskType
 * from the arguments, creates the presenter, sets up the error-word and student lists and the
 * click handlers, then loads the detail and the report when taskId is non-empty. The contract view
 * methods fill the screen: showDetail stores taskDetail and draws the students, deadline, rings
 * and comment button, while showReport shows up to five error words. Clicks record tracking events
 * through showTitle and lead to sharing, the comment screen or the star dialogs. Most methods
 * first let a Robust PatchProxy patch claim the call and skip the body.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.data.bean.FZTaskReportDetail;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.ui.schoolteacher.contract.FZTaskDetailTeacherContract;
import com.fz.childmodule.mclass.ui.schoolteacher.presenter.FZTaskDetailTeacherPresenter;
import com.fz.childmodule.mclass.ui.schoolteacher.vh.FZErrorWordsAdapter;
import com.fz.childmodule.mclass.ui.schoolteacher.vh.FZTaskSurveyItemVH;
import com.fz.childmodule.mclass.ui.schoolteacher.vh.FZUpdateScoreVH;
import com.fz.childmodule.mclass.ui_institution.FZInsTeacherCommentActivity;
import com.fz.childmodule.mclass.util.ClassUtil;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.IThridConstants;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.ShareDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.milo.rxactivitylib.ActivityOnResult;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class FZTaskDetailTeacherFragment extends FZBaseFragment<FZTaskDetailTeacherContract.IPresenter>
        implements FZTaskDetailTeacherContract.IView {

    /**
     * Robust patch redirect passed to every PatchProxy.proxy call in this class, including the
     * calls in its anonymous listeners.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from the "taskId" argument. It stays null when there are no arguments and becomes ""
     * when the bundle lacks the key, and either value skips the initial loads in onCreateView.
     */
    public String taskId;
    /**
     * Passed to every student row holder. When arguments exist, it is overwritten by
     * getInt("taskType"), which yields 0 if the key is absent, so the default 2 survives only when
     * there are no arguments.
     */
    public int taskType = 2;
    /**
     * Channel label chosen in the listener of showShareDialog and read later by trackShareResult.
     * It is null before any pick and keeps the previous value when an item with no mapping is
     * chosen.
     */
    public String shareChannel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState},
                this, changeQuickRedirect, false, 12445, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        rootView = inflater.inflate(R.layout.child_class_view_task_detail_teacher, container, false);
        mRemindView = rootView.findViewById(R.id.mTvRemind);
        mLlSendReport = rootView.findViewById(R.id.ll_send_report);
        sendComment = rootView.findViewById(R.id.tv_send_comment);
        // Fills the @BindView fields such as mRecyclerError and mRecyclerStudent; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        if (null != getArguments()) {
            taskId = getArguments().getString("taskId", "");
            taskType = getArguments().getInt("taskType");
        }

        WXAPIFactory.createWXAPI(mActivity, IThridConstants.WECHAT_APP_KEY);

        // Created after the arguments are read, so the presenter receives the final taskId; the
        // handlers and loads below use mPresenter.
        setPresenter(new FZTaskDetailTeacherPresenter(this, taskId));

        // The list and click-handler setup runs only when no patch claims it; a claiming patch
        // replaces the whole block.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12455, new Class[0], Void.TYPE).isSupported) {
            // Error-word list adapter; tapping a word records a "错词详情" click through showTitle.
            errorWordsAdapter = new FZErrorWordsAdapter(taskId, mActivity, new FZErrorWordsAdapter.Callback() {
                @Override
                public void onWordClicked() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12477, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    showTitle("错词详情");
                }
            });

            // With vertical scrolling turned off, this list never scrolls by itself; the student
            // list gets the same treatment.
            mRecyclerError.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            mRecyclerError.setAdapter(errorWordsAdapter);

            // Student rows. Each new holder gets taskId, the taskType field and the presenter's
            // title as they are when the holder is created. Its callbacks map onStarRemoved to
            // showSetStarDialog and onStarAwarded to showUpdateStarDialog, and opening a row is
            // recorded as a click.
            studentAdapter = new CommonRecyclerAdapter<FZTeacherTaskDetail.FZStudentInfo>() {
                @Override
                public BaseViewHolder createViewHolder(int viewType) {
                    PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 12478, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (holderResult.isSupported) {
                        return (BaseViewHolder) holderResult.result;
                    }
                    return new FZTaskSurveyItemVH(taskId, taskType, mPresenter.getTitle(), new FZTaskSurveyItemVH.CallBack() {
                        @Override
                        public void onItemOpened() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12480, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            showTitle("学生详情");
                        }

                        @Override
                        public void onStarRemoved(FZTeacherTaskDetail.FZStudentInfo info) {
                            if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 12479, new Class[]{FZTeacherTaskDetail.FZStudentInfo.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            showSetStarDialog(info);
                        }

                        @Override
                        public void onStarAwarded(FZTeacherTaskDetail.FZStudentInfo info) {
                            if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 12481, new Class[]{FZTeacherTaskDetail.FZStudentInfo.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            showUpdateStarDialog(info);
                        }
                    });
                }
            };

            mRecyclerStudent.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            mRecyclerStudent.setAdapter(studentAdapter);

            //设置提醒按钮
            if (ModulePreferenceHelper.getInstance(mActivity).hasRemindRecord(taskId)) {
                // When a remind record is already stored for this task, the button is disabled and
                // never gets a listener.
                mRemindView.setEnabled(false);
            } else {
                mRemindView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12482, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // showNoData is the view method that shows the reminder toast and disables
                        // this same button.
                        mPresenter.submitTask();
                    }
                });
            }

            sendComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12483, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    showTitle("一键写评语");
                    // Records the click, then opens the comment screen for taskDetail.id with
                    // request code 13; taskDetail is the field stored by showDetail. The result
                    // callback does nothing after its patch check.
                    FZInsTeacherCommentActivity.makeJump(mActivity, taskDetail.id + "", false).startForResult(getHoldingActivity(), 13, new ActivityOnResult.Callback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 12484, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                                return;
                            }
                        }
                    });
                }
            });
        }

        // Second guarded block: the More link, the class-star button and report sharing.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12456, new Class[0], Void.TYPE).isSupported) {
            //查看更多
            mTvErrorWordMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12485, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Hides itself and gives the adapter the full errorWords list, which
                    // showReport had cut to the first five.
                    mTvErrorWordMore.setVisibility(View.GONE);
                    errorWordsAdapter.setWords(errorWords);
                }
            });

            //设置班级之星
            mTvSelectClassStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12467, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Ignored until showDetail has stored a detail; a value of "1" in is_set_star
                    // shows a toast saying the star was already chosen.
                    if (taskDetail == null) {
                        return;
                    }
                    if (taskDetail.is_set_star.equals("0")) {

                    } else if (taskDetail.is_set_star.equals("1")) {
                        FZToast.showShortToast(getContext(), "该班级已经评选过班级之星了");
                    }
                }
            });

            //分享活动
            mTvSendReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12468, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    showTitle("分享活动");
                    // Sharing needs the WeChat package installed; without it, a toast asks the
                    // user to install WeChat. The dialog gets the taskDetail field, not the
                    // presenter's copy.
                    if (ClassUtil.isPackageInstalled(mActivity, "com.tencent.mm")) {
                        showShareDialog(taskDetail);
                    } else {
                        FZToast.showShortToast(mActivity, "请先安装微信客户端");
                    }
                }
            });
        }

        // Loads only for a non-empty taskId; the detail and the report are requested separately.
        if (!TextUtils.isEmpty(taskId)) {
            mPresenter.loadTaskDetail(taskId);
            mPresenter.loadTaskReport(taskId);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12446, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, after the base class has torn
        // down its view.
        unbinder.unbind();
    }

    /**
     * Holds either the first five error words or all of them; see showReport and the More link.
     */
    public FZErrorWordsAdapter errorWordsAdapter;
    public CommonRecyclerAdapter<FZTeacherTaskDetail.FZStudentInfo> studentAdapter;
    /**
     * Stored by showDetail and null until then; the comment, class-star and report-share clicks
     * read it.
     */
    public FZTeacherTaskDetail taskDetail;
    /**
     * Found by findViewById in onCreateView rather than by annotation, as are mLlSendReport and
     * sendComment.
     */
    public TextView mRemindView;
    public LinearLayout mLlSendReport;
    public TextView sendComment;

    /**
     * Host callback: showDetail and showCourses forward their data here when taskListener is set.
     */
    public interface OnGetTaskListener {
        void onTaskDetailLoaded(FZTeacherTaskDetail detail);

        void onCoursesLoaded(ArrayList<FZTask.TaskCourse> courses);
    }

    /**
     * May be null, in which case the loaded detail and courses are not forwarded.
     */
    public OnGetTaskListener taskListener;

    public Unbinder unbinder;
    public View rootView;
    @BindView(R2.id.mRecyclerError)
    public RecyclerView mRecyclerError;
    @BindView(R2.id.mRecyclerStudent)
    public RecyclerView mRecyclerStudent;
    @BindView(R2.id.mLayoutErrorWords)
    public LinearLayout mLayoutErrorWords;
    @BindView(R2.id.mTvFinishNum)
    public TextView mTvFinishNum;
    @BindView(R2.id.mTvClassAverage)
    public TextView mTvClassAverage;
    @BindView(R2.id.mTvErrorWordMore)
    public TextView mTvErrorWordMore;
    @BindView(R2.id.mTvSelectClassStar)
    public TextView mTvSelectClassStar;
    @BindView(R2.id.mTvEndTime)
    public TextView mTvEndTime;
    @BindView(R2.id.mTvSendReport)
    public TextView mTvSendReport;
    /**
     * Completion ring: its max is num and its progress is finish_num.
     */
    @BindView(R2.id.mProgressFinish)
    public CircularSeekBar mProgressFinish;
    @BindView(R2.id.mProgressAvarage)
    public CircularSeekBar mProgressAvarage;

    /**
     * The arguments carry taskId; taskType is not put here.
     */
    public static FZTaskDetailTeacherFragment newInstance(String taskId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskId}, null, changeQuickRedirect, true, 12443, new Class[]{String.class}, FZTaskDetailTeacherFragment.class);
        if (result.isSupported) {
            return (FZTaskDetailTeacherFragment) result.result;
        }
        Bundle args = CommonHelper.bundleOf("taskId", taskId);
        FZTaskDetailTeacherFragment fragment = new FZTaskDetailTeacherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showTitle(String m) {
        if (PatchProxy.proxy(new Object[]{m}, this, changeQuickRedirect, false, 12459, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("page_from", getJumpFrom());
            map.put("homework_status", "进行中");
            map.put("homework_type", "配音活动");
            map.put("click_location", m);
            ClassProviderManager.getInstance().mTrackProvider.track("org_class_homework_click", map);
        } catch (Exception e) {

        }
    }

    @Override
    public void showSaveSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12453, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Ends the screen through finish when the contract reports a successful save.
        finish();
    }

    /**
     * Returns the presenter's detail, which can differ from the taskDetail field that showDetail
     * stores; the star dialogs and shareTask also read the presenter's copy.
     */
    public FZTeacherTaskDetail getTaskDetail() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12454, new Class[0], FZTeacherTaskDetail.class);
        return result.isSupported ? (FZTeacherTaskDetail) result.result : mPresenter.getTaskDetail();
    }

    //使用任务自身的分享信息弹出分享面板
    public void shareTask() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12458, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Everything runs inside try; any exception is swallowed and no dialog appears.
        try {
            // Uses the task_share_* fields, unlike showShareDialog, which uses share_*. It returns
            // quietly while the presenter has no detail.
            FZTeacherTaskDetail detail = mPresenter.getTaskDetail();
            if (detail == null) {
                return;
            }
            ShareEntity shareEntity = new ShareEntity();
            shareEntity.coverUrl = detail.task_share_img;
            shareEntity.title = detail.task_share_title;
            shareEntity.text = detail.task_share_desc;
            shareEntity.url = detail.task_share_url;

            ShareDialog shareDialog = new ShareDialog(mActivity, new ShareDialog.ShareListener() {

                @Override
                public void onShare(ShareDialog.ShareItem item) {
                    if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 12473, new Class[]{ShareDialog.ShareItem.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Item-to-platform codes passed to ShareProxy: WeChat items give 3, Moments 4,
                    // QQ 1, QZone 2 and Weibo 5; any other item stays 0.
                    int platform = 0;
                    if (item == ShareDialog.ShareItem.WECHAT || item == ShareDialog.ShareItem.WECHAT_2) {
                        platform = 3;
                    } else if (item == ShareDialog.ShareItem.FRIENDS || item == ShareDialog.ShareItem.FRIENDS_2) {
                        // Moments shares the title as its text. The change is made on the entity
                        // shared by the whole dialog, so a later pick from the same dialog keeps
                        // the title as text too.
                        shareEntity.text = detail.task_share_title;
                        platform = 4;
                    } else if (item == ShareDialog.ShareItem.QQ) {
                        platform = 1;
                    } else if (item == ShareDialog.ShareItem.QZONE) {
                        platform = 2;
                    } else if (item == ShareDialog.ShareItem.WEIBO || item == ShareDialog.ShareItem.WEIBO2) {
                        platform = 5;
                    }
                    // Only errors give feedback here, a toast showing meg; cancel and success do
                    // nothing.
                    ShareProxy.getInstance().share(mActivity, platform, shareEntity, new ShareCallback() {

                        @Override
                        public void onError(String meg, String displayMeg) {
                            if (PatchProxy.proxy(new Object[]{meg, displayMeg}, this, changeQuickRedirect, false, 12474, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            try {
                                FZToast.showShortToast(mActivity, meg);
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onSuccess() {
                        }
                    });
                }
            });
            // Only these five items are added to the dialog.
            shareDialog.addItem(ShareDialog.ShareItem.FRIENDS_2);
            shareDialog.addItem(ShareDialog.ShareItem.WECHAT_2);//微信
            shareDialog.addItem(ShareDialog.ShareItem.QQ);
            shareDialog.addItem(ShareDialog.ShareItem.QZONE);
            shareDialog.addItem(ShareDialog.ShareItem.WEIBO2);
            shareDialog.show();
        } catch (Exception e) {

        }
    }

    private void showSetStarDialog(FZTeacherTaskDetail.FZStudentInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 12449, new Class[]{FZTeacherTaskDetail.FZStudentInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        FZSetClassStarDialog dialog = new FZSetClassStarDialog(mActivity);
        dialog.show();
        dialog.confirmListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12466, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The logged-in uid becomes a String through CommonHelper.appendIntString with an
                // empty suffix. The institution comes from the presenter's detail.
                mPresenter.saveTask(taskId, CommonHelper.appendIntString(new StringBuilder(), ClassProviderManager.getInstance().mLoginProvider.getUser().uid, ""), info.uid, mPresenter.getTaskDetail().institution_id);
                dialog.dismiss();
            }
        };
    }

    /**
     * Reached from a row's onStarAwarded. Its confirm passes the same four arguments as the
     * confirm in showSetStarDialog.
     */
    private void showUpdateStarDialog(FZTeacherTaskDetail.FZStudentInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 12450, new Class[]{FZTeacherTaskDetail.FZStudentInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The extra false argument makes this the update variant of the star dialog; confirming
        // calls publishTask instead of saveTask.
        FZSetClassStarDialog dialog = new FZSetClassStarDialog(mActivity, false);
        dialog.show();
        dialog.confirmListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12476, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.publishTask(taskId, CommonHelper.appendIntString(new StringBuilder(), ClassProviderManager.getInstance().mLoginProvider.getUser().uid, ""), info.uid, mPresenter.getTaskDetail().institution_id);
                dialog.dismiss();
            }
        };
    }

    /**
     * Shares the loaded task (the host's menu calls this).
     */
    public void showShareDialog() {
        // Uses the presenter's detail through getTaskDetail and has no patch check of its own,
        // unlike the report button, which passes the taskDetail field.
        showShareDialog(getTaskDetail());
    }

    private void showShareDialog(FZTeacherTaskDetail info) {

        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 12457, new Class[]{FZTeacherTaskDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null info throws inside the try and is swallowed, so nothing is shown; otherwise the
        // share_* fields fill the entity.
        try {
            ShareEntity shareEntity = new ShareEntity();
            shareEntity.coverUrl = info.share_pic;
            shareEntity.title = info.share_title;
            shareEntity.text = info.share_desc;
            shareEntity.url = info.share_url;


            ShareDialog shareDialog = new ShareDialog(mActivity, new ShareDialog.ShareListener() {

                @Override
                public void onShare(ShareDialog.ShareItem item) {
                    if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 12469, new Class[]{ShareDialog.ShareItem.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Sets shareChannel before sharing so that trackShareResult can report it.
                    // Example: picking FRIENDS_2 sets "微信朋友圈" and platform 4, and replaces the
                    // text with share_title on the shared entity.
                    int platform = 0;
                    if (item == ShareDialog.ShareItem.WECHAT || item == ShareDialog.ShareItem.WECHAT_2) {
                        shareChannel = "微信好友";
                        platform = 3;
                    } else if (item == ShareDialog.ShareItem.FRIENDS || item == ShareDialog.ShareItem.FRIENDS_2) {
                        shareChannel = "微信朋友圈";
                        shareEntity.text = info.share_title;
                        platform = 4;
                    } else if (item == ShareDialog.ShareItem.QQ) {
                        shareChannel = "QQ好友";
                        platform = 1;
                    } else if (item == ShareDialog.ShareItem.QZONE) {
                        shareChannel = "QQ空间";
                        platform = 2;
                    } else if (item == ShareDialog.ShareItem.WEIBO || item == ShareDialog.ShareItem.WEIBO2) {
                        shareChannel = "微博";
                        platform = 5;
                    }
                    // Success is tracked as true, cancel and error as false; an error also shows
                    // meg in a toast.
                    ShareProxy.getInstance().share(mActivity, platform, shareEntity, new ShareCallback() {

                        @Override
                        public void onSuccess() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12472, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            trackShareResult(true);
                        }

                        @Override
                        public void onCancel() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12470, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            trackShareResult(false);
                        }

                        @Override
                        public void onError(String meg, String displayMeg) {
                            if (PatchProxy.proxy(new Object[]{meg, displayMeg}, this, changeQuickRedirect, false, 12471, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            trackShareResult(false);
                            try {
                                FZToast.showShortToast(mActivity, meg);
                            } catch (Exception e) {

                            }
                        }
                    });

                }
            });
            shareDialog.addItem(ShareDialog.ShareItem.FRIENDS_2);
            shareDialog.addItem(ShareDialog.ShareItem.WECHAT_2);//微信
            shareDialog.addItem(ShareDialog.ShareItem.QQ);
            shareDialog.addItem(ShareDialog.ShareItem.QZONE);
            shareDialog.addItem(ShareDialog.ShareItem.WEIBO2);
            shareDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Sends "org_class_homework_share" with the current shareChannel and the success flag;
     * exceptions are swallowed.
     */
    private void trackShareResult(boolean s) {
        if (PatchProxy.proxy(new Object[]{new Byte(s ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12460, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("share_location", "班级活动分享");
            map.put("share_channels", shareChannel);
            map.put("share_is_success", s);
            map.put("homework_type", "配音活动");
            ClassProviderManager.getInstance().mTrackProvider.track("org_class_homework_share", map);
        } catch (Exception e) {

        }
    }

    @Override
    public void showNoData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12452, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZToast.showShortToast(mActivity, "提醒成功");
        mRemindView.setEnabled(false);
    }

    @Override
    public void showReport(FZTaskReportDetail taskDetail) {

        if (PatchProxy.proxy(new Object[]{taskDetail}, this, changeQuickRedirect, false, 12447, new Class[]{FZTaskReportDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        List<FZTaskReportDetail.WordsBean> words = taskDetail.words;
        //检查是否有错词
        if (null != words && words.size() > 0) {
            mLayoutErrorWords.setVisibility(View.VISIBLE);

            errorWords.clear();
            errorWords.addAll(taskDetail.words);

            //5个及以上错词只显示前5个，否则显示全部
            if (errorWords.size() < 5) {
                errorWordsAdapter.setWords(errorWords);
                mTvErrorWordMore.setVisibility(View.GONE);
            } else {
                errorWordsAdapter.setWords(errorWords.subList(0, 5));
                mTvErrorWordMore.setVisibility(View.VISIBLE);
            }
        } else {
            mLayoutErrorWords.setVisibility(View.GONE);
        }

    }

    /**
     * Full error-word list from the last report; the More link needs it to show words beyond the
     * first five.
     */
    public List<FZTaskReportDetail.WordsBean> errorWords = new ArrayList<>();

    @Override
    public void showDetail(FZTeacherTaskDetail taskDetail) {
        if (PatchProxy.proxy(new Object[]{taskDetail}, this, changeQuickRedirect, false, 12448, new Class[]{FZTeacherTaskDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        this.taskDetail = taskDetail;
        if (taskListener != null) {
            taskListener.onTaskDetailLoaded(taskDetail);
        }

        if (taskDetail.task_type == 2) {
            //显示已读学生列表
            for (FZTeacherTaskDetail.FZStudentInfo info : taskDetail.task_read_lists) {
                info.taskType = taskDetail.task_type;
                info.taskStatus = taskDetail.task_status;
            }
            studentAdapter.setDatas(taskDetail.task_read_lists);
        } else {
            for (FZTeacherTaskDetail.FZStudentInfo info : taskDetail.task_lists) {
                info.taskType = taskDetail.task_type;
                info.taskStatus = taskDetail.task_status;
                if (info.taskType == 5) { //显示绘本总数并显示评选班级之星的按钮
                    info.task_total_num = taskDetail.illustrationCount;
                    info.showSetStar = true;
                }
            }
            studentAdapter.setDatas(taskDetail.task_lists);
        }

        // finish_time goes through ClassUtil.toThirteenDigits before becoming a Date and is
        // formatted with the pattern below in the default locale.
        Date start = new Date(ClassUtil.toThirteenDigits(taskDetail.finish_time));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());
        mTvEndTime.setText(sdf.format(start));

        // The report row is shown only when show_send_button is "1"; "1".equals also treats null
        // as hidden.
        mLlSendReport.setVisibility("1".equals(taskDetail.show_send_button) ? View.VISIBLE : View.GONE);
        // Here finish_time times 1000 is compared with System.currentTimeMillis, so it is read as
        // seconds; for example, 100 becomes 100000 ms. The comment button is enabled, with its
        // enabled background, only when is_comment is "0" and that time has passed; otherwise it
        // is disabled with the other background.
        if ("0".equals(taskDetail.is_comment) && (taskDetail.finish_time * 1000l) < System.currentTimeMillis()) {
            sendComment.setEnabled(true);
            sendComment.setBackground(this.getActivity().getResources().getDrawable(R.drawable.child_class_bg_4dd250_360dp));
        } else {
            sendComment.setEnabled(false);
            sendComment.setBackground(this.getActivity().getResources().getDrawable(R.drawable.child_class_bg_cdcdcd_360dp));
        }
        // Shows finish_num over num; for example, 12 of 30 gives "12/30".
        CommonHelper.setTextBuilderString(new StringBuilder().append(taskDetail.finish_num).append("/"), taskDetail.num, mTvFinishNum);
        // A negative avg_score shows "--" instead of a number.
        mTvClassAverage.setText((taskDetail.avg_score < 0) ? "--" : CommonHelper.appendIntString(new StringBuilder(), taskDetail.avg_score, ""));
        mProgressFinish.setMax(taskDetail.num);
        mProgressFinish.setProgress(taskDetail.finish_num);
        // Both rings are disabled and unclickable, so they only display; the average ring uses a
        // fixed max of 100.
        mProgressFinish.setEnabled(false);
        mProgressFinish.setClickable(false);
        mProgressAvarage.setMax(100);
        mProgressAvarage.setProgress(taskDetail.avg_score);
        mProgressAvarage.setEnabled(false);
        mProgressAvarage.setClickable(false);
        // Visibility follows isEditable and is set after the enabled state above, so a task that
        // is not editable hides the button whatever its enabled state.
        if (!mPresenter.isEditable()) {
            sendComment.setVisibility(View.GONE);
        } else {
            sendComment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCourses(ArrayList<FZTask.TaskCourse> courses) {
        if (PatchProxy.proxy(new Object[]{courses}, this, changeQuickRedirect, false, 12451, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        if (taskListener != null) {
            taskListener.onCoursesLoaded(courses);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        if (PatchProxy.proxy(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12462, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (loading) {
            updateScoreHolder.hide();
            showToast("难度修改成功~");
        }
    }

    /**
     * setLoading(true) calls hide on it, so it must be set before that call.
     */
    public FZUpdateScoreVH updateScoreHolder;

    /**
     * Static access to mPresenter for the level listener, which casts the result to the contract
     * presenter before calling setStatus.
     */
    public static IBasePresenter presenterOf(FZTaskDetailTeacherFragment fragment) {
        return fragment.mPresenter;
    }
}
