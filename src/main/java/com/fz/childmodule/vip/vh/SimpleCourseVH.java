/*
 * Shows one course or album (an ISimpleCourse) as a card and handles a click on it. findView
 * caches the child views. When itemWidth was set beforehand, findView also resizes the item and
 * gives the cover a 16:9 shape. bindCourse fills the tag, the duration or lesson count, the play
 * count, cover, title, subtitle, prices and buy button, then installs a click listener that
 * branches on getCourseType(). Clicks open pages through VipProviderManager providers and record
 * analytics events through TrackDotUtil, built from the fromPage, moduleName and listType strings
 * given to the three-argument constructor.
 */
package com.fz.childmodule.vip.vh;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.base.MyBaseViewHolder;
import com.fz.childmodule.vip.data.javabean.SvipMainCourse;
import com.fz.childmodule.vip.data.javaimpl.ISimpleCourse;
import com.fz.childmodule.vip.utils.TrackDotUtil;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.FZCourseTag;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.utils.FZUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

/**
 * description：视频列表展示简单信息（album or course）
 */
public class SimpleCourseVH extends MyBaseViewHolder {

    public RoundImageView cover;
    public TextView title;
    public TextView subtitle;
    public TextView showsText;//播放量
    public TextView durationText;//时间长短
    public TextView vipPrice;//vip价格
    public RelativeLayout priceLayout;//原价和vip价格
    public TextView price;//原价
    public TextView buyButton;
    public ImageView explainIcon;
    public ImageView durationIcon;//时间icon
    public TextView blueTag;//蓝松标签
    public View shadow;//阴影层
    /**
     * Target width in pixels; 0 keeps the layout's own sizes. It only has an effect if it is
     * assigned before findView runs.
     */
    public int itemWidth = 0;
    public ISimpleCourse course;//当前数据
    /**
     * When true, the click extra key_jump_from is the fixed square-zone label instead of fromPage;
     * it is read at click time, not at bind time.
     */
    public boolean fromSquare = false;//判断是否是广场会员专区

    /**
     * Chooses the analytics event and show_location in trackAlbum and trackCourse, and is passed
     * on as the jump source.
     */
    public String fromPage;
    public String listType;
    public String moduleName;
    //每个item 要带入的信息
    public SimpleCourseVH(String fromPage, String moduleName, String listType) {
        this.fromPage = fromPage;
        this.listType = listType;
        this.moduleName = moduleName;

    }

