/*
 * Shows a student's picbook task: a list of picbook rows, a score and time summary, an optional
 * description and the teacher's text or audio comment. The presenter holds the data, and the
 * view-contract methods refreshList, showReport, showDesc and hideDesc fill the screen, reading
 * items, minutes, seconds and the task id back from it. initViews, run from onCreateView, must
 * come before those calls because it sets every view field and the row height, and mPresenter must
 * already be attached since initViews asks it for the item list. A shared audio helper plays audio
 * comments and is paused on pause and released on destroy, and a FinishPicbookTaskEvent on the
 * default EventBus triggers a reload.
 */
package com.fz.childmodule.mclass.ui_picbook;

import com.fz.childmodule.mclass.R;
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

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.eventbus.FinishPicbookTaskEvent;
import com.fz.childmodule.mclass.ui.task_detail.bean.TaskDetailReport;
import com.fz.childmodule.mclass.ui_picbook.contract.PicbookTaskDetailForStudentContract;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.utils.FZAudioHelper2;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PicbookTaskDetailForStudentFragment extends FZBaseFragment<PicbookTaskDetailForStudentContract.Presenter> implements PicbookTaskDetailForStudentContract.View {
    /**
     * Patch hook checked at the top of each method; when the proxy reports a replacement, the
     * method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ViewGroup layoutSurvey;
    public TextView scoreText;
    public TextView minutesText;
    public TextView secondsText;
    public ViewGroup layoutDesc;
    public TextView descText;
    public TextView taskIndexText;
    public RecyclerView recyclerView;
    /**
     * Built in initViews over the presenter's item list; refreshList notifies it after the data
     * changes.
     */
    public CommonRecyclerAdapter adapter;
    public ChildPlaceHolderView placeHolderView;
    /**
     * Row height in pixels, computed once in initViews before the adapter exists; each row holder
     * receives it, and refreshList multiplies it by the item count to size the list.
     */
    public int itemHeight;
    /**
     * Kept so showReport can look up the report views that initViews does not cache.
     */
    public View rootView;

    public static PicbookTaskDetailForStudentFragment newInstance() {
        return new PicbookTaskDetailForStudentFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15326, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, so FinishPicbookTaskEvent reaches onEvent from
        // creation to destruction, including while the fragment is paused.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15327, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Unregistering first stops further reloads, and release then frees the shared player that
        // the audio comment button uses.
        EventBus.getDefault().unregister(this);

        FZAudioHelper2.getInstance().release();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15329, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Pauses any teacher audio comment started from showReport's click listener when the
        // screen leaves the foreground.
        FZAudioHelper2.getInstance().pause();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 15328, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.child_class_fragment_picbook_detail_for_student, container, false);
        initViews(this.rootView);
        return this.rootView;
    }

    private void initViews(@NonNull View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 15335, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        layoutSurvey = (ViewGroup) rootView.findViewById(R.id.mLayoutSurvey);
        scoreText = (TextView) rootView.findViewById(R.id.mTvScore);
        minutesText = (TextView) rootView.findViewById(R.id.mTvMinutes);
        secondsText = (TextView) rootView.findViewById(R.id.mTvSenonds);
        layoutDesc = (ViewGroup) rootView.findViewById(R.id.mLayoutDesc);
        descText = (TextView) rootView.findViewById(R.id.mTvDesc);
        taskIndexText = (TextView) rootView.findViewById(R.id.mTvTaskIndex);
        ViewGroup mRVWrapper = (ViewGroup) rootView.findViewById(R.id.mRVWrapper);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.mRecyclerView);
        placeHolderView = new ChildPlaceHolderView(mActivity);
        // The placeholder is attached over the root view and shows a loading state until
        // refreshList hides it.
        placeHolderView.addIfGroup(rootView);
        placeHolderView.showLoading();
        // Row height: image scaled from a 375-wide design plus padding above and below
        int itemImageHeight = (int) (FZUtils.getScreenWidth(mActivity) * 137f / 375f);
        // Example: on a 1080 px wide screen at 3 px per dp, the image part is (int)(1080 × 137 /
        // 375) = (int)394.56 = 394 and the padding is 12 dp × 2 = 72 px, giving 466 px per row.
        itemHeight = itemImageHeight + (FZUtils.dpToPx(mActivity, 12) * 2);
        // itemHeight is assigned before this line because the row holders copy it when they are
        // created.
        adapter = new PicbookTaskDetailForStudentFragment$2(this, ((PicbookTaskDetailForStudentContract.Presenter) mPresenter).getItems());

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Read from the user provider on every call, so holders created later see the current VIP
     * state; getUser below returns the same user object.
     */
    boolean isVip() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15336, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return ClassProviderManager.getInstance().getUser().isVip();
    }

    public final User getUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15337, new Class[0], User.class);
        if (result.isSupported) {
            return (User) result.result;
        }
        return ClassProviderManager.getInstance().getUser();
    }

    @Override
    public void refreshList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15333, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Heading text followed by the item count in parentheses; with 3 items it ends in "(3)".
        taskIndexText.setText(CommonHelper.newBuilderOf("绘本活动(").append(((PicbookTaskDetailForStudentContract.Presenter) mPresenter).getItems().size()).append(")").toString());
        placeHolderView.hide();
        adapter.notifyDataSetChanged();
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // The list's height is fixed to count × row height so every row is laid out: 3 items of
        // 466 px give 1398 px, and an empty list collapses to 0.
        layoutParams.height = ((PicbookTaskDetailForStudentContract.Presenter) mPresenter).getItems().size() * itemHeight;
        recyclerView.setLayoutParams(layoutParams);
    }

    @Override
    public void showReport(TaskDetailReport report) {
        if (PatchProxy.proxy(new Object[]{report}, this, changeQuickRedirect, false, 15334, new Class[]{TaskDetailReport.class}, Void.TYPE).isSupported) {
            return;
        }
        layoutSurvey.setVisibility(View.VISIBLE);
        scoreText.setText(report.score);
        TextView tv_time_min_title = (TextView) rootView.findViewById(R.id.tv_time_min_title);
        TextView tv_time_sec_title = (TextView) rootView.findViewById(R.id.tv_time_sec_title);
        // Time comes from the presenter, not from the report. Cases: 0 min 0 s shows a dash in
        // both fields and hides both unit labels; 0 min 45 s hides the minute value and label and
        // shows 45; 3 min 0 s shows 3 and hides the seconds pair.
        if (((PicbookTaskDetailForStudentContract.Presenter) mPresenter).getMinutes() == 0 && ((PicbookTaskDetailForStudentContract.Presenter) mPresenter).getSeconds() == 0) {
            minutesText.setText("-");
            secondsText.setText("-");
            tv_time_min_title.setVisibility(View.GONE);
            tv_time_sec_title.setVisibility(View.GONE);
        } else {
            if (((PicbookTaskDetailForStudentContract.Presenter) mPresenter).getMinutes() != 0) {
                minutesText.setText(String.valueOf(((PicbookTaskDetailForStudentContract.Presenter) mPresenter).getMinutes()));
                minutesText.setVisibility(View.VISIBLE);
                tv_time_min_title.setVisibility(View.VISIBLE);
            } else {
                minutesText.setVisibility(View.GONE);
                tv_time_min_title.setVisibility(View.GONE);
            }
            if (((PicbookTaskDetailForStudentContract.Presenter) mPresenter).getSeconds() != 0) {
                secondsText.setText(String.valueOf(((PicbookTaskDetailForStudentContract.Presenter) mPresenter).getSeconds()));
                secondsText.setVisibility(View.VISIBLE);
                tv_time_sec_title.setVisibility(View.VISIBLE);
            } else {
                secondsText.setVisibility(View.GONE);
                tv_time_sec_title.setVisibility(View.GONE);
            }
        }
        ViewGroup layout_teacher_commit = (ViewGroup) rootView.findViewById(R.id.layout_teacher_commit);
        // Made visible early, but the check at the end of this method decides its final state.
        layout_teacher_commit.setVisibility(View.VISIBLE);
        TextView tv_teacher_commit = (TextView) rootView.findViewById(R.id.tv_teacher_commit);
        TextView tv_teacher_commit_audio = (TextView) rootView.findViewById(R.id.tv_teacher_commit_audio);
        ImageView iv_class_star = (ImageView) rootView.findViewById(R.id.iv_class_star);
        // The star icon shows only when the current user's string uid equals report.star_uid; a
        // null star_uid never matches.
        if (getUser().getStringUid().equals(report.star_uid)) {
            iv_class_star.setVisibility(View.VISIBLE);
        } else {
            iv_class_star.setVisibility(View.GONE);
        }
        // An empty or null comment hides both comment views; otherwise comment_type "1" shows it
        // as text, "2" treats it as audio, and any other type leaves both views as they were.
        if (!TextUtils.isEmpty(report.comment)) {
            if ("1".equals(report.comment_type)) {
                tv_teacher_commit.setVisibility(View.VISIBLE);
                tv_teacher_commit_audio.setVisibility(View.GONE);
                tv_teacher_commit.setText(report.comment);
            } else if ("2".equals(report.comment_type)) {
                tv_teacher_commit.setVisibility(View.GONE);
                tv_teacher_commit_audio.setVisibility(View.VISIBLE);
                // Label is the duration with an s suffix, so a duration of 12 shows as "12s".
                tv_teacher_commit_audio.setText(report.comment_duration + "s");
                tv_teacher_commit_audio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // When patched, the click is still reported to analytics before returning,
                        // matching the normal path at the end.
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15339, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        // One button toggles playback: a tap while the shared helper is playing
                        // pauses it, otherwise report.comment is passed to the player as the audio
                        // source.
                        if (FZAudioHelper2.getInstance().isPlaying()) {
                            FZAudioHelper2.getInstance().pause();
                        } else {
                            FZAudioHelper2.getInstance().play(report.comment);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        } else {
            tv_teacher_commit.setVisibility(View.GONE);
            tv_teacher_commit_audio.setVisibility(View.GONE);
        }
        // Final visibility: the comment block stays only if the user is the class star or a
        // comment exists, overriding the VISIBLE set above.
        if (getUser().getStringUid().equals(report.star_uid) || !TextUtils.isEmpty(report.comment)) {
            layout_teacher_commit.setVisibility(View.VISIBLE);
        } else {
            layout_teacher_commit.setVisibility(View.GONE);
        }

    }

    @Override
    public void showDesc(String desc) {
        if (PatchProxy.proxy(new Object[]{desc}, this, changeQuickRedirect, false, 15330, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Shows the whole description block with the text; hideDesc hides the block rather than
        // clearing the text.
        layoutDesc.setVisibility(View.VISIBLE);
        descText.setText(desc);
    }

    @Override
    public void hideDesc() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15331, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        layoutDesc.setVisibility(View.GONE);
    }

    @Subscribe
    public void onEvent(FinishPicbookTaskEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 15332, new Class[]{FinishPicbookTaskEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        ((PicbookTaskDetailForStudentContract.Presenter) mPresenter).loadData();
    }
}
