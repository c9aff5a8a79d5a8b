package refactor.common.baseUi;

import android.content.Context;
import android.view.View;

import com.pelbelor.commonadapter.AdapterViewHolder;

import butterknife.ButterKnife;

/**
 * Row holder of the refactor line's lists: the common adapter's holder, whose row view is bound
 * with ButterKnife in {@link #initView(View)}. The layout is given by {@link #getLayoutId()} (or
 * {@link #getLayoutResId()}); the row is drawn by {@link #updateView(Object, int)}, which holders
 * also override under the names bindData, bind or setData.
 *
 * @param <T> data type
 */
public abstract class BaseViewHolder<T> extends AdapterViewHolder<T> {

    protected Context context;
    protected View itemView;
    protected View rootView;

    @Override
    public void findView(View contentView) {
        rootView = contentView;
        itemView = contentView;
        context = contentView.getContext();
        initView(contentView);
    }

    /**
     * Binds the row's views; holders that do more after binding override it and call super first.
     */
    public void initView(View view) {
        ButterKnife.bind(this, view);
    }

    public View getView() {
        return rootView;
    }

    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    public void updateView(T data, int position) {
        bindData(data, position);
    }

    public void bindData(T data, int position) {
        bind(data, position);
    }

    public void bind(T data, int position) {
        setData(data, position);
    }

    public void setData(T data, int position) {
    }
}
