/*
 * Keeps an editable local copy of the courses held in ModuleClassGlobalData.selectedVideos and
 * lets the view tick and delete them. removeAll() rebuilds that copy from the global store with
 * ticks cleared. remove() writes back only the unticked courses and then reloads, while save()
 * writes back the whole local list. Each write-back resets the store and sets maxCount to type
 * before adding.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.ui_institution.contract.FZPickedCoursesContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;

import java.util.ArrayList;
import java.util.List;

public class FZPickedCoursesPresenter extends FZBasePresenter implements FZPickedCoursesContract.IPresenter {

    public FZPickedCoursesContract.IView view;
    public String title;
    public int type;
    public List<FZICourseVideo> courses = new ArrayList<>();

    public FZPickedCoursesPresenter(FZPickedCoursesContract.IView view, int type, String title) {
        this.view = view;
        // The presenter registers itself with the view before type and title are set.
        view.setPresenter(this);
        this.type = type;
        this.title = title;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        removeAll();
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getCount() {
        // Returns type, the same value written to ModuleClassGlobalData.maxCount on each
        // write-back.
        return type;
    }

    @Override
    public void setChecked(int position, boolean ifChecked) {
        // position indexes the local courses list; a value out of range throws.
        courses.get(position).setIsSelected(ifChecked);
        view.refresh();
        updateSelectedCount();
    }

    /**
     * 更新当前列表已选中的课程数
     */
    public final void updateSelectedCount() {
        int count = 0;
        for (FZICourseVideo courseVideo : courses) {
            if (courseVideo.isSelected())
                count++;
        }
        // The view receives the number of ticked courses, not an item position.
        view.notifyItemChanged(count);
    }

    @Override
    public List<FZICourseVideo> getListData() {
        return courses;
    }

    @Override
    public void setSelectAll(boolean isCan) {
        for (FZICourseVideo courseVideo : courses)
            courseVideo.setIsCanSelect(isCan);
        view.refresh();
    }

    @Override
    public void remove() {
        ArrayList<FZICourseVideo> temp = new ArrayList<>();
        for (FZICourseVideo video : courses) {
            if (!video.isSelected())
                temp.add(video);
        }
        // The store must be reset and refilled before removeAll(), which reads it back; for
        // example, 5 courses with 2 ticked leave 3 in both the store and the list.
        ModuleClassGlobalData.getInstance().reset();
        ModuleClassGlobalData.maxCount = type;
        ModuleClassGlobalData.getInstance().addAll(temp);
        removeAll();
        updateSelectedCount();
        setSelectAll(false);
        // showEmpty ends the edit mode, as the cancel button does, also when videos remain.
        view.showEmpty();
    }

    /**
     * Writes the courses still on this screen back to the global store, so the picks survive
     * leaving the screen.
     */
    public void save() {
        ArrayList<FZICourseVideo> kept = new ArrayList<>(courses);
        ModuleClassGlobalData.getInstance().reset();
        ModuleClassGlobalData.maxCount = type;
        ModuleClassGlobalData.getInstance().addAll(kept);
    }

    @Override
    public void removeAll() {
        courses.clear();
        for (FZICourseVideo video : ModuleClassGlobalData.getInstance().selectedVideos) {
            // These are the store's own objects, so clearing the tick here also clears it in the
            // store.
            video.setIsSelected(false);
            courses.add(video);
        }
        setSelectAll(false);
        view.refresh();
    }


}
