/*
 * Observer base that leaves onSubscribe and onComplete empty so subclasses implement only onNext
 * and onError; the Disposable is not kept, so a subscription cannot be cancelled through it.
 */
package com.example.android_ksbao_stsq.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求的观察者，子类只需处理 onNext 和 onError。
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public abstract void onError(Throwable e);

    @Override
    public void onComplete() {
    }
}
