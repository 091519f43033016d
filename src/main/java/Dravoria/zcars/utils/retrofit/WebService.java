/*
 * Declares the backend's Retrofit endpoints, each method mapping one relative path, so requests
 * resolve against the base URL the Retrofit instance is built with. Request bodies are serialized
 * model objects. Responses come back as typed models or, for card, account and registration-code
 * calls, as raw Gson JSON. Most calls carry an Authorization header string, sent exactly as
 * passed. Account creation, login, availability checks, SMS, password reset and card calls send no
 * such header. Each method only builds a Call, which sends nothing until it is executed or
 * enqueued, and a Call can run once.
 */
package Dravoria.zcars.utils.retrofit;

import Dravoria.zcars.models.CarFareWithTypesRequest;
import Dravoria.zcars.models.CarFareWithTypesResponse;
import Dravoria.zcars.models.CardAddRequest;
import Dravoria.zcars.models.DriverCarsEnt;
import Dravoria.zcars.models.DriverCarsRequest;
import Dravoria.zcars.models.DriverFeedbackRequest;
import Dravoria.zcars.models.EmailExists;
import Dravoria.zcars.models.EmailExistsResponse;
import Dravoria.zcars.models.ForgetPasswordRequest;
import Dravoria.zcars.models.ForgetPasswordResponse;
import Dravoria.zcars.models.FutureJobRequest;
import Dravoria.zcars.models.GetCompanyCabsResponse;
import Dravoria.zcars.models.HelpRequest;
import Dravoria.zcars.models.JobBookingRequest;
import Dravoria.zcars.models.JobBookingResponse;
import Dravoria.zcars.models.JobCancelRequest;
import Dravoria.zcars.models.JobHistoryResponse;
import Dravoria.zcars.models.JobQueueModel;
import Dravoria.zcars.models.PhoneAvailable;
import Dravoria.zcars.models.PhoneAvailableResponse;
import Dravoria.zcars.models.SendSMS;
import Dravoria.zcars.models.SnailJobResponse;
import Dravoria.zcars.models.UserRegisterModel;
import Dravoria.zcars.models.UserRegistrationRequest;
import Dravoria.zcars.models.UserRequest;
import Dravoria.zcars.models.UserResponse;
import Dravoria.zcars.models.UpcomingJobResponse;
import Dravoria.zcars.models.UserSocialRequest;
import Dravoria.zcars.models.VehicleModel;
import Dravoria.zcars.models.VersionWrapper;
import Dravoria.zcars.models.addaccount.AccountAddRequest;
import Dravoria.zcars.models.promo.ValidatePromoBody;
import Dravoria.zcars.models.promo.ValidatePromoResponse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WebService {

    @POST("Account/Register")
    Call<UserRegisterModel> UserRegistration(@Body UserRegistrationRequest registerRequest);

    @POST("Account/Login")
    Call<UserResponse> UserLogin(@Body UserRequest userRequest);

    /**
     * Posts to the same Account/Login path as UserLogin and returns the same UserResponse model;
     * only the body type that is serialized differs.
     */
    @POST("Account/Login")
    Call<UserResponse> UserLoginWithSocial(@Body UserSocialRequest socialRequest);

    @POST("IsEmailAddressAvailable")
    Call<EmailExistsResponse> CheckEmailAvailable(@Body EmailExists emailExists);

    @POST("IsPhoneNumberAvailable")
    Call<PhoneAvailableResponse> CheckPhoneAvailable(@Body PhoneAvailable phoneAvailable);

    /**
     * The SendSMS model serves as both the request body and the response type.
     */
    @POST("SendRegSMS")
    Call<SendSMS> SendSMS(@Body SendSMS sendSMS);


    /**
     * Sends form-encoded fields rather than JSON. Retrofit skips a field whose value is null, so a
     * null companyId drops CompanyId from the body. The reply is read as a single JSON primitive.
     */
    @FormUrlEncoded
    @POST("SendRegcode")
    Call<JsonPrimitive> sendRegCode(@Field("CompanyId") Integer companyId,
                                    @Field("Telephone") String telephone,
                                    @Field("Password") String password);

    @GET("GetCabsCompany")
    Call<GetCompanyCabsResponse> getCabsCompany(@Header("Authorization") String token);

    /**
     * The token comes after the body here; Retrofit binds parameters by their annotations, so
     * their order in the signature does not change the request.
     */
    @POST("AllCompanyCabsNearWithSeatingV2")
    Call<DriverCarsEnt> getNearCabs(@Body DriverCarsRequest request, @Header("Authorization") String token);

    @POST("SendPassword")
    Call<ForgetPasswordResponse> ForgetPassword(@Body ForgetPasswordRequest request);

    @GET("GetVehicleTypeFromCompany")
    Call<VehicleModel> getAllVehicles(@Header("Authorization") String token);

    @GET("GetAppVersionFromCompany")
    Call<VersionWrapper> getAppVersion(@Header("Authorization") String token);

    @POST("CalculateFareWithVehicleTypes")
    Call<CarFareWithTypesResponse> calculateFare(@Body CarFareWithTypesRequest carFareWithTypesRequest, @Header("Authorization") String token);

    @POST("CabsBookingPost")
    Call<JobBookingResponse> jobBook(@Body JobBookingRequest jobBookingRequest, @Header("Authorization") String token);

    @POST("PromoCodeValidation")
    Call<ValidatePromoResponse> validatePromoCode(@Body ValidatePromoBody validateCode, @Header("Authorization") String token);

    /**
     * Shares the JobCancelRequest body type with cancelJob, so the same request object can be
     * passed to either call.
     */
    @POST("GetJobSnailTrail")
    Call<SnailJobResponse> getJobSnail(@Body JobCancelRequest cancelRequest, @Header("Authorization") String token);

    /**
     * Returns PhoneAvailableResponse, the same response model used by the phone check and by
     * sendDriverFeedback.
     */
    @POST("CancelJob")
    Call<PhoneAvailableResponse> cancelJob(@Body JobCancelRequest cancelRequest, @Header("Authorization") String token);

    /**
     * POST with no body; only the Authorization header goes with the request, as with
     * getJobsInQueue.
     */
    @POST("GetJobsHistory")
    Call<JobHistoryResponse> jobHistory(@Header("Authorization") String token);

    @POST("StripeCustomerCard")
    Call<JsonObject> addCard(@Body CardAddRequest addRequest);

    /**
     * companyId fills the {company_id} path segment and number is appended as the telephone query
     * parameter; the result is an untyped JsonArray.
     */
    @GET("StripeCustomerCard/{company_id}")
    Call<JsonArray> getAllCards(@Path("company_id") int companyId, @Query("telephone") String number);

    @POST("GetAccountCustomerUser")
    Call<JsonObject> addCompanyAccount(@Body AccountAddRequest accountAddRequest, @Header("Authorization") String token);


    /**
     * Returns JobHistoryResponse, the same model that jobHistory uses.
     */
    @POST("UpdateCustomerComplain")
    Call<JobHistoryResponse> custComplain(@Body HelpRequest helpRequest, @Header("Authorization") String token);

    @POST("GetFutureJobs")
    Call<UpcomingJobResponse> getFutureJobs(@Body FutureJobRequest futureJobRequest, @Header("Authorization") String token);

    @POST("UpdateCustomerFeedback")
    Call<PhoneAvailableResponse> sendDriverFeedback(@Body DriverFeedbackRequest feedbackRequest, @Header("Authorization") String token);

    @POST("JobsInQueue")
    Call<JobQueueModel> getJobsInQueue(@Header("Authorization") String token);

}
