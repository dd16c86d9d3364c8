package top.dradelor.app;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit from which every screen creates ApiService. The base URL is the system property
 * api.url, by default the stub API server on this machine. Callbacks are posted to the main thread,
 * where the screens and UserViewModel expect them.
 */
public class ApiClient {
    private static final String DEFAULT_URL = "http://127.0.0.1:8080/";
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        String baseUrl = System.getProperty("api.url", DEFAULT_URL);
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        return retrofit;
    }
}
