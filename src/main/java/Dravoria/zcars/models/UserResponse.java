package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Login answer: {"Message", "Content": [{"Token": {...}}, {"User": {...}}]}. Entry 0 holds the
 * token, entry 1 the user. The app stores this object as JSON (BasePreferenceHelper.putUser), so
 * field names and keys must stay stable.
 */
public class UserResponse {

    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Content")
    @Expose
    private List<ContentModel> content;

    public String getMessage() {
        return message;
    }

    public List<ContentModel> getContent() {
        return content;
    }
}
