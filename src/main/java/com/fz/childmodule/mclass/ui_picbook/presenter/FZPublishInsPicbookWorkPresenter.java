/*
 * Publishes a picture-book assignment for an institution, reusing FZPublishWorkPresenter's class
 * selection, submit flag, model and view, with the books supplied through setPicBooks. updateWork
 * checks that books and classes are chosen and blocks repeat submits with isSubmitting. It then
 * sends the selected class ids, name, remark and a comma-joined book id list through
 * publishAudioTask. On success the view gets the result and the class names, and an
 * FZEventTask(true) is posted on the default EventBus; on failure only the progress is hidden and
 * the flag reset.
 */
package com.fz.childmodule.mclass.ui_picbook.presenter;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.childmodule.mclass.data.eventbus.FZEventTask;
import com.fz.childmodule.mclass.ui_institution.contract.FZPublishWorkContract;
import com.fz.childmodule.mclass.ui_institution.presenter.FZPublishWorkPresenter;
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

public class FZPublishInsPicbookWorkPresenter extends FZPublishWorkPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held by reference as given to setPicBooks; it may contain placeholder entries, which
     * getPicBookIds skips.
     */
    public ArrayList<PicBookHomeItem> picBooks;

    public FZPublishInsPicbookWorkPresenter(FZPublishWorkContract.View view, String insId) {
        super(view, insId);
    }


    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15399, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
    }

    @Override
    public void setPicBooks(ArrayList<PicBookHomeItem> picBooks) {
        this.picBooks = picBooks;
    }

    @Override
    public void updateWork(String name, String remark) {
        if (PatchProxy.proxy(new Object[]{name, remark}, this, changeQuickRedirect, false, 15400, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both input checks run before the isSubmitting check, so a tap with no books or classes
        // always toasts, even during a submit.
        if (Utils.isListEmpty(picBooks)) {
            FZToast.showShortToast(view.getContext(), "请先添加绘本");
            return;
        }

        if (Utils.isListEmpty(getSelectedClasses())) {
            FZToast.showShortToast(view.getContext(), "请先选择班级");
            return;
        }

        if (isSubmitting) {
            return;
        }
        // Set before the request and cleared in both callbacks, so a new submit is accepted only
        // after the previous request has settled.
        isSubmitting = true;
        view.showProgress();

        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.publishAudioTask(insId, getSelectedIds(), name, remark, getPicBookIds()),
                new FZNetBaseSubscriber<FZResponse<FZReleaseTaskSucBean>>() {
            @Override
            public void onSuccess(FZResponse<FZReleaseTaskSucBean> data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 15404, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(data);
                isSubmitting = false;
                view.hideProgress();
                view.onPublishSuccess(data.data, getSelectedNames());
                EventBus.getDefault().post(new FZEventTask(true));
            }

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 15405, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(msg);
                isSubmitting = false;
                view.hideProgress();
            }
        }));
    }

    /**
     * Joins the ids of non-placeholder books, each followed by a comma. Example: books 11, a
     * placeholder and 12 build "11,12," and the helper call is applied only because the text ends
     * with a comma.
     */
    private String getPicBookIds() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15401, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String ids;
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < picBooks.size(); i++) {
            if (!picBooks.get(i).placeHolder) {
                stringBuffer.append(picBooks.get(i).id + ",");
            }
        }

        ids = stringBuffer.toString();
        if (ids.endsWith(",")) {
            ids = CommonHelper.substringFromStart(ids, -1, 0);
        }
        CommonHelper.logInfoConcat("getPicBookIds == ", ids, TAG);
        return ids;
    }

    @Override
    public ArrayList<OpenTaskPubItem> getSelectedTasks() {
        return null;
    }

    @Override
    public boolean isValid() {
        return false;
    }
}
