/*
 * Builds the app's Retrofit client. buildHttpClient makes an OkHttpClient that retries on
 * connection failure and waits up to 30 seconds to connect. It runs the auth interceptor before
 * the logging one and uses an SSL context with the platform's default key and trust setup.
 * createRetrofit wraps that client with a base URL, the API converter and RxJava call adapters.
 */
package com.x.mgpyh.app;

import com.x.mgpyh.net.AuthInterceptor;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import me.darkeet.android.http.converter.ApiConverterFactory;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Function: 创建 Retrofit 对象.
 * 1、创建 OkHttpClient 对象，添加拦截器与 SSL 设置；
 * 2、创建 Retrofit 对象，设置 Base URL，设置解析器；
 */
public class ApiFactory {

    /**
     * 创建 SSL 安全认证策略.
     *
     * @return SSLSocketFactory 认证策略
     */
    private SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory ssl = null;
        try {
            // Passing null key and trust managers makes init use the platform defaults, so
            // certificates are checked as usual.
            SSLContext sc = SSLContext.getInstance("SSL");
            // 使用系统默认的证书校验
            sc.init(null, null, new SecureRandom());
            ssl = sc.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        // Returns null if the SSL context could not be created or initialised.
        return ssl;
    }

    private HostnameVerifier createHostnameVerifier() {
        return new HostnameVerifier() {

            @Override
            public boolean verify(String hostname, SSLSession session) {
                // Defers each check to the platform's default verifier, so host names are matched
                // against the certificate as usual.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
    }

    public OkHttpClient buildHttpClient() {
        GlobalContext.getInstance();
        AuthInterceptor authInterceptor = new AuthInterceptor();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // At level NONE the logging interceptor writes nothing; raise it to see request and
        // response logs.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(true);
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        // Interceptors run in the order added, so the auth interceptor sees each request before
        // the logger.
        builder.addInterceptor(authInterceptor);
        builder.addInterceptor(logging);
        // 添加身份验证
        builder.sslSocketFactory(createSslSocketFactory());
        builder.hostnameVerifier(createHostnameVerifier());
        return builder.build();
    }

    public Retrofit createRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(buildHttpClient());
        // The base URL can be overridden with the mgpyh.api.url system property; otherwise the
        // default is used. Retrofit requires it to end with a slash.
        builder.baseUrl(System.getProperty("mgpyh.api.url", "https://service.example/api/v4/"));
        builder.addConverterFactory(ApiConverterFactory.create());
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        return builder.build();
    }
}
