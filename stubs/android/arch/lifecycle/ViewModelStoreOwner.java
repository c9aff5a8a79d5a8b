// Stand-in for android.arch.lifecycle:viewmodel 1.1.1 (not served): an owner of a ViewModelStore.
package android.arch.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
