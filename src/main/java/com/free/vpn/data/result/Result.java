package com.free.vpn.data.result;

/**
 * The outcome of a call: success, the data, and the server's code and message (code -17 when the
 * server could not be reached).
 */
public class Result<T> {

    private boolean success;
    private T data;
    private int code;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
