/*
 * Renders the header of a course detail screen: the title, a difficulty rating, a completion
 * count, and a description with editor credits and copy text. It also shows the strategy view, an
 * optional redirect link and a horizontal strip of people who finished dubbing. updateView stores
 * the course and hands off to fillHeader and showFinishedPeople. Each of those is guarded by a
 * one-shot flag (infoBound, finishedBound), so its views are filled once per holder however often
 * updateView runs. The finished-people list can be pushed in through showFinishedPeople separately
 * from the course, and the first non-null list wins. Tapping the info tip toggles between a
 * collapsed and an expanded description, which also hides or shows the redirect link.
 */
package refactor.business.dub.view.viewholder;

import android.app.Activity;
import android.graphics.Paint;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.android.utils.TextUtils;
import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.dubbingart.HotRankInfoActivity;
import com.prilavex.child.peiyin.activity.space.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import refactor.business.dub.model.FZCourseDetailBean;
import refactor.business.dub.model.FZCourseDubPeopleBean;
import refactor.business.dub.view.FZOCourseStrategyView;
import refactor.common.Analytics;
import refactor.common.utils.DensityUtil;
import refactor.common.utils.ResUtil;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.thirdParty.analytics.EventTracker;

public class FZOCourseHeaderVH extends BaseViewHolder<FZCourseDetailBean> {

    @BindView(R.id.ratingBarLevel)
    public RatingBar ratingBarLevel;
    @BindView(R.id.textFinishedNum)
    public TextView textFinishedNum;
    @BindView(R.id.linearFinished)
    public LinearLayout linearFinished;
    @BindView(R.id.recyclerViewFinished)
    public FZSwipeRefreshRecyclerView recyclerViewFinished;
    @BindView(R.id.textTitle)
    public TextView textTitle;
    @BindView(R.id.textInfo)
    public TextView textInfo;
    @BindView(R.id.iconArrow)
    public ImageView iconArrow;
    @BindView(R.id.course_strategy_info)
    public FZOCourseStrategyView course_strategy_info;
    @BindView(R.id.textRankTitle)
    public TextView textRankTitle;
    @BindView(R.id.textNoData)
    public TextView textNoData;

    /**
     * A null item keeps the course stored by an earlier call. Binding waits until
     * recyclerViewFinished is non-null, that is, until view injection has run.
     */
    @Override
    public void updateView(FZCourseDetailBean item, int position) {
        if (item != null) {
            courseDetail = item;
        }

        if (courseDetail != null && recyclerViewFinished != null) {
            fillHeader(courseDetail);
            showFinishedPeople(dubPeople);
        }

    }

    /**
     * Tracks whether the description is currently expanded; only onClick flips it.
     */
    private boolean infoExpanded;

    FZCourseDetailBean courseDetail;
    /**
     * Holds the first non-null list given to showFinishedPeople; later lists are ignored.
     */
    List<FZCourseDubPeopleBean> dubPeople;
    BaseRecyclerAdapter<FZCourseDubPeopleBean> finishedAdapter;

    /**
     * Created lazily by showRedirect on first use and reused afterwards, so the link is added to
     * linearInfo at most once.
     */
    public TextView redirectText;

    /**
     * Set on the first fillHeader call so that a rebind does not append the editor and copy lines
     * to textInfo a second time.
     */
    private boolean infoBound = false;

    @BindView(R.id.linearInfo)
    LinearLayout linearInfo;

    @Override
    public int getLayoutResId() {
        return R.layout.fz_view_course_original_header;
    }

    void fillHeader(FZCourseDetailBean item) {

        if (!infoBound) {
            infoBound = true;
            textTitle.setText(item.title);
            ratingBarLevel.setRating(item.dif_level);
            // For example, show_peoples 12 displays "共有 12 人完成配音".
            textFinishedNum.setText("共有 " + item.show_peoples + " 人完成配音");

            // A zero or negative count passes an empty list. If no list was stored yet, the strip
            // is hidden and the "come try" text is shown instead.
            if (item.show_peoples <= 0) {
                showFinishedPeople(new ArrayList<FZCourseDubPeopleBean>());
            }

            textInfo.setText(item.description);
            // LinkMovementMethod makes links inside the description text respond to taps.
            textInfo.setMovementMethod(LinkMovementMethod.getInstance());
            if (item.editors != null && !item.editors.isEmpty()) {
                for (FZCourseDetailBean.FZCourseEditor editor :
                        item.editors) {
                    // Each editor adds a line "title : nickname"; an empty nickname leaves just
                    // "title : ".
                    textInfo.append("\n" + editor.title + " : ");
                    if (!TextUtils.isEmpty(editor.nickname))
                        textInfo.append(editor.nickname);
                }
            }
            if (!TextUtils.isEmpty(item.copy)) {
                textInfo.append("\n" + item.copy);
            }
            textInfo.setLongClickable(false);
            iconArrow.setVisibility(View.VISIBLE);
            bindStrategy(item);

            // A redirect with sort <= 0 is shown at once under the collapsed description. One with
            // sort > 0 only appears when the user expands the info through onClick.
            if (null != courseDetail.redirect && !TextUtils.isEmpty(courseDetail.redirect.url) && courseDetail.redirect.sort <= 0) {
                showRedirect();
            }
        }
    }


