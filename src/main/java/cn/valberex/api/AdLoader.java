/*
 * Sends requests to the content server on a pool of three background threads and posts each
 * outcome back through a main-thread Handler. request queues call, which builds the URL from the
 * server_url string plus a relative path, sends a POST when a body is given, reads the answer and
 * checks its code before handing the data part to a Parser. Parsers come from of, which fills
 * public fields by reflection, and from listOf, which maps a JSON array item by item. I/O failures
 * reach onError, server or parse trouble reaches onFailure, and parsed data reaches onSuccess.
 */
package cn.valberex.api;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import cn.valberex.model.Cartoon;
import cn.valberex.model.CommentPage;
import cn.valberex.ui.around.ShowBean;
import cn.valberex.weiniang.R;

import com.lostip.sdk.custom.LostipCustomDetail;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The content server's API. Requests run off the main thread; answers come back on it. The
 * server's base address is the server_url setting. Every answer is {"code":0,"data":...}, or a
 * non-zero code with a message.
 */
public class AdLoader {
    /** Turns the data part of an answer into the callback's type. */
    public interface Parser<T> {
        /**
         * data is the answer's data member as org.json returns it, e.g. a JSONObject for an of
         * parser or a JSONArray for listOf.
         */
        T parse(Object data) throws JSONException;
    }

    /**
     * At most three requests run at once; further ones wait in the pool's queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Callbacks are posted here so they can touch views directly.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void loadComments(Context context, int id, int offset, int limit, ResultCallback<CommentPage> callback) {
        // offset and limit page the list, e.g. offset 20 with limit 10 asks for the third page of
        // ten.
        request(context, "comments?id=" + id + "&offset=" + offset + "&limit=" + limit, null, of(CommentPage.class), callback);
    }

    public static void submitComment(Context context, int id, String text, long timeMillis, ResultCallback<CommentPage> callback) {
        // Only the text is URL-encoded; id and time are plain digits. The reply is parsed as a
        // CommentPage.
        String form = "id=" + id + "&time=" + timeMillis + "&text=" + Uri.encode(text);
        // getBytes uses the platform charset, but the encoded form is all ASCII, so the bytes are
        // the same in any case.
        request(context, "comments", form.getBytes(), of(CommentPage.class), callback);
    }

    public static void loadCartoonDetail(Context context, int id, ResultCallback<Cartoon> callback) {
        request(context, "cartoon?id=" + id, null, of(Cartoon.class), callback);
    }

    /** viewType 0 items belong to the upper grid, the others to the lower one. */
    public static void loadRecommendPage(Context context, int offset, int limit, ResultCallback<List<Cartoon>> callback) {
        request(context, "recommend?offset=" + offset + "&limit=" + limit, null, listOf(of(Cartoon.class)), callback);
    }

    public static void loadAd(Context context, int slot, ResultCallback<List<LostipCustomDetail>> callback) {
        request(context, "ad?slot=" + slot, null, listOf(of(LostipCustomDetail.class)), callback);
    }

    public static void loadAroundShows(Context context, int offset, int limit, ResultCallback<List<ShowBean>> callback) {
        request(context, "shows?offset=" + offset + "&limit=" + limit, null, listOf(of(ShowBean.class)), callback);
    }

    /** Uploads a picture file; the answer is the address it is served at. */
    public static void uploadImage(Context context, String path, ResultCallback<String> callback) {
        // The file is read fully into memory on a pool thread and sent synchronously from that
        // same thread, instead of going through request.
        executor.execute(() -> {
            try (InputStream in = new FileInputStream(path)) {
                call(context, "upload", readAll(in), data -> (String) data, callback);
            } catch (IOException e) {
                // This also covers a missing or unreadable file. call handles its own network
                // failures.
                deliverError(context, callback, e);
            }
        });
    }

    public static void publishShow(Context context, String content, String[] urls, ResultCallback<ShowBean> callback) {
        // Addresses are joined with commas before encoding, e.g. a and b become a,b and then
        // a%2Cb.
        String form = "content=" + Uri.encode(content) + "&urls=" + Uri.encode(android.text.TextUtils.join(",", urls));
        request(context, "shows", form.getBytes(), of(ShowBean.class), callback);
    }

    /**
     * GET (body null) or POST the path, relative to the server address, and parse the data of
     * the answer.
     */
    public static <T> void request(final Context context, final String path, final byte[] body,
                                   final Parser<T> parser, final ResultCallback<T> callback) {
        executor.execute(() -> call(context, path, body, parser, callback));
    }

