package Dravoria.zcars.utils;

public interface WebServiceResponseListener {

    /**
     * result is the typed body of a 2xx answer, tag the one given to ServiceHelper.enqueueCall.
     */
    void ResponseSuccess(Object result, String tag);

    /**
     * error is the error body's text, or the failure's message when no answer came.
     */
    void ResponseFailure(Object error, String tag);
}
