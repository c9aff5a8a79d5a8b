/*
 * Adapter behind the singles popup. It shares the window's collectList and gives each row an
 * FZCollectVh whose click callback adds the course to, or removes it from, the tapped list through
 * the window's Callback.
 */
package com.fz.childmodule.dubbing.course;

import com.fz.childmodule.dubbing.course.model.FZCollectSingle;
import com.fz.childmodule.dubbing.course.view.FZCollectVh;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class DubbingSingleWindow$1 extends CommonRecyclerAdapter<FZCollectSingle> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DubbingSingleWindow window;

    public DubbingSingleWindow$1(DubbingSingleWindow window, List list) {
        super(list);
        this.window = window;
    }

    @Override
    public BaseViewHolder createViewHolder(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 2458, new Class[]{int.class}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // A new holder and callback are made for each holder request. The callback reads
        // collectList at click time, so it sees whatever bindData last put there.
        return new FZCollectVh(new FZCollectVh.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(int position) {
                // A list that holds the course gives it back by its collect id; any other list takes it.
                FZCollectSingle single = window.collectList.get(position);
                if ("1".equals(single.is_selected)) {
                    window.callback.removeCourse(single.collect_id);
                } else {
                    // The list id is parsed to an int; a non-numeric id throws
                    // NumberFormatException.
                    window.callback.addCourse(Integer.parseInt(single.id), null);
                }
            }
        });
    }
}
