/*
 * A full-screen filter panel that builds one item row per category bean and tracks the current
 * choice for each category in two shared structures: a map from category key to chosen value, and
 * a list of display names. setData must run after inflation, because it adds rows to
 * scrollContentView, which is bound in onFinishInflate. It seeds both structures from each bean's
 * checked value, or from its first entry, and reports the names to the listener with null values.
 * Item selections update the shared structures in place. OK hides the panel and reports both
 * structures, reset asks every item row to reset and calls onReset, and viewClick only hides.
 */
package refactor.business.main.courseFilter.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import refactor.business.main.courseFilter.model.FZCourseFilterCategoryBean;
import refactor.common.utils.StatusBarUtil;

public class FZCourseCategroyView extends RelativeLayout {

    @BindView(R.id.viewClick)
    public View viewClick;

    @BindView(R.id.scrollView)
    public ScrollView scrollView;

    @BindView(R.id.scrollContentView)
    public LinearLayout scrollContentView;

    @BindView(R.id.resetBtn)
    public TextView resetBtn;

    @BindView(R.id.okBtn)
    public TextView okBtn;

    private Context context;

    /**
     * Category key to the value of its chosen entry; each key holds one value, and a later
     * selection in the same category overwrites it.
     */
    private HashMap<String, String> selectedValues;

    /**
     * Display names of the chosen entries, in the order categories were added; a category whose
     * checked value matches no entry adds no name.
     */
    private ArrayList<String> selectedNames;

    private List<FZCourseFilterCategoryBean> filterList;

    private OnFilterChangedListener listener;

    public FZCourseCategroyView(Context context) {
        super(context);
        initFields(context);
    }

    public FZCourseCategroyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFields(context);
    }

    public FZCourseCategroyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFields(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FZCourseCategroyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initFields(context);
    }

    /**
     * Every constructor calls this, so both collections exist before setData or an item callback
     * uses them.
     */
    private void initFields(Context context) {
        this.context = context;
        selectedValues = new HashMap<>();
        selectedNames = new ArrayList<>();

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding happens here, after the children are inflated, so that the padding line below
        // can reach scrollContentView.
        ButterKnife.bind(this, this);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consumes clicks so they do not reach the views underneath.
            }
        });
        // Top padding equal to the status bar height keeps the first row from sitting under the
        // status bar.
        scrollContentView.setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, 0);


    }

    public void setData(List<FZCourseFilterCategoryBean> list, OnFilterChangedListener listener) {
        // Null or empty input returns before the listener is stored, so later OK or reset taps
        // report nothing.
        if (list == null || list.size() <= 0)
            return;

        this.filterList = list;
        this.listener = listener;

        int index = 0;

        for (FZCourseFilterCategoryBean categoryBean : list) {

            // A blank checked value falls back to the first entry, so each category's list must be
            // non-empty. For example, key "grade" with checked "" and first entry (value "0", name
            // "All") stores grade=0 and adds "All".
            if (categoryBean.checked == null || categoryBean.checked.trim().equals("")) {
                FZCourseFilterCategoryBean.FZCatagoryValueBean valueBean = categoryBean.list.get(0);
                selectedValues.put(categoryBean.key, valueBean.value);
                selectedNames.add(valueBean.name);
            } else {
                selectedValues.put(categoryBean.key, categoryBean.checked);
                for (FZCourseFilterCategoryBean.FZCatagoryValueBean bean : categoryBean.list) {
                    if (categoryBean.checked.equals(bean.value)) {
                        selectedNames.add(bean.name);
                        break;
                    }
                }
            }
            // Only the final category gets isLast true, so with three categories dividers follow
            // the first two rows only.
            addCategoryItem(categoryBean, index >= list.size() - 1);
            index++;
        }

        // Null values mark this as the initial report; the fragment then only shows the tip names
        // and does not reload.
        if (listener != null)
            listener.onFilterChanged(null, selectedNames);

    }

    public void show() {
        if (getVisibility() == View.GONE)
            setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (getVisibility() == View.VISIBLE)
            setVisibility(View.GONE);
    }

    private void addCategoryItem(FZCourseFilterCategoryBean categoryBean, boolean isLast) {
        // Inflated with no parent; the layout params are supplied by addView instead.
        FZCourseCategroyItem view = (FZCourseCategroyItem) LayoutInflater.from(context).inflate(R.layout.fz_view_course_category_item, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scrollContentView.addView(view, layoutParams);

        if (!isLast) {
            View dividerView = new View(context);
            dividerView.setBackgroundResource(R.color.c6);
            LinearLayout.LayoutParams dividerViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            scrollContentView.addView(dividerView, dividerViewParams);
        }


        view.setData(categoryBean, new FZCourseCategroyItem.OnValueSelectedListener() {
            @Override
            public void onValueSelected(FZCourseFilterCategoryBean filterCategoryBean, FZCourseFilterCategoryBean.FZCatagoryValueBean valueBean) {
                selectedValues.put(filterCategoryBean.key, valueBean.value);

                // The name slot comes from the bean's position field, not from row order; an
                // out-of-range position updates only the value map. Removing and then adding at
                // the same index keeps the list size unchanged.
                int index = filterCategoryBean.position;
                if (index >= 0 && index < selectedNames.size()) {
                    selectedNames.remove(index);
                    selectedNames.add(index, valueBean.name);

                }
            }
        });
    }

    @OnClick({R.id.viewClick, R.id.resetBtn, R.id.okBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.viewClick:
                hide();
                break;
            case R.id.resetBtn:
                // Divider views are also children, so the instanceof check limits reset to item
                // rows.
                for (int i = 0; i < scrollContentView.getChildCount(); i++) {
                    View view = scrollContentView.getChildAt(i);
                    if (view instanceof FZCourseCategroyItem) {
                        FZCourseCategroyItem item = (FZCourseCategroyItem) view;
                        item.reset();
                    }
                }
                if (listener != null)
                    listener.onReset();
                break;

            case R.id.okBtn:
                hide();
                if (listener != null)
                    listener.onFilterChanged(selectedValues, selectedNames);
                break;

            default:
                break;
        }
    }

    public interface OnFilterChangedListener {
        public void onReset();

        /**
         * values is null for the initial report from setData and is the live selection map when OK
         * is tapped.
         */
        public void onFilterChanged(HashMap<String, String> values, ArrayList<String> allNames);
    }
}
