/*
 * Base of the request presenters: a subclass builds an Observable from apiService, hands it to
 * execute with a task id string, and overrides onSuccess to match that id, parse the result and
 * call the view. execute runs the request on the shared schedulers, maps any error to an
 * HttpResult through toHttpResult, and subscribes a ResultObserver that holds the task id and this
 * presenter as its listener. The session and api service are fetched once, in the constructor.
 */
package com.x.mgpyh.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.x.mgpyh.R;
import com.x.mgpyh.api.ApiService;
import com.x.mgpyh.app.SessionManager;
import com.x.mgpyh.callback.BaseCallback;
import com.x.mgpyh.model.HttpResult;
import com.x.mgpyh.callback2.ResultListener;
import com.x.mgpyh.callback2.ResultObserver;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import me.darkeet.android.rx.RxTransformers;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public abstract class ApiPresenter<T extends BaseCallback> extends
        BasePresenter<T> implements ResultListener {

    protected SessionManager appSession;
    protected ApiService apiService;

    /**
     * Gathers every subscription that execute creates on this presenter.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public ApiPresenter(Context context, T view) {
        super(context, view);
        this.appSession = SessionManager.getInstance();
        this.apiService = appSession.getApi();
    }

    /**
     * Turns a request error into an HttpResult. For HTTP errors, the server's JSON error body is
     * used, so its code and message reach the toast; a body that is empty or not JSON gives the
     * HTTP status line instead. Other errors get code -1.
     */
    private HttpResult toHttpResult(Throwable throwable) {
        HttpResult result;
        if (throwable instanceof HttpException) {
            try {
                HttpException e = (HttpException) throwable;
                String json = e.response().errorBody().string();
                result = JSON.parseObject(json, HttpResult.class);
            } catch (IOException e) {
                result = new HttpResult(-1, e.getLocalizedMessage());
            } catch (JSONException e) {
                result = null;
            }
            // an empty body parses to null, and a body that is not JSON fails to parse
            if (result == null) {
                result = new HttpResult(-1, throwable.getMessage());
            }
        } else if (throwable instanceof UnknownHostException) {
            // A host that cannot be resolved shows the app's own network error text instead of the
            // exception message.
            result = new HttpResult(-1, context.getString(R.string.string_common_network_error_text));
        } else {
            result = new HttpResult(-1, throwable.getMessage());
        }
        return result;
    }

    /**
     * Empty by default; each task subclass overrides it and matches the ids it passed to execute.
     */
    @Override
    public void onSuccess(String taskId, HttpResult result) {
    }

    /**
     * Only prints the stack trace; no view method is called.
     */
    @Override
    public void onFailure(String taskId, Throwable error) {
        error.printStackTrace();
    }

    /**
     * throttleFirst passes the first item and drops any others that arrive within the next 500 ms.
     * onErrorReturn emits one HttpResult in place of the error and then completes, so the observer
     * receives a failed request as an ordinary result.
     */
    protected void execute(Observable observable, final String taskId) {
        //将要执行的请求合并订阅
        Subscription subscription = observable
                .compose(RxTransformers.applySchedulers())
                .throttleFirst(500L,
                        TimeUnit.MILLISECONDS)
                .onErrorReturn(new Func1<Throwable, HttpResult>() {
                    @Override
                    public HttpResult call(Throwable throwable) {
                        return toHttpResult(throwable);
                    }
                })
                .subscribe(new ResultObserver(taskId, this));

        subscriptions.add(subscription);
    }
}
