/*
 * Each post serialises the body on the caller's thread, runs the HTTP exchange on ExecutorUtil's
 * executor, and passes the Result with the callback to ResultDispatcher. execute writes the body,
 * reads the whole reply, syncs ServerClock from its time field, then maps code, msg and data into
 * the Result. Any exception along the way replaces that Result with the network error. A client
 * holds only the base URL, read once when with creates it.
 */
package com.free.vpn.core.net;

import android.content.Context;

import com.free.vpn.base.util.ExecutorUtil;
import com.free.vpn.data.result.Result;
import com.free.vpn.data.result.ResultCallback;
import com.free.vpn.data.result.ResultDispatcher;
import com.free.vpn.support.time.ServerClock;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vpn.bucks.best.vpn.master.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a request body as JSON to the API server (base URL R.string.api_base_url) off the main
 * thread and hands the Result back on it. The server answers {code, msg, data, time}; code 0 is
 * success. When the server cannot be reached, or its answer cannot be read, the result has
 * success false and code -17.
 */
public class RequestClient {

    public static final int CODE_NETWORK_ERROR = -17;
    private static final Gson GSON = new Gson();

    private final String baseUrl;

    private RequestClient(Context context) {
        baseUrl = context.getString(R.string.api_base_url);
    }

    public static RequestClient with(Context context) {
        return new RequestClient(context);
    }

    /**
     * The data arrives as a plain JSON value (Boolean, String, Double, Map or List).
     */
    public <T> void post(String path, BaseRequest body, ResultCallback<T> callback) {
        post(path, body, Object.class, callback);
    }

    public <T> void post(final String path, final BaseRequest body, final Type dataType, final ResultCallback<T> callback) {
        // Serialising before the handoff fixes the body as it is at call time, so later changes to
        // the object do not reach the request.
        final String json = GSON.toJson(body);
        ExecutorUtil.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Result<T> result = execute(path, json, dataType);
                ResultDispatcher.dispatch(result, callback);
            }
        });
    }

    private <T> Result<T> execute(String path, String json, Type dataType) {
        Result<T> result = new Result<>();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            // The connect wait is 10 s and the read wait 15 s. A timeout throws and ends as the
            // -17 result.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] chunk = new byte[4096];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
            }
            // getAsJsonObject throws when the reply is not a JSON object, and a missing code makes
            // reply.get("code").getAsInt() throw. Both cases end in the catch.
            JsonObject reply = JsonParser.parseString(buffer.toString("UTF-8")).getAsJsonObject();
            if (reply.has("time")) {
                ServerClock.sync(reply.get("time").getAsLong());
            }
            result.setCode(reply.get("code").getAsInt());
            // For example, code 7 gives success false with the code kept as 7, and any data is
            // still parsed.
            result.setSuccess(result.getCode() == 0);
            if (reply.has("msg")) {
                result.setMessage(reply.get("msg").getAsString());
            }
            JsonElement data = reply.get("data");
            if (data != null && !data.isJsonNull()) {
                // Data that does not fit dataType throws here, so the whole result becomes the
                // network error.
                result.setData(GSON.<T>fromJson(data, dataType));
            }
        } catch (Exception e) {
            // The fresh Result drops anything the try had already set, such as a code read before
            // the data failed to parse. An HTTP status of 400 or above makes getInputStream throw,
            // so those answers also end here.
            result = new Result<>();
            result.setSuccess(false);
            result.setCode(CODE_NETWORK_ERROR);
            result.setMessage(String.valueOf(e));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }
}
