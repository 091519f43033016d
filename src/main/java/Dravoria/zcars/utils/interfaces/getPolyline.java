/*
 * Retrofit GET on relative path json with origin and destination query parameters, returning an
 * untyped JsonObject.
 */
package Dravoria.zcars.utils.interfaces;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface getPolyline {
    @GET("json")
    Call<JsonObject> getPolylineData(@Query("origin") String origin,
                                     @Query("destination") String destination);
}
