// Seed data of the stand-in for the cab company's REST backend (see CabServer): the company, its
// vehicle types and rates, promo codes, company accounts, a demo rider and the cars on the road.
// The values live in seed.json beside this class, loaded from the class path.
package cabserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Seed {

    /** Keys as GetCabsCompany answers them (BaseLatLong is "lat lng"). */
    JsonObject company;
    /** Keys of the app's models.Content (AndroidAppVersion, ...). */
    JsonObject appVersion;
    double nearRadiusKm;
    double averageSpeedMph;
    List<VehicleType> vehicleTypes = new ArrayList<>();
    List<Promo> promoCodes = new ArrayList<>();
    /** Keys of addaccount.AddAccountResponseContent, plus "Password". */
    List<JsonObject> companyAccounts = new ArrayList<>();
    List<Rider> users = new ArrayList<>();
    List<String> declinedCards = new ArrayList<>();
    List<Car> cars = new ArrayList<>();

    static final class VehicleType {
        int id;
        String name;
        String description;
        boolean active;
        int seats;
        int viewOrder;
        String category;
        int categoryId;
        String image;
        double baseFare;
        double perMile;
        double minimumFare;
    }

    static final class Promo {
        String code;
        /** "PERCENT" or "AMOUNT", as the app reads the discount type. */
        String type;
        double value;
        /** Last day the code can be used, yyyy-MM-dd. */
        String expires;
        boolean active;
    }

    static final class Rider {
        String name;
        String phone;
        String password;
        String email;
    }

    static final class Car {
        int driverId;
        String driverName;
        String registration;
        int vehicleTypeId;
        int seats;
        double lat;
        double lng;
    }

    int companyId() {
        return company.get("CompanyId").getAsInt();
    }

    VehicleType vehicleType(int id) {
        for (VehicleType type : vehicleTypes) {
            if (type.id == id) return type;
        }
        return null;
    }

    static Seed load() {
        InputStream in = Seed.class.getResourceAsStream("seed.json");
        if (in == null) throw new IllegalStateException("cabserver/seed.json is not on the class path");
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Seed.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read cabserver/seed.json", e);
        }
    }
}
