package Dravoria.zcars.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonHelpers {

    /**
     * Converts any object that Gson can write (a response body, a Firebase value map) into cls by
     * a JSON round trip.
     */
    public static Object convertToModelClass(Object src, Class<?> cls) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(gson.toJson(src), cls);
    }
}
