/*
 * Show home screen: a banner of sliders on top, a block of course buttons and a phone number.
 * After the view exists, GetIshowHomeTask loads the page data and hands it to onSuccess. onSuccess
 * builds the banner and keeps the data, and the click handler depends on that data. Each course
 * button opens IShowCourseListActivity with a fixed category id. Tapping the phone number places a
 * call.
 */
package com.prilavex.child.peiyin.iShow;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvonor.publicutils.DisplayUtil;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.model.HomeTopItem;
import com.prilavex.child.peiyin.model.IshowHomePageData;
import com.prilavex.child.peiyin.task.GetIshowHomeTask;
import com.prilavex.child.peiyin.view.TopViewHelper;

import java.util.List;

import roboguice.inject.InjectView;

public class IShowHomeFragment extends BaseFragment implements GetIshowHomeTask.ITaskResult, View.OnClickListener{
    public static IShowHomeFragment newInstance(){
        IShowHomeFragment showFragment=new IShowHomeFragment();
        return showFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The containers and the phone label are found by hand here; the @InjectView fields are
        // used only from onViewCreated on.
        ViewGroup view=(ViewGroup)inflater.inflate(R.layout.fragment_ishow_layout,container,false);
        topViewLayout=(ViewGroup)view.findViewById(R.id.topshow);
        courseViewLayout=(ViewGroup)view.findViewById(R.id.ishow_course);
        iphoneNum=(TextView)view.findViewById(R.id.ishowPhone);
        iphoneNum.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs after super.onViewCreated, where the injected course views are in place.
        init();
        new GetIshowHomeTask(getActivity(),this).execute();
    }

    /**
     * Clicks are ignored until this has stored the data, so every button stays inert while
     * loading.
     */
    @Override
    public void onSuccess(IshowHomePageData ishowHomePageData) {
        setTopView(ishowHomePageData.sliders);
        this.showHomeEntity=ishowHomePageData;
    }
    private ViewGroup topViewLayout;
    @InjectView(R.id.firstleverCourse)
    private TextView mFirstLevelCourseTextView;
    @InjectView(R.id.middlelevelCourse)
    private TextView mMiddleLevelCourseTextView;
    @InjectView(R.id.highlevelCourse)
    private TextView mHighLevelCourseTextView;

    @InjectView(R.id.chengdu)
    private TextView mChengduTxtTextView;
    @InjectView(R.id.jizhongyan)
    private TextView mJizhongyanTextView;
    @InjectView(R.id.highlevelCourse2)
    private TextView mHighLevelCourse2TextView;
    private ViewGroup courseViewLayout;
    @InjectView(R.id.movieCourse1)
    private TextView mMovieCourse1TextView;
    @InjectView(R.id.movieCourse2)
    private TextView mMovieCourse2TextView;
    private TextView iphoneNum;
    private void init(){
        mChengduTxtTextView.setOnClickListener(this);
        mJizhongyanTextView.setOnClickListener(this);
        mFirstLevelCourseTextView.setOnClickListener(this);
        mMiddleLevelCourseTextView.setOnClickListener(this);
        mHighLevelCourseTextView.setOnClickListener(this);
        mHighLevelCourse2TextView.setOnClickListener(this);
        mMovieCourse1TextView.setOnClickListener(this);
        mMovieCourse2TextView.setOnClickListener(this);
        initMiddleCourseParam();
    }
    private IshowHomePageData showHomeEntity;

    private void setTopView(List<HomeTopItem> slices){
        TopViewHelper topViewHelper =TopViewHelper.createInstance(getActivity(), slices);
        // The banner is full screen width and half as tall: a 1080-pixel-wide screen gives 1080 ×
        // 540.
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(getActivity()),
                        DisplayUtil.getScreenWidth(getActivity())/2);
        topViewLayout.setLayoutParams(params);
        topViewLayout.addView(topViewHelper.getView());
    }
    private void initMiddleCourseParam(){
        int  i= getActivity().getResources().getDimensionPixelOffset(R.dimen.title_bar_height)*2+75;
        // The course block is 7/6 of the screen width tall: 1080 pixels wide gives a height of
        // 1260.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , DisplayUtil.getScreenWidth(getActivity())*7/6);
        courseViewLayout.setLayoutParams(params);
    }

    @Override
    public void onClick(View view) {
        // Every tap, including the phone number, is dropped until data with at least one class has
        // arrived.
        if(showHomeEntity==null||null==showHomeEntity.classes||0==showHomeEntity.classes.size()){
            return;
        }
        // Each button maps to a fixed category id: chengdu 1, jizhongyan 2, firstlever 3,
        // middlelevel 4, highlevel 5, movieCourse1 6, highlevelCourse2 7, movieCourse2 8.
        switch (view.getId()){
            case R.id.chengdu:
                if(null!=showHomeEntity) {
                    getActivity().startActivity(IShowCourseListActivity.createIntent(getActivity(),1));
                }
                break;
            case R.id.jizhongyan:
                if(null!=showHomeEntity){
                    getActivity().startActivity(IShowCourseListActivity.createIntent(getActivity(),2));
                }
                break;
            case R.id.firstleverCourse:
                if(null!=showHomeEntity){
                    getActivity().startActivity(IShowCourseListActivity.createIntent(getActivity(), 3));
                }
                break;
            case R.id.middlelevelCourse:
                if(null!=showHomeEntity){
                    getActivity().startActivity(IShowCourseListActivity.createIntent(getActivity(), 4));
                }
                break;
            case R.id.highlevelCourse:
                if(null!=showHomeEntity){
                    getActivity().startActivity(IShowCourseListActivity.createIntent(getActivity(),5));
                }
                break;
            case R.id.highlevelCourse2:
                if(null!=showHomeEntity){
                    getActivity().startActivity(IShowCourseListActivity.createIntent(getActivity(),7));
                }
                break;
            case R.id.movieCourse1:
                if(null!=showHomeEntity){
                    getActivity().startActivity(IShowCourseListActivity.createIntent(getActivity(),6));
                }
                break;
            case R.id.movieCourse2:
                if(null!=showHomeEntity) {
                    getActivity().startActivity(IShowCourseListActivity.createIntent(getActivity(),8));
                }
                break;
            case R.id.ishowPhone:
                // ACTION_CALL dials the label's text directly rather than opening the dialer,
                // which needs the CALL_PHONE permission.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + iphoneNum.getText().toString()));
                getActivity().startActivity(intent);
                break;
        }
    }
}
