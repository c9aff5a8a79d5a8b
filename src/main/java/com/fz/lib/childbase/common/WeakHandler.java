package com.fz.lib.childbase.common;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Wraps a Handler so that neither the message callback nor posted runnables are kept alive by the
 * queue: the callback lives as long as this wrapper, and a runnable posted weakly only while its
 * caller holds it.
 */
public class WeakHandler {
public static ChangeQuickRedirect changeQuickRedirect;
  public final ExecHandler execHandler;
  public final ChainedRef refChain;
  public Lock lock = new ReentrantLock();
  /** The callback held for as long as this wrapper lives; the inner handler only holds it weakly. */
  public final Handler.Callback callback;

  /**
   * Constructor associates this handler with the Looper for the current
   * thread and takes a callback interface in which you can handle
   * messages. If this thread does not have a looper, this handler
   * won't be able receive messages so an exception is thrown.
   *
   * @param callback Callback interface in which to handle messages, or null.
   */
  public WeakHandler(@Nullable Handler.Callback callback) {
    // Head node with a null runnable. It is never posted or unlinked, and every posted node is
    // chained after it.
    refChain = new ChainedRef(lock, null);
    this.callback = callback;
    execHandler = new ExecHandler(new WeakReference<Handler.Callback>(callback));
  }

  /**
   * Default constructor associates this handler with the Looper for the
   * current thread. If this thread does not have a looper, this handler
   * won't be able receive messages so an exception is thrown.
   *
   * When using this constructor provide your own static nested Callback class
   * with WeakReference to your parent class inside to avoid possible memory leak.
   * @see WeakHandler#WeakHandler(Handler.Callback)
   */
  public WeakHandler() {
    refChain = new ChainedRef(lock, null);
    // Without a callback, handleMessage ignores every message; only posted runnables do anything.
    callback = null;
    execHandler = new ExecHandler();
  }

