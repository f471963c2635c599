/*
 * Turns HTTP bodies from an AI translation service into AiTransResponse objects, and turns request
 * objects into JSON bodies through Gson. The factory returns one shared response converter
 * whatever type is asked for, and a new Gson-backed request converter on each call. The response
 * converter reads the whole body once as a string and branches on its content type. JSON-like
 * bodies are read as error objects, text bodies as a run of output fragments, and any other type
 * becomes a fixed failure response.
 */
package com.hd.trans.network;

import buffer.BodyBuffer;
import buffer.DeviceInfo;

import http.CloseClickListener;
import http.LanguageSelectDialog;
import http.ResponseBody;

import converter.BaseRowBinding;
import converter.Converter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import com.hd.trans.network.bean.aiTrans.AiTransError;
import com.hd.trans.network.bean.aiTrans.AiTransResponse;
import com.hd.trans.network.bean.aiTrans.AiTransSseFrg;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GPTConverterFactory extends Converter.Factory {

  private final Gson gson;

  /**
   * Create an instance using a default {@link Gson} instance for conversion.
   */
  public static GPTConverterFactory create() {
    return create(new Gson());
  }

  /**
   * Create an instance using {@code gson} for conversion.
   */
  public static GPTConverterFactory create(Gson gson) {
    return new GPTConverterFactory(gson);
  }

  private GPTConverterFactory(Gson gson) {
    if (gson == null) throw new NullPointerException("gson == null");
    this.gson = gson;
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                          Annotation[] annotations, BaseRowBinding retrofit) {
    // The requested type and annotations are ignored, so every response body of the service is
    // read as an AiTransResponse by this one shared instance.
    return StringResponseBodyConverter.INSTANCE;
  }

  @Override
  public Converter<?, CloseClickListener> requestBodyConverter(Type type,
                                                               Annotation[] parameterAnnotations, Annotation[] methodAnnotations, BaseRowBinding retrofit) {
    // Gson looks the adapter up by the declared parameter type, so the body is written with that
    // type's fields rather than those of the value's runtime class.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  public static final class StringResponseBodyConverter implements Converter<ResponseBody, AiTransResponse> {

    public static final StringResponseBodyConverter INSTANCE = new StringResponseBodyConverter();

    private final Gson gson=new Gson();

    @Override
    public AiTransResponse convert(ResponseBody value) throws IOException {
      // Every branch below works on this one string, and the error results keep it as their third
      // argument.
      String v=value.string();
      Log.e("AiTransResponse","type = "+value.contentType().value+v);

      Log.e("AiTransResponse",v);

      // This is a substring match on the type text, so any type containing "application" takes
      // this branch before the "text" test is tried.
      if(value.contentType().value.contains("application")){
        //错误信息
        AiTransError transError=gson.fromJson(v,AiTransError.class);
        if(transError!=null){
          // Code 100422 keeps its code but gets a fixed not-logged-in message in place of the
          // server's message. Every result built in this converter ends with "DONE".
          if(transError.getCode()==100422){
            return new AiTransResponse(
                transError.getCode(),
                "账号未登录，无法与我建立对话哦。",v,"DONE");
          }

          return new AiTransResponse(
              transError.getCode(),
              transError.getMessage(),v,"DONE");
        }
        // This is reached when Gson returns null for the error parse, as it does for an empty
        // string. The same text is then parsed as an AiTransResponse.
        return gson.fromJson(v,AiTransResponse.class);
      }else if(value.contentType().value.contains("text")){
        //正常信息，需要组合字符串
        StringBuilder builder=new StringBuilder();
        // Each lazy match runs from a {"output": opener to the first closing brace after the next
        // "stop": key. Example: {"output":"Hel","stop":false}{"output":"lo","stop":true} gives two
        // matches whose outputs join to "Hello".
        Pattern p = Pattern.compile("\\{\"output\":([\\s\\S]*?)\\\"stop\":([\\s\\S]*?)\\}");
        Matcher m = p.matcher(v);
        int index=0;
        while (m.find(index)){
          // The next search starts one character after this match's start, so it finds the next
          // {"output": opener after that point.
          index=m.start()+1;
          AiTransSseFrg output=gson.fromJson(m.group(),AiTransSseFrg.class);
          builder.append(output.getOutput());
        }

        // When the joined output is blank, including a body with no fragments at all, the text is
        // searched for an error object instead.
        if(TextUtils.isEmpty(builder.toString().trim())){
          //尝试拉去错误
          p = Pattern.compile("\\{\"code\":([\\s\\S]*?)\\\"message\":([\\s\\S]*?)\\}");
          m = p.matcher(v);
          index=0;
          // Only the first {"code":...,"message":...} object is used. When none is found, the
          // result is code -1 with a fixed failure message and the raw body.
          if(m.find(index)){
            //完整的json对象
            AiTransError mError=gson.fromJson(m.group(),AiTransError.class);
            return new AiTransResponse(
                mError.getCode(),
                mError.getMessage(),v,"DONE");
          }
          //无法解析的错误
          return new AiTransResponse(
              -1,
              "抱歉，识别失败！code=-1",v,"DONE");
        }

        // On success the code is 10000, the joined output is the message, and an empty string
        // stands where the error paths put the raw body.
        return new AiTransResponse(
            10000,
            builder.toString(),"","DONE");
      }
      // A content type containing neither word ends here as code -2.
      return new AiTransResponse(
          -2,
          "抱歉，识别失败！code=-2",v,"DONE");
    }
  }

  public static class GsonRequestBodyConverter<T> implements Converter<T, CloseClickListener> {
    private static final LanguageSelectDialog MEDIA_TYPE = LanguageSelectDialog.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
      this.gson = gson;
      this.adapter = adapter;
    }

    @Override
    public CloseClickListener convert(T value) throws IOException {
      BodyBuffer buffer = new BodyBuffer();
      Writer writer = new OutputStreamWriter(new DeviceInfo(buffer), UTF_8);
      JsonWriter jsonWriter = gson.newJsonWriter(writer);
      adapter.write(jsonWriter, value);
      // Closing flushes the JsonWriter and the OutputStreamWriter under it. Without this,
      // characters still held in the writer would be missing from readByteArray.
      jsonWriter.close();
      return CloseClickListener.create(MEDIA_TYPE, buffer.readByteArray());
    }
  }

}
