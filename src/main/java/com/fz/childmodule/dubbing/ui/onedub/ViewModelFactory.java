/*
 * Lazily created, process-wide factory that builds ViewModels through the inherited no-argument
 * constructor path.
 */
package com.fz.childmodule.dubbing.ui.onedub;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * volatile keeps other threads from seeing the reference before the object is fully
     * constructed under double-checked locking.
     */
    public volatile static ViewModelFactory instance;

    public static ViewModelFactory getInstance() {
        if (null == instance) {
            synchronized (ViewModelFactory.class) {
                // Rechecking inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (null == instance) {
                    instance = new ViewModelFactory();
                }
            }
        }
        return instance;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // NewInstanceFactory instantiates the class by its no-argument constructor, so a ViewModel
        // without one fails here.
        return super.create(modelClass);
    }
}
