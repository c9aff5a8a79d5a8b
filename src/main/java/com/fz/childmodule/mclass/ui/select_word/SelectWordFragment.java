/*
 * Shows a mixed list of error words, one publisher/textbook header row and textbook words, picking
 * a view holder for each item by its class. Tapping a word or the search bar opens
 * SrtSearchActivity for a result with request code 100, and a RESULT_OK closes this fragment.
 * Tapping the header opens a filter dialog whose choice goes to the presenter's loadTextbookWords,
 * and the presenter answers through showWords or showError. Views are bound in onCreateView and
 * released in onDestroyView.
 */
package com.fz.childmodule.mclass.ui.select_word;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.ErrorWord;
import com.fz.childmodule.mclass.data.bean.PublishShow;
import com.fz.childmodule.mclass.data.bean.TextbookWord;
import com.fz.childmodule.mclass.ui.search_srt.SrtSearchActivity;
import com.fz.childmodule.mclass.ui.select_word.viewholder.ErrorWordVH;
import com.fz.childmodule.mclass.ui.select_word.viewholder.PublishShowVH;
import com.fz.childmodule.mclass.ui.select_word.viewholder.TextbookWordVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.UnKnowVH;
import com.fz.lib.childbase.widget.FZClearEditText;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.milo.rxactivitylib.ActivityOnResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

/**
 * Description：选择list中的单词
 */

public class SelectWordFragment extends FZBaseFragment<SelectWordContract.Presenter>
        implements SelectWordContract.View {

    /**
     * Returns a new fragment with no arguments; all list data comes later from the presenter.
     */
    public static SelectWordFragment getInstance() {
        return new SelectWordFragment();
    }

    @BindView(R2.id.et_search)
    public FZClearEditText mEtSearch;
    @BindView(R2.id.srv_word)
    public SwipeRefreshRecyclerView mSrvWord;
    public Unbinder unbinder;

    /**
     * These three fields are built in onCreateView, and the view holders share them, so they are
     * null until the view exists.
     */
    public View.OnClickListener filterClickListener;
    public CommonRecyclerAdapter<Object> adapter;
    public OnWordListener wordListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.child_class_fragment_select_word, container, false);
        unbinder = ButterKnife.bind(this, view);
        mEtSearch.setHint("输入单词");
        // The keyword tapped in a word row is sent to the search screen, and the fragment closes
        // only when that screen returns RESULT_OK.
        wordListener = new OnWordListener() {
            @Override
            public void onWordSelected(String keyword) {
                SrtSearchActivity.createJump(mActivity, keyword, getTrackName()).startForResult(getHoldingActivity(), 100, new ActivityOnResult.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            finish();
                        }
                    }
                });
            }
        };
        filterClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog(SelectWordFragment.this);
            }
        };
        // getItemViewType and createViewHolder must agree on codes: ErrorWord is 1 and gets
        // ErrorWordVH, PublishShow is 2 and gets PublishShowVH, TextbookWord is 3 and gets
        // TextbookWordVH, and any other class falls through to UnKnowVH.
        adapter = new CommonRecyclerAdapter<Object>() {
            @Override
            public BaseViewHolder<Object> createViewHolder(int viewType) {
                switch (viewType) {
                    case 1:
                        return new ErrorWordVH<>(wordListener);
                    case 2:
                        return new PublishShowVH<>(filterClickListener);
                    case 3:
                        return new TextbookWordVH<>(wordListener);
                    default:
                        return new UnKnowVH();
                }
            }

            @Override
            public int getItemViewType(int position) {
                Object object = adapter.getItem(position);
                if (object instanceof ErrorWord) {
                    return 1;
                } else if (object instanceof PublishShow) {
                    return 2;
                } else if (object instanceof TextbookWord) {
                    return 3;
                }
                return super.getItemViewType(position);
            }
        };

        mEtSearch.setHint("输入单词");
        // With TYPE_NULL the field takes no typed text and serves only as a tap target for the
        // search screen.
        mEtSearch.setInputType(InputType.TYPE_NULL);
        mSrvWord.setRefreshEnable(false);
        mSrvWord.showList(false);
        mSrvWord.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter starts empty; showWords fills it when the presenter delivers data.
        mSrvWord.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind runs once per view; the generated binding throws if it is called a second time.
        unbinder.unbind();
    }

    @Override
    public void showError() {
        mSrvWord.showError();
    }

    @Override
    public void showWords(List<Object> words) {
        // Replaces the whole item list, which may mix all three item classes in any order.
        adapter.setDatas(words);
        mSrvWord.showList(false);
    }

    /**
     * The back button finishes the host activity, and both search targets open the search screen
     * with no keyword.
     */
    @OnClick({R2.id.img_back, R2.id.layout_search, R2.id.et_search})
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            mActivity.finish();
        } else if (v.getId() == R.id.et_search || v.getId() == R.id.layout_search) {
            SrtSearchActivity.createJump(mActivity, getTrackName()).startForResult(getHoldingActivity(), 100, new ActivityOnResult.Callback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (resultCode == Activity.RESULT_OK) {
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Created on first use and then reused for every later show.
     */
    public PublishFilterDialog filterDialog;

    private static void showFilterDialog(final SelectWordFragment fragment) {
        if (fragment.filterDialog == null) {
            fragment.filterDialog = new PublishFilterDialog(fragment.mActivity, fragment.mPresenter.getFilters(), new PublishFilterDialog.FilterListener() {
                @Override
                public void onFilterChanged(String filterId, int gradeIndex, int semesterType, String filterTitle) {
                    // A new filter reloads the textbook words, and the presenter's result comes
                    // back through showWords.
                    fragment.mPresenter.loadTextbookWords(filterTitle, filterId, gradeIndex, semesterType);
                }
            });
        }
        PublishShow showData = fragment.mPresenter.getPublishShow();
        PublishFilterDialog dialog = fragment.filterDialog;
        // Copies the presenter's current id, grade and volume into the cached dialog before each
        // show, so a reused dialog opens on the current selection.
        dialog.selectedFilterId = showData.getId();
        dialog.selectedIndex = showData.getGrade();
        dialog.semesterType = showData.getVolume();
        fragment.filterDialog.show();
    }
}
