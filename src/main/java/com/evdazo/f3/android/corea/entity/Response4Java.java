package com.evdazo.f3.android.corea.entity;

/** The servers' reply envelope: {"success": ..., "message": ..., "data": ...}. */
public class Response4Java<T> {

	private boolean success;
	private String message;
	private T data;

	public boolean success() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	public T getData() {
		return data;
	}
}
