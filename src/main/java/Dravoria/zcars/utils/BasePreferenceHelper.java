/*
 * Persists app settings in one private SharedPreferences file by delegating to the
 * PreferenceHelper base methods with a fixed file name. It offers generic typed getters and
 * setters by key, plus named accessors for login status, device and user tokens. The user and
 * company objects are stored as JSON strings through Gson and parsed back on read. All instances
 * share a single static Context, so a helper must have been constructed before any accessor runs.
 */
package Dravoria.zcars.utils;

import Dravoria.zcars.models.GetCompanyCabsResponse;
import Dravoria.zcars.models.UserResponse;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class BasePreferenceHelper extends PreferenceHelper {

    /**
     * Every read and write in this class goes to this single file name, so all keys share one
     * namespace.
     */
    private static final String FILENAME = "preferences";
    protected static final String KEY_LOGIN_STATUS = "islogin";
    public static final String KEY_DEVICE_TOKEN = "device_token";
    public static final String AUTHENTICATE_USER_TOKEN = "user_token";
    public static final String KEY_USER_TYPE = "user_type";

    public static final String KEY_PAYMENTACCOUNT_ISADDED = "kPaymentAccount_isAdded";
    public static final String KEY_PAYMENTACCOUNT_USERNAME = "kPaymentAccount_UserName";
    public static final String KEY_PAYMENTACCOUNT_USERPHONE = "kPaymentAccount_UserPhone";
    public static final String KEY_PAYMENTACCOUNT_USERID = "kPaymentAccount_UserId";
    public static final String KEY_PAYMENTACCOUNT_USEREMAIL = "kPaymentAccount_UserEmail";
    public static final String KEY_PAYMENTACCOUNT_CUSTOMERID = "kPaymentAccount_CustomerId";
    public static final String KEY_PAYMENTACCOUNT_CUSTOMERNAME = "kPaymentAccount_CustomerName";
    public static final String KEY_PAYMENTACCOUNT_CUSTOMERPHONE = "kPaymentAccount_CustomerPhone";


    /**
     * The Context is static, so each new instance replaces it for every existing instance too, and
     * the last constructed helper wins.
     */
    private static Context context;
    protected static final String KEY_USER = "user";
    protected static final String KEY_COMPANY = "company";

    /**
     * The constructor must run at least once before any method here, because all of them
     * dereference the static context.
     */
    public BasePreferenceHelper(Context ctx) {
        context = ctx;
    }


    public SharedPreferences getSharedPreferences() {

        // MODE_PRIVATE limits the file to this app; it is the same file the put and get helpers
        // use.
        return context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
    }

    /**
     * This stores the flag under "islogin", the key that getLoginStatus reads back.
     */
    public void setLoginStatus( boolean loginStatus) {
        putBooleanPreference(context, FILENAME, KEY_LOGIN_STATUS, loginStatus);
    }

    public void setStringPrefrence(String key, String value) {

        putStringPreference(context, FILENAME, key, value);
    }

    public String getStringPrefrence(String key) {
        return getStringPreference(context, FILENAME, key);
    }

    public void setIntegerPrefrence(String key, int value) {
        putIntegerPreference(context, FILENAME, key, value);
    }

    public void setLongPrefrence(String key, long value) {
        putLongPreference(context, FILENAME, key, value);
    }

    public void setFloatPrefrence(String key, float value) {
        putFloatPreference(context, FILENAME, key, value);
    }


    public int getIntegerPrefrence(String key) {
        return getIntegerPreference(context, FILENAME, key);

    }


    public long getLongPrefrence(String key) {

        return getLongPreference(context, FILENAME, key);
    }

    public Float getFloatPrefrence(String key) {

        return getFloatPreference(context, FILENAME, key);
    }

    public void setBooleanPrefrence(String key, boolean value) {

        putBooleanPreference(context, FILENAME, key, value);
    }

    public boolean getBooleanPrefrence(String key) {
        return getBooleanPreference(context, FILENAME, key);
    }

    public boolean getLoginStatus() {
        return getBooleanPreference(context, FILENAME, KEY_LOGIN_STATUS);
    }


    public void putDeviceToken(String token) {
        putStringPreference(context, FILENAME, KEY_DEVICE_TOKEN, token);
    }

    public String getDeviceToken() {
        return getStringPreference(context, FILENAME, KEY_DEVICE_TOKEN);
    }

    public void putUserToken(String token) {
        putStringPreference(context, FILENAME, AUTHENTICATE_USER_TOKEN, token);
    }

    public String getUserToken() {
        return getStringPreference(context, FILENAME, AUTHENTICATE_USER_TOKEN);
    }

    /**
     * A new Gson instance is built per call, and the whole object is written as one JSON string
     * under "user", replacing any earlier value.
     */
    public void putUser(UserResponse userResponse) {
        Gson gson = new GsonBuilder().create();
        putStringPreference(context, FILENAME, KEY_USER, gson.toJson(userResponse));
    }

    public UserResponse getUser() {
        Gson gson = new GsonBuilder().create();
        // When the stored string is null, Gson's fromJson returns null, so callers get null if no
        // user was saved.
        return gson.fromJson(getStringPreference(context, FILENAME, KEY_USER), UserResponse.class);
    }

    /**
     * This mirrors putUser: the object is serialized to JSON under "company", and getCompany
     * parses that key back.
     */
    public void putCompanyData(GetCompanyCabsResponse companyResponse){
        Gson gson=new GsonBuilder().create();
        putStringPreference(context,FILENAME,KEY_COMPANY,gson.toJson(companyResponse));
    }

    public GetCompanyCabsResponse getCompany() {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(getStringPreference(context, FILENAME, KEY_COMPANY), GetCompanyCabsResponse.class);
    }
}
