/*
 * Presenter for releasing a task to classes. It loads a class list, tracks the selected classes
 * and the start and end times picked in date and time pickers, then sends one release request.
 * Selected classes live in selectedClazzs, which is filled through the map returned by
 * getSelectedClazzs(); course ids come from the CourseSelector singleton. getDateString() both
 * formats the picked time for display and stores it as seconds. It, or the setters, must run
 * before releaseTask() for the time fields to hold the picked values.
 */
package refactor.business.school.presenter;

import android.os.Build;
import android.widget.DatePicker;
import android.widget.TimePicker;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import refactor.CourseSelector;
import refactor.business.event.TaskEvent;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.school.contract.FZReleaseTaskContract;
import refactor.business.school.model.ReleaseTaskModel;
import refactor.business.school.model.bean.FZClassBean;
import refactor.business.school.model.bean.FZReleaseTaskSucBean;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;
import refactor.thirdParty.analytics.EventTracker;

public class FZReleaseTaskPresenter extends FZBasePresenter implements FZReleaseTaskContract.IPresenter {
    public ReleaseTaskModel model;

    public List<FZClassBean> clazzList;
    /**
     * Only the values are read in this class, so the key scheme is left to whoever fills the map.
     */
    public Map<String, FZClassBean> selectedClazzs;

    public long startTimeInSecond;
    public long endTimeInSecond;

    public FZReleaseTaskContract.ReleaseTaskView iView;

    //拼接好的班级信息
    public String clazzNames;

    public FZReleaseTaskPresenter(FZReleaseTaskContract.ReleaseTaskView releaseView) {
        this.iView = releaseView;
        this.model = new ReleaseTaskModel();

        this.selectedClazzs = new HashMap<>();

        this.iView.setPresenter(this);
    }

    @Override
    public void loadClazzs() {
        iView.showProgress();
        mSubscriptions.add(RequestHelper.request(model.getClassList(1, 0, 100), new ResponseCallback<FZResponse<List<FZClassBean>>>() {
            @Override
            public void onFail(String s) {
                // A failure shows the failure text directly in the view.
                iView.hideProgress();
                iView.showMessage(s);
            }

            @Override
            public void onSuccess(FZResponse<List<FZClassBean>> listBodyResp) {
                iView.hideProgress();

                // An empty list is reported with ResponseCallback's empty-data message and leaves
                // clazzList unchanged.
                if (listBodyResp.data != null && listBodyResp.data.size() > 0) {
                    clazzList = listBodyResp.data;
                    iView.showClazzList(clazzList);
                } else {
                    iView.showMessage(ResponseCallback.EMPTY_DATA_MESSAGE);
                }
            }
        }));
    }

    @Override
    public void releaseTask() {
        iView.showProgress();
        // getClazzIds() also sets clazzNames, so it runs before the request to give the success
        // callback the names it shows and tracks.
        final String clazzIds = getClazzIds();
        mSubscriptions.add(RequestHelper.request(model.releaseTask(clazzIds, getCourseIds(),
                iView.getTaskTitle(), String.valueOf(startTimeInSecond), String.valueOf(endTimeInSecond)),
                new ResponseCallback<FZResponse<FZReleaseTaskSucBean>>() {
                    @Override
                    public void onFail(String s) {
                        iView.hideProgress();
                        super.onFail(s);
                    }

                    @Override
                    public void onSuccess(FZResponse<FZReleaseTaskSucBean> fzResponse) {
                        super.onSuccess(fzResponse);
                        iView.hideProgress();

                        if (fzResponse.data != null) {
                            // The end time is multiplied by 1000 to give milliseconds; for
                            // example, 3600 becomes 3600000.
                            iView.showReleaseSuccess(fzResponse.data, clazzNames, endTimeInSecond * 1000);

                            EventTracker.track("class__mission", "class_id", "" + clazzIds, "class_name", "" + clazzNames);
                        } else {
                            // Without data the view is still told of success, but with null names
                            // and a zero end time.
                            iView.showReleaseSuccess(null, null, 0);
                        }

                        // Posted on every successful response, whether or not data came back.
                        EventBus.getDefault().post(new TaskEvent(true));
                    }
                }));
    }

