/*
 * Presenter for publishing a picture-book task. It keeps the list the fragment hands over through
 * showPicBookList. On submitTask it requires books and classes to be chosen and blocks a second
 * submission with hasChanged. It then sends the selected class ids, the content, the title and the
 * comma-joined book ids through classModel.publishAudioTask. On success it passes the response
 * data and the selected class names to the view and posts an FZEventTask on EventBus; either
 * outcome clears the guard and hides progress.
 */
package com.fz.childmodule.mclass.newClass.pages.picBook;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.childmodule.mclass.data.eventbus.FZEventTask;
import com.fz.childmodule.mclass.newClass.pages.openWorks.FZPublishWorkContract;
import com.fz.childmodule.mclass.newClass.pages.openWorks.FZPublishWorkPresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FZPublishInsPicbookWorkPresenter extends FZPublishWorkPresenter{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until showPicBookList runs; after that it is the fragment's own list object,
     * trailing placeholder included.
     */
    public ArrayList<PicBookHomeItem> picBookItems;

    public FZPublishInsPicbookWorkPresenter(FZPublishWorkContract.View view, String classId) {
        super(view, classId);
    }

    @Override
    public ArrayList<OpenTaskPubItem> getSelectedItems() {
        return null;
    }

    @Override
    public void submitTask(String content, String title) {
        if (PatchProxy.proxy(new Object[]{content, title}, this, changeQuickRedirect, false, 10234, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Checked before the class check, so a missing book list is reported even when no class is
        // chosen either.
        if(Utils.isListEmpty(picBookItems)){
            FZToast.showShortToast(view.getContext(), "请先添加绘本");
            return;
        }

        if (Utils.isListEmpty(getSelectedClasses())) {
            FZToast.showShortToast(view.getContext(), "请先选择班级");
            return;
        }
        // hasChanged acts as an in-flight flag: it is set before the request and cleared in both
        // callbacks, so a second tap while waiting returns silently.
        if (hasChanged) {
            return;
        }
        hasChanged = true;
        view.showProgress();
        // The subscription is kept in mSubscriptions together with the presenter's other
        // subscriptions.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.publishAudioTask(type, getSelectedIds(), content, title, getPicBookIds()), new FZNetBaseSubscriber<FZResponse<FZReleaseTaskSucBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10239, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(msg);
                hasChanged = false;
                view.hideProgress();
            }

            @Override
            public void onSuccess(FZResponse<FZReleaseTaskSucBean> fZResponse) {
                if (PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 10238, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(fZResponse);
                hasChanged = false;
                view.hideProgress();
                // The class names come from patch hook 10237 when a patch supports it, and
                // otherwise from getSelectedNames().
                PatchProxyResult namesResult = PatchProxy.proxy(new Object[]{FZPublishInsPicbookWorkPresenter.this}, null, FZPublishInsPicbookWorkPresenter.changeQuickRedirect, true, 10237, new Class[]{FZPublishInsPicbookWorkPresenter.class}, String.class);
                view.onReleaseSuccess(fZResponse.data, namesResult.isSupported ? (String) namesResult.result : getSelectedNames());
                // Tells EventBus subscribers that a task was published.
                EventBus.getDefault().post(new FZEventTask(true));
            }
        }));
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10233, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
    }

    @Override
    public void showPicBookList(ArrayList<PicBookHomeItem> items) {
        // Keeps the reference rather than a copy, so later in-place edits the fragment makes to
        // its list are visible here.
        picBookItems = items;
    }

    @Override
    public boolean isAllSelected() {
        return false;
    }

    /**
     * Joins the ids of the non-placeholder items, each followed by a comma; for example, books 12
     * and 34 plus the placeholder give "12,34,". When the string ends with a comma it goes through
     * CommonHelper.substringFromStart(ids, -1, 0), then it is logged and returned.
     */
    private String getPicBookIds() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10235, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < picBookItems.size(); i++) {
            if(!picBookItems.get(i).placeHolder){
                sb.append(picBookItems.get(i).id + ",");
            }
        }
        String ids = sb.toString();
        if (ids.endsWith(",")) {
            ids = CommonHelper.substringFromStart(ids, -1, 0);
        }
        CommonHelper.logInfoConcat("getPicBookIds == ", ids, TAG);
        return ids;

    }
}
