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

    /**
     * Answers are handed to the screens on the main thread. Retrofit does this by itself only when it
     * sees the Dalvik VM, so it is set here for every runtime.
     */
    private static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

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
                .callbackExecutor(MAIN_THREAD)
                .build();
        return retrofit.create(WebService.class);
    }
}
