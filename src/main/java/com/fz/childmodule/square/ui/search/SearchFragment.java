/*
 * Runs the search screen's UI: a search box, an action label and a clear icon above a container
 * that shows either a HistoryFragment or a SearchResultFragment. initView reads the keyword and
 * jump source from the arguments, shows history first and wires the listeners. Every search,
 * whether from the action label, the keyboard's search key, a tapped history keyword or a "scheme"
 * launch, goes through search. search saves the keyword to history, swaps in the result fragment
 * and hands it the keyword. Emptying the box swaps history back and drops the result fragment.
 */
package com.fz.childmodule.square.ui.search;

import com.fz.lib.base.mvp.IBasePresenter;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.R;
import com.fz.childmodule.square.ui.search.history.HistoryFragment;
import com.fz.childmodule.square.ui.search.history.HistoryPresenter;
import com.fz.childmodule.square.ui.search.result.SearchResultFragment;
import com.fz.childmodule.square.utils.SquareSPUtil;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
@SuppressLint("ValidFragment")
public class SearchFragment extends MvpFragment<IBasePresenter> implements SearchContract.View {
    /**
     * Argument key for the keyword; the activity's extra key is "keyword", so the two names
     * differ.
     */
    public static final String KEY_KEYWORD = "KEY_KEYWORD";
    /**
     * Argument key under which the three-argument newInstance stores the institute id; search
     * checks for it to choose the SearchResultFragment factory.
     */
    public static final String KEY_INSID = "instituteId";
    public static final String KEY_JUMP_FROM = "key_jump_from";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tracking payload reused for every keyboard search. put overwrites its two keys each time,
     * and nothing clears it.
     */
    public Map<String, Object> mMap = new HashMap<>();
    public Map<String, Object> mMapResult = new HashMap<>();
    /**
     * initView must inject this before the keyboard search handler calls track on it.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    /**
     * Keyword from the arguments; it becomes the search box hint and the fallback search term when
     * the box is empty.
     */
    public String mKeyWord;

    public EditText mEditSearch;
    public TextView mTvAction;
    public FrameLayout mFragmentContainer;
    public HistoryFragment mHistoryFragment;
    public ImageView mImgClear;
    /**
     * Created lazily by search and set back to null when the box is emptied, so the first search
     * after clearing builds a new instance.
     */
    public SearchResultFragment mSearchResultFragment;
    public FragmentManager mChildFragmentManager;
    public String mJumpFrom;

