// Stand-in for the me.darkeet.android utility library's Retrofit converter (not served by any
// registry): only the members the app calls. It reads every response into the app's HttpResult.
package me.darkeet.android.http.converter;

import com.alibaba.fastjson.JSON;
import com.x.mgpyh.model.HttpResult;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Response bodies are parsed with fastjson into HttpResult; its data stays the raw JSON value.
 * Request bodies (other than RequestBody, which Retrofit passes through itself) are sent as JSON.
 */
public class ApiConverterFactory extends Converter.Factory {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static ApiConverterFactory create() {
        return new ApiConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, HttpResult>() {
            @Override
            public HttpResult convert(ResponseBody value) throws IOException {
                try {
                    return JSON.parseObject(value.string(), HttpResult.class);
                } finally {
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) {
                return RequestBody.create(JSON_TYPE, JSON.toJSONString(value));
            }
        };
    }
}
