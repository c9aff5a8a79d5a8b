/*
 * Handles taps on the contest course grid. It reads the tapped video from the fragment's adapter
 * and opens a screen chosen by the presenter's type.
 */
package refactor.business.contest.view;

import android.view.View;
import android.widget.AdapterView;

import com.prilavex.child.peiyin.activity.space.dublist.ShowVideoActivity;

import refactor.business.contest.contract.FZContestCoursesContract;
import refactor.business.dub.activity.FZOCourseActivity;
import refactor.business.main.model.bean.FZICourseVideo;

class FZContestCoursesFragment$2 implements AdapterView.OnItemClickListener {
    final FZContestCoursesFragment this$0;

    FZContestCoursesFragment$2(FZContestCoursesFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        FZICourseVideo video = (FZICourseVideo) this.this$0.adapter.getItem(i);
        // Type 1 parses the id as an int and opens ShowVideoActivity. Type 2 parses it as a long
        // and opens FZOCourseActivity with 0L and the contest id. Any other type does nothing. A
        // non-numeric id makes the parse throw NumberFormatException.
        if (((FZContestCoursesContract.IPresenter) this.this$0.presenter).getType() == 1) {
            this.this$0.startActivity(ShowVideoActivity.createIntentById(this.this$0.activity, Integer.parseInt(video.getId())));
        } else if (((FZContestCoursesContract.IPresenter) this.this$0.presenter).getType() == 2) {
            this.this$0.startActivity(FZOCourseActivity.newIntent(this.this$0.activity, Long.parseLong(video.getId()), 0L, ((FZContestCoursesContract.IPresenter) this.this$0.presenter).getContestId()));
        }
    }
}
