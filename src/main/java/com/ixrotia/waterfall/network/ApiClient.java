package com.ixrotia.waterfall.network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for ApiInterface. The base URL is a setting: the system property
 * "waterfall.api.url" (tests and the start command point it at the backend stand-in on this
 * machine), else DEFAULT_BASE_URL. Replies are delivered on the main thread.
 */
public class ApiClient {

    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    private static ApiInterface apiInterface;
    private static String builtFor;

    public static synchronized ApiInterface apiInterface() {
        String baseUrl = System.getProperty("waterfall.api.url", DEFAULT_BASE_URL);
        if (apiInterface == null || !baseUrl.equals(builtFor)) {
            // requests carry Base64 images, so the timeouts are generous
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .build();
            Handler mainHandler = new Handler(Looper.getMainLooper());
            apiInterface = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .callbackExecutor(mainHandler::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiInterface.class);
            builtFor = baseUrl;
        }
        return apiInterface;
    }
}
