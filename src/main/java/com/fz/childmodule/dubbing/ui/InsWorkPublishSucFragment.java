package com.fz.childmodule.dubbing.ui;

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

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.data.bean.InsWorkInfo;
import com.fz.childmodule.dubbing.preview.DubbingPreview;
import com.fz.childmodule.dubbing.pubsuc.view.ShareItem;
import com.fz.childmodule.dubbing.pubsuc.view.ShareItemVH;
import com.fz.childmodule.dubbing.ui.contract.InsWorkPublishSucContract;
import com.fz.childmodule.dubbing.ui.presenter.InsWorkPublishSucPresenter;
import com.fz.childmodule.mclass.service.IClassServiceProvider;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;

/**
 * Result screen shown after a class dubbing task is published: duration, score and rank of the
 * work (the score only for VIP users or free-graded tasks), the share channels, and on share
 * success or skip the task report. Layout m_dub_inswork_suc.
 */
public class InsWorkPublishSucFragment extends FZBaseFragment<InsWorkPublishSucContract.Presenter>
        implements InsWorkPublishSucContract.View, View.OnClickListener {
    public ImageView completeImage;
    public RecyclerView recyclerView;
    public ViewGroup vipLayout;
    public TextView durationText, resultText, resultDynamicText, overText, overDynamicText;
    public Button shareButton, unshareButton;
    public CommonRecyclerAdapter<ShareItem> shareAdapter;

    /** Builds the fragment with its presenter, which attaches itself through setPresenter. */
    public static InsWorkPublishSucFragment newInstance(DubbingPreview preview) {
        InsWorkPublishSucFragment fragment = new InsWorkPublishSucFragment();
        new InsWorkPublishSucPresenter(fragment, preview);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.m_dub_inswork_suc, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        completeImage = view.findViewById(R.id.mImageComplete);
        // Screens taller than 16:9 get the taller picture.
        float screenRatio = FZUtils.getScreenHeight(mActivity) * 1.0f / FZUtils.getScreenWidth(mActivity);
        if (screenRatio > 16.0f / 9.0f) {
            completeImage.setBackgroundResource(R.drawable.dub_img_complete_iphonex);
        }
        recyclerView = view.findViewById(R.id.mRecyclerView);
        vipLayout = view.findViewById(R.id.mLayoutVip);
        vipLayout.setOnClickListener(this);
        resultText = view.findViewById(R.id.mTvResult);
        resultDynamicText = view.findViewById(R.id.mTvResultDynamic);
        durationText = view.findViewById(R.id.mTvDuration);
        overText = view.findViewById(R.id.mTvOver);
        overDynamicText = view.findViewById(R.id.mTvOverDynamic);
        shareButton = view.findViewById(R.id.mBtnShare);
        shareButton.setOnClickListener(this);
        unshareButton = view.findViewById(R.id.mBtnUnShare);
        unshareButton.setOnClickListener(this);

        // Five share channels per row; a click selects the channel in the presenter.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 5));
        shareAdapter = new CommonRecyclerAdapter<ShareItem>(mPresenter.getShareList()) {
            @Override
            public BaseViewHolder<ShareItem> createViewHolder(int viewType) {
                return new ShareItemVH();
            }
        };
        shareAdapter.setOnItemClickListener((itemView, position) -> mPresenter.setShareSelectPosition(position));
        recyclerView.setAdapter(shareAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // VIP users don't see the membership entry; checked on every resume so it goes away after
        // buying.
        if (isVipUser()) {
            vipLayout.setVisibility(View.GONE);
        }
    }

    private boolean isVipUser() {
        return DubProviderManager.getInstance().mLoginProvider.getUser().isVip()
                || DubProviderManager.getInstance().mLoginProvider.getUser().isSVip();
    }

    @Override
    public void showData() {
        InsWorkInfo workInfo = mPresenter.getInsWorkInfo();
        if (workInfo == null) {
            return;
        }
        durationText.setText(workInfo.getFormatDuration());
        if (mPresenter.showScore()) {
            resultText.setText(workInfo.getScore());
            if (!TextUtils.isEmpty(workInfo.getDynamicScore())) {
                resultDynamicText.setText(workInfo.getDynamicScore());
            }
            overText.setText(workInfo.rank_percent);
            if (!TextUtils.isEmpty(workInfo.getDynamicPercent())) {
                overDynamicText.setText(workInfo.getDynamicPercent());
            }
        } else {
            // The score is for VIP users and free-graded tasks only.
            resultText.setText("??");
            resultDynamicText.setText("");
            overText.setText("??");
            overDynamicText.setText("");
        }
    }

    @Override
    public void showError() {
        finish();
    }

    @Override
    public void notifyShareViewChanged() {
        shareAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v == vipLayout) {
            startActivity(DubProviderManager.getInstance().getIVipProvider().createVipIntentWithMode(mActivity, "发布成功弹窗", 0));
            try {
                HashMap<String, Object> traceInfo = new HashMap<>();
                traceInfo.put("click_location", "开通会员");
                DubProviderManager.getInstance().mITrackProvider.track("publish_success", traceInfo);
            } catch (Exception e) {
            }
        } else if (v == shareButton) {
            if (mPresenter.getShareEntity() == null) {
                // nothing to share before the work info has loaded
                return;
            }
            ShareProxy.getInstance().share(mActivity, mPresenter.getShareType(), mPresenter.getShareEntity(), new ShareCallback() {
                @Override
                public void onSuccess() {
                    FZToast.showShortToast(mActivity, "分享成功!");
                    mPresenter.reportShare();
                    reportShareResult(true, mPresenter.getShareChannle());
                    openTaskReport();
                    finish();
                }

                @Override
                public void onError(String errMsg, String code) {
                    reportShareResult(false, mPresenter.getShareChannle());
                    try {
                        FZToast.showShortToast(mActivity, errMsg);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onCancel() {
                    reportShareResult(false, mPresenter.getShareChannle());
                }
            });
        } else if (v == unshareButton) {
            openTaskReport();
            finish();
        }
    }

    /** Opens the class task's report (with score) for the signed-in student. */
    private void openTaskReport() {
        DubbingPreview preview = mPresenter.getDubPreview();
        IClassServiceProvider classProvider = DubProviderManager.getInstance().mClassServiceProvider;
        if (preview == null || classProvider == null) {
            return;
        }
        classProvider.startTaskReportActivity(mActivity, preview.classTaskId,
                DubProviderManager.getInstance().getUser().getStringUid(), preview.showId, 3);
    }

    private void reportShareResult(boolean isSuccess, String channel) {
        try {
            HashMap<String, Object> traceInfo = new HashMap<>();
            traceInfo.put("share_location", "完成练习分享");
            traceInfo.put("share_channels", channel);
            traceInfo.put("share_is_success", isSuccess);
            traceInfo.put("homework_type", "配音练习");
            DubProviderManager.getInstance().mITrackProvider.track("org_student_homework_share", traceInfo);
        } catch (Exception e) {
        }
    }
}
