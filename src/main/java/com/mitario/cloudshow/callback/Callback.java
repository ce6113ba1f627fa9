/*
 * Generic two-step result callback: onSuccess receives a value of type T, and onFinished signals
 * completion.
 */
package com.mitario.cloudshow.callback;

public interface Callback<T> {

    void onSuccess(T result);

    void onFinished();
}
