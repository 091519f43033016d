package Dravoria.zcars.models;

/**
 * Register answer. It carries exactly what UserResponse carries, because the app reads it as a
 * UserResponse through a Gson round trip.
 */
public class UserRegisterModel extends UserResponse {
}
