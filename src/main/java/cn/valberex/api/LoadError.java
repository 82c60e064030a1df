/*
 * Carries a user-facing message. NO_DATA is one shared instance, used whenever an answer has no
 * data.
 */
package cn.valberex.api;

/**
 * Why a request gave no data; message is shown to the user.
 */
public class LoadError {
    public static final LoadError NO_DATA = new LoadError("暂无数据");

    public final String message;

    public LoadError(String message) {
        this.message = message;
    }
}
