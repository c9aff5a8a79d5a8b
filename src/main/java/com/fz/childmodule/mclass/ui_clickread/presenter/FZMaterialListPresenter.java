/*
 * Loads the user's collations for a type and a class into the paged list kept by
 * FZListDataPresenter. The constructor stores the grade_name argument in collationId, which serves
 * both as the request filter and as the title. A first-page result replaces the list and later
 * pages append to it. An empty result shows the empty state only when nothing has been loaded yet.
 */
package com.fz.childmodule.mclass.ui_clickread.presenter;

import com.fz.childmodule.mclass.data.bean.FZMyCollation;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui_clickread.contract.FZMaterialListContract;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.List;

public class FZMaterialListPresenter extends FZListDataPresenter<FZMaterialListContract.View, ClassModel, FZMyCollation> implements FZMaterialListContract.Presenter {
    public int type;
    public String classId;
    public String collationId;
    public boolean editable;

    public FZMaterialListPresenter(FZMaterialListContract.View view, ClassModel model, int type, String classId, String grade_id, String grade_name, boolean editable) {
        super(view, model);

        this.type = type;
        this.classId = classId;
        this.collationId = grade_name;
        this.editable = editable;
    }

    @Override
    public String getMaterialTitle() {
        return collationId;
    }

    @Override
    public boolean isSelectable() {
        return editable;
    }

    @Override
    public void loadData() {
        // model is cast because getMyCollations is declared on ClassModel.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(
                ((ClassModel)model).getMyCollations(type, classId, collationId),
                new FZNetBaseSubscriber<FZResponse<List<FZMyCollation>>>(){
                    @Override
                    public void onSuccess(FZResponse<List<FZMyCollation>> data) {
                        super.onSuccess(data);

                        // isFirstLoad is cleared only on success, so a failed first request still
                        // counts as a first load.
                        isFirstLoad = false;

                        if (isFirstPage()) {
                            dataList.clear();
                        }

                        // A null or empty page keeps items that are already loaded visible, so
                        // running out of pages does not blank the list.
                        if (data.data == null || data.data.isEmpty()) {
                            if (dataList.isEmpty()) {
                                view.showEmpty();
                            } else {
                                view.showList(false);
                            }
                        } else {
                            dataList.addAll(data.data);
                            view.showList(false);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        view.showError();
                    }
                })
        );
    }
}
