/*
 * Describes one contest group and keeps two views of its courses in step: the comma-separated
 * course_ids string and the selectedCourses list. setSelectedCourseData rebuilds course_ids from a
 * list, and transformCoursesData feeds the courses list into it. getCourseVideoCount counts the
 * ids in the string, and FZContestCreateInfo.jugdeParams uses that count to reject empty groups.
 * setSelectedCourseIds replaces only the string, so afterwards selectedCourses may no longer match
 * it.
 */
package com.fz.childmodule.match.data.javabean;

import android.text.TextUtils;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FZContestGroup implements IKeep, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * title : 默认分组
     * id : 1
     * course_ids : 1,2,3,4,5,6,7,8,9
     */

    public String title;
    public String id;
    public String course_ids;
    public String match_id;
    public String certificate_sign;
    public int certificate_rank;
    public String prize_json;
    public String create_time;
    public String sort;

    public ArrayList<FZContestCourse> courses;
    public List<? extends FZICourseVideo> selectedCourses;

    public int getCourseVideoCount() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8355, new Class[0], Integer.TYPE);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }

        // A null or empty course_ids counts as 0; otherwise the pieces are counted, so "1,2,3"
        // gives 3. String.split drops trailing empty pieces, so "1,2," gives 2.
        if (TextUtils.isEmpty(course_ids))
            return 0;

        int idCount = course_ids.split(",").length;
        return idCount;
    }

    public void setSelectedCourseIds(String ids) {
        course_ids = ids;
    }

    public void transformCoursesData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8357, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // selectedCourses is assigned here and again in setSelectedCourseData. A null courses list
        // clears both selectedCourses and course_ids.
        selectedCourses = courses;
        setSelectedCourseData(selectedCourses);
    }

    public void setSelectedCourseData(List<? extends FZICourseVideo> courses) {
        if (PatchProxy.proxy(new Object[]{courses}, this, changeQuickRedirect, false, 8356, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        if (courses == null) {
            course_ids = null;
            selectedCourses = null;
            return;
        }

        selectedCourses = courses;
        StringBuffer stringBuffer = new StringBuffer();
        int count = 0;
        // Joins the ids the same way as FZContestCreateInfo, so the last element gets no comma.
        for (FZICourseVideo c : courses) {
            if (count >= courses.size() - 1)
                stringBuffer.append(c.getId());
            else
                stringBuffer.append(c.getId() + ",");
            count++;
        }

        course_ids = stringBuffer.toString();
    }

}
