/*
 * Displays the user's medals in a three-column grid together with the medal and remedy-card
 * totals. The remedy count is read from the presenter while the view is inflated, so the presenter
 * must already be set. Medals and their count arrive later through showMedals and showMedalCount,
 * and tapping a medal opens a new FZMedalDialog for it.
 */
package refactor.business.main.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.prilavex.child.peiyin.R;

import java.util.List;

import refactor.business.main.contract.FZTreasureBoxContract;
import refactor.business.main.model.bean.FZMedal;
import refactor.business.main.view.viewholder.FZMedalVH;
import refactor.common.base.FZBaseFragment;

public class FZTreasureBoxFragment extends FZBaseFragment<FZTreasureBoxContract.Presenter> implements FZTreasureBoxContract.TreasureBoxView {
    @BindView(R.id.rv_medal)
    RecyclerView mRvMedal;
    @BindView(R.id.tv_medal_count)
    TextView mTvMedalCount;
    @BindView(R.id.tv_remedy_card_count)
    TextView mTvRemedyCardCount;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_treasure_box, container, false);
        ButterKnife.bind(this, view);
        // The count is formatted with the R.string.count resource.
        mTvRemedyCardCount.setText(getString(R.string.count, mPresenter.getRemedyCardCount()));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Each call builds a new adapter and layout manager, so the grid shows exactly the list from
     * the latest call.
     */
    @Override
    public void showMedals(List<FZMedal> list) {
        final BaseRecyclerAdapter<FZMedal> adapter = new BaseRecyclerAdapter<FZMedal>(list) {
            @Override
            public AdapterViewHolder<FZMedal> createViewHolder(int viewType) {
                return new FZMedalVH();
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FZMedal medal = adapter.getItem(position);
                new FZMedalDialog(mActivity, medal).show();
            }
        });
        mRvMedal.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mRvMedal.setAdapter(adapter);
    }

    @Override
    public void showMedalCount(int count) {
        SpannableString spanText = new SpannableString(getString(R.string.you_get_medal, count));
        // Colours the text from index 4 up to two characters before the end. For a 10-character
        // string that is indices 4 to 7, so the span depends on the length of the formatted text.
        spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.c1)), 4, spanText.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvMedalCount.setText(spanText);
    }
}
