/*
 * Renders one lesson row, showing the lesson's time and Chinese title. A non-null lesson makes the
 * row visible and picks colours by lesson.isSelected; null hides the row. A selected row starts
 * marquee scrolling on the title after 300 ms, and an unselected row cuts the title off with an
 * ending ellipsis. Tapping the row hands the bound lesson to LessonListener. attachTo inflates the
 * row, adds it to a parent and binds it in one call.
 */
package refactor.business.liveCourse.view.viewHolder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

import refactor.business.liveCourse.model.bean.FZLCLesson;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.utils.ResUtil;

public class FZLCMenuChildItemVH extends BaseViewHolder {
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textValue)
    TextView textValue;
    @BindView(R.id.ll_lcmenuchild)
    LinearLayout llLcmenuchild;
    LessonListener listener;
    /**
     * Set only by updateView with a non-null object; before that it is null, and a click passes
     * null to the listener.
     */
    FZLCLesson lesson;

    public FZLCMenuChildItemVH(LessonListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateView(Object o, int pos) {
        if (o != null) {
            mItemView.setVisibility(View.VISIBLE);
            // The cast requires callers to pass FZLCLesson objects.
            lesson = (FZLCLesson) o;
            textValue.setText(lesson.time);
            textTitle.setText(lesson.title_zh);
            if (lesson.isSelected) {
                textValue.setBackgroundResource(R.color.libumenu_selected);
                // The text is white in both branches; only the background colour marks selection.
                textValue.setTextColor(ResUtil.getColor(cn.galvetor.fltv.R.color.white));
                textTitle.setBackgroundResource(R.color.libumenu_selected);
                textTitle.setTextColor(ResUtil.getColor(cn.galvetor.fltv.R.color.white));
                // After the 300 ms delay, the runnable reads the lesson field again, so a row
                // rebound to an unselected lesson in the meantime gets no marquee.
                textTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (lesson.isSelected) {
                                // A TextView only scrolls as a marquee while it is selected or
                                // focused, so the ellipsize mode is set together with the selected
                                // and focus flags.
                                textTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                textTitle.setSelected(true);
                                textTitle.setFocusable(true);
                                textTitle.setFocusableInTouchMode(true);
                            }
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                }, 300);
            } else {
                textValue.setBackgroundResource(R.color.libumenu_noselect);
                textValue.setTextColor(ResUtil.getColor(cn.galvetor.fltv.R.color.white));
                textTitle.setBackgroundResource(R.color.libumenu_noselect);
                textTitle.setTextColor(ResUtil.getColor(cn.galvetor.fltv.R.color.white));
                // Clearing the selection and switching to END stops any marquee left over from an
                // earlier selected binding.
                textTitle.setSelected(false);
                textTitle.setEllipsize(TextUtils.TruncateAt.END);
            }
        } else {
            mItemView.setVisibility(View.GONE);
        }
    }

    public void attachTo(ViewGroup parentView, Object o, int pos) {
        // The order is inflate, bind, add, then update, because updateView uses the bound views
        // and mItemView.
        attachView(LayoutInflater.from(parentView.getContext()).inflate(getLayoutId(), parentView, false));
        parentView.addView(getItemView());
        updateView(o, pos);
    }

    @OnClick(R.id.ll_lcmenuchild)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_lcmenuchild:
                listener.onLessonSelected(lesson);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.livecourse_item;
    }

    public interface LessonListener {
        void onLessonSelected(FZLCLesson lesson);
    }
}
