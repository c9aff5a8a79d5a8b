/*
 * Fills a course detail header with the course title, play and completion counts, difficulty
 * stars, and a description that has tappable editor names. It also shows a horizontal row of at
 * most two album natures, a horizontal album course list and a rank row. updateView passes null
 * lists, so bindAlbumCourses and bindRank reuse the lists stored by earlier calls; the owner feeds
 * new data through those same methods. Each part builds its adapter or rank row once and refills
 * it only on first load or when reset is true. Taps are reported through
 * CourseDetailHeaderListener, and album course items report exposure through exposeListener for
 * tracking.
 */
package com.fz.childmodule.dubbing.course.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.album.AlbumDetailActivity;
import com.fz.childmodule.dubbing.album.NatureAlbumActivity;
import com.fz.childmodule.dubbing.album.view.AlbumNatureItemVh;
import com.fz.childmodule.dubbing.base.ModuleBaseViewHolder;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.course.model.CourseRank;
import com.fz.childmodule.dubbing.data.bean.AlbumNature;
import com.fz.childmodule.dubbing.landscape.LandUtils;
import com.fz.lib.childbase.utils.FZCourseTag;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RecyclerViewCheckVisibleScrollListener;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Describe:视频头部
 */

public class CourseDetailHeaderVH extends ModuleBaseViewHolder<CourseDetail> {

    //专辑
    @BindView(R2.id.textAlbum)
    public TextView textAlbum;        //专辑名称
    @BindView(R2.id.textAlbumNums)
    public TextView textAlbumNums;    //专辑课程数量
    @BindView(R2.id.btnSpread)
    public ImageView btnSpread;
    @BindView(R2.id.layoutAlbum)
    public LinearLayout layoutAlbum;
    @BindView(R2.id.layout_rank)
    public LinearLayout layoutRank;
    @BindView(R2.id.recyclerAlbumCourses)
    public RecyclerView recyclerAlbumCourses;
    @BindView(R2.id.recycler_nature)
    public RecyclerView recyclerNature;

    //课程信息
    @BindView(R2.id.textTitle)
    public TextView textTitle;        //课程名称
    @BindView(R2.id.textViews)
    public TextView textViews;        //浏览次数
    @BindView(R2.id.textFiniseds)
    public TextView textFiniseds;     //已完成人数
    @BindView(R2.id.ratingBarLevel)
    public RatingBar ratingBarLevel;  //难度
    @BindView(R2.id.textContent)
    public TextView textContent;


    /**
     * Set once the album list has been filled. Later calls skip the refill unless reset is true.
     */
    public boolean loaded;
    private boolean rankLoaded;
    /**
     * Tracks whether the description is expanded. onClick toggles it.
     */
    public boolean spread;
    public AvatarRankVH rankVH;
    /**
     * Holds the album courses shown in the list. It is replaced only while it is still empty.
     */
    public List<CourseDetail> albumCourses = new ArrayList<>();
    public List<CourseRank> rankList = new ArrayList<>();
    public CommonRecyclerAdapter<CourseDetail> courseAdapter;
    public DividerDecoration dividerDecoration;
    public CourseDetail course;

    public List<AlbumNature> natureList = new ArrayList<>();
    public CommonRecyclerAdapter<AlbumNature> natureAdapter;

    public CourseDetailHeaderListener listener;
    public AvatarRankVH.RankListener rankListener;

    public String practiceId;//用来判断是否是该项作业
    public boolean classPractice;
    public String practiceMode;
    /**
     * Guards bindData so the course fields are written only on the first binding that has both a
     * course and bound views.
     */
    public boolean initialized;
    /** Set by the course detail screen before binding. */
    public boolean hasFreeRight;
    public String coursePageFrom;
    public String courseId;

    /**
     * Only the two listeners are stored. The practice fields are assigned directly by the caller.
     */
    public CourseDetailHeaderVH(CourseDetailHeaderListener listener, AvatarRankVH.RankListener rankListener, String practiceId) {
        this.listener = listener;
        this.rankListener = rankListener;
    }

