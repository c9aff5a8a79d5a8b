/*
 * Loads class messages 20 at a time, filters each page by the current user's role and inserts
 * month header items before handing the result to the inherited list handling. loadData requests
 * the "group" message list. Its success callback splits messages by mtype and picks the teacher or
 * non-teacher subset. It calls loadMore while a page yields nothing for that role, and otherwise
 * passes the subset through groupByMonth to handleData. The lastMonth field carries the last
 * header's month from one page to the next. Each method defers to PatchProxy when a patch reports
 * isSupported.
 */
package com.fz.childmodule.mine.msg_center.message.class_msg;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class FZClassMsgPresenter extends FZListDataPresenter<FZClassMsgContract.View, MineModel, FZMessageRemindInfo> implements FZClassMsgContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Month label of the most recent header; it starts empty and is reset on page 0. A page that
     * continues the previous page's month therefore adds no new header.
     */
    public String lastMonth = "";

    public FZClassMsgPresenter(FZClassMsgContract.View view, MineModel model) {
        super(view, model);
        // Overrides the inherited page size before any request, so each loadData asks for 20
        // messages.
        pageSize = 20;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18657, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getMessageList(pageOffset, pageSize, "group"),
                new FZNetBaseSubscriber<FZResponse<List<FZMessageRemindInfo>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FZResponse<List<FZMessageRemindInfo>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 18665, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(response);

                        List<FZMessageRemindInfo> infoList = new ArrayList<>();
                        List<FZMessageRemindInfo> customList = new ArrayList<>();

                        // A user counts as a teacher when school_identity is 1, or otherwise when
                        // institution_identity equals the string "2".
                        int role = MineProviderManager.getInstance().getUser().school_identity;
                        String sch = MineProviderManager.getInstance().getUser().institution_identity;
                        boolean isTeacher = role == 1;
                        if (!isTeacher)
                            isTeacher = sch.equals("2");

                        // mtype 1 goes only to the teacher list, 2 only to the other list and 3 to
                        // both; any other value is dropped.
                        for (int i = 0; i < response.data.size(); i++) {
                            FZMessageRemindInfo msg = response.data.get(i);
                            int sType = msg.mtype;
                            if (sType == 1)
                                infoList.add(msg);//班级消息老师
                            else if (sType == 2)
                                customList.add(msg);
                            else if (sType == 3) {//公共
                                infoList.add(msg);
                                customList.add(msg);
                            }
                        }
                        if (isTeacher) {
                            // An empty result for this role at offset 80 or below triggers
                            // loadMore instead of an empty screen. From offset 81 on, showEmpty is
                            // called if nothing was ever loaded, otherwise showList(false) with
                            // the data already held.
                            if (Utils.isListEmpty(infoList) && pageOffset < 81) {
                                loadMore();
                            } else {
                                if (Utils.isListEmpty(infoList)) {
                                    if (Utils.isListEmpty(dataList)) {
                                        view.showEmpty();
                                    } else {
                                        view.showList(false);
                                    }
                                } else {
                                    handleData(groupByMonth(infoList, pageOffset));
                                }
                            }
                        } else {
                            // Same flow as the teacher branch, using customList.
                            if (Utils.isListEmpty(customList) && pageOffset < 81) {
                                loadMore();
                            } else {
                                if (Utils.isListEmpty(customList)) {
                                    if (Utils.isListEmpty(dataList)) {
                                        view.showEmpty();
                                    } else {
                                        view.showList(false);
                                    }
                                } else {
                                    handleData(groupByMonth(customList, pageOffset));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String errType) {
                        if (PatchProxy.proxy(new Object[]{errType}, this, changeQuickRedirect, false, 18666, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Failures go through the subscriber's base handling and then the
                        // presenter's inherited onError with the same error type.
                        super.onFail(errType);
                        onError(errType);
                    }
                }));
    }

    private List<FZMessageRemindInfo> groupByMonth(List<FZMessageRemindInfo> dataList, int pageOffset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dataList, new Integer(pageOffset)}, this, changeQuickRedirect, false, 18658, new Class[]{List.class, Integer.TYPE}, List.class);
        if (result.isSupported) {
            return (List<FZMessageRemindInfo>) result.result;
        }
        // Returns null for an empty list; loadData only calls this with a non-empty one.
        if (Utils.isListEmpty(dataList)) {
            return null;
        }
        List<FZMessageRemindInfo> groupList = new ArrayList<>();
        // On the first page a header for the first message's month is always added and lastMonth
        // reset, so a stale value from an earlier load cannot suppress it. The loop then finds the
        // first item's month equal to lastMonth and adds no duplicate header.
        if (pageOffset == 0) {
            FZMessageRemindInfo month = new FZMessageRemindInfo();
            month.SHOW_TYPE = 1;
            // create_time is multiplied by 1000L to get milliseconds in long arithmetic, and the
            // pattern yields a year-month label.
            lastMonth = FZUtils.formatDateWithPattern((dataList.get(0).create_time) * 1000L, "yyyy年MM月");
            month.clientMonthDes = lastMonth;
            groupList.add(month);
        }
        for (int i = 0; i < dataList.size(); i++) {
            FZMessageRemindInfo info = dataList.get(i);
            String monthNow = FZUtils.formatDateWithPattern((info.create_time) * 1000L, "yyyy年MM月");
            // Example: page 0 with times in March, March and February gives [March header, msg,
            // msg, February header, msg]. A next page starting in February continues under that
            // header.
            if (monthNow.equals(lastMonth)) {
                groupList.add(info);
                continue;
            }
            FZMessageRemindInfo month = new FZMessageRemindInfo();
            month.SHOW_TYPE = 1;
            lastMonth = FZUtils.formatDateWithPattern((dataList.get(i).create_time) * 1000L, "yyyy年MM月");
            month.clientMonthDes = lastMonth;
            groupList.add(month);
            groupList.add(info);
        }
        return groupList;
    }
}