    /**
     * Both values go into the arguments Bundle, which the fragment keeps across re-creation; no
     * institute id is stored.
     */
    public static SearchFragment newInstance(String keyword, String jumpFrom) {
        if (PatchProxy.isSupport(new Object[]{keyword, jumpFrom}, null, changeQuickRedirect, true, 21296, new Class[]{String.class, String.class}, SearchFragment.class)) {
            return (SearchFragment) PatchProxy.accessDispatch(new Object[]{keyword, jumpFrom}, null, changeQuickRedirect, true, 21296, new Class[]{String.class, String.class}, SearchFragment.class);
        }
        Bundle bundle = CommonHelper.bundleOfPair(KEY_KEYWORD, keyword, KEY_JUMP_FROM, jumpFrom);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the two-argument form plus KEY_INSID, which search later passes on to
     * SearchResultFragment.newInstance.
     */
    public static SearchFragment newInstance(String keyword, String instituteId, String jumpFrom) {
        if (PatchProxy.isSupport(new Object[]{keyword, instituteId, jumpFrom}, null, changeQuickRedirect, true, 21297, new Class[]{String.class, String.class, String.class}, SearchFragment.class)) {
            return (SearchFragment) PatchProxy.accessDispatch(new Object[]{keyword, instituteId, jumpFrom}, null, changeQuickRedirect, true, 21297, new Class[]{String.class, String.class, String.class}, SearchFragment.class);
        }
        Bundle bundle = CommonHelper.bundleOfPair(KEY_KEYWORD, keyword, KEY_JUMP_FROM, jumpFrom);
        bundle.putString(KEY_INSID, instituteId);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentId() {
        return R.layout.child_square_fragment_search;
    }

    @Override
    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21298, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 21298, new Class[0], Void.TYPE);
            return;
        }
        // Injection runs first so mITrackProvider is set before any listener can use it.
        ARouter.getInstance().inject(this);
        if (getArguments() != null) {
            // getString with a default turns a missing or null value into "". For example, a
            // launch without a keyword gives mKeyWord "" and an empty hint.
            mKeyWord = getArguments().getString(KEY_KEYWORD, "");
            mJumpFrom = getArguments().getString(KEY_JUMP_FROM, "");
        }
        hideToolbar();
        mEditSearch = (EditText) mRootView.findViewById(R.id.edit_search);
        // mKeyWord is null only when there are no arguments, since the reads above default to "".
        if (mKeyWord != null) {
            mEditSearch.setHint(mKeyWord);
        }
        mTvAction = (TextView) mRootView.findViewById(R.id.tv_bar_right);
        mFragmentContainer = (FrameLayout) mRootView.findViewById(R.id.fragment_container);
        mImgClear = (ImageView) mRootView.findViewById(R.id.img_clear);
        mChildFragmentManager = getChildFragmentManager();
        // History is shown first. The commit is scheduled rather than immediate, which is why the
        // scheme search below waits.
        mHistoryFragment = HistoryFragment.newInstance(mJumpFrom);
        mChildFragmentManager.beginTransaction().replace(R.id.fragment_container, mHistoryFragment).commit();
        // This must follow the view lookups and the history fragment's creation, because the
        // listeners use all of them.
        initListener();
        // Only a jump source of exactly "scheme" fills the box and searches automatically. setText
        // also fires afterTextChanged, which shows the clear icon.
        if (!FZUtils.isEmptyString(mJumpFrom) && "scheme".equals(mJumpFrom)) {
            mEditSearch.setText(mKeyWord);
            mEditSearch.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21304, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 21304, new Class[0], Void.TYPE);
                        return;
                    }
                    // search casts and uses the history presenter, so the automatic search is
                    // skipped if it is still null after the 100 ms delay. The keyword then stays
                    // in the box unsearched.
                    if (mHistoryFragment.mPresenter != null) {
                        search(mKeyWord);
                    }
                }
            }, 100);
        }
    }

    private void initListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21299, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 21299, new Class[0], Void.TYPE);
            return;
        }
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, 21305, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, 21305, new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                String text = editable.toString();
                // An empty box hides the clear icon and puts history back. Setting
                // mSearchResultFragment to null makes the next search create a new one.
                if (TextUtils.isEmpty(text)) {
                    mImgClear.setVisibility(View.GONE);
                    if (mChildFragmentManager != null && mHistoryFragment != null) {
                        mChildFragmentManager.beginTransaction().replace(R.id.fragment_container, mHistoryFragment).commit();
                        mSearchResultFragment = null;
                    }
                } else {
                    mImgClear.setVisibility(View.VISIBLE);
                }
                // Keeps the cursor at the end of the text after every change.
                mEditSearch.setSelection(text.length());
            }
        });
        mTvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // When a Robust patch takes over the click, the click is still reported to Sensors
                // Data before returning.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 21306, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 21306, new Class[]{View.class}, Void.TYPE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                    String cancel = mActivity.getResources().getString(R.string.child_square_search_action_cancel);
                    String search = mActivity.getResources().getString(R.string.child_square_search_action_search);
                    // The label's current text chooses the action. The cancel string closes the
                    // activity, the search string searches the trimmed box text, and any other
                    // text does nothing.
                    if (mTvAction.getText().toString().equals(cancel)) {
                        mActivity.finish();
                    } else if (mTvAction.getText().toString().equals(search)) {
                        String key = mEditSearch.getText().toString().trim();
                        search(key);
                    }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mImgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 21307, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 21307, new Class[]{View.class}, Void.TYPE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Emptying the box fires afterTextChanged, which swaps history back and hides this
                // icon.
                mEditSearch.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Tapping a history keyword runs a full search, which also writes that keyword back into
        // the box.
        mHistoryFragment.keywordListener = new HistoryFragment.OnClickHistoryKeywordListener() {
            @Override
            public void onClick(String keyword) {
                if (PatchProxy.isSupport(new Object[]{keyword}, this, changeQuickRedirect, false, 21308, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{keyword}, this, changeQuickRedirect, false, 21308, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                search(keyword);
            }
        };
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (PatchProxy.isSupport(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 21309, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 21309, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                }
                // Only the keyboard search action is handled and consumed; other actions return
                // false so default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = mEditSearch.getText().toString().trim();
                    // An empty box falls back to the hint keyword. With mKeyWord "cat" and nothing
                    // typed, "cat" is searched and tracked as search_words. If mKeyWord is also
                    // "", search returns at once, but the event is still tracked.
                    if (TextUtils.isEmpty(key)) {
                        search(mKeyWord);
                        mMap.put("search_words", mKeyWord);
                    } else {
                        search(key);
                        mMap.put("search_words", key);
                    }
                    mMap.put("click_location", "搜索");
                    mITrackProvider.track("search_page_click", mMap);
                    // Each keyboard search also stores a fixed search_word_type value through
                    // SquareSPUtil.
                    SquareSPUtil.put(mActivity, "search_word_type", "自定义搜索词");
                    return true;
                }
                return false;
            }
        });
    }

    private void search(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 21300, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, 21300, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // An empty or null key does nothing: no history entry, no fragment swap and no change to
        // the box.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // The presenter is cast to HistoryPresenter, so it must be set before a search runs; the
        // scheme path checks this first.
        if (mHistoryFragment != null) {
            ((HistoryPresenter) mHistoryFragment.mPresenter).saveHistory(key);
        }
        if (mSearchResultFragment == null) {
            // The result fragment gets the jump source and, when the arguments hold KEY_INSID,
            // that institute id as well.
            if (getArguments().containsKey(KEY_INSID)) {
                mSearchResultFragment = SearchResultFragment.newInstance(mJumpFrom, getArguments().getString(KEY_INSID));
            } else {
                mSearchResultFragment = SearchResultFragment.newInstance(mJumpFrom);
            }

        }
        // The container is replaced only when the first child fragment is not already a result
        // fragment, so repeated searches reuse the visible result fragment.
        List<Fragment> fragments = mChildFragmentManager.getFragments();

        if (Utils.isListEmpty(fragments)) {
            mChildFragmentManager.beginTransaction().replace(R.id.fragment_container, mSearchResultFragment).commit();
        } else {
            Fragment fragment = fragments.get(0);
            if (!(fragment instanceof SearchResultFragment)) {
                mChildFragmentManager.beginTransaction().replace(R.id.fragment_container, mSearchResultFragment).commit();
            }
        }
        mSearchResultFragment.search(key);
        // Writing the key back fires afterTextChanged, which only shows the clear icon since the
        // key is non-empty. For example, a tapped history keyword "dog" ends up in the box with
        // the cursor after the "g".
        mEditSearch.setText(key);
        mEditSearch.setSelection(key.length());
        hintKeyBoard();
    }

    //隐藏软键盘
    public void hintKeyBoard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21301, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 21301, new Class[0], Void.TYPE);
            return;
        }
        // A failure to hide the keyboard is ignored, so it cannot break the search that called
        // this method.
        try {
            FZUtils.hideSoftInput(mEditSearch);
        } catch (Exception e) {

        }


    }
}
