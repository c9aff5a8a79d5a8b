/*
 * Landscape main-page presenter that lays a module's course videos out as rows of four. It pads
 * short rows with the module's first video instead of dropping them. Everything else comes from
 * HomeMainPresenter. addCourseRows appends HomeVideo4Wrapper rows to the caller's list, each
 * copying the module's title, module, refresh flag and id, and it never adds more than two rows.
 */
package com.fz.module.main.landhomepages.landhomemain;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.module.main.HomeTabFragment;
import com.fz.module.main.data.bean.FZHomeWrapper;
import com.fz.module.main.data.bean.HomeVideo4Wrapper;
import com.fz.module.main.homepages.homemain.HomeMainContract;
import com.fz.module.main.homepages.homemain.HomeMainPresenter;

import java.util.ArrayList;
import java.util.List;

public class LandHomeMainPresenter extends HomeMainPresenter {
    public LandHomeMainPresenter(HomeMainContract.View view, HomeTabFragment fragment) {
        super(view, fragment);
    }

    @Override
    public void addCourseRows(List<Object> rows, FZHomeWrapper homeWrapper, boolean isFirstSection) {
        List<FZICourseVideo> data = homeWrapper.getCourseData(homeWrapper.title);
        int size = data.size();
        // With 1 to 4 videos, slots past the list are filled with item 0; for example, size 2
        // gives [v0, v1, v0, v0]. An empty list adds no row.
        if (size == 0) {
            return;
        }
        // The size-0 return above is needed because this branch always reads data.get(0).
        if (size <= 4) {
            ArrayList<FZICourseVideo> courses = new ArrayList<>();
            courses.add(data.get(0));
            courses.add(size >= 2 ? data.get(1) : data.get(0));
            courses.add(size >= 3 ? data.get(2) : data.get(0));
            courses.add(size >= 4 ? data.get(3) : data.get(0));
            HomeVideo4Wrapper wrapper = new HomeVideo4Wrapper();
            homeWrapper.getKey();
            wrapper.title = homeWrapper.title;
            wrapper.module = homeWrapper.module;
            wrapper.courses = courses;
            wrapper.isRefresh = homeWrapper.isRefresh;
            wrapper.id = homeWrapper.id;
            rows.add(wrapper);
        } else {
            // More than four videos always give two rows. The first row takes items 0-3, and the
            // second starts at item 4 and is padded with item 0. For example, size 5 gives [v4,
            // v0, v0, v0]. From size 9 on, items past index 7 are left out.
            for (int i = 0; i < 2; i++) {
                List<FZICourseVideo> list = new ArrayList<>();
                if (i == 0) {
                    list.add(data.get(0));
                    list.add(data.get(1));
                    list.add(data.get(2));
                    list.add(data.get(3));
                } else {
                    list.add(data.get(4));
                    list.add(size >= 6 ? data.get(5) : data.get(0));
                    list.add(size >= 7 ? data.get(6) : data.get(0));
                    list.add(size >= 8 ? data.get(7) : data.get(0));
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
