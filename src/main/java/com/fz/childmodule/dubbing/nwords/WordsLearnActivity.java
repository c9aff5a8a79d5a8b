/*
 * Hosts the vocabulary learning screen: it supplies a WordsLearnFragment and wires it to a new
 * FZWordsLearnPresenter, picking the presenter's constructor from the launching intent. Two static
 * factories build that intent. onCreate reads the type extra with a default of -1, so an intent
 * from createIntent takes the reqStart/is_grasp branch. An intent from createIntentForType takes
 * the typed branch.
 */
package com.fz.childmodule.dubbing.nwords;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsBean;
import com.fz.childmodule.dubbing.nwords.model.bean.IntensifyWordItem;
import com.fz.childmodule.dubbing.nwords.presenter.FZWordsLearnPresenter;
import com.fz.childmodule.dubbing.nwords.videoSubtitle.VideoSubtitleContract;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;

public class WordsLearnActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;




    @Override
    public Fragment createFragment() {
        // A result from the Robust redirect is returned as is. Otherwise a second redirect check
        // on the fragment's construction runs before a plain WordsLearnFragment is made.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5182, new Class[0], Fragment.class);
        if (result.isSupported)
            return (Fragment) result.result;
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5181, new Class[0], WordsLearnFragment.class);
        return fragmentResult.isSupported ? (WordsLearnFragment) fragmentResult.result : new WordsLearnFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5180, new Class[]{Bundle.class}, Void.TYPE).isSupported)
            return;
        // mFragment is cast to VideoSubtitleContract.View below, so by then it must hold a
        // fragment implementing that contract.
        super.onCreate(savedInstanceState);
        setDarkMode(true);
        setTvTile("词汇学习");
        DubModel model = new DubModel();
        int reqStart = getIntent().getIntExtra("reqStart", 0);
        int is_grasp = getIntent().getIntExtra("is_grasp", 0);
        int type = getIntent().getIntExtra("type", -1);
        // Type 1 titles the screen for learning and 2 for review; any other value leaves the title
        // empty. For example, type 2 first sets an empty title and then the review title.
        if(type > -1) {
            setTvTile(type == 1 ? "词汇学习" : "");
            if (type == 2)
                setTvTile("词汇复习");
            // The presenter is not stored in a field; this activity keeps no reference to it after
            // onCreate.
            FZWordsLearnPresenter presenter = new FZWordsLearnPresenter((VideoSubtitleContract.View) mFragment, model, type);
            presenter.params = new HashMap<>();
        }else {
            setTvTile("词汇学习");
            FZWordsLearnPresenter presenter = new FZWordsLearnPresenter((VideoSubtitleContract.View) mFragment, model, reqStart, is_grasp);
            presenter.params = new HashMap<>();
        }



    }


    /**
     * No type extra is added, so onCreate uses reqStart and is_grasp. WordsListFragment passes its
     * total word count as reqStart and its list type as is_grasp.
     */
    public static Intent createIntent(Context context, ArrayList<FZNewWordsBean> wordsList, int wordsIndex, int reqStart, int is_grasp, String from) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, wordsList, new Integer(wordsIndex), new Integer(reqStart), new Integer(is_grasp), from}, null, changeQuickRedirect, true, 5178, new Class[]{Context.class, ArrayList.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class}, Intent.class);
        if (result.isSupported)
            return (Intent) result.result;
        Intent intent = new Intent(context, WordsLearnActivity.class);
        intent.putExtra("wordsList", wordsList);
        intent.putExtra("wordsIndex", wordsIndex);
        intent.putExtra("reqStart", reqStart);
        intent.putExtra("is_grasp", is_grasp);
        intent.putExtra("from", from);
        return intent;
    }

    /**
     * Adds type but not wordsIndex, reqStart or is_grasp, so onCreate builds the typed presenter.
     */
    public static Intent createIntentForType(Context context, String from, int type, ArrayList<IntensifyWordItem> wordList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, from, new Integer(type), wordList},null, changeQuickRedirect, true, 5179, new Class[]{Context.class, String.class, Integer.TYPE, ArrayList.class}, Intent.class);
        if (result.isSupported)
            return (Intent) result.result;
        Intent intent = new Intent(context, WordsLearnActivity.class);
        intent.putExtra("wordsList", wordList);
        intent.putExtra("type", type);
        intent.putExtra("from", from);

        return intent;
    }

}
