/*
 * Hosts a search screen that swaps fragments in one container: a suggestion fragment while the
 * user types, and video or user result fragments after a search. onCreate builds each fragment
 * with its own presenter over one shared MainModel, wires the keyboard search action and a text
 * watcher, and adds the suggestion fragment first. The watcher, the cancel/search button and
 * searchKeyword share keyword, hasText, searchType and firstInput, and these decide which fragment
 * shows. The suggestion presenter receives this activity as its SearchListener, and searchKeyword
 * sends a term to the result fragment for the current tab.
 */
package refactor.business.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

import refactor.business.main.contract.FZSearchContract;
import refactor.business.main.model.MainModel;
import refactor.business.main.presenter.FZPersonResultPresenter;
import refactor.business.main.presenter.FZSearchPresenter;
import refactor.business.main.presenter.FZVideoResultPresenter;
import refactor.business.main.view.FZPersonResultFragment;
import refactor.business.main.view.FZSearchFragment;
import refactor.business.main.view.FZVideoResultFragment;
import refactor.common.utils.FragmentUtil;
import refactor.common.utils.ResUtil;
import refactor.common.utils.ViewUtils;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.ToastUtil;
import refactor.common.baseUi.widget.FZClearEditText;

/**
 * 作用：主要功能： 搜索界面
 */

