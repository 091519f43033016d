/*
 * Holds shared constants for web calls: two base URLs, numeric HTTP status codes, string tags
 * naming each request type, and the company id.
 */
package Dravoria.zcars.utils.global;

public class WebServiceConstants {

    /**
     * Both base URLs end in a slash, so relative endpoint paths resolve beneath them; one serves
     * general API calls and the other payment calls.
     */
    public static final String SERVICE_URL = "https://api.example/api/";
    public static final String SERVICE_URL_PAY = "https://payments.example/api/";

    public static final int SUCCESS_RESPONSE_CODE = 200;
    public static final int SUCCESS_RESPONSE_CODE_201 = 201;
    public static final int FAILURE_401 = 401;
    public static final int FAILURE_400 = 400;
    public static final int FAILURE_404 = 404;
    public static final int FAILURE_403 = 403;
    public static final int FAILURE_500 = 500;
    public static final int FAILURE_204 = 204;
    public static final int FAILURE_501 = 501;

    /**
     * The tag values need not match the constant names: PHONE_AVAILABLE is "PHONE" and
     * GET_JOBS_IN_QUEUE is "JOBS_IN_QUEUE".
     */
    public static final String PHONE_AVAILABLE = "PHONE";
    public static final String SMS_SEND = "SMS";
    public static final String LOGIN = "LOGIN";
    public static final String CABS_COMPANY = "CABS_COMPANY";
    public static final String GET_ALL_DRIVERS_NEAR = "GET_ALL_DRIVERS_NEAR";
    public static final String CALCULATE_CAR_FARE = "CALCULATE_CAR_FARE";
    public static final String CAB_JOB_BOOK = "CAB_JOB_BOOK";
    public static final String GET_ALL_VEHICLES = "GET_ALL_VEHICLES";
    public static final String REGISTER = "REGISTER";
    public static final String VALIDATE_PROMO = "VALIDATE_PROMO";
    public static final String GET_CARDS = "GET_CARDS";
    public static final String ADD_CARD = "ADD_CARD";
    public static final String ADD_COMPANY_ACCOUNT = "ADD_COMPANY_ACCOUNT";
    public static final String CAB_JOB_CANCEL = "CAB_JOB_CANCEL";
    public static final String SNAIL_TRACK = "SNAIL_TRACK";
    public static final String FUTURE_JOB = "FUTURE_JOB";
    public static final String CUSTOMER_COMPLAIN = "CUSTOMER_COMPLAIN";
    public static final String DRIVER_FEEDBACK = "DRIVER_FEEDBACK";
    public static final String JOB_HISTORY = "JOB_HISTORY";
    public static final String EMAIL_AVAILABLE = "EMAIL";
    public static final String GET_JOBS_IN_QUEUE = "JOBS_IN_QUEUE";


    /**
     * The company id is held as a String, while WebService's sendRegCode and getAllCards take the
     * company id as a number.
     */
    public static final String COMPANY_ID = "215";


}
