/*
 * Grid adapter over the presenter's course-video list that builds each cell as an FZCourseVideoVH
 * tied to the outer fragment.
 */
package refactor.business.contest.view;

import java.util.List;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseListAdapter2;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZCourseVideoVH;

class FZContestCoursesFragment$1 extends BaseListAdapter2<FZICourseVideo> {
    final FZContestCoursesFragment this$0;

    FZContestCoursesFragment$1(FZContestCoursesFragment this$0, List list) {
        super(list);
        this.this$0 = this$0;
    }

    @Override
    public AdapterViewHolder<FZICourseVideo> createViewHolder(int i) {
        // The fragment is handed to the holder, and the buy and vip tags are switched off before
        // the holder is returned.
        FZCourseVideoVH vh = new FZCourseVideoVH(this.this$0);
        vh.setBuyTagEnabled(false);
        vh.setVipTagEnabled(false);
        return vh;
    }
}
