/*
 * Shows one tab of mission tasks, plus an activity progress bar with three prize boxes, for the
 * task type passed in through the fragment arguments. onCreateView builds a MissionPresenter, a
 * list adapter over the presenter's task list and the item click routing, and onViewCreated asks
 * the presenter to load data. The presenter answers through refreshView for the task list,
 * bindActive for the progress bar and boxes, and showPrizeDialog for a claimed prize. The click
 * handlers read the presenter's tasks and active state again when they fire, so they act on
 * whatever data the presenter holds at that time.
 */
package com.fz.module.main.ui;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.MissionDetail;
import com.fz.module.main.data.bean.TaskPrize;
import com.fz.module.main.ui.contract.MissionContract;
import com.fz.module.main.ui.dialog.BindPlatformDialog;
import com.fz.module.main.ui.dialog.PrizeDialog;
import com.fz.module.main.ui.dialog.PrizePreviewPop;
import com.fz.module.main.ui.dialog.SelectedPlatformDialog;
import com.fz.module.main.ui.presenter.MissionPresenter;
import com.fz.module.main.ui.vh.MissionItemVH;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 任务
 */

public class MissionFragment extends FZBaseFragment<MissionContract.Presenter> implements MissionContract.View {

    /**
     * Argument key for the task type; newInstance writes it and onCreateView reads it, falling
     * back to 1 when the key is absent.
     */
    public static final String KEY_TYPE = "key_type";

    /**
     * The list and its adapter are created in onCreateView; refreshView only calls
     * notifyDataSetChanged, so the rows come from the presenter's task list.
     */
    public RecyclerView recyclerView;
    public CommonRecyclerAdapter<MissionDetail.TaskItem> adapter;

    /**
     * okImage and unOkImage share a LinearLayout row and form the progress bar through their
     * weights; icon2Image, icon3Image and icon4Image are the boxes for prizes 0, 1 and 2.
     */
    public ImageView okImage, unOkImage, icon2Image, icon3Image, icon4Image;
    public TextView count1Text, count2Text, count3Text, count4Text;
    /**
     * Each animator belongs to the box with the same order (1 to icon2Image, and so on) and is
     * only created while that box can be claimed.
     */
    public ObjectAnimator rotateAnimator1, rotateAnimator2, rotateAnimator3;

    /**
     * Built again on every bindActive that gets past number parsing; dismissPopupDelayed reads
     * this field when its timer fires, not when it was scheduled.
     */
    public PrizePreviewPop prizePreviewPop;

    /**
     * Factory that stores the type in the arguments so that onCreateView can pass it to the
     * presenter.
     */
    public static MissionFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        MissionFragment fragment = new MissionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter must exist before the adapter, because the adapter is built from
        // mPresenter.getTasks().
        mPresenter = new MissionPresenter(this, getArguments().getInt(KEY_TYPE, 1));

