package com.fz.childmodule.mclass.ui_institution.contract;

import android.content.Context;
import com.fz.childmodule.mclass.data.bean.ClassTimeMeta;
import com.fz.childmodule.mclass.data.bean.ForwardClassTime;
import com.fz.childmodule.mclass.data.impl.IChooseMaterial;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.List;

/**
 * Contract of FZSelectClassTimeContract: the pieces FZSelectClassTimeContract.Presenter, FZSelectClassTimeContract.View gathered as its nested types.
 */
public interface FZSelectClassTimeContract {

    /**
     * Presenter for choosing a class time.
     */
    interface Presenter extends FZIBasePresenter {
        void fetchClassTimes();

        String getClassName();

        List<ClassTimeMeta> getClassTimes();

        ForwardClassTime getForwardClassTime();

        /**
         * Index refers to the list returned by getClassTimes.
         */
        void removeClassTime(int index);

        /**
         * Index selects one class by its position.
         */
        void selectClass(int index);
    }

    /**
     * View for class time selection; materials may be any subtype of IChooseMaterial.
     */
    interface View extends FZIBaseView<FZSelectClassTimeContract.Presenter> {
        Context getContext();

        void showClassList();

        /**
         * The wildcard lets a list of any IChooseMaterial implementation be passed.
         */
        void showMaterials(List<? extends IChooseMaterial> materials);

        void hideNextButton();

        void showNextButton();
    }
}
