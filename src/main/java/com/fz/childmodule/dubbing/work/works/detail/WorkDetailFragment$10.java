/*
 * Click and action callback given to the works list's follow and vertical row holders. Each method
 * forwards to the owning fragment: likes, follows and deletes go to its presenter, taps go to its
 * analytics helpers, and a course tap also opens the course detail screen. Every method first
 * offers the call to PatchProxy and runs its own body only when the proxy does not report the call
 * as handled.
 */
package com.fz.childmodule.dubbing.work.works.detail;

import android.text.TextUtils;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.course.CourseDetailActivity;
import com.fz.childmodule.dubbing.work.works.data.WorksFollowEntity;
import com.fz.childmodule.dubbing.work.works.viewhoder.WorksFollowViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WorkDetailFragment$10 implements WorksFollowViewHolder.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owning fragment; its presenter and tracking helpers are reached through WorkDetailFragment's
     * static accessors, never through a stored presenter.
     */
    public final WorkDetailFragment fragment;

    public WorkDetailFragment$10(WorkDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The id and uid are parsed as ints, so a non-numeric value throws NumberFormatException
     * before the presenter is called. The last argument is 1 when the entity is already liked and
     * 0 otherwise.
     */
    public void onLikeChanged(WorksFollowEntity entity) {
        if (!PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 7650, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported) {
            ((WorksDetailContract.Presenter) WorkDetailFragment.getZanPresenter(this.fragment)).zanWork(Integer.parseInt(entity.getId()), Integer.parseInt(entity.getUid()), entity.isZanEd() ? 1 : 0);
        }
    }

    public void onClickNickname(WorksFollowEntity contentEntity) {
        if (!PatchProxy.proxy(new Object[]{contentEntity}, this, changeQuickRedirect, false, 7654, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported) {
            String userId = contentEntity.getUserId();
            // Both branches send the same "昵称" click with the entity's name, so the outcome does
            // not depend on this comparison.
            if (TextUtils.equals(DubProviderManager.getInstance().mLoginProvider.getUser().area, userId)) {
                WorkDetailFragment.trackPageClick(this.fragment, "昵称", contentEntity.getName(), "");
            } else {
                WorkDetailFragment.trackPageClick(this.fragment, "昵称", contentEntity.getName(), "");
            }
        }
    }

    public void onClickHead(WorksFollowEntity contentEntity) {
        if (!PatchProxy.proxy(new Object[]{contentEntity}, this, changeQuickRedirect, false, 7657, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported) {
            String userId = contentEntity.getUserId();
            // Same pattern as the nickname tap, logged as "头像" with the entity's name whichever
            // branch runs.
            if (TextUtils.equals(DubProviderManager.getInstance().mLoginProvider.getUser().area, userId)) {
                WorkDetailFragment.trackPageClick(this.fragment, "头像", contentEntity.getName(), "");
            } else {
                WorkDetailFragment.trackPageClick(this.fragment, "头像", contentEntity.getName(), "");
            }
        }
    }

    public void onClickFollowerCount(WorksFollowEntity contentEntity) {
        if (!PatchProxy.proxy(new Object[]{contentEntity}, this, changeQuickRedirect, false, 7651, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported) {
            String userId = contentEntity.getUserId();
            if (TextUtils.equals(DubProviderManager.getInstance().mLoginProvider.getUser().area, userId)) {
                // The follow count is sent as text by concatenation, so a count of 12 becomes
                // "12"; both branches send the same event.
                WorkDetailFragment.trackPageClick(this.fragment, "关注数", contentEntity.getFollowCount() + "", "");
            } else {
                WorkDetailFragment.trackPageClick(this.fragment, "关注数", contentEntity.getFollowCount() + "", "");
            }
        }
    }

    public void onDelete(WorksFollowEntity entity) {
        // Deletion is handed to the presenter as the whole entity; this callback does not change
        // the list itself.
        if (!PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 7655, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported) {
            ((WorksDetailContract.Presenter) WorkDetailFragment.getPresenterForDelete(this.fragment)).delete(entity);
        }
    }

    public void onClickFollow(WorksFollowEntity entity) {
        if (!PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 7653, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported) {
            ((WorksDetailContract.Presenter) WorkDetailFragment.getPresenterForFollow(this.fragment)).follow(entity);
            // The presenter's follow call is made first, then the click is logged with the
            // entity's id, course title and show id.
            WorkDetailFragment.trackFollowClick(this.fragment, entity);
        }
    }

    public void onClickCourse(WorksFollowEntity entity) {
        if (!PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 7652, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported) {
            // The click is logged with the work's title before the course screen starts.
            WorkDetailFragment.trackPageClick(this.fragment, "查看作品课程", entity.getTitle(), "");
            // The course detail intent is built from the fragment's mActivity at tap time, using
            // the entity's course id.
            this.fragment.mActivity.startActivity(CourseDetailActivity.createIntent(this.fragment.mActivity, entity.getCourseId()));
        }
    }
}
