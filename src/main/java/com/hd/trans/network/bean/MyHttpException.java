package com.hd.trans.network.bean;

import retrofit2.Response;

import com.google.gson.Gson;

public class MyHttpException extends RuntimeException {
  private final transient Response<?> response;
  private int code;
  private String message;


  /**
   * The body is read once here, so errorBody() cannot be read again by later code.
   */
  public MyHttpException(Response<?> response) throws Exception {

    Gson gson = new Gson();
    // code and message come from the JSON error body
    DataResponse errorResponse = gson.fromJson(response.errorBody().string(), DataResponse.class);

    // super() is never given a message, so getMessage() returns null. Use message() for the parsed
    // text.
    code = errorResponse.getCode();
    message = errorResponse.getMessage();

    this.response = response;
  }

  public int code() {
    return code;
  }

  public String message() {
    return message;
  }

  /**
   * The full HTTP response. This may be null if the exception was serialized.
   */
  public Response<?> response() {
    return response;
  }
}
