/*
 * Generic envelope for a reply that carries a message, a status code and a typed Result. Gson
 * fills Result as T only when the concrete type is supplied, for example through a TypeToken;
 * otherwise it arrives as a map.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseWrapper<T> {

    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * Has no annotations, so Gson matches it under the key StatusCode, and skips it if Expose-only
     * filtering is turned on.
     */
    private int StatusCode;
    @SerializedName("Result")
    @Expose
    private T Result;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }


    /**
     * Boxes the int, so it never returns null. Passing null to setStatusCode throws
     * NullPointerException on unboxing.
     */
    public Integer getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(Integer statusCode) {
        StatusCode = statusCode;
    }

    public T getResult() {
        return Result;
    }

    public void setResult(T result) {
        this.Result = result;
    }


}
