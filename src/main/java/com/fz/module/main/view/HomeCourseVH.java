/*
 * Binds a HomeCourse item into a course card: cover image, title, view count, duration, an explain
 * badge and a horizontal row of nature tags. The card's own height and the cover height are both
 * derived from the screen width, and there are two ratios for the card depending on whether the
 * tag row is shown. Exposure is reported to the listener at most once per course object, and only
 * when the card is fully visible along one axis. For some courses an info icon opens a feedback
 * popup whose options call the presenter or open a web page.
 */
package com.fz.module.main.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.HomeContract;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.R2;
import com.fz.module.main.base.view.RoundRelativeLayout;
import com.fz.module.main.base.view.ShadowDrawable;
import com.fz.module.main.data.bean.HomeCourse;
import com.fz.module.main.data.bean.HomeNatureBean;
import com.fz.module.main.util.TimeUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeCourseVH extends MainModuleBaseViewHolder<Object> {
    @BindView(R2.id.layoutRoot)
    public RoundRelativeLayout layoutRoot;
    @BindView(R2.id.imgBg)
    public ImageView imgBg;
    @BindView(R2.id.textViews)
    public TextView textViews;
    @BindView(R2.id.textTime)
    public TextView textTime;
    @BindView(R2.id.mIsExplain)
    public ImageView mIsExplain;
    @BindView(R2.id.textTitle)
    public TextView textTitle;
    @BindView(R2.id.textSubTitle)
    public TextView textSubTitle;
    @BindView(R2.id.iv_info)
    public ImageView mIvInfo;
    @BindView(R2.id.layout_info)
    public LinearLayout mLayoutInfo;
    @BindView(R2.id.recyclerNature)
    public RecyclerView recyclerNature;


    /**
     * Width-to-height divisors used by the two cover-size methods; ratioRoot applies when the tag
     * row is shown and ratioAlt when it is hidden.
     */
    public float ratioAlt = 1.295203F;
    public float ratioRoot = 1.2535714F;
    public float ratioImage = 1.7817259F;
    public DividerDecoration divider;
    /**
     * The list is shared by the tag adapter and its click listener, so a click position indexes
     * this list directly.
     */
    public List<HomeNatureBean> natureList = new ArrayList<>();
    public HomeContract.IPresenter presenter;
    /**
     * Only one popup is kept per holder: a click on the info area dismisses it if it is showing,
     * and otherwise builds a new one.
     */
    public PopupWindow menuPopup;
    /**
     * Set from the bound course when the popup opens, so the dislike and too-hard actions use the
     * id of the course that was on the card at that moment.
     */
    public String courseId = "";
    public OnItemExposeListener exposeListener;
    public HomeCourse course;
    /**
     * Holds the info icon's screen rectangle as [left, top, right, bottom], filled once after the
     * first layout.
     */
    public int[] popupLocation;

    public HomeCourseVH(HomeContract.IPresenter presenter, OnItemExposeListener exposeListener) {
        this.presenter = presenter;
        this.exposeListener = exposeListener;
    }

    @Override
    public void findView(View view) {
        super.findView(view);
        View feedBackView = mIvInfo;
        // The size and position are only known after layout; the listener removes itself on its
        // first call, so the rectangle is computed once per holder.
        feedBackView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                feedBackView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //获取位置
                popupLocation = getAnchorLocation(feedBackView);
            }
        });
    }

    private int[] getAnchorLocation(View view) {
        int[] anchorPosition = new int[2];
        view.getLocationOnScreen(anchorPosition);
        int width = view.getWidth();
        int height = view.getHeight();

        // Example: an icon at screen (900, 400) measuring 48 by 48 gives [900, 400, 948, 448].
        return new int[]{anchorPosition[0], anchorPosition[1], anchorPosition[0] + width, anchorPosition[1] + height};
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_home_course;
    }

    @Override
    public void updateView(Object data, int position) {
        // Any other data type, including null, leaves the card exactly as it was.
        if (data != null && data instanceof HomeCourse) {
            course = (HomeCourse) data;
            // A fresh horizontal layout manager and adapter are set on every bind.
            recyclerNature.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            //有兴趣标签 显示 标签列表 ,重新布局尺寸
            if (course.album_nature != null && course.album_nature.size() > 0) {
                natureList.clear();
                natureList.addAll(course.album_nature);
                recyclerNature.setVisibility(View.VISIBLE);
                // The tag list is only rewritten when the course has tags; when it has none, the
                // row is hidden instead and the shorter card ratio is used.
                updateCoverSize();
            } else {
                recyclerNature.setVisibility(View.GONE);
                updateCoverSizeAlt();
            }

            CommonRecyclerAdapter adapter = createNatureAdapter();
            // The decoration is added only once per holder, because RecyclerView keeps every added
            // decoration and repeated binds would stack the 6dp gaps.
            if (divider == null) {
                divider = new DividerDecoration(FZUtils.dpToPx(mContext, 6), 0);
                recyclerNature.addItemDecoration(divider);
            }
            recyclerNature.setAdapter(adapter);


            ChildImageLoader.getInstance().loadImage(mContext, imgBg, course.pic);

            if (!FZUtils.isEmptyString(course.getTitle()))
                textTitle.setText(course.getTitle());
            if (!FZUtils.isEmptyString(course.getSubTitle()))
                textSubTitle.setText(course.getSubTitle());
            textViews.setText(FZUtils.formatCount(course.views));
            textTime.setText(TimeUtils.formatDuration(course.duration * 1000));
            // The badge is shown only for the exact string "1"; null, empty or any other value
            // hides it.
            if (!TextUtils.isEmpty(course.is_explain) && course.is_explain.equals("1")) {
                mIsExplain.setVisibility(View.VISIBLE);
            } else {
                mIsExplain.setVisibility(View.GONE);
            }

            //曝光上报
            if (exposeListener != null && course.isFirst()) {
                // The flag is cleared before the visibility test, so a course that is not visible
                // on its first bind is never reported later.
                course.setFirst(false);
                //判断view的高或宽是否完整可见，否则不上报
                Rect visibleRect = new Rect();
                boolean le = mItemView.getGlobalVisibleRect(visibleRect);
                // getGlobalVisibleRect returns true if any part of the card is on screen; the
                // visible rectangle must also match the full measured height or the full measured
                // width. For example, a 600px-tall card with only 450px showing, and also clipped
                // horizontally, is not reported.
                boolean isRectScreen = visibleRect.height() == mItemView.getMeasuredHeight();
                boolean wRectScreen = visibleRect.width() == mItemView.getMeasuredWidth();
                //view 是否可见
                if (le && (isRectScreen || wRectScreen)) {
                    exposeListener.onItemExpose(true, position);
                }
            }
            if (course.isFromDaguan()) {
                mIvInfo.setVisibility(View.VISIBLE);
                mLayoutInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A second tap on the info area while the menu is open just closes it.
                        if (menuPopup != null && menuPopup.isShowing()) {
                            menuPopup.dismiss();
                            return;
                        }

                        View view = LayoutInflater.from(mContext).inflate(R.layout.module_home_recommend_menu, null);
                        ShadowDrawable.setShadowDrawable((LinearLayout) view.findViewById(R.id.layout_root),
                                Color.parseColor("#FFFFFF"), FZUtils.dpToPx(mContext, 5),
                                Color.parseColor("#CCDDE1E5"), dpToPx(5),
                                dpToPx(0), dpToPx(1));
                        LinearLayout tvNotLike = view.findViewById(R.id.tv_not_like);
                        LinearLayout tvHard = view.findViewById(R.id.tv_hard);
                        TextView otherFeedback = view.findViewById(R.id.tv_other_feedback);
                        courseId = course.id;
                        // These values are captured when the menu opens, and the dislike handler
                        // sends them along with the course id.
                        final int sourceType = course.data_from;
                        final String sourceId = course.request_id;
                        final String sourceProperty = course.scene_type;
                        tvNotLike.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.dislikeCourse(courseId, sourceType, sourceId, sourceProperty);
                                menuPopup.dismiss();
                            }
                        });
                        tvHard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                menuPopup.dismiss();
                                presenter.markCourseTooHard(courseId);
                            }
                        });

                        otherFeedback.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GlobalRouter.getInstance().startWebViewActivity("作品反馈", ((HomeCourse) data).feedback_url);
                                menuPopup.dismiss();
                            }
                        });
                        // The popup is focusable, and the non-null background lets touches outside
                        // it dismiss it. Its width is two thirds of the card, for example 672px
                        // for a 1008px card.
                        menuPopup = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
                        menuPopup.setWidth(layoutRoot.getWidth() * 2 / 3);
                        menuPopup.setBackgroundDrawable(new ColorDrawable());
                        showPopupAt(view);
                    }
                });
            } else {
                // For other courses the icon is hidden, but any click listener set on the info
                // layout by an earlier bind is left in place.
                mIvInfo.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Converts dp to pixels using the holder's context, for the shadow radius and offsets in the
     * menu.
     */
    private int dpToPx(int dp) {
        //根据手机的分辨率从 dp 的单位转成为 px(像素)
        return FZUtils.dpToPx(mContext, dp);
    }

    public CommonRecyclerAdapter createNatureAdapter() {
        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter(natureList) {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                return new AlbumNatureItemVh();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Opens the nature album screen for the tapped tag, passing its id and title and
                // the fixed label "首页视频标签".
                mContext.startActivity(ProviderManager.getInstance().mDubProvider.openNaturtAlbumActivity(mContext, natureList.get(position).nature_id, natureList.get(position).nature_title, "首页视频标签"));
            }
        });

        return adapter;
    }

    public void updateCoverSize() {
        //16:9,图片大小
        int w = FZUtils.getScreenWidth(mContext) - FZUtils.dpToPx(mContext, 24);
        // Example: a 1080px screen at density 3 gives w = 1080 - 72 = 1008, so the cover height is
        // (int)(1008 / 1.7817259) = 565.
        int h = (int) (w / ratioImage);

        //图片与父容器的高度计算
        int hSize = (int) (w / ratioRoot);

        //更新图片
        RelativeLayout.LayoutParams urlImageViewParams = (RelativeLayout.LayoutParams) imgBg.getLayoutParams();
        urlImageViewParams.height = h;
        // The cast assumes imgBg sits in a RelativeLayout and layoutRoot sits in a LinearLayout;
        // any other parent throws a ClassCastException.
        imgBg.setLayoutParams(urlImageViewParams);

        //更新父容器
        LinearLayout.LayoutParams rlParams = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        rlParams.height = hSize;
        layoutRoot.setLayoutParams(rlParams);
    }

    public void updateCoverSizeAlt() {
        //16:9,图片大小
        int w = FZUtils.getScreenWidth(mContext) - FZUtils.dpToPx(mContext, 24);
        // Same cover height as updateCoverSize, so the image looks the same with or without tags.
        int h = (int) (w / ratioImage);

        //图片与父容器的高度计算
        int hSize = (int) (w / ratioAlt);

        //更新图片
        RelativeLayout.LayoutParams urlImageViewParams = (RelativeLayout.LayoutParams) imgBg.getLayoutParams();
        urlImageViewParams.height = h;
        imgBg.setLayoutParams(urlImageViewParams);

        //更新父容器
        LinearLayout.LayoutParams rlParams = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        rlParams.height = hSize;
        layoutRoot.setLayoutParams(rlParams);
    }

    public void showPopupAt(View contentView) {
        // 检测锚点位置，设置popup位置
        int[] location = new int[2];
        int[] anchorLocation = new int[2];
        mIvInfo.getLocationOnScreen(anchorLocation);
        int screenHeight = getScreenHeight(mIvInfo.getContext());
        int scrrenWidth = getScreenWidth(mIvInfo.getContext());

        // Measuring with UNSPECIFIED gives the menu's natural size before it is shown, which is
        // needed to decide if it fits above the icon.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int contentViewHeight = contentView.getMeasuredHeight();
        int contentViewWidth = contentView.getMeasuredWidth();
        // When the space above the icon is taller than the menu, the menu goes above it; otherwise
        // it drops below the icon. Example: for a 300px menu, an icon at y = 900 puts the menu at
        // y = 600, while an icon at y = 200 puts it at 200 plus the icon height.
        boolean underAnchor = anchorLocation[1] - contentViewHeight > 0;
        // 默认在anchor上方
        if (underAnchor) {
            location[0] = scrrenWidth - contentViewWidth;
            location[1] = anchorLocation[1] - contentViewHeight;
        } else {
            location[0] = scrrenWidth - contentViewWidth;
            location[1] = anchorLocation[1] + mIvInfo.getHeight();
        }
        // 偏移popup的位置
        int offsetX = FZUtils.dpToPx(mContext, 100);
        location[0] = location[0] - offsetX;
        // With END | TOP gravity, the x argument is measured from the right edge, so the menu sits
        // 20dp in from the right, at the y value chosen above.
        menuPopup.showAtLocation(mIvInfo, Gravity.END | Gravity.TOP, FZUtils.dpToPx(mContext, 20), location[1]);
    }

    private static int getScreenHeight(Context context) {
        // Size in pixels from the resources' display metrics.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
