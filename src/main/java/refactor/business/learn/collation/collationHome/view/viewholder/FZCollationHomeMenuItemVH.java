/*
 * Binds one lesson row of the menu list. The lock icon and free-read label follow the lesson's
 * flags, the unit header and its separators appear only on rows flagged to show one, and the
 * selected lesson is drawn in color c1 while the others use c3 and c5.
 */
package refactor.business.learn.collation.collationHome.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.learn.collation.collationDetail.FZCollationLesson;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.utils.ResUtil;

public class FZCollationHomeMenuItemVH extends BaseViewHolder<FZCollationLesson> {

    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.tv_lesson)
    TextView mTvLesson;
    @BindView(R.id.tv_page)
    TextView mTvPage;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.view_split)
    View mViewSplit;
    @BindView(R.id.img_lock) ImageView mImgLock;
    @BindView(R.id.tv_read_free) TextView mTvReadFree;


    @Override
    public void bindData(FZCollationLesson lesson, int position) {
        // isFree takes precedence over isLock. For example, a lesson with both flags true shows
        // neither icon, and a lesson with neither flag shows only the free-read label. Every
        // branch sets both views because rows are reused for other lessons.
        if (lesson.isFree) {
            mImgLock.setVisibility(View.GONE);
            mTvReadFree.setVisibility(View.GONE);
        } else if (lesson.isLock) {
            mImgLock.setVisibility(View.VISIBLE);
            mTvReadFree.setVisibility(View.GONE);
        } else {
            mImgLock.setVisibility(View.GONE);
            mTvReadFree.setVisibility(View.VISIBLE);
        }

        if (lesson.isShowUnit) {
            mTvUnit.setVisibility(View.VISIBLE);
            mTvUnit.setText(lesson.unit);
            // The split line above a unit header is hidden on row 0, so the list does not open
            // with a separator.
            mViewSplit.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
        } else {
            mTvUnit.setVisibility(View.GONE);
            mViewSplit.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        }
        mTvLesson.setText(lesson.title);
        // The page number is formatted through the collation_page string resource.
        mTvPage.setText(context.getString(R.string.collation_page, lesson.page));
        // isSel is set by FZCollationHomeMenuVH.selectLesson on the shared lesson list.
        if (lesson.isSel) {
            mTvLesson.setTextColor(ResUtil.getColor(R.color.c1));
            mTvPage.setTextColor(ResUtil.getColor(R.color.c1));
        } else {
            mTvLesson.setTextColor(ResUtil.getColor(R.color.c3));
            mTvPage.setTextColor(ResUtil.getColor(R.color.c5));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_collation_home_menu_item;
    }
}
