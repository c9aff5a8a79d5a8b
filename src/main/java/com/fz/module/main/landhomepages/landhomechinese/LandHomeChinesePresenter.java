/*
 * Landscape presenter for the Chinese page that turns a module's course videos into rows of four,
 * and reuses HomeChinesePresenter for everything else. addCourseRows reads the videos stored under
 * the wrapper's title. It appends one HomeVideo4Wrapper to the caller's list for each complete
 * group, and each row copies the module's title, module, refresh flag and id. Unlike
 * LandHomeMainPresenter, it drops an incomplete group instead of padding it.
 */
package com.fz.module.main.landhomepages.landhomechinese;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.module.main.HomeTabFragment;
import com.fz.module.main.data.bean.FZHomeWrapper;
import com.fz.module.main.data.bean.HomeVideo4Wrapper;
import com.fz.module.main.homepages.homechinese.HomeChinesePresenter;
import com.fz.module.main.homepages.homemain.HomeMainContract;

import java.util.ArrayList;
import java.util.List;

public class LandHomeChinesePresenter extends HomeChinesePresenter {
    public LandHomeChinesePresenter(HomeMainContract.View view, HomeTabFragment fragment) {
        super(view, fragment);
    }

    @Override
    public void addCourseRows(List<Object> rows, FZHomeWrapper homeWrapper, boolean isFirstSection) {
        List<FZICourseVideo> data = homeWrapper.getCourseData(homeWrapper.title);
        // Exactly four videos give one row; any other count is read as up to two rows of four,
        // and a row is only built when all four of its items are present.
        if (data.size() == 4) {
            // The four items go into a new list, so the row holds its own list rather than the one
            // getCourseData returned.
            ArrayList<FZICourseVideo> courses = new ArrayList<>();
            courses.add(data.get(0));
            courses.add(data.get(1));
            courses.add(data.get(2));
            courses.add(data.get(3));
            HomeVideo4Wrapper wrapper = new HomeVideo4Wrapper();
            homeWrapper.getKey();
            wrapper.title = homeWrapper.title;
            wrapper.module = homeWrapper.module;
            wrapper.courses = courses;
            wrapper.isRefresh = homeWrapper.isRefresh;
            wrapper.id = homeWrapper.id;
            rows.add(wrapper);
        } else {
            // The loop stops at the first group of four that is not fully there. For example, size
            // 7 gives one row from items 0-3 and leaves items 4-6 out. Size 10 gives two rows and
            // leaves items 8-9 out.
            for (int i = 0; i < 2 && data.size() >= (i + 1) * 4; i++) {
                List<FZICourseVideo> list = new ArrayList<>();
                // Pass 0 takes items 0-3 and pass 1 takes items 4-7. The loop condition has
                // already checked that those indexes exist.
                if (i == 0) {
                    list.add(data.get(0));
                    list.add(data.get(1));
                    list.add(data.get(2));
                    list.add(data.get(3));
                } else {
                    list.add(data.get(4));
                    list.add(data.get(5));
                    list.add(data.get(6));
                    list.add(data.get(7));
                }
                HomeVideo4Wrapper wrapper = new HomeVideo4Wrapper();
                homeWrapper.getKey();
                wrapper.title = homeWrapper.title;
                wrapper.module = homeWrapper.module;
                wrapper.courses = list;
                wrapper.isRefresh = homeWrapper.isRefresh;
                wrapper.id = homeWrapper.id;
                rows.add(wrapper);
            }
        }
    }
}
