package Dravoria.zcars.utils.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WebServiceFactory {

    /**
     * When set, this system property replaces every base URL that the screens give, so that a run
     * can point all calls at another server, e.g. http://127.0.0.1:8080/api/.
     */
    public static final String SERVICE_URL_PROPERTY = "zcars.service.url";

    public static WebService getWebServiceInstanceWithCustomInterceptor(Context context, String endPoint) {
        String baseUrl = System.getProperty(SERVICE_URL_PROPERTY, endPoint);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request request = chain.request().newBuilder()
                                .header("Accept", "application/json")
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                // Answers reach the screens on the main thread, as Retrofit does on a device; off a
                // device (a JVM) it would call back on OkHttp's threads.
                .callbackExecutor(new Executor() {
                    private final Handler mainHandler = new Handler(Looper.getMainLooper());

                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build();
        return retrofit.create(WebService.class);
    }
}
