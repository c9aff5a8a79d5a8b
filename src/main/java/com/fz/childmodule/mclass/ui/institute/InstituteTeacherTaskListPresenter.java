/*
 * Presenter for a teacher's list of click-read task catalogues, which keeps a working copy of the
 * catalogues, the positions the user has selected, and the book and material data that describe
 * them. saveEdit sends the pages of every unselected catalogue to model.submitTaskCourses as JSON,
 * so selected catalogues are left out of what is saved, and then drops them from the local list.
 * submitWithPages sends all current pages plus new ones, then getCourseDetail reloads the list and
 * fills in each catalogue's sentence count, picture and title from materialData. Because of that,
 * updateData must have supplied materialData before a reload answers. Most methods first ask the
 * Robust PatchProxy whether a loaded patch replaces them and, if so, return at once.
 */
package com.fz.childmodule.mclass.ui.institute;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.data.bean.FZClickReadEdit;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.data.constants.IBroadcastConstants;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InstituteTeacherTaskListPresenter extends FZBasePresenter implements InstituteTeacherTaskListContract.IPresenter {

    /**
     * Robust patch redirect, passed to every PatchProxy call below; while it holds no patch, those
     * calls report unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public InstituteTeacherTaskListContract.IView view;
    public ClassModel model;
    public String courseId;
    public final String name;
    /**
     * Working list the view shows; it starts as a copy of readInfo.task_lists and is rebuilt after
     * saves and reloads, but the catalogue objects themselves are shared with readInfo.
     */
    public ArrayList<FZTeacherTaskDetail.CatalogueInfos> catalogues;
    /**
     * Positions into catalogues, in the order the user picked them; toggleSelection adds or
     * removes a position, and saveEdit treats these positions as the catalogues to leave out.
     */
    public List<Integer> selectedIndexes = new ArrayList<>();
    /**
     * Set to true after either kind of save succeeds; it is never reset to false in this class.
     */
    public boolean isSaved;
    public FZTeacherTaskDetail.FZClickReadInfo readInfo;
    public FZMaterialJsonData materialData;
    /**
     * Set by saveAndExit; it makes a successful saveEdit close the view, and it is cleared after
     * any answer, success or failure.
     */
    public boolean isFinishing;
    /**
     * Checked only when not finishing, after a successful saveEdit, to let the view choose between
     * refreshing and closing.
     */
    public boolean isPending;

    /**
     * Registers itself with the view at once, so the view can call back before any data arrives;
     * readInfo and its task_lists must be non-null.
     */
    public InstituteTeacherTaskListPresenter(InstituteTeacherTaskListContract.IView view, String courseId,
                                             String name, FZTeacherTaskDetail.FZClickReadInfo readInfo) {
        this.view = view;
        this.view.setPresenter(this);
        this.model = new ClassModel();
        this.courseId = courseId;
        this.readInfo = readInfo;
        this.catalogues = new ArrayList<>();
        // Copies the references into a new list, so later clear and add calls change only this
        // list and never readInfo.task_lists.
        this.catalogues.addAll(readInfo.task_lists);
        this.name = name;
    }

    @Override
    public FZTeacherTaskDetail.FZClickReadInfo getReadInfo() {
        return readInfo;
    }

    @Override
    public void saveEdit() {
        // Id 11243 is the key Robust uses for this method; a supported result means a patch has
        // already done the work.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11243, new Class[0], Void.TYPE).isSupported) return;
        view.showProgress();
        // Bails out if an earlier saveAndExit has set isFinishing and its request has not yet been
        // answered.
        if (isFinishing) {
            view.hideProgress();
            return;
        }

        // 保存编辑后的数据
        FZClickReadEdit clickReadEdit = new FZClickReadEdit();
        // book_info.id must be a decimal integer string; otherwise parseInt throws before any
        // request is made.
        clickReadEdit.book_id = Integer.parseInt(readInfo.book_info.id);
        ArrayList<FZClickReadEdit.Page> pageArrayList = new ArrayList<>();
        clickReadEdit.page = pageArrayList;
        for (int i = 0, len = catalogues.size(); i < len; i++) {
            FZTeacherTaskDetail.CatalogueInfos data = catalogues.get(i);

            //如果是选中的索引，就不保存编辑数据
            boolean isNormal = true;
            // Linear scan of the selected positions. For example, with three catalogues and
            // selectedIndexes [1], only catalogues 0 and 2 add pages.
            for (Integer selectedIndex : selectedIndexes) {
                if (i == selectedIndex) {
                    isNormal = false;
                }
            }
            if (!isNormal) {
                continue;
            }

            for (int n = 0, pages = data.page_id.size(); n < pages; n++) {
                FZTeacherTaskDetail.PageInfo page = data.page_id.get(n);
                FZClickReadEdit.Page clickReadPage = new FZClickReadEdit.Page();
                clickReadPage.page_id = page.page_id;
                // track_id is copied only when the page has a non-empty page_id; otherwise it
                // stays unset in the JSON.
                if (!TextUtils.isEmpty(clickReadPage.page_id)) {
                    clickReadPage.track_id = page.track_id;
                }
                clickReadPage.catalogue_id = data.catalogue_id;
                pageArrayList.add(clickReadPage);
            }
        }

        String json = JSON.toJSONString(clickReadEdit);
        String content = "";
        // If every catalogue is selected, or no catalogue has pages, an empty string is sent in
        // place of a JSON body whose page list is empty.
        if (!(clickReadEdit.page == null || clickReadEdit.page.size() == 0)) {
            content = json;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.submitTaskCourses(courseId, "", content), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11253, new Class[]{FZResponse.class}, Void.TYPE).isSupported)
                    return;
                super.onSuccess(data);
                // removeIndexs
                view.hideProgress();
                if (!isFinishing) {
                    // Keys each catalogue by its old position so that selected positions can be
                    // removed by number, whatever order they were picked in; the list is then
                    // refilled from what is left in the map.
                    Map<Integer, FZTeacherTaskDetail.CatalogueInfos> map = new HashMap<>();
                    int index = 0;
                    for (FZTeacherTaskDetail.CatalogueInfos catalogue : catalogues) {
                        map.put(index, catalogue);
                        index++;
                    }
                    for (int selectedIndex : selectedIndexes) {
                        map.remove(selectedIndex);
                    }
                    catalogues.clear();
                    for (Map.Entry<Integer, FZTeacherTaskDetail.CatalogueInfos> next : map.entrySet()) {
                        catalogues.add(next.getValue());
                    }
                }
                // Cleared whether or not the list was rebuilt, because the old positions no longer
                // match the shortened list.
                selectedIndexes.clear();
                view.refreshList();

                // Resets the module-wide shared data and tells other screens, through the
                // broadcast, that the course was edited.
                ModuleClassGlobalData.getInstance().reset();
                view.getContext().sendBroadcast(new Intent(IBroadcastConstants.BROADCAST_EDIT_CLICK_READ_COURSE_SUCCESS));
                // The saveAndExit path closes the screen here, after the save has gone through.
                if (isFinishing) {
                    view.finish();
                } else if (isPending) {
                    view.refreshOrFinish();
                }
                isSaved = true;
                isFinishing = false;
            }

            @Override
            public void onFail(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 11254, new Class[]{String.class}, Void.TYPE).isSupported)
                    return;
                super.onFail(message);
                view.hideProgress();
                isFinishing = false;

                ModuleClassGlobalData.getInstance().reset();
            }
        }));
    }

    @Override
    public ArrayList<FZMaterialJsonData.BookBean.PageBean> getPageBeans() {
        // Returns the patch's list in place of the one built below when a patch handles id 11244.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11244, new Class[0], ArrayList.class);
        if (proxyResult.isSupported)
            return (ArrayList) proxyResult.result;
        ArrayList<FZMaterialJsonData.BookBean.PageBean> pageBeans = new ArrayList<>();
        if (!FZUtils.isEmptyList(pageBeans)) {
            pageBeans.clear();
        }
        ArrayList<FZClickReadEdit.Page> pageArrayList = new ArrayList<>();
        // Flattens every catalogue, selected or not, into one entry per page, in list order. For
        // example, catalogues holding 2 and 1 pages give 3 beans, each carrying its page_id and
        // catalogue_id but no track data.
        for (int i = 0, len = catalogues.size(); i < len; i++) {
            FZTeacherTaskDetail.CatalogueInfos data = catalogues.get(i);
            for (int n = 0, pages = data.page_id.size(); n < pages; n++) {
                FZTeacherTaskDetail.PageInfo page = data.page_id.get(n);
                FZClickReadEdit.Page clickReadPage = new FZClickReadEdit.Page();
                clickReadPage.page_id = page.page_id;
                clickReadPage.catalogue_id = data.catalogue_id;
                pageArrayList.add(clickReadPage);
            }
        }
        for (int i = 0; i < pageArrayList.size(); i++) {
            FZMaterialJsonData.BookBean.PageBean page = new FZMaterialJsonData.BookBean.PageBean();
            page.page_id = pageArrayList.get(i).page_id;
            page.catalogue_id = pageArrayList.get(i).catalogue_id;
            pageBeans.add(page);
        }
        return pageBeans;
    }

    @Override
    public int getSelectedCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11245, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported)
            return ((Integer) proxyResult.result).intValue();
        // The count of picked positions, which can differ from the number of isSelected flags
        // after setSelectable clears those flags.
        return selectedIndexes.size();
    }

    @Override
    public FZMaterialJsonData getMaterialData() {
        return materialData;
    }

    @Override
    public void saveAndExit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11248, new Class[0], Void.TYPE).isSupported)
            return;
        // Set once saveEdit has sent the request (its answer comes later, on the main thread), so
        // saveEdit's guard skips only another save made while this one is on its way.
        saveEdit();
        isFinishing = true;
    }

    @Override
    public ArrayList<FZTeacherTaskDetail.CatalogueInfos> getCatalogues() {
        return catalogues;
    }

    @Override
    public void updateData(FZTeacherTaskDetail.FZClickReadInfo readInfo, FZMaterialJsonData materialData) {
        if (PatchProxy.proxy(new Object[]{readInfo, materialData}, this, changeQuickRedirect, false, 11240, new Class[]{FZTeacherTaskDetail.FZClickReadInfo.class, FZMaterialJsonData.class}, Void.TYPE).isSupported)
            return;
        // Clears the list first, so the new task_lists replace the old catalogues rather than
        // being added after them; the saved positions in selectedIndexes are left as they are.
        catalogues.clear();
        this.materialData = materialData;
        this.readInfo = readInfo;
        catalogues.addAll(readInfo.task_lists);
        view.refreshList();
    }

    @Override
    public void submitWithPages(ArrayList<FZMaterialJsonData.BookBean.PageBean> pageBeans) {
        if (PatchProxy.proxy(new Object[]{pageBeans}, this, changeQuickRedirect, false, 11242, new Class[]{ArrayList.class}, Void.TYPE).isSupported)
            return;
        view.showProgress();

        // 保存编辑后的数据
        FZClickReadEdit clickReadEdit = new FZClickReadEdit();
        // Same parseInt precondition as in saveEdit.
        clickReadEdit.book_id = Integer.parseInt(readInfo.book_info.id);
        ArrayList<FZClickReadEdit.Page> pageArrayList = new ArrayList<>();
        clickReadEdit.page = pageArrayList;
        for (int i = 0, len = catalogues.size(); i < len; i++) {
            FZTeacherTaskDetail.CatalogueInfos data = catalogues.get(i);
            for (int n = 0, pages = data.page_id.size(); n < pages; n++) {
                FZTeacherTaskDetail.PageInfo page = data.page_id.get(n);
                FZClickReadEdit.Page clickReadPage = new FZClickReadEdit.Page();
                clickReadPage.page_id = page.page_id;
                clickReadPage.catalogue_id = data.catalogue_id;
                pageArrayList.add(clickReadPage);
            }
        }
        // New pages are appended after all existing pages and are not grouped with their
        // catalogue's other entries.
        for (FZMaterialJsonData.BookBean.PageBean pageBean : pageBeans) {
            FZClickReadEdit.Page clickReadPage = new FZClickReadEdit.Page();
            clickReadPage.page_id = pageBean.page_id;
            clickReadPage.catalogue_id = pageBean.catalogue_id;
            pageArrayList.add(clickReadPage);
        }

        String json = JSON.toJSONString(clickReadEdit);
        // Unlike saveEdit, the JSON is always sent, even when its page list is empty, and selected
        // catalogues are not excluded.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.submitTaskCourses(courseId, "", json), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11251, new Class[]{FZResponse.class}, Void.TYPE).isSupported)
                    return;
                super.onSuccess(data);
                view.hideProgress();
                // Reloads the detail so the list shows the server's view of the pages that were
                // just added.
                getCourseDetail(courseId);

                view.getContext().sendBroadcast(new Intent(IBroadcastConstants.BROADCAST_EDIT_CLICK_READ_COURSE_SUCCESS));
                isSaved = true;
                isFinishing = false;
            }

            @Override
            public void onFail(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 11252, new Class[]{String.class}, Void.TYPE).isSupported)
                    return;
                super.onFail(message);
                view.hideProgress();
                isFinishing = false;

                ModuleClassGlobalData.getInstance().reset();
            }
        }));
    }

    private void getCourseDetail(String courseId) {
        if (PatchProxy.proxy(new Object[]{courseId}, this, changeQuickRedirect, false, 11241, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getTeacherTaskDetail(courseId), new FZNetBaseSubscriber<FZResponse<FZTeacherTaskDetail>>() {
            @Override
            public void onSuccess(FZResponse<FZTeacherTaskDetail> data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11249, new Class[]{FZResponse.class}, Void.TYPE).isSupported)
                    return;
                super.onSuccess(data);
                catalogues.clear();
                // Replaces readInfo with the server copy; catalogues now refers to its task_lists
                // objects.
                readInfo = data.data.read_data;
                catalogues.addAll(readInfo.task_lists);
                for (FZTeacherTaskDetail.CatalogueInfos list : readInfo.task_lists) {
                    int sentenceNumber = 0;
                    for (FZTeacherTaskDetail.PageInfo info : list.page_id) {
                        // Needs materialData, set by updateData, to be non-null. Adds the track
                        // count of the first material page whose id matches. For example, pages p1
                        // and p2 with 3 and 4 tracks give a sentenceNumber of 7.
                        for (FZMaterialJsonData.BookBean.PageBean pageBean : materialData.book.page) {
                            if (pageBean.page_id.equals(info.page_id)) {
                                sentenceNumber += pageBean.track.size();
                                break;
                            }
                        }
                    }
                    list.sentenceNumber = sentenceNumber;
                    // pic and title are set only when a material catalogue with the same id
                    // exists; otherwise they keep whatever the server sent.
                    for (FZMaterialJsonData.BookBean.CatalogueBean bean : materialData.book.catalogue) {
                        if (list.catalogue_id.equals(bean.catalogue_id)) {
                            list.pic = readInfo.book_info.pic;
                            // The title puts the unit on the first line and "- " plus the title on
                            // the second.
                            list.title = bean.unit + "\n- " + bean.title;
                            break;
                        }
                    }
                }
                view.refreshList();
            }

            @Override
            public void onFail(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 11250, new Class[]{String.class}, Void.TYPE).isSupported)
                    return;
                super.onFail(message);
            }
        }));
    }

    @Override
    public void setSelectable(boolean selectable) {
        if (PatchProxy.proxy(new Object[]{new Byte(selectable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11247, new Class[]{boolean.class}, Void.TYPE).isSupported)
            return;
        // Both branches clear isSelected; only isCanSelect differs. selectedIndexes is not changed
        // here.
        if (selectable) {
            for (FZTeacherTaskDetail.CatalogueInfos catalogue : catalogues) {
                catalogue.isCanSelect = true;
                catalogue.isSelected = false;
            }
        } else {
            for (FZTeacherTaskDetail.CatalogueInfos catalogue : catalogues) {
                catalogue.isCanSelect = false;
                catalogue.isSelected = false;
            }
        }
        view.refreshList();
    }

    @Override
    public void toggleSelection(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 11246, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        if (selectedIndexes.contains(index)) {
            // Removes by position, found with indexOf, because remove(index) with an int argument
            // would drop the element at that position, not the value. For example, [2, 0] toggled
            // at 2 becomes [0].
            selectedIndexes.remove(selectedIndexes.indexOf(index));
        } else {
            selectedIndexes.add(index);
        }
        // Re-derives every catalogue's isSelected flag from the positions, so the flags match
        // selectedIndexes after each toggle.
        int currentIndex = 0;
        for (FZTeacherTaskDetail.CatalogueInfos catalogue : catalogues) {
            if (selectedIndexes.contains(currentIndex)) {
                catalogue.isSelected = true;
            } else {
                catalogue.isSelected = false;
            }
            ++currentIndex;
        }
        view.refreshList();
    }

    @Override
    public String getName() {
        return name;
    }


    /**
     * Edit mode makes the catalogues selectable; leaving it also drops the selection.
     */
    @Override
    public void setEditable(boolean editable) {
        if (!editable) {
            selectedIndexes.clear();
        }
        setSelectable(editable);
    }

    @Override
    public ArrayList<FZTeacherTaskDetail.CatalogueInfos> getCatalogueInfos() {
        return catalogues;
    }

    @Override
    public String getTaskId() {
        return courseId;
    }

    @Override
    public FZTeacherTaskDetail.FZClickReadInfo getClickReadInfo() {
        return readInfo;
    }
}
