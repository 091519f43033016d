/*
 * Holder of app-wide values: the server base address, a currency symbol, three length thresholds,
 * three int codes and many string keys grouped by screen. Every field is a compile-time constant,
 * so Java copies its value into each class that reads it, and a changed value only takes effect in
 * classes rebuilt against it. No two string keys share a value, and case differs between groups
 * ("Latitude" beside "pickup_latitude"), so a key should be used through its constant rather than
 * retyped.
 */
package Dravoria.zcars.constants;

/* Pre declared Application wise constants defined under this class */
public class AppConstants {

    // base url used as prefix in requests url //

     public static final String BASE_URL = "https://stage.cabservice.example:816/api/";


    // constants for unit //
    public static final String CURRENCY_UNIT            ="$";


    // Registration and login related constants defined here //
    public static final int LENGTH_FULLNAME             =3;
    public static final int LENGTH_PHONENUMBER          =7;
    public static final int LENGTH_PASSWORD             =8;

    // -------------Registration page related called here -----//

    public static final String KEY_FIRST_NAME ="first_name";
    public static final String KEY_LAST_NAME  ="last_name";
    public static final String KEY_EMAIL="email";
    public static final String KEY_PHONE="phone";
    /**
     * These two values are capitalised words rather than snake_case keys, so any case-sensitive
     * comparison against them must use exactly "Google" and "Facebook".
     */
    public static final String KEY_GOOGLE="Google";
    public static final String KEY_FACEBOOK="Facebook";
    public static final String KEY_SOCIAL_ACCESS_TOKEN="social_access_token";
    /**
     * The string is "social_type", not the constant's name in lowercase, so searching for
     * "social_media_type" will not find places that use this key's value.
     */
    public static final String KEY_SOCIAL_MEDIA_TYPE="social_type";
    public static final String KEY_GENDER="gender";
    public static final String KEY_BIRTHDAY="birthday";
    public static final String KEY_USER_IMAGE="user_image";


    // -----------------Onboarding activity -----------------------------------------//
    //-------------- on Ride Now Activity ----------------------------//
    public static final String KEY_LATITUDE="Latitude";
    /**
     * Like KEY_LATITUDE above, these values start with a capital letter, and KEY_ADDRESS maps to
     * "LocationAddress", so they differ in form from the snake_case pickup and drop-off keys
     * below.
     */
    public static final String KEY_LONGITUDE="Longitude";
    public static final String KEY_TYPE="Type";
    public static final String KEY_ADDRESS="LocationAddress";
    public static final String KEY_PICKUP_POSTAL_CODE="pickup_postal_code";
    public static final String KEY_PICKUP_LATITUDE="pickup_latitude";
    public static final String KEY_PICKUP_LONGITUDE="pickup_longitude";
    /**
     * The constant names split DROP_OFF, but the values are "dropoff_..." with no inner
     * underscore, while KEY_DROP_OFF_ADDRESS further down uses "drop_off_address"; copy the exact
     * string rather than rebuilding it from the name.
     */
    public static final String KEY_DROP_OFF_POSTAL_CODE="dropoff_postal_code";
    public static final String KEY_DROP_OFF_LATITUDE="dropoff_latitude";
    public static final String KEY_DROP_OFF_LONGITUDE="dropoff_longitude";

    //----------------job cost model from webservice---------------------------------
    public static final String KEY_JOB_COST="JobCost";
    /**
     * Camel-case like KEY_JOB_COST's "JobCost", and separate from KEY_JOURNEY_COST's
     * "journey_cost" below, so the two never name the same entry.
     */
    public static final String KEY_JOB_COST_DETAILS="JobCostDetails";

    /**
     * Each promo key's value is its own constant name in upper case, for example KEY_PROMO_CODE is
     * "KEY_PROMO_CODE", unlike the lowercase keys elsewhere.
     */
    public static final String KEY_PROMO_CODE="KEY_PROMO_CODE";
    public static final String KEY_PROMO_DISCOUNT_AMOUNT="KEY_PROMO_DISCOUNT_AMOUNT";
    public static final String KEY_IS_PROMO="KEY_IS_PROMO";
    public static final String KEY_PROMO_DISCOUNT_PERCENT="KEY_PROMO_DISCOUNT_PERCENT";
    public static final String KEY_PROMO_TRACKING_ID="KEY_PROMO_TRACKING_ID";

    public static final String KEY_RIDE_LATER_TIME="ride_later_time";
    public static final String KEY_RIDE_LATER_DATE="ride_later_date";

    /**
     * The combined date-time key is a third string, separate from the time and date keys above, so
     * a value stored under one of the three is not found under the others.
     */
    public static final String KEY_RIDE_LATER_DATE_TIME="ride_later_date_time";

    public static final String KEY_NOTES="notes";
    public static final String KEY_JOURNEY_COST="journey_cost";
    /**
     * Written "pick_up_address" with an underscore inside "pick_up", whereas the pickup coordinate
     * keys above use "pickup_".
     */
    public static final String KEY_PICK_UP_ADDRESS="pick_up_address";

