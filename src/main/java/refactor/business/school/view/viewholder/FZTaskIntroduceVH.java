/*
 * Shows a task's introduction text, given to the constructor, and ignores the string passed to
 * bindData; a null or empty introduction shows R.string.nothing instead.
 */
package refactor.business.school.view.viewholder;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.common.baseUi.BaseViewHolder;

public class FZTaskIntroduceVH extends BaseViewHolder<String> {
    @BindView(R.id.tv_task_introduce)
    TextView mTvTaskIntroduce;
    private String introduce;

    public FZTaskIntroduceVH(String introduce){
        this.introduce = introduce;
    }

    @Override
    public void bindData(String object, int position) {
        if(TextUtils.isEmpty(introduce)){
            mTvTaskIntroduce.setText(R.string.nothing);
        }else{
            mTvTaskIntroduce.setText(introduce);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_task_introduce;
    }
}