    @Override
    public List<FZClassBean> getClazzList() {
        return clazzList;
    }

    @Override
    public Map<String, FZClassBean> getSelectedClazzs() {
        return selectedClazzs;
    }

    @Override
    public long getStartTimeInSecond() {
        return startTimeInSecond;
    }

    @Override
    public long getEndTimeInSecond() {
        return endTimeInSecond;
    }

    @Override
    public void setStartTimeInSecond(long startTimeInSecond) {
        this.startTimeInSecond = startTimeInSecond;
    }

    @Override
    public void setEndTimeInSecond(long endTimeInSecond) {
        this.endTimeInSecond = endTimeInSecond;
    }

    @Override
    public String getDateString(DatePicker dp, TimePicker tp, boolean isStart) {
        int yyyy = dp.getYear();
        // DatePicker months are zero-based, so the display adds 1 while Calendar.set takes the raw
        // value.
        int MM = dp.getMonth();
        int dd = dp.getDayOfMonth();

        int HH;
        int mm;

        // getHour and getMinute exist from API 23. Older versions use getCurrentHour and
        // getCurrentMinute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            HH = tp.getHour();
            mm = tp.getMinute();
        } else {
            HH = tp.getCurrentHour();
            mm = tp.getCurrentMinute();
        }

        StringBuffer timeBuffer = new StringBuffer();

        Calendar cal = Calendar.getInstance();
        int curYear = cal.get(Calendar.YEAR);
        // The year is shown only when it differs from the current year. For example, month 2, day
        // 5 and 9:07 in the current year give "03-05 09:07"; the same time in another year gets
        // that year and a dash in front.
        if (curYear != yyyy) {
            timeBuffer.append(yyyy + "-");
        }

        timeBuffer.append(format(MM + 1) + "-" + format(dd) + " " + format(HH) + ":" + format(mm));

        // Calendar.set leaves the seconds and milliseconds from the current time in place, and
        // dividing by 1000 drops the milliseconds.
        cal.set(yyyy, MM, dd, HH, mm);

        if (isStart) {
            startTimeInSecond = cal.getTimeInMillis() / 1000;
        } else {
            endTimeInSecond = cal.getTimeInMillis() / 1000;
        }

        return timeBuffer.toString();
    }

    /**
     * Pads 0 to 9 with a leading zero so each field has two digits; for example, 7 becomes "07"
     * and 12 stays "12".
     */
    private String format(int i) {
        if (i >= 10) {
            return String.valueOf(i);
        } else {
            return "0" + String.valueOf(i);
        }
    }

    /**
     * Joins the ids and names of the selected classes with commas, in the map's value order, then
     * removes the trailing comma by dropping the last character; for example, ids 11 and 12 give
     * "11,12". At least one class must be selected, since the cut assumes a trailing comma.
     */
    private String getClazzIds() {
        StringBuffer clazzIds = new StringBuffer();
        StringBuffer clazzNames = new StringBuffer();

        Collection<FZClassBean> clazzBeans = selectedClazzs.values();

        for (FZClassBean classBean : clazzBeans) {
            clazzIds.append(classBean.id + ",");
            clazzNames.append(classBean.name + ",");
        }

        this.clazzNames = clazzNames.substring(0, clazzNames.length() - 1);

        return clazzIds.substring(0, clazzIds.length() - 1);
    }

    /**
     * Builds a comma-separated id list from CourseSelector's selected courses in the same way, so
     * at least one course must be selected. Each value is cast to FZICourseVideo.
     */
    private String getCourseIds() {
        StringBuffer courseIds = new StringBuffer();

        Iterator iterator = CourseSelector.getInstance().getSelectedCourses().values().iterator();
        while (iterator.hasNext()) {
            courseIds.append(((FZICourseVideo) iterator.next()).getId() + ",");
        }

        return courseIds.substring(0, courseIds.length() - 1);
    }
}