    public static final String KEY_DROP_OFF_ADDRESS="drop_off_address";

    /**
     * The three ints are distinct (224, 152 and 268), so code comparing against them can tell each
     * one apart.
     */
    public static final int BOTTOMSHEET_PLACE=224;
    public static final int BOTTOMSHEET_SCHEDULED=152;
    public static final int BOTTOMSHEET_LATER=268;


    // social media Token and ID's get from auth server
    public static final String KEY_SOCIAL_ID="social_id";
    public static final String KEY_SOCIAL_EMAIL="social_email";
    public static final String KEY_SOCIAL_PHONE="social_phone";
    public static final String KEY_SOCIAL_NAME="social_name";
    public static final String KEY_SOCIAL_IMAGE_URL="social_image_url";
    /**
     * Holds only the key name "social_password", not a password value.
     */
    public static final String KEY_SOCIAL_PASSWORD="social_password";
    /**
     * These id keys are separate strings from KEY_GOOGLE and KEY_FACEBOOK above.
     */
    public static final String KEY_GOOGLE_ID="google_id";
    public static final String KEY_FB_ID="facebook_id";


    // ---------------- Job Accepted Screen need msg e---------------//

    public static final String KEY_JOB_NUMBER="job_number";
    /**
     * Every key in this group starts with "job_" except KEY_IS_JOB_ACTIVE and KEY_IS_RIDE_LATER,
     * which start with "is_".
     */
    public static final String KEY_JOB_STATUS="job_status";
    public static final String KEY_JOB_COMPANY_ID ="job_company_id";
    public static final String KEY_JOB_DRIVER_ID="job_driver_id";
    public static final String KEY_JOB_DRIVER_NAME="job_driver_name";
    public static final String KEY_JOB_DRIVER_PICTURE="job_driver_picture";
    public static final String KEY_JOB_COMPANY_PHONE="job_company_phone";
    public static final String KEY_JOB_VEHICLE_REG_ID="job_vehicle_reg_id";
    public static final String KEY_JOB_COMPANY_NAME="job_company_name";
    public static final String KEY_JOB_VEHICLE_ID="job_vehicle_id";
    public static final String KEY_JOB_VEHICLE_TYPE="job_vehicle_type";
    public static final String KEY_JOB_VEHICLE_MODEL="job_vehicle_model";
    public static final String KEY_JOB_VEHICLE_MAKE="job_vehicle_make";
    public static final String KEY_JOB_VEHICLE_COLOR="job_vehicle_color";
    public static final String KEY_JOB_VEHICLE_SEATS="job_vehicle_seats";
    public static final String KEY_JOB_DRIVER_LATITUDE="job_driver_latitude";
    public static final String KEY_JOB_DRIVER_LONGITUDE="job_driver_longitude";
    public static final String KEY_JOB_TIME_STAMP="job_time_stamp";
    public static final String KEY_JOB_DRIVER_RATING="job_driver_rating";
    public static final String KEY_JOB_DRIVER_RATING_ID="job_driver_rating_id";
    public static final String KEY_JOB_VEHICLE_TYPE_ID="job_vehicle_type_id";
    public static final String KEY_JOB_DRIVER_STATUS="job_driver_status";
    public static final String KEY_IS_JOB_ACTIVE="is_job_active";
    public static final String KEY_IS_RIDE_LATER="is_ride_later";
    public static final String KEY_JOB_DRIVER_LOCATION="job_driver_location";

    public static final String KEY_REASON="reason";

    //--------------------- Making card Keys-------------------------------------------------//
    public static final String KEY_SELECTED_CARD_NUMBER="card_number";
    /**
     * Card keys drop "selected" from their values: KEY_SELECTED_CARD_NUMBER is just "card_number".
     */
    public static final String KEY_SELECTED_CARD_TYPE="card_type";
    public static final String KEY_SELECTED_CARD_ID="card_id";

    //-----------------------Rand No KEy--------------------------------//
    public static final String KEY_RANDOM_NO="random_number";


    // ---------------car Make Keys ----------------------------------- //

    public static final String KEY_CAR_TYPE="car_type";
    public static final String KEY_CAR_TYPE_ID="car_type_id";
    public static final String KEY_CAR_NAME="car_name";
    public static final String KEY_DESTINATION_LATER="destination_later";


    // --------------------- Driver Done Bill Activity keys---------------------------- //
    public static final String KEY_FARE="fare";
    /**
     * "fare", "total", "sub_total" and "total_fare" are four separate keys, so a value stored
     * under one is not read back through another.
     */
    public static final String KEY_TOTAL="total";
    public static final String KEY_TOTAL_DISTANCE="total_distance";
    public static final String KEY_SUB_TOTAL="sub_total";
    public static final String KEY_ETA="eta";
    /**
     * Plain "location", distinct from KEY_JOB_DRIVER_LOCATION's "job_driver_location" and from the
     * capitalised KEY_LATITUDE family.
     */
    public static final String KEY_LOCATION="location";
    public static final String KEY_TIME_DROP_OFF="time_drop_off";
    public static final String KEY_TOTAL_FARE="total_fare";


}
