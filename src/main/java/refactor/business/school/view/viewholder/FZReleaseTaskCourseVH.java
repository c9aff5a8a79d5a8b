/*
 * Tile in the course grid of the task-release screen. A course with a non-null id shows its cover,
 * title, a payment or VIP badge and a close button. A course with a null id turns the tile into an
 * add placeholder. The constructor works out one image height from the screen width, and
 * onViewCreated applies it to both the cover and the placeholder so both forms of the tile line
 * up. Taps are forwarded to the CourseItemListener with the last bound course.
 */
package refactor.business.school.view.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;
import refactor.thirdParty.image.ImageLoader2;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.utils.DensityUtil;
import refactor.common.baseUi.BaseViewHolder;

public class FZReleaseTaskCourseVH extends BaseViewHolder<FZICourseVideo> {

    FZICourseVideo course;
    @BindView(R.id.imgCourseBg)
    ImageView imgCourseBg;
    @BindView(R.id.textCourseName)
    TextView textCourseName;
    @BindView(R.id.layoutClose)
    LinearLayout layoutClose;
    @BindView(R.id.layoutCourse)
    LinearLayout layoutCourse;
    @BindView(R.id.textVip)
    TextView textVip;
    @BindView(R.id.layoutCourseAdd)
    LinearLayout layoutCourseAdd;
    int imageHeight;

    Context context;
    CourseItemListener listener;

    public FZReleaseTaskCourseVH(CourseItemListener listener, Context context) {
        this.context = context;
        this.listener = listener;
        // Height of a two-column tile: half of the screen width minus 40 dp, times 0.53125. For
        // example, with a width of 1080 and 40 dp converting to 120: (1080 - 120) / 2 = 480, and
        // 480 * 0.53125 = 255.
        imageHeight = (int) (((DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 40)) / 2) * 0.53125f);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // The casts require both views to sit directly inside a LinearLayout. Sizes are set here
        // once per created view, not on every bind.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgCourseBg.getLayoutParams();
        params.height = imageHeight;
        imgCourseBg.setLayoutParams(params);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) layoutCourseAdd.getLayoutParams();
        params1.height = imageHeight;
        layoutCourseAdd.setLayoutParams(params1);
    }

    @Override
    public void bindData(FZICourseVideo course, int postion) {
        if (course != null) {
            this.course = course;
            // A null id marks the add placeholder entry rather than a real course.
            if (course.getId() != null) {
                imgCourseBg.setVisibility(View.VISIBLE);
                textCourseName.setVisibility(View.VISIBLE);
                layoutCourseAdd.setVisibility(View.GONE);
                layoutClose.setVisibility(View.VISIBLE);

                // Purchase takes precedence over VIP: a course that is both shows only the payment
                // badge, on color c12.
                if (course.isNeedBuy()) {
                    textVip.setVisibility(View.VISIBLE);
                    textVip.setText(context.getResources().getString(R.string.payment));
                    textVip.setBackgroundColor(context.getResources().getColor(R.color.c12));
                } else if (course.isVipCourse()) {
                    textVip.setVisibility(View.VISIBLE);
                    textVip.setText(context.getResources().getString(R.string.vip));
                    textVip.setBackgroundColor(context.getResources().getColor(R.color.c11));
                } else {
                    textVip.setVisibility(View.GONE);
                }
                ImageLoader2.getInstance().loadImage(this, imgCourseBg, course.getCover(), R.drawable.default_pic, R.drawable.default_pic);
                textCourseName.setText(course.getTitle());
            } else {
                textVip.setVisibility(View.GONE);
                layoutClose.setVisibility(View.GONE);
                imgCourseBg.setVisibility(View.GONE);
                textCourseName.setVisibility(View.GONE);
                layoutCourseAdd.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_release_task_course_item;
    }

    /**
     * layoutCourse and layoutClose pass the remembered course, which is null until a non-null
     * course has been bound. layoutCourseAdd passes nothing.
     */
    @OnClick({R.id.layoutCourse, R.id.layoutCourseAdd, R.id.layoutClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutCourse:
                if (listener != null) {
                    listener.onCourseClick(course);
                }
                break;
            case R.id.layoutCourseAdd:
                if (listener != null) {
                    listener.onAddClick();
                }
                break;
            case R.id.layoutClose:
                if (listener != null) {
                    listener.onCloseClick(course);
                }
                break;
        }
    }

    /**
     * Callbacks for the tile's three tap targets. Which one fires depends on the view tapped, not
     * on the tile's state.
     */
    public interface CourseItemListener {
        void onAddClick();

        void onCloseClick(FZICourseVideo courseVideo);

        void onCourseClick(FZICourseVideo courseVideo);
    }
}
