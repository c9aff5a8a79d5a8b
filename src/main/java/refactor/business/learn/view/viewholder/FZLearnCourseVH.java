/*
 * Shows two course cards side by side and sends a tap on either one to the presenter.
 * onViewInflated must run before bindData: it builds two FZCourseVideoVH holders, inflates their
 * layouts into mLayoutRoot and keeps them in courseViews. bindData shows the row only for an
 * FZLearnCourseWrapper, binding each card to the video at its own index. Any other item hides the
 * row.
 */
package refactor.business.learn.view.viewholder;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import java.util.ArrayList;
import java.util.List;

import refactor.business.learn.presenter.FZLearnCoursePresenter;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.model.bean.FZLearnCourseWrapper;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.utils.ViewUtils;
import refactor.thirdParty.analytics.EventTracker;

public class FZLearnCourseVH extends BaseViewHolder<Object> {

    @BindView(R.id.layout_root)
    LinearLayout mLayoutRoot;
    /**
     * Holds the card holders in the order they were added, so a holder's list index matches the
     * index of the video it shows.
     */
    private List<FZCourseVideoVH> courseViews = new ArrayList<>();
    private FZLearnCoursePresenter presenter;

    public FZLearnCourseVH(@NonNull FZLearnCoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onViewInflated(View rootView) {
        super.onViewInflated(rootView);
        // The count 2 sets how many videos bindData reads, so wrapper.courseVideos needs at least
        // two entries.
        for (int i = 0; i < 2; i++) {
            FZCourseVideoVH courseVH = new FZCourseVideoVH();
            courseVH.loadSelectableBackground(context);
            courseVH.attachView(LayoutInflater.from(context)
                    .inflate(courseVH.getLayoutId(), mLayoutRoot, false));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout
                    .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The same weight of 1 on both cards gives each an equal share of the root's space.
            layoutParams.weight = 1;
            mLayoutRoot.addView(courseVH.getItemView(), layoutParams);
            courseViews.add(courseVH);
        }
    }

    @Override
    public void bindData(Object item, int pos) {
        if (item instanceof FZLearnCourseWrapper) {
            final FZLearnCourseWrapper wrapper = (FZLearnCourseWrapper) item;
            rootView.setVisibility(View.VISIBLE);
            for (FZCourseVideoVH courseVideoVH : courseViews) {
                // indexOf gives the card's position, 0 or 1; it selects the video and is passed on
                // to bindData.
                final int index = courseViews.indexOf(courseVideoVH);
                final FZICourseVideo courseVideo = wrapper.courseVideos.get(index);
                ViewUtils.setOnClickListener(courseVideoVH.getItemView(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Tracking failures are swallowed, so the course still opens.
                            EventTracker.track("course_recommend_use", "course_module_type",
                                    "\u653b\u7565", "using_behavior",
                                    "\u70b9\u51fb");
                        } catch (Exception e) {
                        }

                        // The listener captures this bind's wrapper and video, which is why it is
                        // set again on every bind inside this loop.
                        presenter.openCourse(wrapper.type,
                                wrapper.name, courseVideo.getId());
                    }
                });
                courseVideoVH.bindData(courseVideo, index);
            }
        } else {
            rootView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_home_course;
    }
}
