package com.hd.trans.network.bean;

/**
 * The envelope of every api/v4 answer: code 200 is success, 401 an invalid or expired token.
 */
public class DataResponse {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_TOKEN_INVALID = 401;

    protected int code;
    protected String message;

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

    public boolean isResponseSuccess() {
        return code == CODE_SUCCESS;
    }

    public boolean isTokenInvalid() {
        return code == CODE_TOKEN_INVALID;
    }

    @Override
    public String toString() {
        return "DataResponse{code=" + code + ", message='" + message + "'}";
    }
}