    private static <T> void call(Context context, String path, byte[] body, Parser<T> parser, ResultCallback<T> callback) {
        JSONObject answer;
        try {
            // The path is appended as is, so server_url must end with a slash: paths like
            // comments?id=3 have none.
            HttpURLConnection conn = (HttpURLConnection) new URL(context.getString(R.string.server_url) + path).openConnection();
            // The request waits at most 5 s to connect and 10 s between reads. A timeout is an
            // IOException and goes to onError.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            // Without a body the request stays a GET.
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            }
            // getResponseCode sends the request if it has not gone yet.
            int status = conn.getResponseCode();
            // A status of 400 or above is read from the error stream, which can be null when the
            // server sent no body.
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            // Answers are decoded as UTF-8.
            String text = in == null ? "" : new String(readAll(in), "UTF-8");
            conn.disconnect();
            // A blank answer gives NO_DATA when the status is a success. Otherwise the error is
            // named by the status, e.g. HTTP 404.
            if (text.trim().isEmpty()) {
                deliver(context, callback, null, status < 400 ? LoadError.NO_DATA : new LoadError("HTTP " + status));
                return;
            }
            // A non-JSON answer, such as an HTML page, lands in the JSONException branch.
            answer = new JSONObject(text);
        } catch (IOException e) {
            deliverError(context, callback, e);
            return;
        } catch (JSONException e) {
            deliver(context, callback, null, new LoadError("无法解析服务器的回答"));
            return;
        }
        // A missing code counts as -1, so {"code":0} passes but {"data":[]} fails.
        if (answer.optInt("code", -1) != 0) {
            deliver(context, callback, null, new LoadError(answer.optString("message", "服务器出错")));
            return;
        }
        Object data = answer.opt("data");
        // JSONObject.NULL covers "data":null. An empty array still counts as data and parses to an
        // empty list.
        if (data == null || data == JSONObject.NULL) {
            deliver(context, callback, null, LoadError.NO_DATA);
            return;
        }
        try {
            deliver(context, callback, parser.parse(data), null);
        } catch (JSONException | RuntimeException e) {
            deliver(context, callback, null, new LoadError("无法解析服务器的回答"));
        }
    }

    private static <T> void deliver(final Context context, final ResultCallback<T> callback, final T data, final LoadError failure) {
        // Posting keeps every callback on the main thread, in the order the outcomes were posted.
        mainHandler.post(() -> {
            if (failure != null) {
                callback.onFailure(context, failure);
            } else {
                callback.onSuccess(context, data);
            }
        });
    }

    private static <T> void deliverError(final Context context, final ResultCallback<T> callback, IOException e) {
        // If e.getMessage is null, the text ends in null.
        final LoadError error = new LoadError("网络连接失败: " + e.getMessage());
        mainHandler.post(() -> callback.onError(context, error));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Reads until read returns -1, so a 20000-byte answer takes at least three reads with this
        // 8192-byte buffer.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static <T> Parser<List<T>> listOf(final Parser<T> item) {
        return data -> {
            // A value that is not an array throws ClassCastException, which call reports as a
            // parse error.
            JSONArray array = (JSONArray) data;
            List<T> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // array.get(i) can be JSONObject.NULL, and the item parser then receives it as is.
                list.add(item.parse(array.get(i)));
            }
            return list;
        };
    }

    /** Fills the public fields of a new T from the answer's members of the same names. */
    public static <T> Parser<T> of(final Class<T> type) {
        return data -> {
            JSONObject o = (JSONObject) data;
            try {
                // type needs an accessible no-argument constructor; a reflective failure is
                // rethrown as JSONException.
                T item = type.newInstance();
                // Only public fields, including inherited ones, are filled; all others keep their
                // defaults.
                for (Field field : type.getFields()) {
                    // Absent or null members are skipped, so the field keeps its default, e.g. 0
                    // for an int.
                    if (!o.isNull(field.getName())) {
                        field.set(item, value(o.get(field.getName()), field.getType(), field.getGenericType()));
                    }
                }
                return item;
            } catch (ReflectiveOperationException e) {
                throw new JSONException(e.toString());
            }
        };
    }

    private static Object value(Object value, Class<?> type, Type generic) throws JSONException {
        // Any JSON number is accepted and truncated, e.g. 3.9 becomes 3 for an int field.
        if (type == int.class || type == Integer.class) {
            return ((Number) value).intValue();
        } else if (type == long.class) {
            return ((Number) value).longValue();
        } else if (type == String.class) {
            // Any value becomes text here, e.g. the number 12 becomes "12".
            return value.toString();
        } else if (type == String[].class) {
            JSONArray array = (JSONArray) value;
            String[] texts = new String[array.length()];
            for (int i = 0; i < texts.length; i++) {
                texts[i] = array.getString(i);
            }
            return texts;
        } else if (type == List.class) {
            // The element type comes from the field's declared generic type, e.g. ChapterItem for
            // List<ChapterItem>.
            return listOf(of((Class<?>) ((ParameterizedType) generic).getActualTypeArguments()[0])).parse(value);
        }
        // Every other type is parsed as a nested JSON object into a new instance, as with
        // Cartoon's adDetail.
        return of(type).parse(value);
    }
}
