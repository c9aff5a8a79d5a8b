/*
 * Presenter for the word-selection screen: it loads the error words for a query, the textbook
 * publish filters and a textbook's word list, and gives the view one mixed list to display.
 * subscribe runs the first load as a single chain through SelectWordPresenter$3, $2 and $1, which
 * fill errors, filters, publishId, grade, volume and publishShow; SelectWordPresenter$4 then
 * builds displayItems. loadTextbookWords reloads only the words for another textbook, reusing the
 * stored errors and updating publishShow in place. subscribe and loadTextbookWords first let
 * PatchProxy handle the call, and return early when it does.
 */
package com.fz.childmodule.mclass.ui.select_word;

import com.fz.childmodule.mclass.data.bean.ErrorWord;
import com.fz.childmodule.mclass.data.bean.PublishFilter;
import com.fz.childmodule.mclass.data.bean.PublishShow;
import com.fz.childmodule.mclass.data.bean.TextbookWord;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class SelectWordPresenter extends FZBasePresenter implements SelectWordContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ClassModel model;
    public SelectWordContract.View view;
    /**
     * SelectWordPresenter$1 sets publishId, grade and volume from the first filter, and
     * loadTextbookWords overwrites them with its arguments.
     */
    public String publishId;
    public int grade;
    public int volume;
    /**
     * Filled by SelectWordPresenter$1 and handed out as the same list by getFilters, so callers
     * see later changes.
     */
    public List<PublishFilter> filters = new ArrayList<>();
    /**
     * The list handed to view.showWords; its order is the error-word entry first, then the
     * publishShow header, then the words.
     */
    public List<Object> displayItems = new ArrayList<>();
    public final String query;
    /**
     * Error words collected by SelectWordPresenter$2; they are kept across reloads and lead every
     * list shown.
     */
    public List<String> errors = new ArrayList<>();
    /**
     * Stays null until SelectWordPresenter$1 finds at least one filter.
     */
    public PublishShow publishShow;

    public SelectWordPresenter(SelectWordContract.View view, ClassModel model, String query) {
        this.view = view;
        this.model = model;
        // Null becomes an empty string because Observable.just in subscribe rejects null.
        this.query = query == null ? "" : query;
        view.setPresenter(this);
    }

    @Override
    public PublishShow getPublishShow() {
        return publishShow;
    }

    @Override
    public List<PublishFilter> getFilters() {
        return this.filters;
    }

    @Override
    public void loadTextbookWords(String publish, String publishId, int grade, int volume) {
        if (PatchProxy.proxy(new Object[]{publish, publishId, grade, volume}, this, changeQuickRedirect, false, 12784,
                new Class[]{String.class, String.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        this.publishId = publishId;
        this.grade = grade;
        this.volume = volume;
        // publishShow is changed in place, not replaced, so it must already exist: calling this
        // before the first load has found a filter throws NullPointerException.
        publishShow.setId(publishId);
        publishShow.setPublish(publish);
        publishShow.setGrade(grade);
        publishShow.setVolume(volume);
        view.showProgress();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getTextbookWords(this.publishId, this.grade, this.volume),
                new FZNetBaseSubscriber<FZResponse<List<TextbookWord>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FZResponse<List<TextbookWord>> listFZResponse) {
                        if (PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 12793,
                                new Class[]{FZResponse.class}, void.class).isSupported) {
                            return;
                        }
                        super.onSuccess(listFZResponse);
                        // Clearing first makes a reload replace the previous textbook's items
                        // rather than add to them.
                        displayItems.clear();
                        if (FZUtils.isNotEmptyList(errors)) {
                            ErrorWord errorWord = new ErrorWord();
                            errorWord.setError(errors);
                            displayItems.add(errorWord);
                        }
                        if (publishShow != null) {
                            displayItems.add(publishShow);
                        }
                        if (listFZResponse.data != null) {
                            displayItems.addAll(listFZResponse.data);
                        }
                        view.showWords(displayItems);
                        view.hideProgress();
                    }

                    @Override
                    public void onFail(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 12794,
                                new Class[]{String.class}, void.class).isSupported) {
                            return;
                        }
                        // A failed reload only hides progress; unlike SelectWordPresenter$4, it
                        // does not call showError.
                        super.onFail(msg);
                        view.hideProgress();
                    }
                }));
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12782, new Class[0], void.class).isSupported) {
            return;
        }
        super.subscribe();
        // This second PatchProxy check lets a replacement skip just the loading, while
        // super.subscribe() above still runs.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12783, new Class[0], void.class).isSupported) {
            view.showProgress();
            // error words for the query, then the publish filters, then the words of the first textbook
            mSubscriptions.add(FZNetBaseSubscription.subscribe(Observable
                            .just(query)
                            .flatMap(new SelectWordPresenter$3(this))
                            .flatMap(new SelectWordPresenter$2(this))
                            .flatMap(new SelectWordPresenter$1(this)),
                    new SelectWordPresenter$4(this)));
        }
    }

}