    @Override
    public void findView(View itemView) {
        super.findView(itemView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_course_header;
    }

    @Override
    public void updateView(CourseDetail data, int position) {
        // The null lists make both methods fall back to the lists stored earlier, so rebinding
        // keeps the album and rank content.
        bindData(data, position);
        bindAlbumCourses(null, false);
        bindRank(null, false);
    }

    private void bindData(CourseDetail course, int position) {
        if (course != null) {
            this.course = course;
        }
        // A null textAlbumNums means the views are not bound yet, so the call is deferred to a
        // later updateView.
        if (this.course != null && !initialized && textAlbumNums != null) {
            initialized = true;
            bindCourse(course);
        }
    }

    /**
     * Can be called directly to refresh the header. A null argument reuses the course stored
     * earlier, which must not be null at that point.
     */
    public void bindCourse(CourseDetail course) {
        if (course != null) {
            this.course = course;
        }
        //AlbumNature 列表，最多取两个
        if (natureList != null) {
            // Cleared before each refill so repeated calls do not add the same natures twice.
            natureList.clear();
        }

        if (null != this.course.album_nature) {
            // Keeps at most the first two natures. A list of five shows items 0 and 1, and a list
            // of one shows that single item.
            if (this.course.album_nature.size() >= 2) {
                natureList.addAll(this.course.album_nature.subList(0, 2));
            } else {
                natureList.addAll(this.course.album_nature);
            }
        }
        // The adapter wraps natureList itself, so later clear and addAll calls change its data
        // without a new adapter.
        if (natureList != null && natureAdapter == null) {
            natureAdapter = new CommonRecyclerAdapter<AlbumNature>(natureList) {
                @Override
                public BaseViewHolder createViewHolder(int position) {
                    return new AlbumNatureItemVh();
                }
            };
            recyclerNature.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // The decoration is added only once, so repeated setups do not stack the 9dp gaps.
            if (dividerDecoration == null) {
                dividerDecoration = new DividerDecoration(FZUtils.dpToPx(mContext, 9), 0);
                recyclerNature.addItemDecoration(dividerDecoration);
            }
            recyclerNature.setAdapter(natureAdapter);
            natureAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    mContext.startActivity(NatureAlbumActivity.videoDetailIntent(mContext, natureList.get(position)));
                }
            });
        }

        if (this.course == null || textAlbumNums == null) {
            return;
        }
        textTitle.setText(this.course.getTitle());
        textViews.setText(new StringBuilder("播放:  ").append(FZUtils.formatCount(this.course.views)).toString());
        textFiniseds.setText(new StringBuilder("共").append(FZUtils.formatCount(this.course.show_peoples)).append("人完成配音").toString());
        // dif_level is halved to fit the star scale; for example, a level of 7 shows 3.5 stars.
        // Indicator mode stops the user from changing the rating.
        ratingBarLevel.setRating(this.course.dif_level / 2f);
        ratingBarLevel.setIsIndicator(true);
        textContent.setText(this.course.description);
        // LinkMovementMethod is needed so taps on the editor name spans reach
        // CourseHeaderNameClickable.
        textContent.setMovementMethod(LinkMovementMethod.getInstance());
        //编辑者信息
        if (this.course.getEditors() != null && !this.course.getEditors().isEmpty()) {
            for (CourseDetail.FZCourseEditor editor : this.course.getEditors()) {
                // Each editor adds a new line with the title, followed by the nickname as a
                // clickable span when the nickname is not empty.
                textContent.append(new StringBuilder("\n").append(editor.title).append(" : ").toString());
                if (!TextUtils.isEmpty(editor.nickname)) {
                    SpannableString editorStr = new SpannableString(editor.nickname);
                    editorStr.setSpan(new CourseHeaderNameClickable(mContext, editor), 0, editor.nickname.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    textContent.append(editorStr);
                }
            }
            if (!TextUtils.isEmpty(this.course.copy)) {
                textContent.append(new StringBuilder("\n").append(this.course.copy).toString());
            }
        } else {
            //没有编辑者时，根据文字宽度决定是否需要展开按钮
            int measureHeight = (int) FZUtils.measureTextWidth(textContent, this.course.description);
            // Compares the one-line width of the description with two full lines of text. For
            // example, on a 1080-pixel screen where 24dp is 72 pixels, the limit is 2016 pixels,
            // and anything wider shows the expand button.
            if (measureHeight <= (FZUtils.getScreenWidth(mContext) - FZUtils.dpToPx(mContext, 24)) * 2) {
                //textContent只显示两行
                btnSpread.setVisibility(View.GONE);
            } else {
                //需要展开收起
                btnSpread.setVisibility(View.VISIBLE);
            }
        }
    }

    public void bindAlbumCourses(List<CourseDetail> courseList, boolean reset) {
        // A non-empty list is taken only while the stored list is empty, so a second non-empty
        // list does not replace the first.
        if (!FZUtils.isEmptyList(courseList) && FZUtils.isEmptyList(this.albumCourses)) {
            this.albumCourses = courseList;
        }
        // The expose listener and scroll listener are added once, after the views are bound.
        if (exposeListener == null && recyclerAlbumCourses != null) {
            exposeListener = new OnItemExposeListener() {
                @Override
                public void onItemViewVisible(boolean continuousWatch, int position) {
                    // Items are read from courseAdapter, which exists by the time any item is
                    // bound and reported visible.
                    Object object = courseAdapter.getItem(position);
                    if (object instanceof ExposeItem) {
                        CourseDetailHeaderVH.this.exposeItem((ExposeItem) object, continuousWatch, position);
                    }
                }

                @Override
                public void onItemExpose(boolean active, int position) {
                    if (active) {
                        Object object = courseAdapter.getItem(position);
                        if (object instanceof CourseDetail) {
                            CourseDetailHeaderVH.this.trackCourseExpose((CourseDetail) object);
                        }
                    }
                }
            };
            recyclerAlbumCourses.addOnScrollListener(new RecyclerViewCheckVisibleScrollListener(exposeListener));
        }
        // recyclerAlbumCourses being null means the views are not bound yet. An empty list leaves
        // layoutAlbum in its layout state.
        if (FZUtils.isEmptyList(albumCourses) || recyclerAlbumCourses == null) {
            return;
        }
        layoutAlbum.setVisibility(View.VISIBLE);
        if (courseAdapter == null) {
            courseAdapter = new CommonRecyclerAdapter<CourseDetail>() {
                @Override
                public BaseViewHolder<CourseDetail> createViewHolder(int position) {
                    // Sizes each item to about 2.4 items per screen width; for example, a
                    // 1080-pixel screen gives 450 pixels. On a pad, two thirds of the width is
                    // split by 3.4, so 1080 gives 720 / 3.4, which is about 211 pixels.
                    int itemWidth = (int) (FZUtils.getScreenWidth(mContext) / 2.4f);
                    if (LandUtils.isPad(mContext)) {
                        itemWidth = (int) (FZUtils.getScreenWidth(mContext) / 3 * 2 / 3.4f);
                    }
                    return new AlbumCourseVH(itemWidth);
                }
            };
            // The check stops a second divider from being added when the adapter is recreated on a
            // recycled view.
            if (recyclerAlbumCourses.getItemDecorationCount() == 0) {
                recyclerAlbumCourses.addItemDecoration(new DividerDecoration(FZUtils.dpToPx(mContext, 9), 0));
            }
            recyclerAlbumCourses.setAdapter(courseAdapter);
            recyclerAlbumCourses.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            courseAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    final CourseDetail course = courseAdapter.getItem(position);
                    //选中课程
                    for (CourseDetail c : albumCourses) {
                        if (c.isSelected()) {
                            c.isSelected = false;
                            break;
                        }
                    }
                    course.isSelected = true;
                    courseAdapter.notifyDataSetChanged();
                    if (listener != null) {
                        listener.onAlbumCourseClick(course);
                    }
                }
            });
        }
        // This loaded flag covers only the album list; bindRank keeps its own flag.
        if (!loaded || reset) {
            loaded = true;
            textAlbumNums.setText(new StringBuilder("(").append(albumCourses.size()).append(")").toString());
            textAlbum.setText(course.album_title);
            courseAdapter.setDatas(albumCourses);
            //滚动到选中课程
            textAlbumNums.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        int i = 0;
                        for (CourseDetail courseDetail : albumCourses) {
                            if (courseDetail.isSelected()) {
                                break;
                            }
                            i++;
                        }
                        if (i < albumCourses.size()) {
                            recyclerAlbumCourses.scrollToPosition(i);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }, 800);
        }
    }

    /**
     * Keeps an album course's on-screen state; one that leaves the screen may be reported as
     * exposed again when it comes back.
     */
    private void exposeItem(OnItemExposeListener.ExposeItem item, boolean visible, int position) {
        item.setVisible(visible);
        if (!visible) {
            item.setTracked(false);
        }
    }

    private void trackCourseExpose(CourseDetail detail) {
        // The event is sent under the "course_page_course" name with the course id and title, plus
        // fixed module and location labels.
        HashMap<String, Object> data = new HashMap<>();
        data.put("nterbehavior", "曝光");
        data.put("module_name", "专辑");
        data.put("show_location", "视频详情页");
        data.put("course_id", detail.id);
        data.put("course_title", detail.title);
        DubProviderManager.getInstance().getTrackProvider().track("course_page_course", data);
    }

    public void bindRank(List<CourseRank> rankList, boolean reset) {
        if (!FZUtils.isEmptyList(rankList)) {
            this.rankList = rankList;
        }
        // recyclerAlbumCourses is used here as the sign that the views are bound.
        if (FZUtils.isEmptyList(this.rankList) || recyclerAlbumCourses == null) {
            return;
        }
        layoutRank.setVisibility(View.VISIBLE);
        // The rank row is created and attached to layoutRank only once, then rebound with new data
        // when needed.
        if (rankVH == null) {
            rankVH = new AvatarRankVH(rankListener);
            rankVH.attachTo(layoutRank);
        }
        if (!rankLoaded || reset) {
            rankLoaded = true;
            rankVH.bindRankList(this.rankList, 0);
        }
    }

    @OnClick({R2.id.btnSpread
            , R2.id.tv_more
    })
    public void onClick(View view) {
        // Expanding allows up to 10 lines, and collapsing returns to 2. The arrow icon follows the
        // state.
        if (view.getId() == R.id.btnSpread) {
            spread = !spread;
            textContent.setMaxLines(spread ? 10 : 2);
            btnSpread.setImageResource(spread ? R.drawable.icon_upward : R.drawable.icon_downward);
            if (listener != null) {
                listener.onSpreadClick(course);
            }
        } else if (view.getId() == R.id.tv_more) {
            // Unlike the spread branch, this call does not check listener for null.
            listener.onMoreClick(course);
        }
    }

    public interface CourseDetailHeaderListener {
        void onAlbumCourseClick(CourseDetail courseDetail);

        void onSpreadClick(CourseDetail courseDetail);

        void onMoreClick(CourseDetail mCourse);
    }

    /**
     * Makes an editor nickname a link. It opens the album detail screen when the editor's title is
     * the album label, and otherwise the person's home page.
     */
    public class CourseHeaderNameClickable extends ClickableSpan {

        public Context context;
        public CourseDetail.FZCourseEditor editor;

        public CourseHeaderNameClickable(Context context, CourseDetail.FZCourseEditor editor) {
            this.context = context;
            this.editor = editor;
        }

        @Override
        public void onClick(View widget) {
            // The long-click handler consumes long presses on the text after the first tap.
            widget.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            try {
                // A uid of "0", "-1" or any other non-positive value opens nothing. A non-numeric
                // uid makes parseInt throw, and that exception is swallowed, so nothing opens
                // either.
                if ("0".equals(editor.uid) || "-1".equals(editor.uid)) {
                    return;
                }
                if (Integer.parseInt(editor.uid) <= 0) {
                    return;
                }
                if ("专辑".equals(editor.title)) {
                    mContext.startActivity(AlbumDetailActivity.createIntent(mContext, editor.uid));
                } else {
                    mContext.startActivity(DubProviderManager.getInstance().mModuleMineProvider.getPersonHomeIntent(mContext, editor.uid));
                }
            } catch (Exception ignored) {
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Draws the name in colour c1 without the default link underline.
            ds.setColor(context.getResources().getColor(R.color.c1));
            ds.setUnderlineText(false);
        }
    }

    public class AlbumCourseVH extends ModuleBaseViewHolder<CourseDetail> {
        @BindView(R2.id.layoutRoot)
        public LinearLayout layoutRoot;
        @BindView(R2.id.textPosition)
        public TextView textPosition;//课程位置
        @BindView(R2.id.textTitle)
        public TextView textTitle;
        @BindView(R2.id.textTag)
        public TextView textTag;

        /**
         * Zero keeps the width from the layout. Any other value overrides the width and height in
         * updateView.
         */
        public int itemWidth = 0;


        public AlbumCourseVH(int width) {
            this.itemWidth = width;
        }

        @Override
        public int getLayoutResId() {
            return R.layout.m_dub_view_course_album_course;
        }

        @Override
        public void updateView(CourseDetail data, int position) {
            if (itemWidth != 0) {
                ViewGroup.LayoutParams layoutParams = mItemView.getLayoutParams();
                layoutParams.width = itemWidth;
                // Keeps a 16:9 shape; for example, a width of 450 gives a height of 253.
                layoutParams.height = (int) (layoutParams.width * 9F / 16F);
                mItemView.setLayoutParams(layoutParams);
            }
            if (data == null) {
                return;
            }
            layoutRoot.setBackgroundResource(data.isSelected() ? R.drawable.m_dub_bg_round8dp_c1_tran50
                    : R.drawable.m_dub_bg_round8dp_c9);
            textPosition.setTextColor(mContext.getResources().getColor(data.isSelected() ? R.color.c1 : R.color.c4));
            textTitle.setTextColor(mContext.getResources().getColor(data.isSelected() ? R.color.c1 : R.color.c2));
            // Numbers items from 1 with two digits: position 0 shows "Part 01" and position 9
            // shows "Part 10".
            String pos = position + 1 >= 10 ? "Part " + (position + 1) : "Part 0" + (position + 1);
            textPosition.setText(pos);
            textTitle.setText(data.getTitle());
            //标签
            if (CourseDetailHeaderVH.this.classPractice && "班级练习".equals(CourseDetailHeaderVH.this.practiceMode) &&
                    (data.id + "").equals(CourseDetailHeaderVH.this.practiceId)) {
                textTag.setVisibility(View.GONE);
            } else {
                textTag.setVisibility(View.VISIBLE);
                FZCourseTag.setCourseTag(data, textTag);
            }

            // The isFirst flag is cleared so each item reports visibility from its first binding
            // only.
            if (exposeListener != null && data.isFirst()) {
                data.setFirst(false);
                //是否在窗口可见
                Rect rect = new Rect();
                boolean isVisible = mItemView.getGlobalVisibleRect(rect);
                boolean isVisibleHeight = rect.height() == mItemView.getMeasuredHeight();
                boolean isVisibleWidth = rect.width() == mItemView.getMeasuredWidth();
                //view可见后曝光
                if (isVisible && (isVisibleHeight || isVisibleWidth)) {
                    exposeListener.onItemViewVisible(true, position);
                }
            }
        }
    }

    /**
     * Created once in bindAlbumCourses. AlbumCourseVH reads it to report items already on screen.
     */
    public OnItemExposeListener exposeListener;
}
