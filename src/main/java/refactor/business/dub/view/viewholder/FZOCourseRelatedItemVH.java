/*
 * Binds a related-course tile: the cover image, the title, and a lock overlay that shows the
 * required level while the course is locked.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;
import refactor.thirdParty.image.ImageLoader2;

import refactor.business.dub.model.FZOCourseRelatedBean;
import refactor.common.baseUi.BaseViewHolder;

public class FZOCourseRelatedItemVH extends BaseViewHolder<FZOCourseRelatedBean> {

    @BindView(R.id.imgBg)
    public ImageView imgBg;
    @BindView(R.id.viewLock)
    public FrameLayout viewLock;
    @BindView(R.id.textLevel)
    public TextView textLevel;
    @BindView(R.id.textTitle)
    public TextView textTitle;

    @Override
    public void updateView(FZOCourseRelatedBean item, int position) {
        if (item != null && item instanceof FZOCourseRelatedBean) {
            ImageLoader2.getInstance().displayImage(this, imgBg, item.pic, R.drawable.default_pic, R.drawable.default_pic);
            textTitle.setText(item.title);
            // For example, is_unlock 0 with level 5 shows the overlay reading "5", while any
            // positive value hides it. Visibility is set both ways because recycled tiles keep
            // their old state.
            if (item.is_unlock <= 0) {
                viewLock.setVisibility(View.VISIBLE);
                textLevel.setText(""+item.level);
            } else {
                viewLock.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fz_view_course_related_item;
    }

}
