/*
 * Receives the book data downloaded for the activity's click-read course and stores it on the
 * activity. For every catalogue entry in the task it sums the track counts of the entry's pages
 * and copies a cover and a title from the matching book catalogue. It then hands the enriched task
 * and the book data to the presenter. Matching uses string id equality through nested linear scans
 * of the book's pages and catalogue.
 */
package com.fz.childmodule.mclass.ui.institute;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.util.ClickBookUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Iterator;

public class InstituteTeacherTaskListActivity$2 implements ClickBookUtils2.OnBookDataCallback {

    
    public static ChangeQuickRedirect changeQuickRedirect;
    public final InstituteTeacherTaskListActivity activity;

    public InstituteTeacherTaskListActivity$2(InstituteTeacherTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBookData(FZMaterialJsonData data) {
        if(changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11219, new Class[]{FZMaterialJsonData.class}, Void.TYPE);
            if(result.isSupported) {
                return;
            }
        }

        // Stored first because the loops below read the book through this activity field.
        this.activity.materialData = data;
        //设置 该点读本 一共有多少 句
        Iterator catalogueIterator = this.activity.mTaskCourseClickInfo.task_lists.iterator();

        while(catalogueIterator.hasNext()) {
            FZTeacherTaskDetail.CatalogueInfos catalogue = (FZTeacherTaskDetail.CatalogueInfos)catalogueIterator.next();
            // For example, an entry listing pages A and B, where book page A has 3 tracks and B
            // has 5, ends with sentenceNumber 8. A listed page that is not in the book adds 0.
            int sentenceNum = 0;
            Iterator itemIterator = catalogue.page_id.iterator();

            while(itemIterator.hasNext()) {
                FZTeacherTaskDetail.PageInfo pageInfo = (FZTeacherTaskDetail.PageInfo)itemIterator.next();
                Iterator pageBeanIterator = this.activity.materialData.book.page.iterator();

                while(pageBeanIterator.hasNext()) {
                    FZMaterialJsonData.BookBean.PageBean pageBean = (FZMaterialJsonData.BookBean.PageBean)pageBeanIterator.next();
                    // Only the first book page with a matching id is counted. A page id listed
                    // twice in the entry is counted twice.
                    if(pageBean.page_id.equals(pageInfo.page_id)) {
                        sentenceNum += pageBean.track.size();
                        break;
                    }
                }
            }

            catalogue.sentenceNumber = sentenceNum;
            // The iterator variable is reused, this time to scan the book's catalogue list.
            itemIterator = this.activity.materialData.book.catalogue.iterator();

            while(itemIterator.hasNext()) {
                FZMaterialJsonData.BookBean.CatalogueBean bean = (FZMaterialJsonData.BookBean.CatalogueBean)itemIterator.next();
                if(catalogue.catalogue_id.equals(bean.catalogue_id)) {
                    // Every matched entry gets the book's cover, not one per unit. Entries with no
                    // matching catalogue keep their existing pic and title.
                    catalogue.pic = this.activity.mTaskCourseClickInfo.book_info.pic;
                    // The title spans two lines. For example, unit "Unit 1" and title "Hello" give
                    // "Unit 1", a line break, then "- Hello".
                    catalogue.title = bean.unit + "\n- " + bean.title;
                    break;
                }
            }
        }

        // Runs once per callback, after every entry has been updated.
        this.activity.presenter.updateData(this.activity.mTaskCourseClickInfo, this.activity.materialData);
    }

    @Override
    public void onError(String errMsg) {
    }
}