  /**
   * This method is a wrapper for the access to inner {@link Handler} object method
   * @see Handler#sendMessage(Message)
   */
  public final boolean sendMessage(Message msg) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect,false, 27502,new Class[]{Message.class},Boolean.TYPE);
    if(result.isSupported){
      return (Boolean) result.result;
    }
    return execHandler.sendMessage(msg);
  }

  /**
   * This method is a wrapper for the access to inner {@link Handler} object method
   * @see Handler#sendEmptyMessage(int)
   */
  public final boolean sendEmptyMessage(int what) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(what)}, this, changeQuickRedirect,false, 27503,new Class[]{int.class},Boolean.TYPE);
    if(result.isSupported){
      return (Boolean) result.result;
    }
    return execHandler.sendEmptyMessage(what);
  }

  /**
   * This method is a wrapper for the access to inner {@link Handler} object method
   * @see Handler#sendEmptyMessageDelayed(int, long)
   */
  public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(what),new Long(delayMillis)}, this, changeQuickRedirect,false, 27504,new Class[]{int.class,long.class},Boolean.TYPE);
    if(result.isSupported){
      return (Boolean) result.result;
    }
    return execHandler.sendEmptyMessageDelayed(what, delayMillis);
  }

  /**
   * This method is a wrapper for the access to inner {@link Handler} object method
   * @see Handler#sendMessageDelayed(Message, long)
   */
  public final boolean sendMessageDelayed(Message msg, long delayMillis) {
    return execHandler.sendMessageDelayed(msg, delayMillis);
  }

  /**
   * Posts the runnable to run after the delay. Unlike {@link #postWeakDelayed}, the queue holds
   * the runnable itself, so callers may post one they keep no reference to;
   * removeCallbacksAndMessages(null) still drops it.
   */
  public final boolean postDelayed(Runnable r, long delayMillis) {
    return execHandler.postDelayed(r, delayMillis);
  }

  /**
   * Posts the runnable wrapped so that the handler only holds it weakly.
   */
  public final boolean postWeakDelayed(Runnable r, long delayMillis) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{r,new Long(delayMillis)}, this, changeQuickRedirect,false, 27498,new Class[]{Runnable.class,long.class},Boolean.TYPE);
    if(result.isSupported){
      return (Boolean) result.result;
    }

    // The queue holds the WeakRunnable, not r. The chain keeps that wrapper alive until it runs.
    return execHandler.postDelayed(this.getWeakRunnable(r), delayMillis);
  }

  /**
   * This method is a wrapper for the access to inner {@link Handler} object method
   * @see Handler#removeCallbacksAndMessages(Object)
   */
  public final void removeCallbacksAndMessages(Object token) {
    if(PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect,false, 27511,new Class[]{Object.class},Void.TYPE).isSupported)
    {
      return;
    }
    execHandler.removeCallbacksAndMessages(token);
  }

  /**
   * This method is a wrapper for the access to inner {@link Handler} object method
   * @see Handler#removeMessages(int)
   */
  public final void removeMessages(int what) {
    if(PatchProxy.proxy(new Object[]{new Integer(what)}, this, changeQuickRedirect,false, 27509,new Class[]{int.class},Void.TYPE).isSupported)
    {
      return;
    }
    execHandler.removeMessages(what);
  }

  public static class ExecHandler extends Handler {public static ChangeQuickRedirect changeQuickRedirect;
    public final WeakReference<Handler.Callback> callbackRef;

    public ExecHandler() {
      this.callbackRef = null;
    }
    public ExecHandler(WeakReference<Callback> weakReference) {
      this.callbackRef = weakReference;
    }

    @Override
    public void handleMessage(@NonNull final Message msg) {
      if(PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect,false, 27519,new Class[]{Message.class},Void.TYPE).isSupported){
        return;
      }
      if (callbackRef == null) {
        return;
      }

      Handler.Callback callback = callbackRef.get();
      if (callback == null) {
        return;
      }

      callback.handleMessage(msg);
    }
  }

  /**
   * Doubly linked node. Every node of one WeakHandler shares that handler's lock, so links change
   * under a single lock.
   */
  public static class ChainedRef {public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public Lock lock;
    @NonNull
    public final WeakRunnable weakRunnable;

    @Nullable
    public ChainedRef previous;

    @Nullable
    public  ChainedRef next;

    /**
     * runnable is null only for the head node.
     */
    public ChainedRef(@NonNull Lock lock, @NonNull Runnable runnable) {
      this.lock = lock;
      this.weakRunnable = new WeakRunnable(new WeakReference<Runnable>(runnable), new WeakReference<ChainedRef>
          (this));
    }

    /**
     * Inserts the candidate directly after this node.
     */
    public void add(@NonNull ChainedRef candidate) {
      if(PatchProxy.proxy(new Object[]{candidate}, this, changeQuickRedirect,false, 27517,new Class[]{ChainedRef.class},Void.TYPE).isSupported){
        return;
      }
      lock.lock();
      try {
        if (next != null) {
          next.previous = candidate;
        }

        candidate.next = next;
        next = candidate;
        candidate.previous = this;
      } finally {
        lock.unlock();
      }
    }

    /**
     * Clears its own links, so a second call changes nothing and still returns the same wrapper.
     */
    private WeakRunnable remove() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false, 27516,new Class[0],WeakHandler.WeakRunnable.class);
      if(result.isSupported){
         return (WeakRunnable) result.result;
      }
      lock.lock();
      try {
        if (previous != null) {
          previous.next = next;
        }

        if (next != null) {
          next.previous = previous;
        }

        previous = null;
        next     = null;

        return weakRunnable;
      } finally {
        lock.unlock();
      }
    }
  }

  /**
   * Holds the task and its node weakly. The node owns this wrapper strongly, so the chain keeps it
   * alive while it is queued.
   */
  public static class WeakRunnable implements Runnable {public static ChangeQuickRedirect changeQuickRedirect;
    public final WeakReference<Runnable> runnableRef;
    public final WeakReference<ChainedRef> refRef;

    public WeakRunnable(WeakReference<Runnable> runnableRef, WeakReference<ChainedRef> refRef) {
      this.runnableRef = runnableRef;
      this.refRef = refRef;
    }

    @Override
    public void run() {
      if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false, 27520,new Class[0],Void.TYPE).isSupported){
        return;
      }
      Runnable runnable = this.runnableRef.get();
      ChainedRef ref = this.refRef.get();

      // Unlinks before running, so the node leaves the chain even when the runnable was already
      // collected or throws.
      if (ref != null) {
        ref.remove();
      }

      if (runnable != null) {
        runnable.run();
      }
    }
  }

  private WeakRunnable getWeakRunnable(@NonNull Runnable r) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{r}, this, changeQuickRedirect,false, 27515,new Class[]{Runnable.class},WeakRunnable.class);
    if(result.isSupported){
      return (WeakRunnable) result.result;
    }
    if (r == null) {
      throw new NullPointerException("Runnable can't be null");
    }

    // Shares the handler's lock so that add and remove on any node guard the same chain.
    ChainedRef token = new ChainedRef(lock, r);

    this.refChain.add(token);

    return token.weakRunnable;
  }
}
