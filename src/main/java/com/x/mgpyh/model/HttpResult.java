/*
 * Holds the reply of either API, with data as an untyped Object that callers convert themselves.
 * isSuccess serves the main API's form and isHttpOk the mall API's form, and each reads only its
 * own field. So for a mall reply isSuccess stays false, and for a main reply isHttpOk is false,
 * because code stays 0.
 */
package com.x.mgpyh.model;

/**
 * Reply envelope of every API call. The main API replies {success, message, data}; the mall API
 * replies {code, msg, data, update_time, is_end}, where code 200 means ok.
 */
public class HttpResult {

    private int code;
    private boolean success;
    private String message;
    private String msg;
    /**
     * Left as an Object; SearchWordPresenter turns it into text with toString.
     */
    private Object data;
    private String update_time;
    private boolean is_end;

    public HttpResult() {
    }

    /**
     * A locally made failure; the text is readable through both getMessage and getMsg.
     */
    public HttpResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
        this.message = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isHttpOk() {
        // Only exactly 200 counts, so 201 or 0 both return false.
        return code == 200;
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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Returns false until setIs_end is called.
     */
    public boolean is_end() {
        return is_end;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }
}
