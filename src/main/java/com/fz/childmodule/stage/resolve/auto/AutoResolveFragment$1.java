/*
 * Handles clicks on the fragment's new-word icon. It wraps the fragment's word in a one-element
 * NewWord list and hands the list to the presenter's addNewWords. The fields are read from the
 * fragment's autoResolve at click time. The click is reported to the Sensors Data tracker on both
 * the patched path and the normal path.
 */
package com.fz.childmodule.stage.resolve.auto;

import android.view.View;

import com.fz.childmodule.stage.resolve.auto.bean.NewWord;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class AutoResolveFragment$1 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoResolveFragment fragment;

    public AutoResolveFragment$1(AutoResolveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22718, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        ArrayList<NewWord> list = new ArrayList<>();
        NewWord newWord = new NewWord();
        // root_en becomes the word, cn the meaning and soundmark the US phonetic; these are the
        // same three fields the fragment shows in its header.
        newWord.word = fragment.autoResolve.root_en;
        newWord.meaning = fragment.autoResolve.cn;
        newWord.usphonetic = fragment.autoResolve.soundmark;
        // mPresenter is cast to the contract's Presenter. The fragment sets an
        // AutoResolvePresenter in initView, before this listener is attached.
        list.add(newWord);
        ((AutoResolveConstract.Presenter) fragment.mPresenter).addNewWords(list);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
