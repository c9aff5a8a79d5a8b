/*
 * Retrofit call-adapter factory that accepts service methods returning Observable, Single or
 * Completable and gives each one a SelfRxJavaCallAdapter. For each method it reads the first
 * CacheTime annotation as an integer cache time. It then works out from the generic return type
 * whether the caller wants the raw Response, a Result wrapper or only the body. Those flags, the
 * factory's scheduler and the async setting all go to the adapter. Other return types are declined
 * so that Retrofit can ask its other factories.
 */
package com.fz.lib.net.cache;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.annotations.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.Result;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;

public class SelfRxJavaCallAdapterFactory extends CallAdapter.Factory
{
   /**
    * Static hook that PatchProxy checks at the start of get; when it reports a supported result,
    * that result is returned and the method body does not run.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Optional scheduler passed on to every adapter this factory creates; create() leaves it null.
    */
   @Nullable
   public final Scheduler scheduler;
   /**
    * Passed to every adapter together with the scheduler; create() sets it to false.
    */
   public final boolean async;


   /**

    * Calls run synchronously on the subscribing thread; a CacheTime annotation on the service

    * method caches the response.

    */

   public static SelfRxJavaCallAdapterFactory create() {

     return new SelfRxJavaCallAdapterFactory(null, false);

   }


   public SelfRxJavaCallAdapterFactory(@Nullable final Scheduler scheduler, final boolean async)
   {
      this.scheduler = scheduler;
      this.async = async;
   }

   @Override
   public CallAdapter<?, ?> get(final Type returnType, final Annotation[] annotations,
                                final Retrofit retrofit)
   {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{returnType, annotations, retrofit}, this, changeQuickRedirect, false, 30414, new Class[]{Type.class, Annotation[].class, Retrofit.class}, CallAdapter.class);
      if (patchResult.isSupported) {
         return (CallAdapter<?, ?>) patchResult.result;
      }
      Class<?> rawType = CallAdapter.Factory.getRawType(returnType);
      boolean isSingle = rawType == Single.class;
      boolean isCompletable = rawType == Completable.class;
      // Returning null tells Retrofit that this factory cannot adapt the type, so it moves on to
      // the next registered factory; for example, a method returning Call<User> ends here.
      if (rawType != Observable.class && !isSingle && !isCompletable)
      {
         return null;
      }

      int cacheTime = 0;
      // The break means only the first CacheTime annotation counts, and with a null or empty array
      // cacheTime stays 0; for example, @CacheTime("60") gives 60.
      if(annotations!=null && annotations.length>0)
      {
         for(Annotation annotation:annotations)
         {
            if(annotation instanceof CacheTime)
            {
               CacheTime anno = (CacheTime)annotation;
               String value = anno.value();
               try
               {
                  cacheTime = Integer.parseInt(value);
               }
               catch(Exception e)
               {
                  // an unparsable value leaves the cache time at 0
               }
               break;
            }
         }
      }

      // Collect some information about the type for us later.
      final boolean isResult;
      final boolean isBody;
      final Type responseType;
      // Completable has no type argument, so it is handled before the parameterization check: the
      // response type is Void, body mode is on, and true goes in the slot where the general call
      // at the end passes false.
      if (isCompletable)
      {
         return new SelfRxJavaCallAdapter<>(Void.class, scheduler, async, false, true, false, true, cacheTime);
      }
      // A raw Observable or Single gives no type to convert, so setup fails here; a raw Single
      // produces the message that begins "Single return type".
      if (!(returnType instanceof ParameterizedType))
      {
         String name = isSingle ? "Single" : "Observable";
         throw new IllegalStateException(name
                                                 + " return type must be parameterized"
                                                 + " as "
                                                 + name
                                                 + "<Foo> or "
                                                 + name
                                                 + "<? extends Foo>");
      }
      // Takes the upper bound of the first type argument, so Observable<? extends User> and
      // Observable<User> both yield User.
      Type observableType = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) returnType);
      Class<?> rawObservableType = CallAdapter.Factory.getRawType(observableType);
      // Response<Foo> asks for the full HTTP response: responseType becomes Foo and both flags are
      // false, so Observable<Response<User>> gives responseType User.
      if (rawObservableType == Response.class)
      {
         if (!(observableType instanceof ParameterizedType))
         {
            throw new IllegalStateException(
                    "Response must be parameterized"
                            + " as Response<Foo> or Response<? extends Foo>");
         }
         responseType = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) observableType);
         isResult = false;
         isBody = false;
      }
      else if (rawObservableType == Result.class)
      {
         if (!(observableType instanceof ParameterizedType))
         {
            throw new IllegalStateException("Result must be parameterized"
                                                    + " as Result<Foo> or Result<? extends Foo>");
         }
         // Result<Foo> unwraps to Foo in the same way as Response, but the adapter receives
         // isResult set to true.
         responseType = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) observableType);
         isResult = true;
         isBody = false;
      }
      else
      {
         // Any other type is the body itself, so Single<User> gives responseType User with isBody
         // set to true.
         responseType = observableType;
         isResult = false;
         isBody = true;
      }

      // isSingle is passed through here, and the Completable slot is false.
      return new SelfRxJavaCallAdapter<>(responseType, scheduler, async, isResult, isBody, isSingle, false, cacheTime);
   }
}
