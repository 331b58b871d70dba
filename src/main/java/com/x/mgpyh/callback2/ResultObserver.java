/*
 * Adapts RxJava results to a ResultListener held only weakly. onNext casts each item to HttpResult
 * and forwards it with the observer's tag; onError forwards the throwable. If the listener has
 * been collected, both calls do nothing.
 */
package com.x.mgpyh.callback2;

import com.x.mgpyh.model.HttpResult;

import java.lang.ref.WeakReference;

import rx.Observer;

/**
 * Function: 回调监听类.
 * 1、内部持有弱引用，避免了内存泄露（当回调还在执行的时候，Activity退出时）
 */
public class ResultObserver implements Observer {

    private String tag;
    private WeakReference<ResultListener> listener;

    /**
     * 创建回调，注意构建时 ResultListener 参数，请传递
     * 当前界面实例对象以便在 onSuccess() 方法中能操作界
     * 面对象；
     *
     * @param tag      request tag
     * @param listener result listener callback
     */
    public ResultObserver(String tag, ResultListener listener) {
        this.tag = tag;
        this.listener = new WeakReference<>(listener);
    }

    public void notifySuccess(HttpResult result) {
        // If the listener has been garbage collected, the result is silently dropped.
        ResultListener resultListener = listener.get();
        if (resultListener != null) {
            resultListener.onSuccess(tag, result);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        ResultListener resultListener = listener.get();
        if (resultListener != null) {
            resultListener.onFailure(tag, e);
        }
    }

    @Override
    public void onNext(Object o) {
        // Any emitted item that is not an HttpResult throws ClassCastException here.
        notifySuccess((HttpResult) o);
    }

}
