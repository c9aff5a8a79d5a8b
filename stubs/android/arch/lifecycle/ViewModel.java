// Stand-in for android.arch.lifecycle:viewmodel 1.1.1 (not served; support-fragment 28 needs it):
// ViewModel, state that outlives configuration changes; onCleared runs when its store is cleared.
package android.arch.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
