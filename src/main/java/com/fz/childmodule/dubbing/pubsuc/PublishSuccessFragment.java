/*
 * Shows the screen that follows publishing a dubbing, in one of two layouts chosen by the
 * presenter's isOriginPublish: the original layout with props, an inline share-channel list and a
 * VIP entry, or the picture-book layout with cover, read time, stars and its own share dialog.
 * onCreateView inflates the layout, runs init to bind and fill views from the presenter, shows a
 * one-time guide dialog and registers for EventBus events, which onDestroy undoes. The presenter
 * pushes recommendations back through showPicBooks, showPicBookRecommend and showRecommendVideos,
 * and notifyShareViewChanged refreshes the share list. Sharing, skipping the share or a
 * PublishCloseEvent can close the screen, sometimes first opening a dubbing report or show detail
 * page.
 */
package com.fz.childmodule.dubbing.pubsuc;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.course.CourseDetailActivity;
import com.fz.childmodule.dubbing.data.bean.PicBookSingleEntity;
import com.fz.childmodule.dubbing.data.bean.RecommendVideoEntity;
import com.fz.childmodule.dubbing.dialog.DubbingGuideDialog;
import com.fz.childmodule.dubbing.dialog.FZShareDDDialog;
import com.fz.childmodule.dubbing.events.PublishCloseEvent;
import com.fz.childmodule.dubbing.landscape.landcourse.LandCourseDetailActivity;
import com.fz.childmodule.dubbing.preview.DubbingPreview;
import com.fz.childmodule.dubbing.pubsuc.view.PicBookSingleVH;
import com.fz.childmodule.dubbing.pubsuc.view.PropItemVH;
import com.fz.childmodule.dubbing.pubsuc.view.RecomondVideoVH;
import com.fz.childmodule.dubbing.pubsuc.view.ShareItem;
import com.fz.childmodule.dubbing.pubsuc.view.ShareItemDDVH;
import com.fz.childmodule.dubbing.show.ShowDetailActivity;
import com.fz.childmodule.stage.service.data.Prop;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.FZLandUtils;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.widget.decoration.GridDecoration;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.ShareDialog;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishSuccessFragment extends FZBaseFragment<PublishSuccessContract.Presenter> implements PublishSuccessContract.View, View.OnClickListener {
    /**
     * Static hook read by PatchProxy at the top of most methods here; when PatchProxy reports
     * isSupported, the method returns at once without running its own body, and onCreateView
     * returns the view that PatchProxy supplies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public Button shareButton;
    public Button unShareButton;
    public RecyclerView shareRecyclerView;
    public RecyclerView recommendRecyclerView;
    public RecyclerView picBookRecyclerView;

    /**
     * Raw-typed adapter built in init over the presenter's share list; notifyShareViewChanged uses
     * it, so that call is only valid after init has run.
     */
    public CommonRecyclerAdapter shareAdapter;
    public CommonRecyclerAdapter<RecommendVideoEntity> recommendVideoAdapter;
    public CommonRecyclerAdapter<PicBookSingleEntity> picBookAdapter;
    public ImageView cancelImage;
    public ViewGroup propContainer;
    public ViewGroup vipLayout;
    public LinearLayout picBookPropLayout;

    public TextView dubNumView;
    public TextView dubContentView;

    public LinearLayout originPublishLayout;
    public LinearLayout picBookPublishLayout;
    public CoordinatorLayout picBookRoot;
    public NestedScrollView originScrollView;
    public LinearLayout picBookRecommendLayout;
    public LinearLayout courseRecommendLayout;

    /**
     * Holds the guide dialog once showGuideDialog has shown it; it stays null when the guide was
     * already seen.
     */
    public DubbingGuideDialog guideDialog;

    /**
     * Looks up the views of both layouts, but shows only the root that matches isOriginPublish. It
     * must run before the view callbacks and onResume, because they use the fields it assigns, and
     * it reads getDubPreview without a null check, so the presenter must already hold preview
     * data.
     */
    public void init(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 6004, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        propContainer =  rootView.findViewById(R.id.mLayoutProp);
        dubNumView =  rootView.findViewById(R.id.mDubNum);
        dubContentView =  rootView.findViewById(R.id.mDubContent);
        picBookPropLayout =  rootView.findViewById(R.id.mLayoutPicBookProp);
        originScrollView =  rootView.findViewById(R.id.root_origin_publish);
        picBookRoot =  rootView.findViewById(R.id.root_picbook_publish);
        picBookRecommendLayout =  rootView.findViewById(R.id.lv_picbook_recommend);
        courseRecommendLayout =  rootView.findViewById(R.id.lv_course_recommend);
        picBookRecyclerView =  rootView.findViewById(R.id.rv_picbook_recommend);

        cancelImage =  rootView.findViewById(R.id.iv_publish_cancel);
        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Props are skipped when the list is null or empty, or on a tablet; this hides the hint
        // and the picture-book prop row, while propContainer's visibility is set later from
        // punch_day_num.
        if (mPresenter.getPropList() == null || mPresenter.getPropList().isEmpty() || FZLandUtils.isTablet(mActivity)) {
            ((TextView) rootView.findViewById(R.id.tv_prop_hint)).setVisibility(View.GONE);
            picBookPropLayout.setVisibility(View.GONE);
        } else {
            // Each prop gets a fresh view holder whose view is added to propContainer for the
            // original layout, or to picBookPropLayout otherwise, so the list order is the
            // on-screen order.
            for (int i = 0; i < mPresenter.getPropList().size(); i++) {
                PropItemVH propItemVH = new PropItemVH();
                propItemVH.bindView(mActivity);
                propItemVH.updateView((Prop) mPresenter.getPropList().get(i), i);
                View view = propItemVH.getItemView();
                if (mPresenter.isOriginPublish()) {
                    propContainer.addView(view);
                } else {
                    picBookPropLayout.addView(view);
                }

                // The margin is set after addView, so the view already has layout params; every
                // item except the first gets a 38dp left margin, which puts space only between
                // items and not before the first one.
                if (i != 0) {
                    ((LinearLayout.LayoutParams) propItemVH.getItemView().getLayoutParams()).setMargins(FZUtils.dpToPx(mActivity, 38), 0, 0, 0);
                }
            }
        }


        shareRecyclerView =  rootView.findViewById(R.id.mRecyclerView);
        vipLayout =  rootView.findViewById(R.id.mLayoutVip);
        vipLayout.setOnClickListener(this);
        shareButton =  rootView.findViewById(R.id.mBtnShare);
        shareButton.setOnClickListener(this);

        originPublishLayout = rootView.findViewById(R.id.layout_origin_publish);
        picBookPublishLayout = rootView.findViewById(R.id.layout_picbook_publish);
        recommendRecyclerView = rootView.findViewById(R.id.rv_recommend);

        // Only one of the two roots is made visible; the other keeps its layout default.
        if (mPresenter.isOriginPublish()) {
            originScrollView.setVisibility(View.VISIBLE);
            originPublishLayout.setVisibility(View.VISIBLE);
        } else {
            picBookRoot.setVisibility(View.VISIBLE);
            picBookPublishLayout.setVisibility(View.VISIBLE);
            // The picture-book layout has its own close icon, which finishes the activity directly
            // rather than calling finish() like cancelImage does.
            ImageView picbookCancel =  rootView.findViewById(R.id.iv_picbook_cancel);
            picbookCancel.setVisibility(View.VISIBLE);
            picbookCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.finish();
                }
            });

            Button picBookShareButton = rootView.findViewById(R.id.mBtnPicBookShare);
            picBookShareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // On the picture-book layout, sharing goes through FZShareDDDialog and the
                    // channel picked there, not through the inline share list and shareResult.
                    new FZShareDDDialog(mActivity, new ShareDialog.ShareListener() {
                        @Override
                        public void onShare(ShareDialog.ShareItem item) {
                            // maps the position of the chosen item in the share dialog to a share channel
                            int channel;
                            switch (item.ordinal()) {
                                case 0:
                                    channel = 3;
                                    break;
                                case 3:
                                    channel = 4;
                                    break;
                                case 5:
                                    channel = 1;
                                    break;
                                case 6:
                                    channel = 2;
                                    break;
                                case 7:
                                    channel = 5;
                                    break;
                                case 19:
                                    channel = 7;
                                    break;
                                default:
                                    // Any ordinal not listed falls back to the same channel as
                                    // ordinal 0.
                                    channel = 3;
                                    break;
                            }
                            // The same channel value is stored on the presenter and passed
                            // straight to ShareProxy.share below.
                            mPresenter.setShareSelectPosition(channel);

                            ShareProxy.getInstance().share(mActivity, channel, mPresenter.getShareEntity(), new ShareCallback() {
                                @Override
                                public void onSuccess() {
                                    // On success it toasts, reports the share to the presenter and
                                    // tracks it with the presenter's channel, in that order.
                                    FZToast.showShortToast(mActivity, "分享成功!");
                                    mPresenter.reportShare();
                                    trackShare(true, mPresenter.getShareChannle());

                                    if(mPresenter.isOriginPublish()) {
                                        if (mPresenter.getDubPreview().isCanSocre && !mPresenter.getDubPreview().isScoreByCn) {
                                            DubbingPreview previewData = mPresenter.getDubPreview();
                                            if (previewData.cartoon != null && previewData.todayShowNums <= 3) {
                                                mActivity.startActivity(DubProviderManager.getInstance().getIStudyNavigationProvider().getDubbingReportVisImage(mActivity,
                                                        previewData.isClassTaskFreeGrade, previewData.showId, previewData.cartoon));
                                            } else {
                                                mActivity.startActivity(DubProviderManager.getInstance().getIStudyNavigationProvider().getDubbingReport(mActivity, previewData.isClassTaskFreeGrade, previewData.showId));
                                            }
                                        } else {
                                            mActivity.startActivity(ShowDetailActivity.newIntent(mActivity, mPresenter.getDubPreview().showId));
                                        }
                                        finish();
                                    }
                                }

                                @Override
                                public void onError(String message, String code) {
                                    trackShare(false, mPresenter.getShareChannle());
                                    // A failure while showing the error message is swallowed, so
                                    // the tracking call above still counts the failed share.
                                    try {
                                        FZToast.showShortToast(mActivity, message);
                                    } catch (Exception ignored) {
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    FZToast.showShortToast(mActivity, "分享取消!");
                                    trackShare(false, mPresenter.getShareChannle());
                                }
                            });
                        }
                    }).show();
                }
            });



            ImageView picBookCover = rootView.findViewById(R.id.iv_picbook_cover);
            ImageView picBookPlay = rootView.findViewById(R.id.iv_icon_picbook_play);
            TextView picBookTitle = rootView.findViewById(R.id.tv_picbook_title);
            ImageView star1 = rootView.findViewById(R.id.iv_star_1);
            ImageView star2 = rootView.findViewById(R.id.iv_star_2);
            ImageView star3 = rootView.findViewById(R.id.iv_star_3);
            TextView picBookReadTime = rootView.findViewById(R.id.tv_picbook_read_time);
            TextView picBookWordNum = rootView.findViewById(R.id.iv_picbook_words_num);

            ChildImageLoader.getInstance().loadImage(mActivity, picBookCover, mPresenter.getDubPreview().picBook_url);

            picBookPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DubProviderManager.getInstance().mPicBookProvider.startWeexEntry(mActivity, mPresenter.getDubPreview().showId, "作品发布页");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("picturebook_id", mPresenter.getDubPreview().picBook_Id);
                    map.put("picturebook_title", mPresenter.getDubPreview().picBook_title);
                    map.put("picturebook_level", mPresenter.getDubPreview().picBook_Level);
                    map.put("click_location", "看作品");
                    DubProviderManager.getInstance().mITrackProvider.track("picturebook_readed_click", map);
                }
            });

            // A null or non-numeric read time is shown as 0 seconds.
            int readTime;
            try {
                readTime = Integer.valueOf(mPresenter.getDubPreview().picBook_read_time);
            } catch (NumberFormatException e) {
                mPresenter.getDubPreview().picBook_read_time = "0";
                readTime = 0;
            }
            // Under a minute, only the seconds number is enlarged to 22dp and made bold; for
            // example "45" becomes "45秒" with spans over characters 0 to 2. On the fallback path
            // the text is "0", since the catch wrote that back to the preview.
            if (readTime < 60) {
                String s = mPresenter.getDubPreview().picBook_read_time;
                SpannableString msp = new SpannableString(s + "秒");
                msp.setSpan(new AbsoluteSizeSpan(22, true), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                msp.setSpan(new StyleSpan(Typeface.BOLD),0,s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                picBookReadTime.setText(msp);
            } else {
                // For 135 seconds, this gives 2 and 15 and the text "2分15秒"; the spans cover [0,1)
                // and [2,4), because firstTimeLen + 1 skips the single 分 character between the two
                // numbers.
                int miniteNum = readTime / 60;
                int secondNum = readTime % 60;

                String mineStr = String.valueOf(miniteNum);
                String secondStr = String.valueOf(secondNum);
                int firstTimeLen = mineStr.length();
                int secondTimeLen = secondStr.length();
                SpannableString msp = new SpannableString(mineStr + "分" + secondStr + "秒");
                msp.setSpan(new AbsoluteSizeSpan(22, true), 0, mineStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                msp.setSpan(new AbsoluteSizeSpan(22, true), firstTimeLen + 1, firstTimeLen + 1 + secondTimeLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                msp.setSpan(new StyleSpan(Typeface.BOLD),0,mineStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                msp.setSpan(new StyleSpan(Typeface.BOLD),firstTimeLen + 1,firstTimeLen + 1 + secondTimeLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                picBookReadTime.setText(msp);
            }

            picBookWordNum.setText(mPresenter.getDubPreview().picBook_word);
            picBookTitle.setText(mPresenter.getDubPreview().picBook_title);
            // Score to stars: "1" selects none, "2" one, "3" two, and any other value, including
            // null, selects all three.
            if ("1".equals(mPresenter.getDubPreview().picBook_score)) {
                star1.setSelected(false);
                star2.setSelected(false);
                star3.setSelected(false);
            } else if ("2".equals(mPresenter.getDubPreview().picBook_score)) {
                star1.setSelected(true);
                star2.setSelected(false);
                star3.setSelected(false);
            } else if ("3".equals(mPresenter.getDubPreview().picBook_score)) {
                star1.setSelected(true);
                star2.setSelected(true);
                star3.setSelected(false);
            } else {
                star1.setSelected(true);
                star2.setSelected(true);
                star3.setSelected(true);
            }
        }
        unShareButton = rootView.findViewById(R.id.mBtnUnShare);
        unShareButton.setOnClickListener(this);
        // Sets the underline flag on the button's paint, so the skip-sharing button is drawn with
        // underlined text.
        unShareButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        unShareButton.getPaint().setAntiAlias(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareRecyclerView.setLayoutManager(linearLayoutManager);
        // The horizontal share list only records a selection: a tap stores the item position on
        // the presenter and refreshes nothing itself, while the share runs when shareButton calls
        // shareResult.
        shareAdapter = new CommonRecyclerAdapter<ShareItem>(mPresenter.getShareList()) {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                return new ShareItemDDVH();
            }
        };
        shareAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mPresenter.setShareSelectPosition(position);
            }
        });
        shareRecyclerView.setAdapter(shareAdapter);
        // A non-empty punch_day_num switches the header to a streak message (for example "5" gives
        // "累计打卡5天"), replaces the content text and hides propContainer. Otherwise propContainer is
        // shown even when no props were added to it.
        if (!TextUtils.isEmpty(mPresenter.getDubPreview().punch_day_num)) {
            dubNumView.setVisibility(View.VISIBLE);
            dubNumView.setText("累计打卡" + mPresenter.getDubPreview().punch_day_num + "天");
            dubContentView.setText("发布成功!");
            propContainer.setVisibility(View.GONE);
        } else {
            propContainer.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows the picture-book recommendation block and builds a new adapter over the given list on
     * each call. A tap opens the clicked book's detail with its id and VIP flag, reading from the
     * same list the adapter shows.
     */
    @Override
    public void showPicBookRecommend(final List<PicBookSingleEntity> picBooks) {
        if (PatchProxy.proxy(new Object[]{picBooks}, this, changeQuickRedirect, false, 6003, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        picBookRecommendLayout.setVisibility(View.VISIBLE);
        picBookAdapter = new CommonRecyclerAdapter<PicBookSingleEntity>(picBooks) {
            @Override
            public BaseViewHolder<PicBookSingleEntity> createViewHolder(int viewType) {
                return new PicBookSingleVH();
            }
        };
        picBookAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DubProviderManager.getInstance().mPicBookProvider.startPicBookDetail(mActivity, picBooks.get(position).id, picBooks.get(position).isVipPicBook(), "绘本发布页", "", "");
            }
        });

        GridDecoration decoration = new GridDecoration(FZUtils.dpToPx(mActivity, 5), 2);
        decoration.hasBottomSpacing = true;
        decoration.bottomSpacing = FZUtils.dpToPx(mActivity, 6);
        picBookRecyclerView.addItemDecoration(decoration);
        picBookRecyclerView.setAdapter(picBookAdapter);
        // Books are laid out in a three-column grid.
        picBookRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
    }

    /**
     * Shows the course recommendation block in a two-column grid. A tap opens the course by the
     * clicked video's id, in the landscape detail screen when isLandscape is true and the normal
     * one otherwise.
     */
    @Override
    public void showRecommendVideos(final List<RecommendVideoEntity> videos) {
        if (PatchProxy.proxy(new Object[]{videos}, this, changeQuickRedirect, false, 6002, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        courseRecommendLayout.setVisibility(View.VISIBLE);

        recommendVideoAdapter = new CommonRecyclerAdapter<RecommendVideoEntity>(videos) {
            @Override
            public BaseViewHolder<RecommendVideoEntity> createViewHolder(int viewType) {
                return new RecomondVideoVH();
            }
        };
        GridDecoration decoration = new GridDecoration(FZUtils.dpToPx(mActivity, 5), 2);
        decoration.hasBottomSpacing = true;
        decoration.bottomSpacing = FZUtils.dpToPx(mActivity, 6);
        recommendVideoAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (isLandscape()) {
                    startActivity(LandCourseDetailActivity.createIntent(mActivity, videos.get(position).id));
                } else {
                    startActivity(CourseDetailActivity.createIntent(mActivity, videos.get(position).id));
                }
            }
        });
        recommendRecyclerView.addItemDecoration(decoration);
        recommendRecyclerView.setAdapter(recommendVideoAdapter);
        recommendRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
    }

    /**
     * Shows the dubbing guide only while the "dubbing_guide" preference is false (false also when
     * it was never set), then stores true, so the guide appears once. Touches outside the dialog
     * do not dismiss it.
     */
    public void showGuideDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5995, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(mActivity);
        boolean isFirst = preferenceHelper.getBoolean(0, "dubbing_guide", false);

        if (!isFirst) {
            guideDialog = new DubbingGuideDialog(mActivity, new DubbingGuideDialog.OnDialogClickListener() {
            });
            guideDialog.setCanceledOnTouchOutside(false);
            guideDialog.show();
            preferenceHelper.putWithUid(0, "dubbing_guide", true);
        }
    }

    /**
     * Shares with the presenter's share type and entity, as chosen in the inline list. On success
     * on the original layout, when there is no punch_day_num, scored dubbings not scored by Cn
     * open a report: the image variant when a cartoon exists and todayShowNums is at most 3 (for
     * example 4 gives the plain report). Other dubbings open the show detail. The screen then
     * finishes. On the picture-book layout a success keeps the screen open.
     */
    public void shareResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6000, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ShareProxy.getInstance().share(mActivity, mPresenter.getShareType(), mPresenter.getShareEntity(), new ShareCallback() {
            @Override
            public void onSuccess() {
                FZToast.showShortToast(mActivity, "分享成功!");
                mPresenter.reportShare();
                trackShare(true, mPresenter.getShareChannle());

                if(mPresenter.isOriginPublish()) {
                    if (TextUtils.isEmpty(mPresenter.getDubPreview().punch_day_num)) {
                        if (mPresenter.getDubPreview().isCanSocre && !mPresenter.getDubPreview().isScoreByCn) {
                            DubbingPreview previewData = mPresenter.getDubPreview();
                            if (previewData.cartoon != null && previewData.todayShowNums <= 3) {
                                mActivity.startActivity(DubProviderManager.getInstance().getIStudyNavigationProvider().getDubbingReportVisImage(mActivity,
                                        previewData.isClassTaskFreeGrade, previewData.showId, previewData.cartoon));
                            } else {
                                mActivity.startActivity(DubProviderManager.getInstance().getIStudyNavigationProvider().getDubbingReport(mActivity, previewData.isClassTaskFreeGrade, previewData.showId));
                            }
                        } else {
                            mActivity.startActivity(ShowDetailActivity.newIntent(mActivity, mPresenter.getDubPreview().showId));
                        }
                    }
                    finish();
                }
            }

            @Override
            public void onError(String message, String code) {
                trackShare(false, mPresenter.getShareChannle());

                try {
                    FZToast.showShortToast(mActivity, message);
                } catch (Exception ignored) {
                }
            }

            // A cancel here is only tracked as a failed share, with no toast, unlike the
            // picture-book dialog's cancel.
            @Override
            public void onCancel() {
                trackShare(false, mPresenter.getShareChannle());

            }
        });
    }

    @Override
    public void notifyShareViewChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6001, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        shareAdapter.notifyDataSetChanged();
    }

    /**
     * Handles the VIP entry, share and skip-share buttons. The click is reported to the analytics
     * helper both when PatchProxy handles the call and after the normal branches, so every click
     * is tracked either way.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5999, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Opens the VIP page first, then tracks the click; any tracking error is ignored so it
        // cannot block navigation.
        if (v == vipLayout) {
            startActivity(DubProviderManager.getInstance().getIVipProvider().createVipIntentWithMode(mActivity, "发布成功弹窗", 0));
            try {
                HashMap<String, Object> map = new HashMap<>();
                map.put("click_location", "开通会员");
                DubProviderManager.getInstance().mITrackProvider.track("publish_success", map);
            } catch (Exception ignored) {
            }
        } else if (v == shareButton) {
            shareResult();
        } else if (v == unShareButton) {
            // Skipping the share follows the same report-or-detail choice as a successful share,
            // but for both layouts, and opens the show detail with the free-grade flag. The screen
            // finishes whether or not anything was opened.
            if (TextUtils.isEmpty(mPresenter.getDubPreview().punch_day_num)) {
                if (mPresenter.getDubPreview().isCanSocre && !mPresenter.getDubPreview().isScoreByCn) {
                    DubbingPreview previewData = mPresenter.getDubPreview();
                    if (previewData.cartoon != null && previewData.todayShowNums <= 3) {
                        mActivity.startActivity(DubProviderManager.getInstance().getIStudyNavigationProvider().getDubbingReportVisImage(mActivity,
                                previewData.isClassTaskFreeGrade, previewData.showId, previewData.cartoon));
                    } else {
                        mActivity.startActivity(DubProviderManager.getInstance().getIStudyNavigationProvider().getDubbingReport(mActivity, previewData.isClassTaskFreeGrade, previewData.showId));
                    }
                } else {
                    mActivity.startActivity(ShowDetailActivity.newIntentWithGradeFree(mActivity, mPresenter.getDubPreview().showId, mPresenter.getDubPreview().isClassTaskFreeGrade));
                }
            }
            finish();
        }


        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * The order matters: init assigns vipLayout and the other fields before showGuideDialog and
     * the free-grade check use them. Registration is guarded because the view can be created again
     * for the same fragment, and EventBus throws when a subscriber registers twice.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 5994, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.m_dub_publish_suc, container, false);
        init(view);
        showGuideDialog();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Class-task free-grade dubbings never show the VIP entry; onResume hides it as well for
        // VIP and SVIP users.
        if (mPresenter.getDubPreview().isClassTaskFreeGrade) {
            vipLayout.setVisibility(View.GONE);
        }

        return view;

    }

    /**
     * Unregisters in onDestroy rather than when the view is destroyed, which pairs with the
     * isRegistered guard in onCreateView.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5998, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any PublishCloseEvent posted while this fragment is registered closes it, delivered on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishCloseEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5997, new Class[]{PublishCloseEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    /**
     * Rechecks VIP status on every resume, so a user who just bought VIP from the VIP page finds
     * the entry hidden on return; it depends on vipLayout having been set by init.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5996, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();

        if (DubProviderManager.getInstance().mLoginProvider.getUser().isVip() || DubProviderManager.getInstance().mLoginProvider.getUser().isSVip()) {
            vipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends one "publish_share" event with the fixed location, the channel and the success flag;
     * any exception is ignored so tracking never interrupts the share callbacks.
     */
    public void trackShare(boolean success, String shareChannels) {
        if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), shareChannels}, this, changeQuickRedirect, false, 6006, new Class[]{Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("share_location", "发布成功弹窗");
            map.put("share_channels", shareChannels);
            map.put("share_is_success", success);
            DubProviderManager.getInstance().mITrackProvider.track("publish_share", map);
        } catch (Exception ignored) {
        }
    }

    /**
     * Always false here, which sends recommended courses to the portrait detail screen; a subclass
     * can override it to use the landscape one.
     */
    public boolean isLandscape() {
        return false;
    }

    /**
     * Forwards to showPicBookRecommend, so both contract methods share one display path.
     */
    @Override
    public void showPicBooks(List<PicBookSingleEntity> picBooks) {
        showPicBookRecommend(picBooks);
    }
}
