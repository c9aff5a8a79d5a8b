/*
 * Shows an empty-state panel for the school screens, with text and an action button chosen by a
 * user type (1 teacher, 2 student) and a state (1 no task, 2 no class, 3 no rank). updateState
 * fills the panel and also adds or removes a FZJoinClassFragment through the optional
 * FragmentManager. setAdvert places an ad row at the top of the root layout. For a student with no
 * task the button sends a reminder request through SchoolModel, and the last reminder time, stored
 * per user through BusinessManager, decides in shouldShowRemind whether the button is enabled.
 * release cancels any pending request.
 */
package refactor.business.school.view;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.dialog.LoadingDialog;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.model.proxy.UserProxy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import refactor.business.BusinessManager;
import refactor.business.FZIntentCreator;
import refactor.business.advert.model.AdInfo;
import refactor.business.school.activity.FZCreateClassActivity;
import refactor.business.school.model.SchoolModel;
import refactor.business.school.view.viewholder.FZTaskAdVH;
import refactor.common.Analytics;
import refactor.common.utils.DateUtil;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;
import router.core.IntentRouter;
import rx.subscriptions.CompositeSubscription;

/**
 * 没有任务或没有加入班级时显示的view
 */

public class FZViewNoTaskClass {

    @BindView(R.id.view_img)
    View mViewImg;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.layout_center)
    LinearLayout mLayoutCenter;
    @BindView(R.id.layout_content)
    FrameLayout mLayoutContent;
    @BindView(R.id.layout_root)
    LinearLayout mLayoutRoot;
    /**
     * Null when built with the two-argument constructor, in which case a student without a class
     * gets no embedded join fragment.
     */
    private Context context;
    private View rootView;
    private String overrideTitle;
    private FragmentManager fragmentManager;
    /**
     * Non-null only while the join fragment is attached; updateState removes it at the start of
     * every call.
     */
    private FZJoinClassFragment joinClassFragment;
    private FZTaskAdVH taskAdHolder;
    private LoadingDialog loadingDialog;

    /**
     * Holds the reminder request; release unsubscribes it, and in RxJava 1 anything added after
     * that is unsubscribed at once.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private SchoolModel model = new SchoolModel();

    /**
     * Read once when this view is built; its uid keys the stored reminder time.
     */
    private User user = UserProxy.getInstance().getUser();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.getDefault());

    public FZViewNoTaskClass(Context context, ViewGroup parent) {
        this(context, parent, null);
    }

    public FZViewNoTaskClass(Context context, ViewGroup parent, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.fz_view_teacher_no_task_class, parent, false);
        ButterKnife.bind(this, rootView);
        // Touching outside dismisses the loading dialog, but the request keeps running.
        loadingDialog=new LoadingDialog(context,null);
        loadingDialog.setCanceledOnTouchOutside(true);
    }

    public void setOverrideTitle(String overrideTitle) {
        this.overrideTitle = overrideTitle;
    }

    /**
     * Creates the ad holder and inserts its view at index 0 of mLayoutRoot for the first non-null
     * info, rebinds it on later calls, and removes it on null, so a later non-null info builds it
     * again.
     */
    public void setAdvert(AdInfo info) {
        if (info != null) {
            if (taskAdHolder == null) {
                taskAdHolder = new FZTaskAdVH(info);
                taskAdHolder.setView(LayoutInflater.from(context).inflate(taskAdHolder.getLayoutId(), mLayoutRoot, false));
                taskAdHolder.bindData(info, 0);
                mLayoutRoot.addView(taskAdHolder.getView(), 0);
            } else {
                taskAdHolder.bindData(info, 0);
            }
        } else {
            if (taskAdHolder != null) {
                mLayoutRoot.removeView(taskAdHolder.getView());
                taskAdHolder = null;
            }
        }
    }


    // type: 1 teacher, 2 student; state: 1 no task, 2 no class, 3 no rank
    public void updateState(final int state, final int type) {
        // Reset on each call because the student no-class branch hides the content; the old join
        // fragment is removed so a change of state never leaves it attached.
        mLayoutContent.setVisibility(View.VISIBLE);
        if (joinClassFragment != null && fragmentManager != null) {
            // commitAllowingStateLoss lets this run after the host has saved its state, where
            // commit would throw.
            fragmentManager.beginTransaction().remove(joinClassFragment).commitAllowingStateLoss();
            joinClassFragment = null;
        }
        // A zero resource id means unused, and the matching view is hidden below. For example,
        // type 2 with state 3 sets a title and subtitle but no button text, so the button is
        // hidden; type 1 with state 3 sets nothing and hides all three.
        int stringTitle = 0;
        int stringSubtitle = 0;
        int stringBottom = 0;
        switch (type) {
            case 1:
                switch (state) {
                    case 2:
                        stringTitle = R.string.create_class_quickly;
                        stringSubtitle = R.string.invite_students_to_join;
                        stringBottom = R.string.create_class_quickly_ba;
                        break;
                    case 1:
                        stringTitle = R.string.learn_life_fine;
                        stringSubtitle = R.string.give_students_task_quickly;
                        stringBottom = R.string.assign_task_quickly;
                        break;
                }
                break;
            case 2:
                switch (state) {
                    case 2:
                        // Without a FragmentManager this case sets no strings and leaves the
                        // content visible, so the title, subtitle and button are all hidden.
                        if (fragmentManager != null) {
                            mLayoutContent.setVisibility(View.GONE);
                            if (joinClassFragment == null) {
                                joinClassFragment = new FZJoinClassFragment();
                                fragmentManager.beginTransaction().add(R.id.layout_other, joinClassFragment).commitAllowingStateLoss();
                            }
                        }
                        break;
                    case 1:
                        stringTitle = R.string.wonderful;
                        stringSubtitle = R.string.remind_the_teacher_assigned_task_o;
                        stringBottom = R.string.remind_the_teacher_assigned_task;
                        break;
                    case 3:
                        stringTitle = R.string.no_rank_title;
                        stringSubtitle = R.string.no_rank_subtitle;
                        break;
                }
                break;
        }

        if (stringTitle == 0) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(stringTitle);
        }
        if (stringSubtitle == 0) {
            mTvSubTitle.setVisibility(View.GONE);
        } else {
            mTvSubTitle.setVisibility(View.VISIBLE);
            mTvSubTitle.setText(stringSubtitle);
        }

        // The override changes only the title text, not its visibility, so the title stays hidden
        // where no title resource was chosen.
        if (!TextUtils.isEmpty(overrideTitle)) {
            mTvTitle.setText(overrideTitle);
            if (!overrideTitle.startsWith("")) {
                mTvSubTitle.setVisibility(View.GONE);
            }
        }

        if (stringBottom == 0) {
            mBtnOk.setVisibility(View.GONE);
        } else {
            mBtnOk.setVisibility(View.VISIBLE);
            mBtnOk.setText(stringBottom);
        }

        // For a student with no task, setOkEnabled also replaces the button text set above.
        if (type == 2 && state == 1) {
            setOkEnabled(shouldShowRemind());
        }

        // The listener is replaced on each call and captures this call's state and type;
        // combinations not handled below do nothing.
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 1:
                        switch (state) {
                            case 2:
                                context.startActivity(FZCreateClassActivity.createIntent(context));
                                Analytics.track("school_class");
                                break;
                            case 1:
                                context.startActivity(IntentRouter.of(FZIntentCreator.class).releaseTaskActivity(context));
                                break;
                        }
                        break;
                    case 2:
                        switch (state) {
                            case 1:
                                requestJoinClass();
                                break;
                        }
                        break;
                }
            }
        });
    }


    public View getView() {

        return rootView;
    }

    public void release() {
        subscriptions.unsubscribe();
    }

    /**
     * The text follows the enabled state: enabled shows the remind label, disabled shows the
     * reminded label.
     */
    private void setOkEnabled(boolean enabled) {
        mBtnOk.setEnabled(enabled);
        if (mBtnOk.isEnabled()) {
            mBtnOk.setText(R.string.remind_the_teacher_assigned_task);
        } else {
            mBtnOk.setText(R.string.reminded_the_teacher_assigned_task);
        }
    }


    /**
     * Disables the button before the request so repeated taps cannot send it twice. Failure
     * re-enables it, while success keeps it disabled and stores the current time for this user.
     */
    private void requestJoinClass() {
        showLoading();
        setOkEnabled(false);
        subscriptions.add(RequestHelper.request(
                model.joinClassObservable(),
                new ResponseCallback<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse response) {
                        super.onSuccess(response);
                        hideLoading();
                        BusinessManager.getInstance().saveRemindTime(user.uid + "", System.currentTimeMillis());
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        setOkEnabled(true);
                        hideLoading();
                    }
                }
        ));
    }

    /**
     * Compares the start of today with the start of the day of the last stored reminder, both
     * formatted with dateFormat, and returns true when the two strings differ.
     */
    private boolean shouldShowRemind() {
        long lastRemindTime = BusinessManager.getInstance().getRemindTime(user.uid + "");
        Date date1 = new Date(DateUtil.getDayStart(System.currentTimeMillis()));
        Date date2 = new Date(DateUtil.getDayStart(lastRemindTime));
        String string1 = dateFormat.format(date1);
        String string2 = dateFormat.format(date2);
        return !string1.equals(string2);
    }
    private void showLoading() {
        loadingDialog.show();
    }

    private void hideLoading() {
        loadingDialog.dismiss();
    }

}
