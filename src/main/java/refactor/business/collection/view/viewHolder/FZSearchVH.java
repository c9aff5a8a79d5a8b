/*
 * Drives a search bar that the owner adds to a parent through createView. bindData sets the hint
 * and attaches an editor-action callback, which hides the keyboard and passes the typed text to
 * SearchListener.onSearch. canSearch gates that callback so a burst of editor actions triggers
 * only one search. Tapping the edit area opens the keyboard, and the cancel text calls
 * clearSearch, which notifies the listener through onClear.
 */
package refactor.business.collection.view.viewHolder;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.util.CountdownHandler;
import com.prilavex.child.peiyin.util.ViewUtils;

import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.widget.FZClearEditText;

public class FZSearchVH extends BaseViewHolder{
    /**
     * Shared by the editor callback and the delayed reset. It is false from the moment a search
     * fires until the runnable sets it back.
     */
    boolean canSearch = true;
    @BindView(R.id.editSearch) FZClearEditText editSearch;
    SearchListener listener;
    @BindView(R.id.textCancle) TextView textCancle;
    String hint;

    public FZSearchVH(String hint, SearchListener listener){
        this.hint = hint;
        this.listener = listener;
    }

    @Override
    public void bindData(Object model, int position) {
        if(editSearch!=null){
            // A null or empty hint keeps whatever hint the layout defines.
            if(!TextUtils.isEmpty(hint)){
                editSearch.setHint(hint);
            }
            editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (canSearch) {
                        canSearch = false;
                        ViewUtils.hideSoftInput(context, editSearch);
                        // listener is called without a null check here and in clearSearch, so the
                        // holder needs a non-null SearchListener.
                        listener.onSearch(editSearch.getText().toString());
                        // Ignore further editor actions for 500 ms
                        CountdownHandler handler = new CountdownHandler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                canSearch = true;
                            }
                        }, 500);
                    }
                    // Returning false leaves the action unconsumed, so the framework's default
                    // handling still runs.
                    return false;
                }
            });
        }
    }

    public void hideKeyboard(){
        if(editSearch!=null){
            ViewUtils.hideSoftInput(context, editSearch);
        }
    }

    /**
     * Inflates without attaching, then adds the root to group, so it becomes both the content view
     * and a child of group.
     */
    public void createView(ViewGroup group){
        setContentView(LayoutInflater.from(group.getContext()).inflate(getLayoutId(), group, false));
        group.addView(getContentView());
    }

    @OnClick({R.id.layoutEdit,R.id.textCancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutEdit:
                ViewUtils.showSoftInput(context, editSearch);
                break;
            case R.id.textCancle:{
                clearSearch();
                break;
            }
        }
    }

    /**
     * The cancel text is hidden and the keyboard dismissed before onClear runs. The field is
     * emptied only after the listener returns.
     */
    public void clearSearch() {
        textCancle.setVisibility(View.GONE);
        hideCancel();
        hideKeyboard();
        listener.onClear();
        editSearch.setText("");
    }

    public void showCancel(){
        if(textCancle!=null){
            textCancle.setVisibility(View.VISIBLE);
        }
    }

    public void hideCancel(){
        if(textCancle!=null){
            textCancle.setVisibility(View.GONE);
        }
    }


    public interface SearchListener{
        void onSearch(String searchString);
        void onClear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_search_include;
    }
}