    public SimpleCourseVH() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_simplecourse;
    }

    @Override
    public void findView(View view) {
        blueTag = view.findViewById(R.id.mTvBlue);
        shadow = view.findViewById(R.id.mShadow);
        View divider1 = view.findViewById(R.id.mDivider1);
        title = view.findViewById(R.id.mTvTitle);
        subtitle = view.findViewById(R.id.mTvSubTitle);
        ImageView showsIcon = view.findViewById(R.id.mImageShows);
        showsText = view.findViewById(R.id.mTvShows);
        cover = view.findViewById(R.id.mImageCover);
        durationIcon = view.findViewById(R.id.mImageDuration);
        durationText = view.findViewById(R.id.mTvDuration);
        price = view.findViewById(R.id.tv_price);
        vipPrice = view.findViewById(R.id.tv_vip_price);
        priceLayout = view.findViewById(R.id.price_layout);
        // Set once here, so the original price is drawn struck through on every later bind.
        price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //加横线
        buyButton = view.findViewById(R.id.tc_main_course_buy);
        explainIcon = view.findViewById(R.id.mIsExplain);

        // Both the row and the cover take the same width, and the cover height is width × 9 / 16;
        // for example, itemWidth 320 gives a 320 × 180 cover.
        if (itemWidth != 0) {
            ViewGroup.LayoutParams params = mItemView.getLayoutParams();
            params.width = itemWidth;
            mItemView.setLayoutParams(params);

            params = cover.getLayoutParams();
            params.width = itemWidth;
            params.height = (int) (params.width * 9.0f / 16);
            cover.setLayoutParams(params);
        }
    }

    @Override
    public void bindData(Object data, int position) {
        // The cast throws ClassCastException if the adapter hands this holder anything other than
        // an ISimpleCourse.
        bindCourse((ISimpleCourse) data, position);
    }

    public void bindCourse(final ISimpleCourse course, int position) {
        // Stored so that the click listener and trackCourse read the most recently bound item
        // rather than a captured earlier one.
        this.course = course;
        // Forced visible on every bind, then FZCourseTag.applyCourseTagExcludingAlbum styles it
        // from the course.
        blueTag.setVisibility(View.VISIBLE);
        if (course.isBlue()) {
            mItemView.setBackgroundResource(R.drawable.module_viparea_bg_blue_course);
        }
        FZCourseTag.applyCourseTagExcludingAlbum(course, blueTag);
        // Blue courses with a non-empty duration show the time icon with the duration text, for
        // example "05:20". Otherwise a non-empty course-number text shows the video-count icon,
        // for example "12". If neither holds, these views keep whatever state they already had.
        if (course.isBlue() && !TextUtils.isEmpty(this.course.getVideoDuration())) {
            durationIcon.setVisibility(View.VISIBLE);
            durationIcon.setImageResource(R.drawable.icon_time);
            durationText.setVisibility(View.VISIBLE);
            durationText.setText(this.course.getVideoDuration());
            if (this.course.mIsExplain()) {
                explainIcon.setVisibility(View.VISIBLE);
            } else {
                explainIcon.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(course.getCourseNumText())) {
            explainIcon.setVisibility(View.GONE);
            durationIcon.setVisibility(View.VISIBLE);
            durationIcon.setImageResource(R.drawable.icon_videonun);
            durationText.setVisibility(View.VISIBLE);
            durationText.setText(this.course.getCourseNumText());
        }
        if (!TextUtils.isEmpty(course.getShowText())) {
            showsText.setText(course.getShowText());
        }
        shadow.setBackgroundResource(R.drawable.module_viparea_bg_course_shadow);
        // Loaded with 8dp corner radius converted to pixels for this device.
        ChildImageLoader.getInstance().loadRoundImage(mContext, cover, course.getCoverUrl(), FZUtils.dpToPx(mContext, 8));

        title.setText(course.getTitle());
        // The subtitle ends up visible only when showSubTitle() is true and getSubTitle() is
        // non-null and non-empty; the null and empty checks below override the flag.
        if (this.course.showSubTitle()) {
            subtitle.setVisibility(View.VISIBLE);
        } else {
            subtitle.setVisibility(View.GONE);
        }
        subtitle.setText(course.getSubTitle());
        if (null != course.getSubTitle()) {
            if (course.getSubTitle().isEmpty()) {
                subtitle.setVisibility(View.GONE);
            }
        } else {
            subtitle.setVisibility(View.GONE);
        }
        // The price block is shown only when both prices are non-null and non-empty; each is
        // prefixed with its label and ¥, for example price "99" becomes "原价：¥99".
        if (course.getVipPrice() != null && course.getPrice() != null && !course.getPrice().isEmpty() && !course.getVipPrice().isEmpty()) {
            priceLayout.setVisibility(View.VISIBLE);
            price.setText(new StringBuilder("原价：¥").append(course.getPrice()).toString());
            vipPrice.setText(new StringBuilder("会员价：¥").append(course.getVipPrice()).toString());
        }
        // Type 4 items must be SvipMainCourse instances or the cast throws. They hide the VIP
        // price and show the buy button only when isBuy() is true; every other type shows the VIP
        // price and hides the button.
        if (this.course.getCourseType() == 4) {
            vipPrice.setVisibility(View.GONE);
            if (((SvipMainCourse) this.course).isBuy()) {
                buyButton.setVisibility(View.VISIBLE);
            } else {
                buyButton.setVisibility(View.GONE);
            }
        } else {
            vipPrice.setVisibility(View.VISIBLE);
            buyButton.setVisibility(View.GONE);
        }
        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Reads the field, not the captured parameter, so the click always acts on the
                // item currently bound to this holder.
                if (SimpleCourseVH.this.course != null) {
                    switch (SimpleCourseVH.this.course.getCourseType()) {
                        case 0:
                            // The provider may return no intent, so the jump is guarded by the
                            // null check below, but the course tracking still runs either way.
                            OriginJump courseJump = new OriginJump(mContext, VipProviderManager.getInstance().mDubProvider.openCourse(mContext, course.getId()));
                            if (courseJump.intent != null) {
                                courseJump.putExtra("key_jump_from", fromSquare ? "广场会员专区" : fromPage).jump();
                            }
                            track(SimpleCourseVH.this);
                            break;
                        case 2:
                            // Types 1 and 2 have no detail page and only show a short toast.
                            FZToast.showShortToast(mContext, "暂无tv详情");
                            break;
                        case 1:
                            FZToast.showShortToast(mContext, "暂无fm详情");
                            break;
                        case 3:
                            OriginJump albumJump = new OriginJump(mContext, VipProviderManager.getInstance().mDubProvider.openAlbum(mContext, course.getId()).putExtra("key_tab_from", "").putExtra("key_tab_module_from", moduleName));
                            if (albumJump.intent != null) {
                                albumJump.putExtra("key_jump_from", fromSquare ? "广场会员专区" : fromPage).jump();
                            }
                            AlbumJump(SimpleCourseVH.this);
                            break;
                        case 4:
                            // The SVIP analytics event is sent before any navigation, whether or
                            // not the user is allowed to open the album.
                            SvipCourseJump(SimpleCourseVH.this, course.getId(), course.getTitle());
                            if (((SvipMainCourse) SimpleCourseVH.this.course).isBuy()) {
                                Intent intent = VipProviderManager.getInstance().mStudyParkProvider.getAlbumIntent(mContext, SimpleCourseVH.this.course.getId(), SimpleCourseVH.this.course.getTitle());
                                new OriginJump(mContext, intent).jump();
                            } else {
                                Intent intent;
                                // An unbought SVIP course still opens for SVIP users; everyone
                                // else gets a centred long toast instead of navigating.
                                if (VipProviderManager.getInstance().mLoginProvider.getUser().isSVip()) {
                                    intent = VipProviderManager.getInstance().mStudyParkProvider.getAlbumIntent(mContext, SimpleCourseVH.this.course.getId(), SimpleCourseVH.this.course.getTitle());
                                    new OriginJump(mContext, intent).jump();
                                } else {
                                    Toast toast = Toast.makeText(mContext, "开通svip会员可免费观看", Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                }

                            }
                            break;
                    }
                }
                // Reports the click to Sensors Analytics after every branch, including when course
                // is null.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }


    /**
     * 埋点----埋点     album
     */
    private void AlbumJump(final SimpleCourseVH vh) {
        // Returns early on a null holder; otherwise sends the album event using the holder's bound
        // course id and title.
        if (vh == null) {
            return;
        }
        trackAlbum(vh.course.getId(), vh.course.getTitle());
    }

    /**
     * 埋点SvipCourseJump    svipCourse
     */
    private void SvipCourseJump(final SimpleCourseVH vh, String courseId, String title) {
        if (vh == null) {
            return;
        }
        trackSvipCourse(courseId, title);
    }

    /**
     * 埋点---record track     course
     */
    private void track(final SimpleCourseVH vh) {
        if (vh == null) {
            return;
        }
        trackCourse();
    }

    /**
     * 埋点 专辑点击
     */
    private void trackAlbum(String albumId, String albumTitle) {
        // Any exception while building or sending the event is swallowed, so an analytics failure
        // never interrupts the click that triggered it.
        try {
            HashMap<String, Object> properties = new HashMap<>();

            properties.put("module_name", moduleName);
            properties.put("nterbehavior", "点击");
            // list_type carries listType only for the member-discount series module; every other
            // module sends an empty string.
            if ("会员折扣系列内容".equals(moduleName)) {
                properties.put("list_type", listType);
            } else {
                properties.put("list_type", "");
            }

            properties.put("commend_type", "0");

            properties.put("album_id", albumId);
            properties.put("album_title", albumTitle);
            // The event name and show_location follow fromPage: the member home page, the member
            // centre, or otherwise a default album-list channel event.
            if ("会员主页".equals(fromPage)) {
                properties.put("show_location", "广场会员专区");
                TrackDotUtil.track(properties, "square_member_album");
            } else if ("会员中心".equals(fromPage)) {
                properties.put("show_location", "会员中心");
                TrackDotUtil.track(properties, "member_center_album");
            } else {
                properties.put("show_location", "会员专辑频道页");
                TrackDotUtil.track(properties, "member_album_list_album");
            }


        } catch (Exception e) {

        }
    }

    /**
     * 埋点 课程点击
     */
    private void trackCourse() {
        try {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("module_name", moduleName);
            properties.put("nterbehavior", "点击");
            properties.put("commend_type", "0");
            properties.put("course_id", course.getId());
            properties.put("course_title", course.getTitle());
            // Unlike trackAlbum, this has no default branch, so course clicks from any other
            // fromPage send no event.
            if ("会员主页".equals(fromPage)) {
                properties.put("show_location", "广场会员专区");
                TrackDotUtil.track(properties, "square_member_course");
            } else if ("会员中心".equals(fromPage)) {
                properties.put("show_location", "会员中心");
                TrackDotUtil.track(properties, "member_center_course");
            }
        } catch (Exception e) {

        }

    }

    /**
     * 埋点 svip主课点击
     */
    private void trackSvipCourse(String id, String title) {
        try {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("main_course_id", id);
            properties.put("main_course_name", title);
            properties.put("nterbehavior", "点击");
            // VIP is checked first, so a user whose isVip() and isSVip() both return true is
            // reported as VIP.
            if (VipProviderManager.getInstance().mLoginProvider.getUser().isVip()) {
                properties.put("user_vip_type", "VIP");
            } else if (VipProviderManager.getInstance().mLoginProvider.getUser().isSVip()) {
                properties.put("user_vip_type", "SVIP");
            } else {
                properties.put("user_vip_type", "非会员");
            }
            TrackDotUtil.track(properties, "member_svip_freeclass");
        } catch (Exception e) {

        }

    }
}