public class FZSearchActivity extends FZBaseActivity implements FZSearchContract.SearchListener {
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.et_search)
    FZClearEditText mEtSearch;
    @BindView(R.id.textVideo)
    TextView textVideo;
    @BindView(R.id.textUser)
    TextView textUser;
    @BindView(R.id.lineVideo)
    View lineVideo;
    @BindView(R.id.lineUser)
    View lineUser;

    /**
     * True while the box holds text. When true, the right-hand button runs a search instead of
     * closing the screen.
     */
    private boolean hasText;
    /**
     * The last text seen by the watcher or set by searchKeyword. Comparing new text with it lets
     * the watcher skip changes that only repeat a term already chosen.
     */
    private String keyword;
    /**
     * 0 searches videos and 1 searches users; the tab clicks set it.
     */
    private int searchType = 0;

    private FZSearchFragment searchFragment;
    private FZVideoResultFragment videoResultFragment;
    private FZPersonResultFragment personResultFragment;

    private FZSearchPresenter searchPresenter;
    private FZVideoResultPresenter videoResultPresenter;
    private FZPersonResultPresenter personResultPresenter;

    /**
     * Stays true until the first text change, so that change never brings the suggestion fragment
     * forward.
     */
    private boolean firstInput = true;

    /**
     * When the title extra is non-empty, onCreate puts it in the search box and shows the video
     * result fragment at start.
     */
    public static Intent newIntent(Context context, String title) {
        Intent intent = new Intent(context, FZSearchActivity.class);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_activity_search);
        ButterKnife.bind(this);
        hideToolbar();
        // 数据
        MainModel model = new MainModel();
        // 搜索界面
        searchFragment = new FZSearchFragment();
        // Only the suggestion presenter gets this activity as its listener; the result presenters
        // are driven by calls from searchKeyword.
        searchPresenter = new FZSearchPresenter(searchFragment, model, this);
        // 结果界面- 视频
        videoResultFragment = new FZVideoResultFragment();
        videoResultPresenter = new FZVideoResultPresenter(videoResultFragment, model);
        // 结果界面 - 用户
        personResultFragment = new FZPersonResultFragment();
        personResultPresenter = new FZPersonResultPresenter(personResultFragment, model);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean flag = false;
                // Consumes only the keyboard's search action; any other action returns false so
                // the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    flag = true;
                }
                return flag;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // In video mode the suggestion list follows the typed text. If the list is hidden
                // it is shown with the text as its argument (from the second change on); if it is
                // visible it is refreshed in place.
                if (searchType == 0) {
                    // Equal text means searchKeyword has already set this term, so the suggestions
                    // are not brought back over the results.
                    if (!s.toString().equals(keyword)) {
                        if (!searchFragment.isVisible()) {
                            if (!firstInput) {
                                showFragment(searchFragment);
                                searchFragment.setArguments(FZSearchFragment.createArguments(s.toString()));
                            }
                        } else {
                            searchFragment.searchCourseTitles(s.toString());
                        }
                    }
                } else {
                    // In user mode the suggestion fragment is given an empty string instead of the
                    // typed text.
                    if (searchFragment.isVisible()) {
                        searchFragment.searchCourseTitles("");
                    } else {
                        if (!firstInput) {
                            showFragment(searchFragment);
                            searchFragment.setArguments(FZSearchFragment.createArguments(""));
                        }
                    }
                }
                keyword = s.toString();
                firstInput = false;
                // Example: clearing the box sets hasText to false and the button reads cancel;
                // typing "a" switches it to search.
                if (keyword.isEmpty()) {
                    hasText = false;
                    mBtnCancel.setText(R.string.cancel);
                } else {
                    hasText = true;
                    mBtnCancel.setText(R.string.search);
                }
            }
        });
        // The suggestion fragment is added before the title is applied, so the container starts
        // with it.
        FragmentUtil.addFragment(getSupportFragmentManager(), searchFragment, R.id.layout_content);
        // 页面跳转传参
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            // This setText runs the watcher while firstInput is still true, so a hidden suggestion
            // fragment is not brought forward; the video results are shown next.
            mEtSearch.setText(title);
            showFragment(videoResultFragment);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不调用 super，不保存实例状态
    }

    /**
     * An empty box shows a toast and stops. Otherwise the trace parameters mark the search as
     * typed, not picked from history or from a recommended label, before the presenter searches.
     */
    private void doSearch() {
        if (mEtSearch.getText().toString().isEmpty()) {
            ToastUtil.showToast(mContext, R.string.search_text_empty);
            return;
        }
        searchPresenter.putTraceParams("is_history", false);
        searchPresenter.putTraceParams("is_recommend_label", false);
        searchPresenter.search(mEtSearch.getText().toString());
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @OnClick({R.id.btn_cancel, R.id.textVideo, R.id.textUser})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // The same button closes the screen when the box is empty and searches when it has
                // text, following the hasText value set by the watcher.
                if (hasText) {
                    doSearch();
                } else {
                    finish();
                }
                break;
            case R.id.textVideo:
                // Switching tabs changes only the mode, the hint and the tab styling; it does not
                // run the current search again.
                searchType = 0;
                mEtSearch.setHint(R.string.search_video);
                updateTabs(searchType);
                break;
            case R.id.textUser:
                searchType = 1;
                mEtSearch.setHint(R.string.search_person);
                updateTabs(searchType);
                break;
        }
    }

    @Override
    public void searchKeyword(String key) {
        searchPresenter.putTraceParams("key_word", key + "");
        // keyword is set before setText so that, in video mode, the watcher finds the text
        // unchanged and does not bring the suggestions back over the results.
        this.keyword = key;
        mEtSearch.setText(key);
        // Moves the cursor to the end of the inserted term.
        mEtSearch.setSelection(key.length());
        // 隐藏输入法
        ViewUtils.hideKeyboard(mEtSearch);
        // A visible result fragment searches in place. A hidden one receives the key first and is
        // then shown, so it can load with that key.
        if (searchType == 0) {
            // 视频
            if (videoResultFragment.isVisible()) {
                videoResultPresenter.search(key);
            } else {
                videoResultPresenter.setSearchKey(key);
                showFragment(videoResultFragment);
            }
            // Only the video presenter receives the trace parameters; the user branch passes none.
            videoResultPresenter.setTraceParams(searchPresenter.getTraceParams());
        } else if (1 == searchType) {
            // 用户
            if (personResultFragment.isVisible()) {
                personResultPresenter.search(key);
            } else {
                personResultPresenter.setSearchKey(key);
                showFragment(personResultFragment);
            }
        }
    }

    /**
     * An index of 0 highlights the video tab with color c1 and its underline; any other index
     * highlights the user tab instead.
     */
    private void updateTabs(int index) {
        if (index == 0) {
            textVideo.setTextColor(ResUtil.getColor(R.color.c1));
            lineVideo.setVisibility(View.VISIBLE);
            textUser.setTextColor(ResUtil.getColor(R.color.c4));
            lineUser.setVisibility(View.GONE);
        } else {
            textVideo.setTextColor(ResUtil.getColor(R.color.c4));
            lineVideo.setVisibility(View.GONE);
            textUser.setTextColor(ResUtil.getColor(R.color.c1));
            lineUser.setVisibility(View.VISIBLE);
        }
    }

    private void showFragment(Fragment fragment) {
        FragmentUtil.showFragment(getSupportFragmentManager(), fragment, R.id.layout_content);
    }
}
