/*
 * Emits the search words that ModulePreferenceHelper has stored for the given context as one list
 * and then completes. When the stored list is empty or absent, it emits a new empty ArrayList
 * instead, so a subscriber gets a list on every run that reaches the preference read.
 */
package com.fz.childmodule.mclass.net;

import android.content.Context;

import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.fz.lib.childbase.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class ClassModel$1 implements ObservableSource<List<String>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;

    public ClassModel$1(ClassModel classModel, Context context) {
        this.context = context;
    }

    @Override
    public void subscribe(Observer<? super List<String>> observer) {
        // If a loaded patch reports isSupported, it has handled the subscription and nothing is
        // emitted here.
        if (PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 9714, new Class[]{Observer.class}, Void.TYPE).isSupported) {
            return;
        }

        // The helper is asked twice, once to test and once to emit, so the emitted list is read
        // again after the empty check.
        if(!Utils.isListEmpty(ModulePreferenceHelper.getInstance(context).getSearchWords())){
            observer.onNext(ModulePreferenceHelper.getInstance(context).getSearchWords());
        }else{
            observer.onNext(new ArrayList<>());
        }
        observer.onComplete();
    }

}
