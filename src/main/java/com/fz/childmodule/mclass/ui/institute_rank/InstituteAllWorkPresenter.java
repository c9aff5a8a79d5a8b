/*
 * Holds the class list and the matching tab labels for the all-activities screen, and tracks which
 * tab is selected. loadClasses fills classBeans with a "全部" entry followed, for teachers, by the
 * classes fetched from the network. It then has the view build its list and fills selectedTexts
 * with one label per class, with the first label selected. selectPosition moves the single
 * selection and asks the view to redraw.
 */
package com.fz.childmodule.mclass.ui.institute_rank;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.SelectedText;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.ArrayList;
import java.util.List;

public class InstituteAllWorkPresenter extends FZBasePresenter implements InstituteAllWorkContract.Presenter {

    public InstituteAllWorkContract.IView view;
    /**
     * Index i here lines up with index i of selectedTexts and with pager page i.
     */
    public List<FZClassBean> classBeans = new ArrayList<>();
    public List<SelectedText> selectedTexts = new ArrayList<>();
    public final String instituteId;
    public final boolean isTeacher;
    public ClassModel classModel = new ClassModel();

    public InstituteAllWorkPresenter(InstituteAllWorkContract.IView view, String instituteId, boolean isTeacher) {
        this.view = view;
        this.instituteId = instituteId;
        this.isTeacher = isTeacher;
    }

    @Override
    public List<SelectedText> getSelectedTexts() {
        return selectedTexts;
    }

    @Override
    public List<FZClassBean> getClassBeans() {
        return classBeans;
    }

    /**
     * position must be a valid index into selectedTexts. Re-selecting the current tab returns
     * without a redraw. Otherwise exactly one entry ends up selected: selecting 2 of 4 sets the
     * flags to false, false, true, false.
     */
    @Override
    public void selectPosition(int position) {
        if (selectedTexts.get(position).mIsSelected) {
            FZLogger.debug(TAG, "已选中，被打断");
            return;
        }
        FZLogger.debug(TAG, "设置选中 position == " + position);

        for (int i = 0; i < selectedTexts.size(); i++) {
            selectedTexts.get(i).mIsSelected = position == i;
        }
        view.refreshAdapter();
    }

    @Override
    public void loadClasses() {

        FZLogger.debug(TAG, "loadClazzs, mInstituteId== " + instituteId);

        // Only teachers query the server; everyone else gets just the all-classes entry.
        if (isTeacher) {
                    /*1教师查询班级,2机构学生查询班级*/
            mSubscriptions.add(
                    FZNetBaseSubscription.subscribe(classModel.queryClasses(isTeacher ? 1 : 2, instituteId, 0, 100),
                            new FZNetBaseSubscriber<FZResponse<List<FZClassBean>>>() {
                                @Override
                                public void onSuccess(FZResponse<List<FZClassBean>> r) {
                                    classBeans.clear();
                                    //添加全部
                                    FZClassBean classBean = new FZClassBean();
                                    classBean.name = "全部";
                                    classBean.isSelected = true;
                                    classBeans.add(classBean);
                                    // The server's classes follow the all entry, so server class k
                                    // lands at index k + 1.
                                    classBeans.addAll(r.data);
                                    view.setupList();
                                    selectedTexts.clear();
                                    // One label per class, with only index 0 selected, so the all
                                    // entry starts highlighted.
                                    for (int i = 0; i < classBeans.size(); i++) {
                                        FZClassBean fzClassBean = classBeans.get(i);
                                        selectedTexts.add(new SelectedText(fzClassBean.name, i == 0));
                                    }
                                }

                                @Override
                                public void onFail(String msg) {

                                }
                            })
            );
        } else {
            // Students see a single page, because classBeans and selectedTexts each hold only the
            // all entry.
            classBeans.clear();
            FZClassBean classBean = new FZClassBean();
            classBean.name = "全部";
            classBean.isSelected = true;
            classBeans.add(classBean);
            view.setupList();
            selectedTexts.clear();
            for (int i = 0; i < classBeans.size(); i++) {
                FZClassBean fzClassBean = classBeans.get(i);
                selectedTexts.add(new SelectedText(fzClassBean.name, i == 0));
            }
        }

    }
}
