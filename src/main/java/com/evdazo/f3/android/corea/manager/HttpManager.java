/*
 * Sends JSON or byte bodies by POST on OkHttp's background threads, parses each reply with Gson
 * into the type argument of the caller's ResultCallback, and hands the result or error to the main
 * thread. Each call carries a caller-chosen tag, which is also the token of its main-thread
 * message, so cancelTag both cancels the network calls and drops replies queued but not yet run.
 */
package com.evdazo.f3.android.corea.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class HttpManager {

	private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
	private static final MediaType BYTES = MediaType.parse("application/octet-stream");
	private static final OkHttpClient client = new OkHttpClient();
	private static final Gson gson = new Gson();
	/** Posts each reply with its call's tag as the token, so that cancelTag removes the ones not yet run. */
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static void postAsync(String url, String json, ResultCallback callback, Object tag) {
		post(url, RequestBody.create(JSON, json), callback, tag);
	}

	public static void postAsync(String url, byte[] data, ResultCallback callback, Object tag) {
		post(url, RequestBody.create(BYTES, data), callback, tag);
	}

	/** Cancels the pending calls of the tag: their callbacks do not run. */
	public static void cancelTag(Object tag) {
		client.cancel(tag);
		mainHandler.removeCallbacksAndMessages(tag);
	}

	private static void post(String url, RequestBody body, final ResultCallback callback, Object tag) {
		// deliver reads this tag back as the message token, so the request and its message share
		// one object.
		final Request request = new Request.Builder().url(url).post(body).tag(tag).build();
		final Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Request req, IOException e) {
				deliver(call, callback, request, null, e);
			}

			@Override
			public void onResponse(Response response) {
				try {
					// Gson reads the whole body into callback.mType; a body that fails to read or
					// parse reaches onError instead.
					Object result = gson.fromJson(response.body().string(), callback.mType);
					deliver(call, callback, request, result, null);
				} catch (Exception e) {
					deliver(call, callback, request, null, e);
				}
			}
		});
	}

	private static void deliver(final Call call, final ResultCallback callback, final Request request,
			final Object result, final Exception error) {
		// Posting at the current uptime runs the message as soon as the main looper is free, and
		// the token lets removeCallbacksAndMessages find it.
		mainHandler.postAtTime(new Runnable() {
			@Override
			public void run() {
				// A call canceled after its reply was queued is still dropped here, and a null
				// callback gets nothing.
				if (call.isCanceled() || callback == null) {
					return;
				}
				if (error != null) {
					callback.onError(request, error);
				} else {
					callback.onResponse(result);
				}
			}
		}, request.tag(), SystemClock.uptimeMillis());
	}

	/** The reply is parsed into the callback's own type argument. Both methods run on the main thread. */
	public static abstract class ResultCallback<T> {
		final Type mType;

		public ResultCallback() {
			// The type argument comes from the subclass's declared superclass, so new
			// ResultCallback<Response4Java<X>>() {} yields Response4Java<X>; a superclass without
			// type arguments leaves Object.class.
			Type superclass = getClass().getGenericSuperclass();
			mType = superclass instanceof ParameterizedType
					? ((ParameterizedType) superclass).getActualTypeArguments()[0] : Object.class;
		}

		public abstract void onError(Request request, Exception e);

		public abstract void onResponse(T response);
	}
}
