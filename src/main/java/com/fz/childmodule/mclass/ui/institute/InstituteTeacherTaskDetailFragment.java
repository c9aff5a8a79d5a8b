/*
 * Shows a teacher's view of one homework task: the end time, finished and total counts, class
 * average, average study time, the error-word list and the student list. It also offers two
 * actions: choosing a class star and sharing a report as a WeChat mini-program message.
 * onCreateView binds the views, reads the task id, creates the presenter and wires the list and
 * click handlers. onResume then asks the presenter for the task detail and the report, and the
 * presenter answers through showTaskDetail, showReportDetail, notifyTaskLoaded or closePage. The
 * detail kept by showTaskDetail drives the star button and sharing, and both do nothing until it
 * has arrived.
 */
package com.fz.childmodule.mclass.ui.institute;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.data.bean.FZTaskReportDetail;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.ui.schoolteacher.FZSetClassStarDialog;
import com.fz.childmodule.mclass.ui.schoolteacher.FZTaskDetailTeacherContract;
import com.fz.childmodule.mclass.ui.schoolteacher.vh.FZErrorWordsAdapter;
import com.fz.childmodule.mclass.ui.schoolteacher.vh.FZStudentsTeacherAdapter;
import com.fz.childmodule.mclass.util.ClassUtil;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.loginshare.Util;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.data.DownloadErrorInfo;
import com.fz.lib.trans.download.IDownloadListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class InstituteTeacherTaskDetailFragment extends FZBaseFragment<FZTaskDetailTeacherContract.IPresenter> implements FZTaskDetailTeacherContract.IView {
    private Unbinder unbinder;
    /**
     * Stores the id under the "taskId" argument key, which onCreateView reads back; going through
     * arguments lets the id survive the fragment being recreated by the system.
     */
    public static InstituteTeacherTaskDetailFragment newInstance(String taskId){
        Bundle bundle = new Bundle();
        bundle.putString("taskId",taskId);
        InstituteTeacherTaskDetailFragment fragment = new InstituteTeacherTaskDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @BindView(R2.id.tv_study_mintue_title)
    TextView mTvStudyMintueTitle;      //分钟标题
    @BindView(R2.id.tv_study_second_title)
    TextView mTvStudySecondTitle;      //秒标题
    @BindView(R2.id.tv_study_mintue)
    TextView mTvStudyMintue;           //学习分钟
    @BindView(R2.id.tv_study_second)
    TextView mTvStudySecond;           //学习秒
    @BindView(R2.id.tv_end_time)
    TextView mTvEndTime;               //作业结束日期
    @BindView(R2.id.tv_students_finished)
    TextView mTvFinishNum;             //完成人数
    @BindView(R2.id.tv_students_sum)
    TextView mTvSumNum;                //总人数
    @BindView(R2.id.tv_score_average)
    TextView mTvClassAverage;          //班级平均分
    @BindView(R2.id.tv_error_word_more)
    TextView mTvErrorWordMore;         //错词列表展开
    @BindView(R2.id.recycler_error)
    RecyclerView mRecyclerError;       //错词列表
    @BindView(R2.id.select_class_start)
    TextView mTvSelectClassStar;       //评选班级之星
    @BindView(R2.id.recycler_student)
    RecyclerView mRecyclerStudent;     //学生列表
    @BindView(R2.id.tv_send_report)
    TextView mTvSendReport;            //发送报告
    @BindView(R2.id.layout_error_words)
    LinearLayout mLayoutErrorWords;

    /**
     * Task id read from the arguments, or an empty string when the key is absent, in which case
     * onResume loads nothing.
     */
    private String taskId;
    private FZErrorWordsAdapter errorWordsAdapter;
    private FZStudentsTeacherAdapter studentsAdapter;
    /**
     * Latest detail from showTaskDetail; null until the first load succeeds, and the star and
     * share handlers return early while it is null.
     */
    private FZTeacherTaskDetail teacherTaskDetail;
    /**
     * Created in onCreateView and used by every send path in shareToWeChat.
     */
    private IWXAPI wxApi;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.child_class_view_institute_task_detail_teacher, container,  false);
        // Binding must come before initErrorList and bindClickListeners, which use the injected
        // views; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        if(getArguments()!=null){
            taskId = getArguments().getString("taskId","");
        }
        wxApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
        setPresenter(new InstituteTeacherTaskDetailPresenter(this,taskId));
        // Creates the error-word adapter here, so it exists before showReportDetail can call
        // setWords on it.
        initErrorList();
        bindClickListeners();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads both detail and report on every resume, so coming back to the page refreshes the
        // counts; skipped when no task id was given.
        if(!TextUtils.isEmpty(taskId)){
            mPresenter.loadTaskDetail(taskId);
            mPresenter.loadReportDetail(taskId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all bound view fields; calling this a second time throws IllegalStateException
        // from the binding class.
        unbinder.unbind();
    }

    /**
     * Full error-word list from the latest report; the adapter may hold only its first five, and
     * the "more" button swaps in this whole list.
     */
    private List<FZTaskReportDetail.WordsBean> errorWords = new ArrayList<>();
    @Override
    public void showReportDetail(FZTaskReportDetail report) {
        // A null or empty word list hides the whole error section.
        if(report.words!=null && report.words.size()>0){
            mLayoutErrorWords.setVisibility(View.VISIBLE);
            errorWords.clear();
            errorWords.addAll(report.words);
            // Fewer than five words shows all of them and hides "more"; e.g. 3 words shows all
            // three, while 7 words shows entries 0 to 4 and the "more" button.
            if(errorWords.size()<5){
                errorWordsAdapter.setWords(errorWords);
                mTvErrorWordMore.setVisibility(View.GONE);
            }else{
                errorWordsAdapter.setWords(errorWords.subList(0,5));
                mTvErrorWordMore.setVisibility(View.VISIBLE);
            }
        }else {
            mLayoutErrorWords.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTaskDetail(FZTeacherTaskDetail teacherDetail) {
        teacherTaskDetail = teacherDetail;
        // finish_time is converted by ClassUtil.toMillis and then formatted in the device's
        // default locale.
        Date date = new Date(ClassUtil.toMillis(teacherDetail.finish_time));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());
        mTvEndTime.setText(simpleDateFormat.format(date));
        mTvFinishNum.setText(teacherDetail.finish_num+"");
        mTvSumNum.setText(teacherDetail.num+"");
        // A negative average means no score yet and is shown as "--".
        mTvClassAverage.setText(teacherDetail.avg_score<0?"--":teacherDetail.avg_score+"");
        // avg_time is split into minutes and leftover seconds, e.g. 125 gives 2 and 5; at zero or
        // below both show "-" and the unit titles are hidden.
        if(teacherDetail.avg_time>0){
            mTvStudyMintue.setText(teacherDetail.avg_time/60+"");
            mTvStudySecond.setText(teacherDetail.avg_time%60+"");
            mTvStudyMintueTitle.setVisibility(View.VISIBLE);
            mTvStudySecondTitle.setVisibility(View.VISIBLE);
        }else {
            mTvStudyMintue.setText("-");
            mTvStudySecond.setText("-");
            // INVISIBLE alone still reserves the titles' space; setting the width to 0 collapses
            // it.
            mTvStudyMintueTitle.setWidth(0);
            mTvStudySecondTitle.setWidth(0);
            mTvStudyMintueTitle.setVisibility(View.INVISIBLE);
            mTvStudySecondTitle.setVisibility(View.INVISIBLE);
        }

        DecimalFormat df = new DecimalFormat("0");
        String rate = df.format(teacherDetail.finish_num / (double)teacherDetail.num) + "%";
        // A fresh student adapter is built on every detail load; its last flag is true only when
        // task_type is 2.
        studentsAdapter = new FZStudentsTeacherAdapter(mActivity,this,taskId,true,teacherTaskDetail.task_type==2);
        mRecyclerStudent.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerStudent.setAdapter(studentsAdapter);
        studentsAdapter.setTaskDetail(teacherDetail);
    }

    @Override
    public void showTaskCourses(ArrayList<FZTask.TaskCourse> courses) {

    }

    @Override
    public void showSetStarDialog(FZTeacherTaskDetail.FZStudentInfo student) {
        // On confirm, sends the logged-in user's uid as teacher and the chosen student's uid; the
        // presenter reloads the detail when the server answers with status 1.
        final FZSetClassStarDialog dialog =  new FZSetClassStarDialog(mActivity);
        dialog.show();
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {   //确认
                mPresenter.setClassStar(taskId, ClassProviderManager.getInstance().mLoginProvider.getUser().uid+"",student.uid);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void closePage() {
        // Reached when the detail request fails; finishes the whole host activity.
        mActivity.finish();
    }

    @Override
    public void notifyTaskLoaded(FZTeacherTaskDetail task) {
        // Passes each loaded detail on to the host, if a listener was set.
        if(listener!=null){
            listener.onTaskLoaded(task);
        }
    }

    /**
     * The error list starts empty and is filled later by showReportDetail.
     */
    private void initErrorList() {
        errorWordsAdapter = new FZErrorWordsAdapter(taskId,mActivity);
        mRecyclerError.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerError.setAdapter(errorWordsAdapter);
    }

    private void bindClickListeners() {
        mTvErrorWordMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {   //点击更多错词
                // Shows the full stored list; the button comes back only when a later report again
                // has five or more words.
                mTvErrorWordMore.setVisibility(View.GONE);
                errorWordsAdapter.setWords(errorWords);
            }
        });

        mTvSelectClassStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {  //班级之星
                // Taps before the detail loads are ignored. is_set_star "0" lets the student
                // adapter show star controls on every row, "1" shows a toast saying a star was
                // already chosen, and any other value does nothing.
                if(teacherTaskDetail==null){
                    return;
                }
                if(teacherTaskDetail.is_set_star.equals("0")){
                    studentsAdapter.showAllSetStar();
                }else if(teacherTaskDetail.is_set_star.equals("1")){
                    FZToast.showShortToast(getContext(),"该班级已经评选过班级之星了");
                }

            }
        });

        mTvSendReport.setOnClickListener(new View.OnClickListener() {   //分享
            @Override
            public void onClick(View v) {
                // Sharing requires the WeChat package to be installed; otherwise it shows a toast
                // and stops.
                if(!ClassUtil.isAppInstalled(mActivity,"com.tencent.mm")){
                    FZToast.showShortToast(mActivity,"请先安装微信客户端");
                    return;
                }
                shareToWeChat();
            }
        });
    }

    /**
     * Host callback that receives each detail passed to notifyTaskLoaded.
     */
    public interface OnGetTaskListener{
        void onTaskLoaded(FZTeacherTaskDetail taskTeacherDetail);
    }

    private OnGetTaskListener listener;

    public void setOnGetTaskListener(OnGetTaskListener listener) {
        this.listener = listener;
    }

    /**
     * Builds a mini-program message from share_username and share_path, with share_desc as both
     * title and description. Without share_pic, it sends at once with the launcher icon as the
     * thumbnail. With share_pic, it downloads the picture first and sends from onDone with that
     * image, or from onError with the launcher icon, so the send waits for the download.
     */
    private void shareToWeChat(){
        if(teacherTaskDetail==null){
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObj.userName = teacherTaskDetail.share_username;// 小程序原始id
        miniProgramObj.path = teacherTaskDetail.share_path;  // 小程序页面路径
        final WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = teacherTaskDetail.share_desc;  // 小程序消息 title
        msg.description = teacherTaskDetail.share_desc;  // 小程序消息 desc
        if(TextUtils.isEmpty(teacherTaskDetail.share_pic)){
            Bitmap thumb;
            // Above API 21 the icon is drawn onto an ARGB_8888 bitmap at its intrinsic size;
            // drawing through a Canvas works for any Drawable type, while decodeResource handles
            // only bitmap resources.
            if (Build.VERSION.SDK_INT > 21) {
                Drawable d = mActivity.getDrawable(R.mipmap.ic_launcher);
                thumb = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(thumb);
                d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                d.draw(canvas);
            } else {
                thumb = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
            }
            // Every thumbnail is scaled to 150x150 before conversion to bytes, and the unscaled
            // source is recycled once the copy exists.
            Bitmap bmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
            thumb.recycle();
            msg.thumbData = Util.bmpToByteArray(bmp, true);
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = 1;
            wxApi.sendReq(req);
        }else{ //网络图片
            // The file name is the MD5 of the URL, so the same picture always maps to the same
            // cache file, which setOverwrite(true) replaces on each download.
            String path = ChildConstants.APP_IMAGE_CACHE_DIR+"/"+ Utils.md5(teacherTaskDetail.share_pic);
            FZTransManager.getInstance().download(teacherTaskDetail.share_pic,path)
            .setOverwrite(true)
            .setListener(new IDownloadListener() {
                @Override
                public void onPause() {

                }

                @Override
                public void onError(DownloadErrorInfo download) {
                    // A failed download falls back to the launcher icon, so the share is still
                    // sent.
                    Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                    Bitmap bmp = Bitmap.createScaledBitmap(thumbBmp, 150, 150, true);
                    thumbBmp.recycle();
                    msg.thumbData = Util.bmpToByteArray(bmp, true);
                    final SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    req.scene = 1;
                    wxApi.sendReq(req);
                }

                @Override
                public void onDone(String s) {
                    // Decodes the file written to the cache path above and sends it as the
                    // thumbnail.
                    Bitmap thumbBmp = BitmapFactory.decodeFile(path);
                    Bitmap bmp = Bitmap.createScaledBitmap(thumbBmp, 150, 150, true);
                    thumbBmp.recycle();
                    msg.thumbData = Util.bmpToByteArray(bmp, true);
                    final SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    req.scene = 1;
                    wxApi.sendReq(req);
                }

                // Cancel, pause, pending and progress are ignored; after a cancel no message is
                // sent.
                @Override
                public void onCancel(boolean b, String s) {

                }

                @Override
                public void onPending() {

                }

                @Override
                public void onDownloading(long l, int i) {

                }
            }).start();
        }
    }

    /**
     * Transaction id is the type followed by the current milliseconds, e.g. "webpage" plus the
     * digits of System.currentTimeMillis(); a null type yields the milliseconds alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