    /**
     * Builds and inserts the link view on the first call, then only refreshes its text and
     * visibility. Any exception raised while doing so is caught and ignored.
     */
    void showRedirect() {
        try {
            if (null != courseDetail.redirect && !TextUtils.isEmpty(courseDetail.redirect.url)) {

                if (null == redirectText) {
                    redirectText = new TextView(context);
                    redirectText.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                    redirectText.setTextColor(ResUtil.getColor(R.color.c1));
                    redirectText.setTextSize(15);

                    redirectText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                    redirectText.setPadding(DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 3), DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 5));
                    redirectText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads courseDetail.redirect at tap time, so the link follows the
                            // course currently stored in the holder.
                            context.startActivity(WebViewActivity.createIntent(context, courseDetail.redirect.url, courseDetail.redirect.title, null));
                        }
                    });

                    // place the link before or after the info text, depending on its sort value
                    int idx = 0;
                    // Looks up the position of textInfo among the children of linearInfo. idx
                    // stays 0 if textInfo is missing or is the first child, and in that case the
                    // link is not inserted.
                    for (int childIndex = 0; childIndex < linearInfo.getChildCount(); childIndex++) {
                        View child = linearInfo.getChildAt(childIndex);
                        if (child == textInfo) {
                            idx = childIndex;
                            break;
                        }
                    }
                    if (idx > 0) {
                        // For example, with textInfo at index 1, sort 0 inserts the link at index
                        // 1, pushing textInfo to 2, while sort 3 inserts it at index 2, just below
                        // textInfo.
                        if (courseDetail.redirect.sort <= 0)
                            linearInfo.addView(redirectText, idx);
                        else
                            linearInfo.addView(redirectText, idx + 1);
                    }


                }
                // This runs on every call, so a link hidden by hideRedirect is shown again without
                // being rebuilt.
                redirectText.setVisibility(View.VISIBLE);
                redirectText.setText(courseDetail.redirect.title);
            }
        } catch (Exception e) {
        }


    }

    void hideRedirect() {
        // Only links with sort > 0 are hidden on collapse. Links with sort <= 0 stay visible,
        // matching fillHeader, which shows them while collapsed.
        if (null != redirectText && null != courseDetail.redirect && courseDetail.redirect.sort > 0) {
            redirectText.setVisibility(View.GONE);
        }
    }

    void bindStrategy(FZCourseDetailBean item) {
        course_strategy_info.bindStrategy(item);
    }

    /**
     * Set on the first successful build so the adapter and layout manager are attached only once.
     */
    private boolean finishedBound = false;

    /**
     * Can be called before or after updateView; the strip is built on the first call where a list
     * is stored and linearFinished has been injected.
     */
    public void showFinishedPeople(List<FZCourseDubPeopleBean> finishedPeople) {
        if (finishedPeople != null && dubPeople == null) {
            dubPeople = finishedPeople;
        }

        if (!finishedBound && dubPeople != null && linearFinished != null) {
            finishedBound = true;
            // A non-empty list becomes a static horizontal row of avatars; an empty one hides the
            // row and shows textNoData.
            if (dubPeople.size() > 0) {
                finishedAdapter = new BaseRecyclerAdapter<FZCourseDubPeopleBean>(dubPeople) {
                    @Override
                    public AdapterViewHolder<FZCourseDubPeopleBean> createItemHolder(int viewType) {
                        return new FZOCourseFinishedItemVH();
                    }
                };
                finishedAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        try {


                        // Logs the avatar tap together with the course's album, title, id,
                        // difficulty, category and nature fields.
                        if (null != courseDetail) {
                            EventTracker.trackEvent("video_click",
                                    "click_position","完成配音部分头像",
                                    "is_album",courseDetail.isalbum > 0,
                                    "album_title",""+courseDetail.album_title,
                                    "video_title",""+courseDetail.title,
                                    "video_id",""+courseDetail.id,
                                    "video_difficulty",""+courseDetail.dif_level,
                                    "video_classify",""+courseDetail.category,
                                    "event_attribute",""+courseDetail.nature

                            );
                        }
                        // The tapped person's id is parsed with Integer.parseInt to open their
                        // dubbing page. A non-numeric id throws into the surrounding catch, so
                        // nothing opens.
                        FZCourseDubPeopleBean model = finishedAdapter.getItem(position);
                        if (model != null) {
                            Activity context = IShowDubbingApplication.getInstance().getCurActivity();
                            context.startActivity(HotRankInfoActivity.createIntentForDubbing(IShowDubbingApplication.getInstance().getCurActivity(), Integer.parseInt(model.id), 0));
                            Analytics.onEvent("home_dub_head");
                        }
                        }catch (Exception e){
                            //do nothing
                        }
                    }
                });
                // Refresh, load-more and scrolling are all turned off so the strip behaves as a
                // fixed, non-interactive row inside the header.
                recyclerViewFinished.setLoadMoreEnable(false);
                recyclerViewFinished.setRefreshEnable(false);
                recyclerViewFinished.setAdapter(finishedAdapter);
                recyclerViewFinished.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                recyclerViewFinished.setScrollEnabled(false);

                linearFinished.setVisibility(View.VISIBLE);
            } else {
                linearFinished.setVisibility(View.GONE);
                textNoData.setVisibility(View.VISIBLE);
                textNoData.setBackgroundResource(cn.galvetor.fltv.R.color.white);
                textNoData.setText(context.getResources().getString(R.string.text_come_try));
            }
        }
    }

    /**
     * The null check allows this to be called before views are injected.
     */
    public void hideRankTitle() {
        if (textRankTitle != null) {
            textRankTitle.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.layoutInfoTip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutInfoTip:
                if (infoExpanded) {
                    iconArrow.setRotation(0);
                    // Collapsed shows 2 lines and expanded allows up to 100. The arrow is rotated
                    // 180 degrees to mark the expanded state.
                    textInfo.setMaxLines(2);
                    infoExpanded = false;
                    hideRedirect();
                } else {
                    iconArrow.setRotation(180);
                    textInfo.setMaxLines(100);
                    infoExpanded = true;
                    showRedirect();
                }
                break;
        }
    }
}