        View view = inflater.inflate(R.layout.m_main_fragment_mission,container,false);
        adapter = new CommonRecyclerAdapter<MissionDetail.TaskItem>(mPresenter.getTasks()) {
            @Override
            public BaseViewHolder<MissionDetail.TaskItem> createViewHolder(int viewType) {
                return new MissionItemVH();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The clicked row is read from the presenter's current task list by position.
                // Status 3 does nothing, status 1 opens a page or closes the screen, and status 2
                // claims a reward.
                final MissionDetail.TaskItem item = mPresenter.getTasks().get(position);
                if (item.status == 3) {
                    //已完成
                } else if (item.status == 1) {
                    // A url wins over a scheme, and both go to the web view. With neither, the
                    // task's toast text is shown and the host activity is finished.
                    if (!TextUtils.isEmpty(item.url)) {
                        GlobalRouter.getInstance().startWebViewActivity(item.url);
                    } else if (!TextUtils.isEmpty(item.scheme)) {
                        GlobalRouter.getInstance().startWebViewActivity(item.scheme);
                    } else {
                        FZToast.showShortToast(mActivity, item.toast);
                        mActivity.finish();
                    }
                } else if (item.status == 2){
                    // The user type is checked by substring: "2" is treated as QQ bound and "4" as
                    // WeChat bound, so for example "24" counts as both bound.
                    final String userType = ProviderManager.getInstance().getUser().type;
                    FZLogger.debug(TAG, "userType == " + userType);
                    // Without a strength value, or with "0", the reward is claimed directly with a
                    // null platform; otherwise the user must pick a platform first.
                    if (TextUtils.isEmpty(item.strength) || "0".equals(item.strength)) {
                        FZLogger.debug(TAG, "领取普通任务奖励");
                        mPresenter.completeTask(item.id, null);
                    } else {
                        //领取专注力
                        if (userType.contains("2") || userType.contains("4")) {
                            SelectedPlatformDialog dialog = new SelectedPlatformDialog(mActivity, new SelectedPlatformDialog.Callback() {
                                @Override
                                public void onQqSelected() {
                                    if (userType.contains("2")) {
                                        mPresenter.completeTask(item.id,"2");
                                    } else {
                                        BindPlatformDialog dialog = new BindPlatformDialog(mActivity, 1, new BindPlatformDialog.Callback() {
                                            @Override
                                            public void onBindConfirmed(int type) {
                                                // Confirming only opens the account binding screen;
                                                // the task is not completed here, so the user has to
                                                // tap the row again after binding.
                                                ProviderManager.getInstance().mModuleMineProvider.openAccountBinding(mActivity);
                                            }
                                        });
                                        dialog.show();
                                    }
                                }

                                @Override
                                public void onWechatSelected() {
                                    if (userType.contains("4")) {
                                        mPresenter.completeTask(item.id,"1");
                                    } else {
                                        BindPlatformDialog dialog = new BindPlatformDialog(mActivity, 2, new BindPlatformDialog.Callback() {
                                            @Override
                                            public void onBindConfirmed(int type) {
                                                ProviderManager.getInstance().mModuleMineProvider.openAccountBinding(mActivity);
                                            }
                                        });
                                        dialog.show();
                                    }
                                }
                            });
                            dialog.show();
                        } else {
                            //QQ、微信 都未绑定
                            SelectedPlatformDialog dialog = new SelectedPlatformDialog(mActivity, new SelectedPlatformDialog.Callback() {
                                @Override
                                public void onQqSelected() {
                                    // Neither platform is bound, so both choices lead only to the
                                    // binding prompt and completeTask is never called from this
                                    // dialog.
                                    BindPlatformDialog dialog = new BindPlatformDialog(mActivity, 1, new BindPlatformDialog.Callback() {
                                        @Override
                                        public void onBindConfirmed(int type) {
                                            ProviderManager.getInstance().mModuleMineProvider.openAccountBinding(mActivity);
                                        }
                                    });
                                    dialog.show();
                                }

                                @Override
                                public void onWechatSelected() {
                                    BindPlatformDialog dialog = new BindPlatformDialog(mActivity, 2, new BindPlatformDialog.Callback() {
                                        @Override
                                        public void onBindConfirmed(int type) {
                                            ProviderManager.getInstance().mModuleMineProvider.openAccountBinding(mActivity);
                                        }
                                    });
                                    dialog.show();
                                }
                            });
                            dialog.show();
                        }
                    }
                }
            }
        });
        recyclerView = view.findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Rows are separated by an 8 dp vertical divider.
        RecyclerView.ItemDecoration itemDecoration= new DividerDecoration(FZUtils.dpToPx(mActivity, 8),
                RecyclerView.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

        okImage = view.findViewById(R.id.mImgOk);
        unOkImage = view.findViewById(R.id.mImgUnOk);
        ImageView icon1 = view.findViewById(R.id.mImgIocn1);
        count1Text = view.findViewById(R.id.mTvCount1);
        count2Text = view.findViewById(R.id.mTvCount2);
        icon2Image = view.findViewById(R.id.mImgIocn2);
        // The boxes start out non-clickable and only become clickable once bindActive has at least
        // three prizes.
        icon2Image.setClickable(false);
        count3Text = view.findViewById(R.id.mTvCount3);
        icon3Image = view.findViewById(R.id.mImgIocn3);
        icon3Image.setClickable(false);
        count4Text = view.findViewById(R.id.mTvCount4);
        icon4Image = view.findViewById(R.id.mImgIocn4);
        icon4Image.setClickable(false);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading starts only after the view exists, because the presenter's callbacks write to
        // the views found in onCreateView.
        mPresenter.loadData();
    }

    @Override
    public void refreshView() {
        adapter.notifyDataSetChanged();

        try {
            FZLogger.debug(TAG,"type == " + mPresenter.getType() + ", count == " + mPresenter.getCompletedCount());
            // Type 1 drives the daily indicator and type 2 the one-time indicator; each is shown
            // when the completed count is above 0. The cast sits inside the try, so a host that is
            // not a MissionActivity only prints a stack trace.
            if (mPresenter.getType() == 1) {
                ((MissionActivity)getActivity()).setDailyIndicatorVisible(mPresenter.getCompletedCount() > 0);
            } else if (mPresenter.getType() == 2) {
                ((MissionActivity)getActivity()).setOnceIndicatorVisible(mPresenter.getCompletedCount() > 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindActive() {
        final MissionDetail.Active active = mPresenter.getActive();
        // The current activity points are written before the prize check, so they update even when
        // the boxes do not.
        count1Text.setText(active.num);

        FZLogger.debug(TAG, "active.prizes == " + (active.prizes == null ? null : active.prizes.size()));
        // Only a list of at least three prizes gets past this point; the three box views map to
        // indexes 0, 1 and 2. With fewer prizes, only count1Text is updated and the boxes keep
        // their earlier state. A null list is logged as null and returns at this check.
        if (Utils.isListEmpty(active.prizes) || active.prizes.size() < 3) {
            return;
        }
        count2Text.setText(active.prizes.get(0).num);
        count3Text.setText(active.prizes.get(1).num);
        count4Text.setText(active.prizes.get(2).num);

        //已领取的为openbox
        icon2Image.setImageResource(active.prizes.get(0).is_receive == 1 ? R.drawable.img_mission_openbox1 : R.drawable.img_mission_box1);
        icon2Image.setClickable(true);
        icon3Image.setImageResource(active.prizes.get(1).is_receive == 1 ? R.drawable.img_mission_openbox2 : R.drawable.img_mission_box2);
        icon3Image.setClickable(true);
        icon4Image.setImageResource(active.prizes.get(2).is_receive == 1 ? R.drawable.img_mission_openbox3 : R.drawable.img_mission_box3);
        icon4Image.setClickable(true);

        try {
            // max is the third prize's threshold and sets where the bar ends. A number that does
            // not parse jumps to the empty catch: the box images are already set, but no click
            // handlers or weights come from this call.
            int max = Integer.parseInt(active.prizes.get(2).num);
            int cur = Integer.parseInt(active.num);
            FZLogger.debug(TAG, "max == " + max + ", cur == " + cur);

            // Measuring with 0, 0 (unspecified) gives the popup's width before it is shown, which
            // is used to centre it under the tapped box.
            prizePreviewPop = new PrizePreviewPop(mActivity);
            prizePreviewPop.getContentView().measure(0, 0);
            final int popupWidth = prizePreviewPop.getContentView().getMeasuredWidth();

            //可领取的宝箱摆动，点击领取；否则点击显示奖励预览
            if (cur >= Integer.parseInt(active.prizes.get(0).num) && active.prizes.get(0).is_receive != 1) {
                rotateAnimator1 = createRotateAnimator(icon2Image);
                rotateAnimator1.start();
                icon2Image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The prize id is read from the presenter's active state at click time
                        // rather than from the active captured above.
                        mPresenter.receivePrize(mPresenter.getActive().prizes.get(0).id);
                        if (rotateAnimator1 != null) {
                            rotateAnimator1.cancel();
                            icon2Image.setRotation(0);
                        }
                    }
                });
            } else {
                icon2Image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        prizePreviewPop.refreshPrizes(mPresenter.getType(),1);
                        // The popup is shifted left by half its width and down by 20 dp, then
                        // dismissed after two seconds.
                        prizePreviewPop.showAsDropDown(v, -popupWidth/2, FZUtils.dpToPx(mActivity, 20));
                        dismissPopupDelayed(MissionFragment.this);
                    }
                });
            }

            // Same rule for the second box, with preview index 2.
            if (cur >= Integer.parseInt(active.prizes.get(1).num) && active.prizes.get(1).is_receive != 1) {
                rotateAnimator2 = createRotateAnimator(icon3Image);
                rotateAnimator2.start();
                icon3Image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.receivePrize(mPresenter.getActive().prizes.get(1).id);
                        if (rotateAnimator2 != null) {
                            rotateAnimator2.cancel();
                            icon3Image.setRotation(0);
                        }

                    }
                });
            } else {
                icon3Image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        prizePreviewPop.refreshPrizes(mPresenter.getType(),2);
                        prizePreviewPop.showAsDropDown(v, -popupWidth/2, FZUtils.dpToPx(mActivity, 20));
                        dismissPopupDelayed(MissionFragment.this);

                    }
                });
            }

            // Same rule for the third box, whose threshold equals max, with preview index 3.
            if (cur >= Integer.parseInt(active.prizes.get(2).num) && active.prizes.get(2).is_receive != 1) {
                rotateAnimator3 = createRotateAnimator(icon4Image);
                rotateAnimator3.start();
                icon4Image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.receivePrize(mPresenter.getActive().prizes.get(2).id);
                        if (rotateAnimator3 != null) {
                            rotateAnimator3.cancel();
                            icon4Image.setRotation(0);
                        }
                    }
                });
            } else {
                icon4Image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        prizePreviewPop.refreshPrizes(mPresenter.getType(),3);
                        prizePreviewPop.showAsDropDown(v, -popupWidth/2, FZUtils.dpToPx(mActivity, 20));
                        dismissPopupDelayed(MissionFragment.this);

                    }
                });
            }

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) okImage.getLayoutParams();
            // The filled part gets weight 2 + cur and the empty part max - cur, floored at 0. For
            // example, cur 35 and max 60 give 37 to 25, and cur 70 gives 72 to 0, so the bar is
            // full.
            layoutParams.weight = 2f + cur * 1.0f;
            okImage.setLayoutParams(layoutParams);
            layoutParams = (LinearLayout.LayoutParams) unOkImage.getLayoutParams();
            layoutParams.weight = Math.max((max - cur) * 1.0f, 0f);
            unOkImage.setLayoutParams(layoutParams);

        } catch (Exception e){
            //捕获解析时抛出来的异常
        }
    }

    public final ObjectAnimator createRotateAnimator(View view) {
        // Rotation keyframes in degrees swing with a shrinking amplitude and end on two zeros, so
        // each cycle settles level before the next one starts.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "rotation", 10, -10, 8, -8, 4, -4, 0, 0);

        //设置摆动时间和重复次数
        objectAnimator.setDuration(1600);
        // 10000 repeats of 1600 ms keep a box swinging for about 4.4 hours unless a claim click
        // cancels it and resets the rotation.
        objectAnimator.setRepeatCount(10000);
        return objectAnimator;
    }

    @Override
    public void showPrizeDialog(TaskPrize prize) {
        // Shows the given prize in a PrizeDialog; nothing else in this fragment happens here.
        PrizeDialog prizeDialog = new PrizeDialog(mActivity, prize);
        prizeDialog.show();
    }

    private void dismissPopupDelayed(final MissionFragment missionFragment) {
        // Emits once after 2000 ms and handles the result on the main thread, because the popup
        // must be dismissed from the UI thread. It checks that the activity and the popup are not
        // null, and it dismisses whichever popup the field holds at that moment.
        Observable.just(1)
                .delay(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        FZLogger.debug(missionFragment.TAG, "dismissPopWindowDelay .. accept ");
                        if (missionFragment.mActivity != null) {
                            if (missionFragment.prizePreviewPop != null) {
                                missionFragment.prizePreviewPop.dismiss();
                            }
                        }
                    }
                });
    }

}
