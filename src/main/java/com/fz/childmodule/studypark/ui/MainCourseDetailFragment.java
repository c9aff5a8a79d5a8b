/*
 * Shows one main course: its title, lesson count, background and teacher images, and a horizontal
 * list of course covers. Title and jump source come from the arguments written by newInstance.
 * Each onResume asks the presenter to subscribe, and the loaded MainCourseDetail arrives through
 * showDetail, which stores courseId and backgroundPic for later clicks. Clicking a cover opens
 * LessonListActivity for it. The back, report and teacher views finish the page, open the study
 * report, or launch a WeChat mini program, and each handled click first sends a
 * "main_course_click" event.
 */
package com.fz.childmodule.studypark.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javabean.MainCourseCover;
import com.fz.childmodule.studypark.data.javabean.MainCourseDetail;
import com.fz.childmodule.studypark.ui.contracter.MainCourseDetailContract;
import com.fz.childmodule.studypark.utils.TrackDotUtils;
import com.fz.childmodule.studypark.vh.MainCourseDetailVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.data.javaimpl.IThridConstants;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;

public class MainCourseDetailFragment extends FZBaseFragment<MainCourseDetailContract.Presenter> implements MainCourseDetailContract.View,
    View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the course covers; showDetail replaces its data each time a detail arrives.
     */
    public CommonRecyclerAdapter<MainCourseCover> adapter;
    public RecyclerView courseList;
    public TextView titleView,countView;
    public View backView, reportView;
    public ImageView bgImage, coverImage;
    public ViewGroup teacherLayout;

    /**
     * Set only by showDetail and passed on to LessonListActivity, so it is null before the first
     * detail arrives.
     */
    public String backgroundPic;
    /**
     * courseTitle and jumpFrom come from the arguments, but courseId comes from showDetail. A
     * report click before loading therefore passes a null id.
     */
    public String courseTitle, courseId, jumpFrom;

    public static MainCourseDetailFragment newInstance(String title, String jumpFrom) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, jumpFrom}, null, changeQuickRedirect, true, 24970, new Class[]{String.class, String.class}, MainCourseDetailFragment.class);
        if (result.isSupported) {
            return (MainCourseDetailFragment) result.result;
        }
        // The keys "title" and "jumpFrom" must match the getString calls in onCreateView.
        Bundle bundle = CommonHelper.bundleOfPair("title", title, "jumpFrom", jumpFrom);
        MainCourseDetailFragment fragment = new MainCourseDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * When a cover is given, its own id and title are reported. When it is null, the page's
     * courseId and courseTitle are used instead; for example, the back button reports the whole
     * course. Exceptions are swallowed so tracking never blocks the click.
     */
    public void trackClick(MainCourseCover mainCourseCover, String clickLocaltion){
        if (PatchProxy.proxy(new Object[]{mainCourseCover,clickLocaltion}, this, changeQuickRedirect, false, 24975, new Class[]{MainCourseCover.class,String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            HashMap<String, Object> map = new HashMap();
            map.put("click_location", clickLocaltion);
            map.put("page_source", jumpFrom);
            if (mainCourseCover!=null){
                map.put("main_course_id", mainCourseCover.getId());
                map.put("main_course_name", mainCourseCover.getTitle());
            }else{
                map.put("main_course_id", courseId);
                map.put("main_course_name", courseTitle);
            }
            TrackDotUtils.track(map, "main_course_click");
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing here; loading starts from mPresenter.subscribe() in onResume.
     */
    @Override
    public void subscribe() {
    }

    @Override
    public void showDetail(MainCourseDetail detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 24973, new Class[]{MainCourseDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        // detail must be non-null; every field read below dereferences it.
        backgroundPic = detail.getBackground_pic();
        courseId = detail.getId();
        adapter.setDatas(detail.getMainCourseCoverList());
        titleView.setText(detail.getTitle());
        countView.setText(getString(R.string.module_studypark_d_count_course,detail.getLessonCount()));
        // The teacher entry appears only when the mini program id, path and button text are all
        // non-empty. With an empty routine_path, for example, it stays GONE, so onClick never
        // launches with missing values.
        if (TextUtils.isEmpty(detail.routine_mini_id) || TextUtils.isEmpty(detail.routine_path) || TextUtils.isEmpty(detail.teacher_button)){
            teacherLayout.setVisibility(View.GONE);
        }else {
            teacherLayout.setVisibility(View.VISIBLE);
        }
        ChildImageLoader.getInstance().loadImage(mActivity, bgImage, detail.getBackground_pic());
        ChildImageLoader.getInstance().loadAvatar(mActivity, coverImage, detail.teacher_pic);

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 24971, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.module_studypark_fz_fragment_main_course_detail, container, false);
        // Views are bound first because the arguments block below writes into titleView.
        initView(inflate);

        // Without arguments, courseTitle and jumpFrom stay null. With arguments but a missing key,
        // they default to "".
        if (getArguments() != null) {
            courseTitle = getArguments().getString("title", "");
            titleView.setText(courseTitle);
            jumpFrom = getArguments().getString("jumpFrom", "");
        }
        // The adapter has a single holder type, so the view type i is ignored.
        adapter = new CommonRecyclerAdapter<MainCourseCover>() {
            @Override
            public BaseViewHolder<MainCourseCover> createViewHolder(int i) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 24978, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new MainCourseDetailVH<>();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, 24979, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // getItem may yield null, and a null cover is neither tracked nor opened.
                MainCourseCover mainCourseCover = adapter.getItem(i);
                if (mainCourseCover!=null){
                    trackClick(mainCourseCover,"课程章节");
                    // The lesson list needs the page title, the background, the course id from
                    // showDetail and the tapped cover's id, in that order.
                    LessonListActivity.createJump(mActivity, courseTitle, backgroundPic, courseId, mainCourseCover.getId()).start();
                }
            }
        });
        courseList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        courseList.setAdapter(adapter);

        return inflate;
    }

    /**
     * Binds the views and registers this fragment as the click listener for back, report and
     * teacher layout, the three views onClick handles.
     */
    private void initView(View inflate) {
        if (PatchProxy.proxy(new Object[]{inflate}, this, changeQuickRedirect, false, 24976, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView = inflate.findViewById(R.id.tv_title);
        countView = inflate.findViewById(R.id.tv_count_course);
        courseList = inflate.findViewById(R.id.rv_course);
        bgImage = inflate.findViewById(R.id.img_bg);
        coverImage = inflate.findViewById(R.id.mImageCover);
        backView = inflate.findViewById(R.id.img_back);
        backView.setOnClickListener(this);
        reportView = inflate.findViewById(R.id.tv_report);
        reportView.setOnClickListener(this);
        teacherLayout = inflate.findViewById(R.id.mLayoutAddTeacher);
        teacherLayout.setOnClickListener(this);
    }
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24972, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Runs on every resume, not just the first, so the detail is requested again whenever the
        // page returns. mPresenter must be set by then.
        mPresenter.subscribe();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Even when a patch takes over, the Sensors click record is still made before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24974, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Views are matched by identity against the fields bound in initView.
        if (v == backView){
            trackClick(null,"返回");
            mActivity.finish();
        }else if (v==reportView){
            trackClick(null,"学习报告");
            // courseId is null if no detail has arrived yet.
            StudyReportActivity.createJump(mActivity,courseId).start();
        }else if (v==teacherLayout){
            trackClick(null,"联系老师");
            // A separate hook guards only the mini-program launch. When it is patched, the launch
            // is skipped but the contact_teacher tracking below still runs.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24977, new Class[0], Void.TYPE).isSupported) {
                String APP_ID = IThridConstants.WECHAT_APP_KEY;                   // 小程序 APPID
                // Read from the presenter's current detail, which showDetail has already checked
                // as non-empty before making this view visible.
                String originId =mPresenter.getCourseDetail().routine_mini_id;                    // 小程序原始ID
                String path = mPresenter.getCourseDetail().routine_path;

                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, APP_ID);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = originId; // 小程序原始ID
                req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                // Always opens the release build of the mini program.
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }
            try {
                // Any exception here, including a missing track provider, is dropped.
                StudyProviderManager.getInstance().mITrackProvider.track("contact_teacher");
            }catch (Exception e){
            }
        }
        // Records the Sensors click for every view, handled or not, after the handling above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
