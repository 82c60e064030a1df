package cn.valberex.api;

import android.content.Context;

/**
 * Result of a request to the content server, delivered on the main thread.
 */
public abstract class ResultCallback<T> {
    /** The server answered with data. */
    public abstract void onSuccess(Context context, T data);

    /** The server answered with an error or with nothing. */
    public abstract void onFailure(Context context, LoadError error);

    /** No answer could be had, e.g. the server is not running. */
    public abstract void onError(Context context, LoadError error);
}
