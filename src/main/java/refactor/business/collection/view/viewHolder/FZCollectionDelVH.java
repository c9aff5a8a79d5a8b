/*
 * Holds the delete bar for a collection list while items are being picked. The owner adds it to a
 * parent with createView, toggles it with show and hide, and passes the current selection count to
 * setDeleteCount. A tap on the button goes to DeleteListener.onDelete.
 */
package refactor.business.collection.view.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

import refactor.common.baseUi.BaseViewHolder;
import refactor.common.utils.ResUtil;

public class FZCollectionDelVH extends BaseViewHolder {
    DeleteListener listener;
    @BindView(R.id.btnDel) Button btnDel;

    public FZCollectionDelVH(DeleteListener listener){
        this.listener = listener;
    }

    @Override
    public void bindData(Object model, int position) {

    }

    /**
     * A count of zero or less shows the plain delete label and disables the button. A positive
     * count, such as 3, is formatted into collection_del_num and enables the button. Nothing
     * happens until btnDel is bound.
     */
    public void setDeleteCount(int number) {
        if(btnDel!=null){
            if(number<=0){
                btnDel.setText(ResUtil.getString(R.string.btn_text_delete));
                btnDel.setEnabled(false);
            }else{
                btnDel.setText(String.format(ResUtil.getString(R.string.collection_del_num),number));
                btnDel.setEnabled(true);
            }
        }
    }

    public void createView(ViewGroup group){
        // Inflating with attachToRoot false returns the layout root, which becomes the content
        // view and is then added to group by hand.
        setContentView(LayoutInflater.from(group.getContext()).inflate(getLayoutId(), group, false));
        group.addView(getContentView());
    }

    public void show() {
        // Each show starts from a count of zero, so the button opens disabled.
        setDeleteCount(0);
        itemView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        itemView.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnDel)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnDel:{
                if(listener!=null){
                    listener.onDelete();
                }
                break;
            }
        }
    }

    public interface DeleteListener{
        void onDelete();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_collection_del;
    }
}
