/*
 * Shows hot-search keywords in a non-scrolling grid and passes a tapped keyword to the listener
 * given at construction. The constructor makes one adapter whose cells are ranked FZSearchWordVH
 * holders. Each bind attaches that adapter, loads the search's list and sets a fresh click
 * listener.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseListAdapter2;
import refactor.business.main.model.bean.FZHotSearch;
import refactor.business.main.model.bean.FZSearch;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.widget.FZNoScrollGridView;

public class FZHotSearchVH extends BaseViewHolder<FZSearch> {

    private BaseListAdapter2<FZHotSearch.Word> wordAdapter;
    private KeywordSelectListener keywordListener;

    @BindView(R.id.gv_word)
    FZNoScrollGridView mGvWord;

    public FZHotSearchVH(KeywordSelectListener keywordListener) {
        this.keywordListener = keywordListener;
        // There is one adapter per holder, reused on every bind; passing true makes every cell
        // show its rank.
        wordAdapter = new BaseListAdapter2<FZHotSearch.Word>() {
            @Override
            public AdapterViewHolder<FZHotSearch.Word> createHolder(int position) {
                return new FZSearchWordVH(true);
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_hot_search;
    }

    @Override
    public void bind(final FZSearch data, int position) {
        // With null data the grid keeps its earlier adapter contents and click listener.
        if (data == null) return;

        mGvWord.setAdapter(wordAdapter);
        wordAdapter.setData(data.list);
        mGvWord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int index, long id) {
                // The keyword is sent 100 ms after the tap through the grid's message queue and is
                // read from the adapter at send time.
                mGvWord.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        keywordListener.onKeywordSelected(((FZHotSearch.Word) wordAdapter.getItem(index)).keyword);
                    }
                }, 100);
            }
        });
    }


}
