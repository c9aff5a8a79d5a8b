/*
 * Base screen for publishing a task to classes. It collects a start time, an end time, a
 * description of at most 100 characters and a class selection, and passes each value to the
 * presenter as soon as it is chosen. onCreate binds the views, lets the subclass build its header
 * and extra views, seeds default times and the class list in initView, and then calls submit on
 * the presenter. The presenter answers through the view callbacks, such as openReleaseSuccess and
 * showPublishSuccess. Subclasses supply setupHeader, setupViews and showPicBooks.
 */
package com.fz.childmodule.mclass.ui.publishwork;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.CommonHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.ui.publishwork.contract.FZPublishTaskForClassContract;
import com.fz.childmodule.mclass.util.ClassSPUtil;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.widget.AbsTimePickerListener;
import com.fz.lib.childbase.widget.FZDateTimePicker;
import com.fz.lib.childbase.widget.FZNoScrollListView;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public abstract class AbsReleaseTaskActivity extends FZBaseActivity<FZPublishTaskForClassContract.IPresenter> implements FZPublishTaskForClassContract.IView, TextWatcher {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in initView and null before that, which is why showPublishSuccess checks it.
     */
    public CommonAdapter listAdapter;
    /**
     * Read from the KEY_GROUP_ID intent extra in onCreate; 0 when the extra is absent.
     */
    public int groupId;
    @BindView(R2.id.layoutRoot)
    public RelativeLayout layoutRoot;

    @BindView(R2.id.textStartTime)
    public TextView textStartTime;
    @BindView(R2.id.textEndTime)
    public TextView textEndTime;
    @BindView(R2.id.listViewClazz)
    public FZNoScrollListView listViewClazz;
    @BindView(R2.id.editDesc)
    public EditText editDesc;
    @BindView(R2.id.textDescNum)
    public TextView textDescNum;

    /**
     * Handles the three views wired up in the view binding, telling them apart by id. Each time
     * row opens a picker whose listener rejects bad choices with a toast and otherwise updates
     * both the label and the presenter. The release button only passes the description text on.
     */
    @SensorsDataInstrumented
    @OnClick({R2.id.textRelease, R2.id.layoutStartTime, R2.id.layoutEndTime})
    public void onClick(View v) {
        // When the hot-patch redirect handles the click, the click is still reported to analytics
        // before returning, as it is at the normal end of the method.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11966, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.layoutStartTime) {
            FZDateTimePicker picker = new FZDateTimePicker(this, 3, new AbsTimePickerListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onTimeTextChanged(String text) {

                }

                @Override
                public void onDateMillisParsed(long timeMillis, String timeText, String year, String mon, String day, String hour) {
                    if (PatchProxy.proxy(new Object[]{new Long(timeMillis), timeText, year, mon, day, hour}, this, changeQuickRedirect, false, 11973,
                            new Class[]{Long.TYPE, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Allows one minute of slack. With the clock at 10:00:30, a pick of 10:00
                    // passes because 10:00 plus 60 s is later than now, but 9:59 is rejected.
                    if (timeMillis + 1000 * 60 < System.currentTimeMillis()) {
                        FZToast.showShortToast(mActivity, "发布时间不得小于当前时间");
                        return;
                    }
                    CommonHelper.setTextBuilderWithBlankThird(CommonHelper.concatFive(year, "", mon, "", day), "", hour,
                            textStartTime);
                    // The presenter keeps seconds, so the millis are divided by 1000. Integer
                    // division truncates: 1,700,000,000,123 ms becomes 1,700,000,000 s.
                    mPresenter.setStartTime(timeMillis / 1000);
                }
            });
            Calendar currDate = Calendar.getInstance();
            currDate.setTimeInMillis(System.currentTimeMillis());
            // Calendar months are zero-based, hence the +1 before the date goes to the picker; the
            // range start is today's date.
            picker.setRangeStart(currDate.get(Calendar.YEAR), currDate.get(Calendar.MONTH) + 1, currDate.get(Calendar.DAY_OF_MONTH));
            // initView always seeds a non-zero start time, so the picker normally opens on the
            // stored start. Multiplying by 1000 turns the stored seconds back into millis.
            if (mPresenter.getStartTime() != 0) {
                currDate.setTimeInMillis(mPresenter.getStartTime() * 1000);
                picker.setSelectedDateTime(currDate.get(Calendar.YEAR), currDate.get(Calendar.MONTH) + 1, currDate.get(Calendar.DAY_OF_MONTH),
                        currDate.get(Calendar.HOUR_OF_DAY), currDate.get(Calendar.MINUTE));

            }

            picker.show();
        } else if (v.getId() == R.id.layoutEndTime) {
            FZDateTimePicker picker = new FZDateTimePicker(this, 3, new AbsTimePickerListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onTimeTextChanged(String text) {

                }

                @Override
                public void onDateMillisParsed(long timeMillis, String timeText, String year, String mon, String day, String hour) {
                    if (PatchProxy.proxy(new Object[]{new Long(timeMillis), timeText, year, mon, day, hour}, this, changeQuickRedirect, false, 11974,
                            new Class[]{Long.TYPE, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (timeMillis + 1000 * 60 < System.currentTimeMillis()) {
                        FZToast.showShortToast(mActivity, "截止时间不得小于当前时间");
                        return;
                    }
                    // Compared in seconds, the end must come strictly after a start time that has
                    // been set. An end equal to the start is refused as well.
                    if ((mPresenter.getStartTime() != 0) && mPresenter.getStartTime() >= timeMillis / 1000) {
                        FZToast.showShortToast(mActivity, "截止时间不得大于开始时间");
                        return;
                    }
                    CommonHelper.setTextBuilderWithBlankThird(CommonHelper.concatFive(year, "", mon, "", day), "", hour,
                            textEndTime);
                    mPresenter.setEndTime(timeMillis / 1000);

                }
            });

            Calendar currDate = Calendar.getInstance();
            // 截止时间最多可选到180天后
            currDate.setTime(new Date(System.currentTimeMillis() + 1000L * 60 * 60 * 24 * 180));
            picker.setRangeEnd(currDate.get(Calendar.YEAR), currDate.get(Calendar.MONTH) + 1, currDate.get(Calendar.DAY_OF_MONTH));
            // The calendar is reused for the preselected time only after the range end has been
            // read from it. The two-day default is 172,800,000 ms, which still fits in an int, so
            // the int product there does not overflow.
            if (mPresenter.getEndTime() != 0) {
                currDate.setTimeInMillis(mPresenter.getEndTime() * 1000);
            } else {
                // 未设置时默认选中两天后
                currDate.setTime(new Date(System.currentTimeMillis() + 1000 * 60 * 60 * 24 * 2));
            }
            picker.setSelectedDateTime(currDate.get(Calendar.YEAR), currDate.get(Calendar.MONTH) + 1, currDate.get(Calendar.DAY_OF_MONTH),
                    currDate.get(Calendar.HOUR_OF_DAY), currDate.get(Calendar.MINUTE));
            picker.show();
        } else if (v.getId() == R.id.textRelease) {
            // Release sends only the current description; the times and the class selection were
            // already stored on the presenter or its beans when they were chosen.
            mPresenter.setDescription(editDesc.getText().toString());
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11962, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Routed fields are injected before the layout is set. ButterKnife.bind has to follow
        // setContentView because it looks the bound views up in that layout.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.child_class_activity_release_task);
        ButterKnife.bind(this);
        mTvTitle.setText("");
        // The subclass hooks run after binding so they can use the bound views. setupViews runs
        // before initView, and initView calls mPresenter at once, so the presenter must be set by
        // then.
        setupHeader((ViewGroup) findViewById(R.id.mLayoutHeader));
        groupId = getIntent().getIntExtra("KEY_GROUP_ID", 0);
        setupViews();
        initView();
        // Runs only after the default times and the list adapter are in place.
        mPresenter.submit();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11963, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resets the shared module data, the task plan id and the add-course flag. Any exception
        // is swallowed, so super.onDestroy still runs.
        try {
            ModuleClassGlobalData.getInstance().reset();
            ClassSPUtil.setTaskPlanId(this, "");
            ModuleClassGlobalData.getInstance().tag = "";
            ClassSPUtil.setAddTaskPlanCourse(this, false);
            mPresenter.unsubscribe();
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Override
    public void setPresenter(FZPublishTaskForClassContract.IPresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 11972, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        mPresenter = presenter;
    }

    @Override
    public FZPublishTaskForClassContract.PicBookDataSource getPicBookDataSource() {
        // This base class has no picture-book source and returns null.
        return null;
    }

    @Override
    public void showToast(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11967, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZToast.showShortToast(this, msg);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void openReleaseSuccess(FZReleaseTaskSucBean bean, String publishWebUrl, long publishTime) {
        if (PatchProxy.proxy(new Object[]{bean, publishWebUrl, new Long(publishTime)}, this, changeQuickRedirect, false, 11969,
                new Class[]{FZReleaseTaskSucBean.class, String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The change broadcast goes out first. The screen then finishes whether or not bean is
        // null; only the opening of the success screen depends on bean.
        sendBroadcast(new Intent("action.BROADCAST_CLAZZ_WORK_CHANGED"));

        if (bean != null) {
            startActivity(FZReleaseSuccessActivity.createIntent(this, bean, publishWebUrl, publishTime));
        }
        finish();
    }

    @Override
    public void showMessage(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11964, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZToast.showShortToast(this, msg);
    }

    public abstract void setupViews();

    public abstract void setupHeader(ViewGroup headerView);

    public abstract void showPicBooks(List<String> list);

    @Override
    public void showToast(int resId) {

    }

    /**
     * Seeds the presenter with defaults: a start time of now and an end time three days later,
     * both in seconds, while the start label stays empty until the user picks a time. It then
     * attaches the class adapter over the presenter's class list and starts watching the
     * description field.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11971, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        textDescNum.setText("0/100");
        Calendar currentDate = Calendar.getInstance();
        //设置默认开始时间
        mPresenter.setStartTime(currentDate.getTimeInMillis()/1000);
        int cdYear = currentDate.get(Calendar.YEAR);
        //设置开始时间 默认空字符串点击确认后再给值
        textStartTime.setText("");
        //设置默认结束时间
        currentDate.setTimeInMillis(currentDate.getTimeInMillis() + 1000 * 60 * 60 * 24 * 3);
        // Three days is 259,200,000 ms, which is within int range, so the int product above is
        // exact. The same calendar then drives the end label.
        mPresenter.setEndTime(currentDate.getTimeInMillis()/1000);
        // 根据年份设置不同格式
        if(cdYear==currentDate.get(Calendar.YEAR)){
            textEndTime.setText(new SimpleDateFormat("").format(currentDate.getTime()));
        }else {
            // Reached only when the end date, three days on, falls in the next calendar year, for
            // example during the last three days of December.
            textEndTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(currentDate.getTime()));
        }
        // The adapter wraps whatever list getClasses returns, and its rows toggle isSelected on
        // those beans.
        listAdapter = new AbsReleaseTaskActivity$3(this, mPresenter.getClasses());
        listViewClazz.setAdapter(listAdapter);
        editDesc.addTextChangedListener(this);
    }

    @Override
    public void showPublishSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11965, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing if called before initView has created the adapter.
        if (null != listAdapter) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 11968, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null Editable counts as empty text.
        int length = s != null ? s.toString().length() : 0;
        if (length > 100) {
            // setText calls this watcher again with exactly 100 characters. That nested call
            // writes 0/100 without a toast, and this outer call then writes the same value.
            editDesc.setText(s.toString().substring(0, 100));
            length = 100;
            FZToast.showShortToast(this, "详情文字不能超过100字!");
        }
        // Shows characters remaining, not characters used: 30 characters give 100 - 30 = 70, shown
        // as 70/100. The subtraction runs before the string is joined.
        textDescNum.setText(String.valueOf(100 - length + "/100"));
    }

    @Override
    public String getTrackName() {
        return "";
    }

    @Override
    public Context getContext() {
        return mActivity;
    }

    /**
     * Reports a homework-making click with the given location and a fixed send_from value of app
     * through the module's track provider. Any exception, including a null provider, is caught and
     * dropped, so tracking never breaks the caller.
     */
    public static void trackHomeworkClick(String pageLocation) {
        if (PatchProxy.proxy(new Object[]{pageLocation}, null, changeQuickRedirect, true, 11970, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            HashMap<String, Object> map = new HashMap<>();
            FZLogger.debug("make_homeword_click");
            map.put("click_location", pageLocation);
            map.put("send_from", "app");
            ClassProviderManager.getInstance().mTrackProvider.track("make_homeword_click", map);
        } catch (Exception e) {

        }
    }
}
