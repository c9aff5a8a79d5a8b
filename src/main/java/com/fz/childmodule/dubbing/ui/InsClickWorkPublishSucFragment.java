/*
 * Shows the result screen after a click-reading practice is published: the duration, the score and
 * the rank percent, a five-column grid of share channels, a VIP banner, and share and skip
 * buttons. newInstance builds the presenter and passes this fragment to it. The presenter holds
 * the task and show ids, the work info and the share state. It calls back into showData,
 * showError, the loading hooks and notifyShareViewChanged. Sharing successfully or skipping opens
 * the class module's task report screen and closes this one, and each share outcome is sent as a
 * tracking event.
 */
package com.fz.childmodule.dubbing.ui;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.data.bean.InsWorkInfo;
import com.fz.childmodule.dubbing.ui.contract.InsClickWorkPublishSucContract;
import com.fz.childmodule.dubbing.ui.presenter.InsClickWorkPublishSucPresenter;
import com.fz.childmodule.mclass.service.IClassServiceProvider;
import com.fz.childmodule.stage.service.IStagePropGetListener;
import com.fz.childmodule.stage.service.IStageService;
import com.fz.childmodule.stage.service.data.Prop;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class InsClickWorkPublishSucFragment extends FZBaseFragment<InsClickWorkPublishSucContract.Presenter>
        implements InsClickWorkPublishSucContract.View, View.OnClickListener {
    public ImageView completeImage;
    public RecyclerView recyclerView;
    public ViewGroup vipLayout;
    public TextView durationText, resultText, resultDynamicText, overText, overDynamicText;
    public Button shareButton, unshareButton;
    public CommonRecyclerAdapter shareAdapter;
    public SoundPool soundPool;
    @Autowired(name = "/class/router/IClassServiceProvider")
    public IClassServiceProvider mIClassServiceProvider;
    @Autowired(name = "/stage/router/IStageService")
    public IStageService mIStageProvider;

    /**
     * The presenter is built with this fragment and the three arguments, and is not kept here.
     * initView reads mPresenter during onCreateView, so that link must already exist when the view
     * is created.
     */
    public static InsClickWorkPublishSucFragment newInstance(String taskId, String showId, boolean isShowScore) {
        InsClickWorkPublishSucFragment fragment = new InsClickWorkPublishSucFragment();
        new InsClickWorkPublishSucPresenter(fragment, taskId, showId, isShowScore);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list of props returned to the callback is ignored. The call is made only so the
        // stage service opens prop 3 for the host activity.
        mIStageProvider.openProp(mActivity, 3, new IStagePropGetListener() {
            @Override
            public void onPropGetResponse(ArrayList<Prop> props) {
                //用不上
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must run before anything reads the two @Autowired service fields. The share
        // callback and the skip button both use the class service.
        ARouter.getInstance().inject(this);
        View view = inflater.inflate(R.layout.m_dub_inswork_suc, container, false);
        initView(view);
        // The pool allows up to 10 streams at once. It is created here and released in
        // onDestroyView, so each view lifetime gets its own pool.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 10);
        soundPool.load(mActivity, R.raw.dub_jump_a, 0);
        soundPool.load(mActivity, R.raw.lib_childbase_stone, 0);
        return view;
    }

    private void initView(View view) {
        completeImage = view.findViewById(R.id.mImageComplete);
        // Height is divided by width, so a 2340x1080 screen gives about 2.17, which is above 16/9
        // (about 1.78) and picks the tall background. A 1920x1080 screen gives exactly 16/9, which
        // is not greater, so the default background stays.
        float screenRatio = (FZUtils.getScreenHeight(mActivity) * 1.0f / FZUtils.getScreenWidth(mActivity) * 1.0f);
        if (screenRatio > 16.0f / 9.0f) {
            FZLogger.debug(TAG, "检测到屏幕比例大于16:9");
            completeImage.setBackgroundResource(R.drawable.dub_img_complete_iphonex);
        }
        recyclerView = view.findViewById(R.id.mRecyclerView);
        vipLayout = view.findViewById(R.id.mLayoutVip);
        vipLayout.setOnClickListener(this);
        // The VIP banner is hidden whenever the presenter has a non-empty show id. onResume can
        // also hide it for VIP users.
        if (!TextUtils.isEmpty(mPresenter.getShowId())) {
            vipLayout.setVisibility(View.GONE);
        }
        resultText = view.findViewById(R.id.mTvResult);
        resultDynamicText = view.findViewById(R.id.mTvResultDynamic);
        durationText = view.findViewById(R.id.mTvDuration);
        overText = view.findViewById(R.id.mTvOver);
        overDynamicText = view.findViewById(R.id.mTvOverDynamic);
        shareButton = view.findViewById(R.id.mBtnShare);
        shareButton.setOnClickListener(this);

        unshareButton = view.findViewById(R.id.mBtnUnShare);
        unshareButton.setOnClickListener(this);

        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 5));
        shareAdapter = new ShareItemAdapter(this, mPresenter.getShareList());
        // A tap only records the selected channel position in the presenter. The grid is redrawn
        // later through notifyShareViewChanged.
        shareAdapter.setOnItemClickListener((view1, position) -> mPresenter.setShareSelectPosition(position));
        recyclerView.setAdapter(shareAdapter);

    }

    @Override
    public void onDestroyView() {
        // Any exception thrown by release is swallowed, so tearing down the view cannot fail here.
        try {
            soundPool.release();
        } catch (Exception e) {

        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from the VIP screen opened in onClick hides
        // the banner once the user is VIP or SVIP. Nothing here ever makes the banner visible
        // again.
        if (DubProviderManager.getInstance().mLoginProvider.getUser().isVip() || DubProviderManager.getInstance().mLoginProvider.getUser().isSVip()) {
            vipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showData() {
        FZLogger.debug(TAG, "showData .. in ..");
        InsWorkInfo workInfo = mPresenter.getInsWorkInfo();
        // If there is no work info yet, the method returns and the views keep their inflated text.
        if (workInfo == null) {
            FZLogger.debug(TAG, "workInfo == null");
            return;
        }
        durationText.setText(workInfo.getFormatDuration());
        if (mPresenter.showScore()) {
            resultText.setText(workInfo.getScore());
            // The dynamic texts are set only when non-empty, so an empty value leaves whatever
            // text the view already shows.
            if (!TextUtils.isEmpty(workInfo.getDynamicScore())) {
                resultDynamicText.setText(workInfo.getDynamicScore());
            }
            overText.setText(workInfo.rank_percent);
            if (!TextUtils.isEmpty(workInfo.getDynamicPercent())) {
                overDynamicText.setText(workInfo.getDynamicPercent());
            }
        } else {
            // When scores are not to be shown, both numbers become "??" and both dynamic lines are
            // cleared.
            resultText.setText("??");
            resultDynamicText.setText("");
            overText.setText("??");
            overDynamicText.setText("");
        }
    }

    @Override
    public void showError() {
        // Any error reported by the presenter simply closes the screen.
        finish();
    }

    @Override
    public void onClick(View v) {
        // The three checks are independent ifs, and at most one matches the clicked view.
        if (v == vipLayout) {
            startActivity(DubProviderManager.getInstance().getIVipProvider().createVipIntentWithMode(mActivity, "发布成功弹窗", 0));
            // A failure to track is swallowed after the VIP screen has already been started.
            try {
                HashMap<String, Object> traceInfo = new HashMap<>();
                traceInfo.put("click_location", "开通会员");
                DubProviderManager.getInstance().mITrackProvider.track("publish_success", traceInfo);
            } catch (Exception e) {

            }
        }
        if (v == shareButton) {

            //分享
            ShareProxy.getInstance().share(mActivity, mPresenter.getShareType(), mPresenter.getShareEntity(), new ShareCallback() {
                @Override
                public void onSuccess() {
                    FZToast.showShortToast(mActivity, "分享成功!");
                    mPresenter.reportShare();
                    reportShareResult(true, mPresenter.getShareChannle());

                    //跳任务完成弹窗
                    mIClassServiceProvider.startTaskReportActivity(mActivity, mPresenter.getTaskId(), DubProviderManager.getInstance().getUser().getStringUid(), mPresenter.getShowId(), 3);

                    finish();
                }

                @Override
                public void onError(String errMsg, String code) {
                    reportShareResult(false, mPresenter.getShareChannle());
                    try {
                        // Showing the toast is wrapped so that a failure while displaying errMsg
                        // is ignored.
                        FZToast.showShortToast(mActivity, errMsg);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onCancel() {
                    reportShareResult(false, mPresenter.getShareChannle());
                }
            });
        }
        if (v == unshareButton) {
            //跳任务完成弹窗
            mIClassServiceProvider.startTaskReportActivity(mActivity, mPresenter.getTaskId(), DubProviderManager.getInstance().getUser().getStringUid(), mPresenter.getShowId(), 3);
            finish();
        }
    }

    @Override
    public void showSuccess() {
        showData();
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void notifyShareViewChanged() {
        shareAdapter.notifyDataSetChanged();
    }

    /**
     * Builds one "org_student_homework_share" event with a fixed location and homework type, plus
     * the channel and the success flag. All exceptions are swallowed, so tracking can never
     * interrupt the share flow.
     */
    private void reportShareResult(boolean isSuccess, String channel) {
        try {
            HashMap<String, Object> traceInfo = new HashMap<>();
            traceInfo.put("share_location", "完成练习分享");
            traceInfo.put("share_channels", channel);
            traceInfo.put("share_is_success", isSuccess);
            traceInfo.put("homework_type", "点读练习");
            DubProviderManager.getInstance().mITrackProvider.track("org_student_homework_share", traceInfo);
        } catch (Exception e) {

        }
    }


}
