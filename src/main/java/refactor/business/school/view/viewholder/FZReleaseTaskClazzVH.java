/*
 * Row in the class picker used when releasing a task. bindData shows the class cover, grade and
 * name, and sets the select toggle from the presenter's selected-class map. Tapping the toggle
 * adds the class to that shared map or removes it, keyed by the class id as a string, and flips
 * the toggle. The selection across all rows therefore lives in the presenter.
 */
package refactor.business.school.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;
import refactor.thirdParty.image.ImageLoader2;

import refactor.business.school.contract.FZReleaseTaskContract;
import refactor.business.school.model.bean.FZClassBean;
import refactor.common.baseUi.BaseViewHolder;

public class FZReleaseTaskClazzVH extends BaseViewHolder<FZClassBean> {

    /**
     * Owner of the selected-class map. When it is null, the toggle is always shown unselected and
     * taps do nothing.
     */
    FZReleaseTaskContract.IPresenter presenter;
    @BindView(R.id.imgClazzBg)
    ImageView imgClazzBg;
    @BindView(R.id.imgClazzSelect)
    ImageView imgClazzSelect;
    @BindView(R.id.textClazzName)
    TextView textClazzName;
    FZClassBean clazz;
    @BindView(R.id.textGradeName)
    TextView textGradeName;

    public FZReleaseTaskClazzVH(FZReleaseTaskContract.IPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_release_task_clazz_item;
    }

    @Override
    public void bindData(FZClassBean clazz,int position) {
        if (clazz!=null){
            this.clazz=clazz;
            ImageLoader2.getInstance().loadRoundImage(this,imgClazzBg,clazz.image,4,R.drawable.study_img_class,R.drawable.study_img_class);
            textGradeName.setText(clazz.getGradeName());
            textClazzName.setText(clazz.name);
            // The toggle is set in both branches, so a holder rebound to another class does not
            // keep the old selection state.
            if (presenter!=null&&presenter.getSelectedClazzs().containsKey(clazz.id)){//选择班级时初始显示
                imgClazzSelect.setSelected(true);
            }else{
                imgClazzSelect.setSelected(false);
            }
        }
    }

    @OnClick(R.id.imgClazzSelect)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgClazzSelect:
                if (presenter!=null&&clazz!=null){
                    // A class already in the map is removed and shown unselected. Otherwise it is
                    // stored as its own value and shown selected.
                    if (presenter.getSelectedClazzs().containsKey(clazz.id+"")){
                        imgClazzSelect.setSelected(false);
                        presenter.getSelectedClazzs().remove(clazz.id+"");
                    }else{
                        imgClazzSelect.setSelected(true);
                        presenter.getSelectedClazzs().put(clazz.id+"",clazz);
                    }
                }
                break;
        }
    }

}
