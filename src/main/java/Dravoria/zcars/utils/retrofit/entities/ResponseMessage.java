/*
 * Holds one response string, read and written through getMsg and setMsg.
 */
package Dravoria.zcars.utils.retrofit.entities;

public class ResponseMessage {

    private String Response;

    public String getMsg() {
        return Response;
    }

    public void setMsg(String msg) {
        this.Response = msg;
    }
}
