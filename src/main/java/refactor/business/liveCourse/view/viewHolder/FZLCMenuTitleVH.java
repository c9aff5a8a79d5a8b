/*
 * Renders one menu title row. bindData shows the row with the title text only when the item is an
 * FZLCTitle, and hides it for anything else, so the holder accepts any Object.
 */
package refactor.business.liveCourse.view.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.liveCourse.model.bean.FZLCTitle;
import refactor.common.utils.ResUtil;
import refactor.common.baseUi.BaseViewHolder;

public class FZLCMenuTitleVH extends BaseViewHolder<Object> {

    @BindView(R.id.textTitle)
    TextView textTitle;

    @Override
    public void bindData(Object title, int position) {
        if (title != null && title instanceof FZLCTitle) {
            rootView.setVisibility(View.VISIBLE);
            FZLCTitle catalog = (FZLCTitle) title;
            textTitle.setText(catalog.title);
            // Selected titles use color c1 and all others c3. Both branches set a color so that a
            // rebound view never keeps an earlier item's color.
            if (catalog.isSelected) {
                textTitle.setTextColor(ResUtil.getColor(R.color.c1));
            } else {
                textTitle.setTextColor(ResUtil.getColor(R.color.c3));
            }
        } else {
            // GONE, not INVISIBLE, so an item that is not a title takes up no space.
            rootView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_livecourse_menu_title;
    }
}
