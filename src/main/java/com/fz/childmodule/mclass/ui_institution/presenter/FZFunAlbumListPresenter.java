/*
 * Presents a paged list of albums for one class and lets the user delete one of them. loadData
 * asks getLessons for a page by classId, using the inherited pageOffset and pageSize, and passes
 * the result to handleData, or the message to onError, in the base list presenter. selectAlbum
 * sends deleteLesson for the album's preparation_id. On success it removes that album from the
 * shared dataList and switches the view between its empty and list states. isRequesting stops a
 * second delete from starting while one is pending.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.data.bean.FunDubAlbum;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui_institution.contract.FZFunAlbumListContract;
import com.fz.lib.childbase.ChildBase;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.List;

public class FZFunAlbumListPresenter extends FZListDataPresenter<FZFunAlbumListContract.View, ClassModel, FunDubAlbum> implements FZFunAlbumListContract.Presenter {

    /**
     * Class whose lessons are loaded and from which an album is deleted.
     */
    public String classId;

    public FZFunAlbumListPresenter(FZFunAlbumListContract.View view, ClassModel model, String classId) {
        super(view, model);
        this.classId = classId;
    }

    /**
     * True while a delete is pending; it is cleared on success, on failure, and when the position
     * holds no album.
     */
    public boolean isRequesting;

    @Override
    public void selectAlbum(final int position) {
        if (isRequesting)
            return;

        isRequesting = true;

        FunDubAlbum funDubAlbum = null;
        // An out-of-range position throws here; the catch leaves funDubAlbum null, so the guard
        // below releases the flag and returns without a request.
        try {
            funDubAlbum = dataList.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (funDubAlbum == null) {
            isRequesting = false;
            return;
        }

        mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api
                .deleteLesson(classId, funDubAlbum.preparation_id), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                FZToast.showShortToast(ChildBase.context, "删除成功");
                isRequesting = false;

                // Removes by the position captured when the delete began, so that index must still
                // point at the same album when the response arrives.
                dataList.remove(position);

                // hasMore is passed on unchanged, because a delete does not reload the page.
                if (Utils.isListEmpty(dataList))
                    view.showEmpty();
                else
                    view.showList(hasMore);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                isRequesting = false;
            }
        }));
    }

    @Override
    public void loadData() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getLessons(classId, pageOffset, pageSize),
                new FZNetBaseSubscriber<FZResponse<List<FunDubAlbum>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FunDubAlbum>> response) {
                        super.onSuccess(response);
                        handleData(response.data);
                    }

                    @Override
                    public void onFail(String msg) {
                        FZFunAlbumListPresenter.this.onError(msg);
                    }
                }));
    }
}
