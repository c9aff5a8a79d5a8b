/*
 * Footer of a course page that shows a horizontal list of related courses or a no-data message.
 * Related data can reach showRelated before or after the views are bound. bindData stores the
 * course detail and calls showRelated again with the cached list, so whichever comes last builds
 * the list. The relatedLoaded flag lets the list be built once per holder. A click sends the
 * course detail to analytics, then opens an unlocked course or shows a toast for a locked one.
 */
package refactor.business.dub.view.viewholder;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.pelbelor.commonadapter.RecyclerViewHolder;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;

import java.util.List;

import refactor.business.dub.activity.FZOCourseActivity;
import refactor.business.dub.model.FZCourseDetailBean;
import refactor.business.dub.model.FZOCourseRelatedBean;
import refactor.business.loveReport.LoveReport;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.thirdParty.analytics.EventTracker;

public class FZOCourseFooterVH extends BaseViewHolder<FZCourseDetailBean> {
    /**
     * Latest non-null course given to bindData; read only for the analytics attributes on click.
     */
    FZCourseDetailBean courseDetail;
    @BindView(R.id.recyclerViewRelated)
    public FZSwipeRefreshRecyclerView recyclerViewRelated;
    @BindView(R.id.textNoData)
    public TextView textNoData;


    BaseRecyclerAdapter<FZOCourseRelatedBean> relatedAdapter;
    List<FZOCourseRelatedBean> relatedList;
    /**
     * Set once the list or the no-data message is built; later showRelated calls then change
     * nothing, even with new data.
     */
    private boolean relatedLoaded;

    @Override
    public void bindData(FZCourseDetailBean fzCourseDetailBean, int position) {
        if (fzCourseDetailBean!=null){
            this.courseDetail = fzCourseDetailBean;
        }

        if (recyclerViewRelated!=null){
            showRelated(relatedList);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_course_original_footer;
    }

    public void showRelated(List<FZOCourseRelatedBean> relatedList) {
        // Keeps only the first non-null list; later lists are ignored.
        if (relatedList!=null && this.relatedList==null){
            this.relatedList = relatedList;
        }
        // With views ready but no list yet, a loading state stays until data arrives.
        if (recyclerViewRelated!=null && !relatedLoaded) {
            recyclerViewRelated.setVisibility(View.VISIBLE);
            recyclerViewRelated.showLoading();
        }
        if (this.relatedList!=null && recyclerViewRelated!=null && !relatedLoaded) {
            relatedLoaded = true;
            // An empty list hides the recycler and shows the no-relevant-video message instead.
            if (this.relatedList.size() > 0) {
                relatedAdapter = new BaseRecyclerAdapter<FZOCourseRelatedBean>(this.relatedList) {
                    @Override
                    public RecyclerViewHolder<FZOCourseRelatedBean> onCreateViewHolder(int viewType) {
                        return new FZOCourseRelatedItemVH();
                    }
                };
                relatedAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        try {
                            if (courseDetail!=null) {
                                // The analytics event is sent before the item lookup, so it fires
                                // even when the bean turns out null.
                                EventTracker.track("video_click",
                                        "click_position","猜你喜欢",
                                        "is_album", courseDetail.isalbum > 0,
                                        "album_title",""+ courseDetail.album_title,
                                        "video_title",""+ courseDetail.title,
                                        "video_id",""+ courseDetail.id,
                                        "video_difficulty",""+ courseDetail.dif_level,
                                        "video_classify",""+ courseDetail.category ,
                                        "event_attribute",""+ courseDetail.nature);
                            }
                            // Item looked up by the clicked adapter position.
                            FZOCourseRelatedBean bean = relatedAdapter.getItem(position);
                            if (bean != null) {
                                // An is_unlock of 1 or more reports the recommendation, then opens
                                // the course from the current activity; anything lower shows the
                                // learn-before toast.
                                if (bean != null && bean.is_unlock >= 1) {
                                    LoveReport.getInstance().reportRecommend(bean.getRequest_id(), bean.getObjId(), bean.getRecType());
                                   IShowDubbingApplication.getInstance().getCurActivity()
                                            .startActivity(FZOCourseActivity.newIntent(IShowDubbingApplication.getInstance()
                                                    .getCurActivity(), bean.id, bean.album_id, bean.level, -1));
                                } else
                                    ToastUtils2.show(IShowDubbingApplication.getInstance().getCurActivity(), R.string.intl_learn_before);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
                recyclerViewRelated.setLoadMoreEnable(false);
                recyclerViewRelated.setRefreshEnable(false);
                recyclerViewRelated.setAdapter(relatedAdapter);
                // A horizontal layout lays out the related courses in one row.
                recyclerViewRelated.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                textNoData.setVisibility(View.GONE);
                recyclerViewRelated.showList(false);
                recyclerViewRelated.setVisibility(View.VISIBLE);
            } else {
                recyclerViewRelated.setVisibility(View.GONE);
                textNoData.setVisibility(View.VISIBLE);
                textNoData.setText(context.getResources().getString(R.string.text_norelevant_video));
            }
        }
    }
}
