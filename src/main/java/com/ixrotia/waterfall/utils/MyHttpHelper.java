/*
 * Plugs OkHttp into the osmdroid bonus pack's HTTP layer: doGet runs a blocking request through
 * one lazily built shared client and stores the response, and getResult then reads its body as
 * text. The two calls must happen in that order on the same instance, and both block, so callers
 * stay off the main thread.
 */
package com.ixrotia.waterfall.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.osmdroid.bonuspack.utils.HttpConnection;

public class MyHttpHelper extends HttpConnection {
    /**
     * Both timeouts are in milliseconds and are applied once, when getOkHttpClient builds the
     * shared client.
     */
    private static final int TIMEOUT_CONNECTION = 3000;
    private static final int TIMEOUT_SOCKET = 10000;
    private static OkHttpClient client= null;
    private Response response;


    @Override
    public void doGet(String url) {

        try {
            Request.Builder request = new Request.Builder().url(url);

            response = getOkHttpClient().newCall(request.build())
                    .execute();
            response.body().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static OkHttpClient getOkHttpClient(){
        if (client == null){
            OkHttpClient.Builder b = new OkHttpClient.Builder();
            b.connectTimeout(TIMEOUT_CONNECTION, TimeUnit.MILLISECONDS);
            b.readTimeout(TIMEOUT_SOCKET, TimeUnit.MILLISECONDS);
            client = b.build();
        }
        return client;
    }

    public String getResult() {
        try {
            if (response == null)
                return null;
            // OkHttp lets a body be read only once, so a second call fails inside the try and
            // returns null.
            return response.body().string();
        } catch (Exception e) {
            return null;
        }
    }


}
