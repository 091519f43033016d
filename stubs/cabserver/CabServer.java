// Stands in for the cab company's REST backend: every call of the app's
// Dravoria.zcars.utils.retrofit.WebService, served under /api/ by a small in-memory HTTP server
// (com.sun.net.httpserver + Gson) on 127.0.0.1, for the tests and for running the app here.
// Requests are read into the app's own request models; answers carry exactly the JSON keys of
// its response models. Seed data (company, vehicle types and rates, promo codes, company
// accounts, a demo rider, cars on the road) comes from seed.json beside this class. State lasts
// as long as the JVM. Ride-now bookings are also written to the Firebase stand-in under
// Jobs/<number>, as the company's dispatch would; trips read their driver back from there.
package cabserver;

import Dravoria.zcars.models.CarFareWithTypesRequest;
import Dravoria.zcars.models.CardAddRequest;
import Dravoria.zcars.models.DriverCarsRequest;
import Dravoria.zcars.models.DriverFeedbackRequest;
import Dravoria.zcars.models.EmailExists;
import Dravoria.zcars.models.ForgetPasswordRequest;
import Dravoria.zcars.models.FutureJobRequest;
import Dravoria.zcars.models.HelpRequest;
import Dravoria.zcars.models.JobBookingRequest;
import Dravoria.zcars.models.JobCancelRequest;
import Dravoria.zcars.models.PhoneAvailable;
import Dravoria.zcars.models.SendSMS;
import Dravoria.zcars.models.UserRegistrationRequest;
import Dravoria.zcars.models.UserRequest;
import Dravoria.zcars.models.UserSocialRequest;
import Dravoria.zcars.models.addaccount.AccountAddRequest;
import Dravoria.zcars.models.promo.ValidatePromoBody;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class CabServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** How answers write journey times, and how ride-later bookings send them. */
    private static final DateTimeFormatter JOURNEY = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
    /** Accepted input forms: with or without seconds, one- or two-digit fields. */
    private static final DateTimeFormatter[] INPUT = {
            DateTimeFormatter.ofPattern("d/M/yyyy H:mm"), DateTimeFormatter.ofPattern("d/M/yyyy H:mm:ss")};
    private static final String CANCELED = "Canceled";
    private static final String PENDING = "ConfirmPending";
    private static final SecureRandom RANDOM = new SecureRandom();

    private static volatile String url;
    private static Seed seed;

    // All state below is guarded by LOCK.
    private static final Object LOCK = new Object();
    private static final List<Rider> riders = new ArrayList<>();
    /** Whole Authorization header value ("bearer <token>") to the rider it was issued to. */
    private static final Map<String, Rider> sessions = new HashMap<>();
    private static final Map<String, List<String>> sms = new HashMap<>();
    private static final Map<Integer, Job> jobs = new LinkedHashMap<>();
    private static final List<Card> cards = new ArrayList<>();
    /** company/phone to {Id, Stripe}: one payment customer per rider. */
    private static final Map<String, JsonObject> customers = new HashMap<>();
    private static final List<DriverFeedbackRequest> feedbacks = new ArrayList<>();
    private static final List<HelpRequest> complaints = new ArrayList<>();
    private static int nextUserId = 1001;
    private static int nextJobNumber = 40001;
    private static int nextCardId = 1;
    private static int nextCustomerId = 7001;

    private static final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private CabServer() {
    }

    /**
     * Starts the server once (per class loader) on 127.0.0.1 at a free port, sets the system
     * property zcars.service.url to its base URL and returns it ("http://127.0.0.1:PORT/api/"). Its
     * threads are daemons, so it never keeps the JVM alive on its own.
     */
    public static synchronized String start() {
        if (url != null) {
            // Robolectric loads this class once per test configuration, each copy with its own
            // server and data: the caller's copy is the one the app must reach.
            System.setProperty("zcars.service.url", url);
            return url;
        }
        seed = Seed.load();
        synchronized (LOCK) {
            for (Seed.Rider r : seed.users) {
                addRider(seed.companyId(), r.name, r.password, r.phone, r.email, null, null, null);
            }
        }
        final HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot open the cab server's socket", e);
        }
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
        server.createContext("/api/", CabServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, task -> {
            Thread thread = new Thread(task, "cabserver");
            thread.setDaemon(true);
            return thread;
        }));
        // The server's dispatcher thread inherits the daemon flag of the thread that starts it.
        Thread starter = new Thread(server::start, "cabserver-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        System.setProperty("zcars.service.url", url);
        return url;
    }

    // ---------------------------------------------------------------- test hooks (read-only)

    /** The texts sent by SMS to a number (SendRegSMS, SendRegcode, SendPassword), oldest first. */
    public static List<String> smsSentTo(String phone) {
        synchronized (LOCK) {
            List<String> sent = sms.get(phoneKey(phone));
            return sent == null ? Collections.<String>emptyList() : new ArrayList<>(sent);
        }
    }

    /** Every UpdateCustomerFeedback body received, oldest first. */
    public static List<DriverFeedbackRequest> feedbacks() {
        synchronized (LOCK) {
            return new ArrayList<>(feedbacks);
        }
    }

    /** Every UpdateCustomerComplain body received, oldest first. */
    public static List<HelpRequest> complaints() {
        synchronized (LOCK) {
            return new ArrayList<>(complaints);
        }
    }

    /** The booking stored under a job number, or null. */
    public static JobBookingRequest job(String number) {
        synchronized (LOCK) {
            Job job = findJob(number);
            return job == null ? null : job.request;
        }
    }

    // ---------------------------------------------------------------- HTTP

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] bytes;
        try {
            Request q = new Request(exchange);
            if (q.path.startsWith("images/")) {
                only("GET", q);
                bytes = image(q.path.substring("images/".length()));
                contentType = "image/png";
            } else {
                List<Runnable> after = new ArrayList<>();
                JsonElement answer;
                synchronized (LOCK) {
                    answer = route(q, after);
                }
                for (Runnable write : after) write.run();
                bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Failure f) {
            status = f.status;
            bytes = GSON.toJson(f.body).getBytes(StandardCharsets.UTF_8);
        } catch (JsonParseException | NumberFormatException e) {
            status = 400;
            bytes = GSON.toJson(message("The request is invalid.")).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            bytes = GSON.toJson(message("An error has occurred.")).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonElement route(Request q, List<Runnable> after) {
        switch (q.path) {
            case "Account/Register": only("POST", q); return register(q);
            case "Account/Login": only("POST", q); return login(q);
            case "IsPhoneNumberAvailable": only("POST", q); return phoneTaken(q);
            case "IsEmailAddressAvailable": only("POST", q); return emailTaken(q);
            case "SendRegSMS": only("POST", q); return sendRegSms(q);
            case "SendRegcode": only("POST", q); return sendRegCode(q);
            case "SendPassword": only("POST", q); return sendPassword(q);
            case "GetCabsCompany": only("GET", q); caller(q); return company();
            case "GetVehicleTypeFromCompany": only("GET", q); caller(q); return vehicleTypes();
            case "GetAppVersionFromCompany": only("GET", q); caller(q); return appVersion();
            case "AllCompanyCabsNearWithSeatingV2": only("POST", q); caller(q); return nearCars(q);
            case "CalculateFareWithVehicleTypes": only("POST", q); caller(q); return fares(q);
            case "PromoCodeValidation": only("POST", q); caller(q); return promo(q);
            case "CabsBookingPost": only("POST", q); return book(caller(q), q, after);
            case "GetFutureJobs": only("POST", q); return futureJobs(caller(q), q);
            case "GetJobsHistory": only("POST", q); return history(caller(q));
            case "CancelJob": only("POST", q); return cancel(caller(q), q, after);
            case "JobsInQueue": only("POST", q); caller(q); return queue();
            case "GetJobSnailTrail": only("POST", q); return snailTrail(caller(q), q);
            case "UpdateCustomerFeedback": only("POST", q); caller(q); return feedback(q);
            case "UpdateCustomerComplain": only("POST", q); caller(q); return complaint(q);
            case "GetAccountCustomerUser": only("POST", q); caller(q); return companyAccount(q);
            case "StripeCustomerCard": only("POST", q); return addCard(q);
            default:
                if (q.path.startsWith("StripeCustomerCard/")) {
                    only("GET", q);
                    return listCards(q);
                }
                throw new Failure(404, message("No resource matches /api/" + q.path + "."));
        }
    }

    // ---------------------------------------------------------------- accounts

    private static JsonElement register(Request q) {
        UserRegistrationRequest r = q.read(UserRegistrationRequest.class);
        int company = companyId(r.getCompanyId());
        if (blank(r.getUserName()) || blank(r.getTelephoneNo()) || blank(r.getPassword())) {
            throw bad("User name, telephone number and password are required.");
        }
        if (!validPhone(r.getTelephoneNo())) throw bad("Phone number not valid.");
        if (riderByPhone(company, r.getTelephoneNo()) != null) throw bad("Phone number already registered.");
        if (!blank(r.getEmail()) && riderByEmail(company, r.getEmail()) != null) {
            throw bad("Email address already registered.");
        }
        boolean social = !blank(r.getSocialId());
        if (social && riderBySocial(company, r.getSocialId(), r.getSocialName()) != null) {
            throw bad("This " + r.getSocialName() + " account is already registered.");
        }
        Rider rider = addRider(company, r.getUserName().trim(), r.getPassword(), r.getTelephoneNo(), r.getEmail(),
                social ? r.getSocialId() : null, social ? r.getSocialName() : null, r.getFCM_Token());
        return signIn("Registration successful.", rider);
    }

    /** Phone and password (UserRequest), or social id and type (UserSocialRequest). */
    private static JsonElement login(Request q) {
        JsonObject body = q.json();
        Rider rider;
        String fcmToken;
        if (body.has("SocialId")) {
            UserSocialRequest s = GSON.fromJson(body, UserSocialRequest.class);
            rider = riderBySocial(companyId(s.getCompanyId()), s.getSocialId(), s.getSocialName());
            if (rider == null) throw bad("No account is linked to this " + s.getSocialName() + " login.");
            fcmToken = null;
        } else {
            UserRequest u = GSON.fromJson(body, UserRequest.class);
            rider = riderByPhone(companyId(u.getCompanyId()), u.getTelephoneNo());
            if (rider == null || !rider.password.equals(u.getPassword())) {
                throw bad("Invalid mobile number or password.");
            }
            fcmToken = u.getFCM_Token();
        }
        if (!blank(fcmToken)) rider.fcmToken = fcmToken;
        return signIn("Login successful.", rider);
    }

    /** UserResponse: Content[0] holds the token, Content[1] the user. */
    private static JsonObject signIn(String text, Rider rider) {
        byte[] secret = new byte[32];
        RANDOM.nextBytes(secret);
        String accessToken = Base64.getUrlEncoder().withoutPadding().encodeToString(secret);
        sessions.put("bearer " + accessToken, rider);

        JsonObject token = new JsonObject();
        token.addProperty("TokenType", "bearer");
        token.addProperty("AccessToken", accessToken);
        JsonObject user = new JsonObject();
        user.addProperty("UserId", rider.userId);
        user.addProperty("CompanyID", rider.companyId);
        user.addProperty("UserName", rider.name);
        user.addProperty("TelephoneNo", rider.phone);
        user.addProperty("EmailAddress", rider.email);
        JsonArray content = new JsonArray();
        content.add(single("Token", token));
        content.add(single("User", user));
        return answer(text, content);
    }

    /** ContentEmail's one key answers both checks: true means already taken. */
    private static JsonElement phoneTaken(Request q) {
        PhoneAvailable r = q.read(PhoneAvailable.class);
        if (blank(r.getTelephoneNo())) throw bad("Telephone number is required.");
        boolean taken = riderByPhone(companyId(r.getCompanyId()), r.getTelephoneNo()) != null;
        return taken(taken, taken ? "Phone number already registered." : "Phone number is available.");
    }

    private static JsonElement emailTaken(Request q) {
        EmailExists r = q.read(EmailExists.class);
        if (blank(r.getEmail())) throw bad("Email address is required.");
        boolean taken = riderByEmail(companyId(r.getCompanyId()), r.getEmail()) != null;
        return taken(taken, taken ? "Email address already registered." : "Email address is available.");
    }

    private static JsonObject taken(boolean taken, String text) {
        JsonObject content = new JsonObject();
        content.addProperty("IsPhoneNumberAvailable", taken);
        return answer(text, content);
    }

    /** Sends the app's verification text and echoes the SendSMS body. */
    private static JsonElement sendRegSms(Request q) {
        SendSMS r = q.read(SendSMS.class);
        companyId(r.getCompanyId());
        if (!validPhone(r.getTelephoneNo())) throw bad("Phone number not valid.");
        if (blank(r.getMessage())) throw bad("Message is required.");
        sendSms(r.getTelephoneNo(), r.getMessage());
        return GSON.toJsonTree(r);
    }

    /** Form fields CompanyId, Telephone, Password: texts a registration code to a number. */
    private static JsonElement sendRegCode(Request q) {
        Map<String, String> form = q.form();
        companyId(form.get("CompanyId"));
        String phone = form.get("Telephone");
        String code = form.get("Password");
        if (!validPhone(phone)) throw bad("Phone number not valid.");
        if (blank(code)) throw bad("Registration code is required.");
        sendSms(phone, "Your " + companyName() + " registration code is " + code.trim() + ".");
        return new JsonPrimitive(true);
    }

    private static JsonElement sendPassword(Request q) {
        ForgetPasswordRequest r = q.read(ForgetPasswordRequest.class);
        Rider rider = riderByPhone(companyId(r.getCompanyId()), r.getTelephoneNo());
        if (rider == null) throw bad("Your phone number doesn't exist.");
        sendSms(rider.phone, "Your " + companyName() + " password is " + rider.password + ".");
        return message("Your password has been sent to your phone.");
    }

    // ---------------------------------------------------------------- company data

    private static JsonElement company() {
        JsonArray content = new JsonArray();
        content.add(seed.company.deepCopy());
        return answer("OK", content);
    }

    /** VehicleModel: every type, inactive ones included (the app drops those itself). */
    private static JsonElement vehicleTypes() {
        List<Seed.VehicleType> types = new ArrayList<>(seed.vehicleTypes);
        types.sort(Comparator.comparingInt(t -> t.viewOrder));
        JsonArray content = new JsonArray();
        for (Seed.VehicleType t : types) {
            JsonObject o = new JsonObject();
            o.addProperty("ID", t.id);
            o.addProperty("CompanyID", seed.companyId());
            o.addProperty("Name", t.name);
            o.addProperty("Description", t.description);
            o.addProperty("ViewOrder", t.viewOrder);
            o.addProperty("IsActive", t.active);
            o.addProperty("IsDeleted", false);
            o.addProperty("NumberOfSeats", t.seats);
            o.addProperty("CategoryName", t.category);
            o.addProperty("TypeCategoryID", t.categoryId);
            o.addProperty("Cost", t.minimumFare);
            o.addProperty("AdditionalCost", 0);
            o.addProperty("IsPercentage", false);
            o.addProperty("CostPercent", 0);
            for (int size = 1; size <= 3; size++) {
                o.addProperty("ActiveImage" + size, url + "images/" + t.image + ".png");
                o.addProperty("InactiveImage" + size, url + "images/" + t.image + "-inactive.png");
            }
            content.add(o);
        }
        return answer("OK", content);
    }

    private static JsonElement appVersion() {
        JsonArray content = new JsonArray();
        content.add(seed.appVersion.deepCopy());
        return answer("OK", content);
    }

    /** Body LatLong "lat,lng" and Seating ("Any" or a number of seats): cars within the radius, nearest first. */
    private static JsonElement nearCars(Request q) {
        DriverCarsRequest r = q.read(DriverCarsRequest.class);
        String[] parts = r.getLatLong() == null ? new String[0] : r.getLatLong().split(",");
        if (parts.length != 2) throw bad("LatLong must be \"latitude,longitude\".");
        final double lat = latitude(parts[0], "LatLong");
        final double lng = longitude(parts[1], "LatLong");
        int seats = 0;
        if (!blank(r.getSeating()) && !r.getSeating().trim().equalsIgnoreCase("Any")) {
            seats = Integer.parseInt(r.getSeating().trim());
        }
        List<Seed.Car> near = new ArrayList<>();
        for (Seed.Car car : seed.cars) {
            if (car.seats >= seats && km(lat, lng, car.lat, car.lng) <= seed.nearRadiusKm) near.add(car);
        }
        near.sort(Comparator.comparingDouble(car -> km(lat, lng, car.lat, car.lng)));
        JsonArray content = new JsonArray();
        for (Seed.Car car : near) {
            // A point geography: x is the latitude, y the longitude.
            JsonObject point = new JsonObject();
            point.addProperty("x", car.lat);
            point.addProperty("y", car.lng);
            JsonObject figure = new JsonObject();
            figure.addProperty("figureAttribute", 1);
            figure.addProperty("pointOffset", 0);
            JsonObject shape = new JsonObject();
            shape.addProperty("type", 1);
            shape.addProperty("figureOffset", 0);
            shape.addProperty("parentOffset", -1);
            JsonObject geometry = new JsonObject();
            geometry.add("m_points", array(point));
            geometry.add("m_figures", array(figure));
            geometry.add("m_shapes", array(shape));
            JsonObject latLong = new JsonObject();
            latLong.add("_geometry", geometry);
            latLong.addProperty("_isNull", false);
            latLong.addProperty("_srid", 4326);
            JsonObject o = single("LatLong", latLong);
            o.addProperty("VehicleTypeId", car.vehicleTypeId);
            content.add(o);
        }
        return answer("OK", content);
    }

    /** One ContentFareTypes per active type: JourneyCost before, Fare after the promo discount. */
    private static JsonElement fares(Request q) {
        CarFareWithTypesRequest r = q.read(CarFareWithTypesRequest.class);
        double miles = round2(miles(latitude(r.getPickupLatitude(), "PickupLatitude"),
                longitude(r.getPickupLongitude(), "PickupLongitude"),
                latitude(r.getDropoffLatitide(), "DropoffLatitide"),
                longitude(r.getDropoffLongitude(), "DropoffLongitude")));
        float percent = r.getPromoCodeDiscountPercent() == null ? 0 : r.getPromoCodeDiscountPercent();
        float amount = r.getPromocodeDiscount() == null ? 0 : r.getPromocodeDiscount();
        JsonArray content = new JsonArray();
        for (Seed.VehicleType t : seed.vehicleTypes) {
            if (!t.active) continue;
            double cost = journeyCost(t, miles);
            JsonObject o = new JsonObject();
            o.addProperty("JourneyCost", cost);
            o.addProperty("VehicleTypeId", t.id);
            o.addProperty("Fare", discounted(cost, percent, amount));
            o.addProperty("Distance", miles);
            content.add(o);
        }
        return answer("OK", content);
    }

    /** promo.ValidatePromoResponse: valid codes carry a discount, the others a reason. */
    private static JsonElement promo(Request q) {
        ValidatePromoBody r = q.read(ValidatePromoBody.class);
        String code = r.getPromoCode() == null ? "" : r.getPromoCode().trim().toUpperCase();
        Seed.Promo promo = null;
        for (Seed.Promo p : seed.promoCodes) {
            if (p.code.equalsIgnoreCase(code)) promo = p;
        }
        LocalDate lastDay = promo == null ? null : LocalDate.parse(promo.expires);
        String reason = promo == null ? "This promo code is not recognised."
                : !promo.active ? "This promo code is no longer active."
                : LocalDate.now().isAfter(lastDay)
                ? "This promo code expired on " + lastDay.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + "."
                : null;
        JsonObject content = new JsonObject();
        content.addProperty("valid", reason == null);
        content.addProperty("code", code);
        if (reason != null) {
            content.addProperty("reason", reason);
            return answer("Promo code not valid.", content);
        }
        boolean isPercent = promo.type.equalsIgnoreCase("PERCENT");
        JsonObject discount = new JsonObject();
        discount.addProperty("type", isPercent ? "PERCENT" : "AMOUNT");
        discount.addProperty("percent_off", isPercent ? promo.value : 0);
        discount.addProperty("amount_off", isPercent ? 0 : promo.value);
        content.addProperty("tracking_id", "trk_" + randomHex(8));
        content.add("discount", discount);
        return answer("Promo code applied.", content);
    }

    // ---------------------------------------------------------------- jobs

    private static JsonElement book(Rider rider, Request q, List<Runnable> after) {
        JobBookingRequest r = q.read(JobBookingRequest.class);
        Seed.VehicleType type = r.getCarTypeID() == null ? null : seed.vehicleType(r.getCarTypeID());
        if (type == null || !type.active) throw bad("Please choose an available vehicle type.");
        Job job = new Job();
        job.pickLat = latitude(r.getPickUpLatitude(), "PickUpLatitude");
        job.pickLng = longitude(r.getPickUpLongitude(), "PickUpLongitude");
        // Destination later: the app sends 0.0/0.0 or nothing.
        job.dropLat = blank(r.getDestinyLatitude()) ? 0 : latitude(r.getDestinyLatitude(), "DestinyLatitude");
        job.dropLng = blank(r.getDestinyLongitude()) ? 0 : longitude(r.getDestinyLongitude(), "DestinyLongitude");
        boolean destinationKnown = job.dropLat != 0 || job.dropLng != 0;
        job.number = nextJobNumber++;
        job.rider = rider;
        job.request = r;
        job.type = type;
        job.status = PENDING;
        job.bookedAt = LocalDateTime.now().withNano(0);
        job.activityAt = job.bookedAt;
        // Ride now: the journey starts at booking time.
        job.journey = blank(r.getJourneyDateTime()) ? job.bookedAt : parseTime(r.getJourneyDateTime(), "JourneyDateTime");
        job.miles = parseMiles(r.getTotalDistance());
        if (job.miles < 0) job.miles = destinationKnown ? round2(miles(job.pickLat, job.pickLng, job.dropLat, job.dropLng)) : 0;
        job.journeyCost = destinationKnown ? journeyCost(type, job.miles) : 0;
        job.fare = r.getTotalFare() > 0 ? round2(r.getTotalFare()) : job.journeyCost;
        job.eta = etaMinutes(type, job.pickLat, job.pickLng);
        jobs.put(job.number, job);
        // Ride now (the app sends the booking minute) goes to dispatch at once; it takes a ride-later job up near its time.
        if (!job.journey.isAfter(job.bookedAt)) writeToDispatch(job, after);

        JsonObject content = new JsonObject();
        content.addProperty("JobNumber", String.valueOf(job.number));
        return answer("Your booking has been received.", content);
    }

    /** Body DateTime as the app sends it ("dd/MM/yyyy HH:mm:ss"): the caller's live bookings after it, soonest first. */
    private static JsonElement futureJobs(Rider rider, Request q) {
        FutureJobRequest r = q.read(FutureJobRequest.class);
        LocalDateTime from = blank(r.getDateTime()) ? LocalDateTime.now() : parseTime(r.getDateTime(), "DateTime");
        List<Job> upcoming = new ArrayList<>();
        for (Job job : jobs.values()) {
            if (job.rider == rider && !CANCELED.equals(job.status) && job.journey.isAfter(from)) upcoming.add(job);
        }
        upcoming.sort(Comparator.comparing((Job job) -> job.journey));
        JsonArray content = new JsonArray();
        for (Job job : upcoming) content.add(trip(job));
        return answer("OK", content);
    }

    /** The caller's bookings whose journey time has come, and the cancelled ones, newest first. */
    private static JsonElement history(Rider rider) {
        LocalDateTime now = LocalDateTime.now();
        List<Job> own = new ArrayList<>();
        for (Job job : jobs.values()) {
            if (job.rider == rider && (CANCELED.equals(job.status) || !job.journey.isAfter(now))) own.add(job);
        }
        Collections.reverse(own);
        JsonArray content = new JsonArray();
        for (Job job : own) content.add(trip(job));
        return answer("OK", content);
    }

    private static JsonElement cancel(Rider rider, Request q, List<Runnable> after) {
        Job job = ownJob(rider, q.read(JobCancelRequest.class).getJobNumber());
        if (CANCELED.equals(job.status)) throw bad("Job " + job.number + " has already been cancelled.");
        job.status = CANCELED;
        job.activityAt = LocalDateTime.now().withNano(0);
        writeToDispatch(job, after);
        return message("Job " + job.number + " has been cancelled.");
    }

    /** Bookings of the company waiting for a driver now. */
    private static JsonElement queue() {
        LocalDateTime now = LocalDateTime.now();
        int waiting = 0;
        for (Job job : jobs.values()) {
            if (PENDING.equals(job.status) && !job.journey.isAfter(now)) waiting++;
        }
        JsonObject content = new JsonObject();
        content.addProperty("JobsInQueue", String.valueOf(waiting));
        return answer("OK", content);
    }

    /** The positions the job's driver has passed. No driver is dispatched here, so the trail stays empty. */
    private static JsonElement snailTrail(Rider rider, Request q) {
        ownJob(rider, q.read(JobCancelRequest.class).getJobNumber());
        return answer("OK", new JsonArray());
    }

    private static JsonElement feedback(Request q) {
        feedbacks.add(q.read(DriverFeedbackRequest.class));
        return message("Thank you for your feedback.");
    }

    private static JsonElement complaint(Request q) {
        HelpRequest r = q.read(HelpRequest.class);
        if (blank(r.getDescription())) throw bad("Please describe the problem.");
        complaints.add(r);
        return answer("Your complaint has been received.", new JsonArray());
    }

    /** ContentJobHistory / ContentUpcoming keys. CarType carries the vehicle type id, as the app passes it on as car_type_id. */
    private static JsonObject trip(Job job) {
        JobBookingRequest r = job.request;
        JsonArray lines = new JsonArray();
        if (job.journeyCost > 0) {
            if (job.type.baseFare + job.type.perMile * job.miles < job.type.minimumFare) {
                lines.add(receiptLine("Minimum fare", pounds(job.journeyCost)));
            } else {
                lines.add(receiptLine("Base fare", pounds(job.type.baseFare)));
                lines.add(receiptLine(String.format(Locale.ROOT, "Distance (%.2f mi)", job.miles),
                        pounds(job.journeyCost - job.type.baseFare)));
            }
            double difference = round2(job.fare - job.journeyCost);
            if (difference < 0) lines.add(receiptLine("Promo discount", "-" + pounds(-difference)));
            if (difference > 0) lines.add(receiptLine("Other charges", pounds(difference)));
        }
        lines.add(receiptLine("Total", pounds(job.fare)));

        JsonObject o = new JsonObject();
        o.addProperty("JobNumber", job.number);
        o.addProperty("Status", job.status);
        o.addProperty("JourneyDateTime", job.journey.format(JOURNEY));
        o.addProperty("Pickup", r.getPickupAddress() == null ? "" : r.getPickupAddress());
        o.addProperty("Dropoff", r.getDropoffAddress() == null ? "" : r.getDropoffAddress());
        o.addProperty("PickUpLatitude", job.pickLat);
        o.addProperty("PickUpLongitude", job.pickLng);
        o.addProperty("DestinyLatitude", job.dropLat);
        o.addProperty("DestinyLongitude", job.dropLng);
        o.addProperty("Fare", job.fare);
        o.addProperty("CarType", String.valueOf(job.type.id));
        o.addProperty("Distance", String.format(Locale.ROOT, "%.2f", job.miles));
        o.addProperty("TimeTakeToDrop", job.miles > 0 ? minutes(job.miles) + " min" : "");
        o.addProperty("SubTotal", job.journeyCost > 0 ? job.journeyCost : job.fare);
        o.addProperty("Total", job.fare);
        o.addProperty("JobCost", job.fare);
        o.add("JobCostDetails", lines);
        // Who drove, from the job's dispatch record; empty until a driver takes the job.
        Map<?, ?> record = dispatchRecord(job.number);
        o.addProperty("DriverName", field(record, "DriverName", ""));
        o.addProperty("DriverPicture", field(record, "DriverPicture", ""));
        o.addProperty("DriverRate", field(record, "DriverRating", "0"));
        o.addProperty("Make", field(record, "VehicleMake", ""));
        return o;
    }

    /** Jobs/<number> in Firebase as dispatch last wrote it, or null. */
    private static Map<?, ?> dispatchRecord(int number) {
        try {
            Object record = FirebaseDatabase.getInstance().getReference().child("Jobs").child(String.valueOf(number))
                    .get().getResult().getValue();
            return record instanceof Map ? (Map<?, ?>) record : null;
        } catch (RuntimeException | LinkageError e) {
            System.err.println("cabserver: could not read Jobs/" + number + " from Firebase: " + e);
            return null;
        }
    }

    private static String field(Map<?, ?> record, String key, String absent) {
        Object value = record == null ? null : record.get(key);
        return value == null ? absent : String.valueOf(value);
    }

    /** Jobs/<number> in Firebase with the JobCreateModel keys dispatch knows before a driver takes the job. */
    private static void writeToDispatch(Job job, List<Runnable> after) {
        final String number = String.valueOf(job.number);
        final Map<String, Object> record = new LinkedHashMap<>();
        record.put("JobStatus", job.status);
        record.put("ActivityTimeStamp", job.activityAt.format(STAMP));
        record.put("CompanyID", (long) seed.companyId());
        record.put("CompanyName", companyName());
        record.put("CompanyPhoneNumber", Long.parseLong(seed.company.get("CompanyPhoneNumber").getAsString().replaceAll("\\D", "")));
        record.put("JobNumber", (long) job.number);
        record.put("VehicleType", job.type.name);
        record.put("VehicleTypeID", (long) job.type.id);
        record.put("VehicleSeats", (long) job.type.seats);
        record.put("ETA", (long) job.eta);
        after.add(() -> {
            try {
                FirebaseDatabase.getInstance().getReference().child("Jobs").child(number).setValue(record);
            } catch (RuntimeException | LinkageError e) {
                System.err.println("cabserver: could not write Jobs/" + number + " to Firebase: " + e);
            }
        });
    }

    // ---------------------------------------------------------------- payment

    /** Stores a card after checking it; a bad one is a 400 with an error array [{"Message": ...}]. */
    private static JsonElement addCard(Request q) {
        // In this stub no payment service is contacted. A card is judged only by its Luhn sum,
        // brand prefix and length, expiry up to 20 years ahead, CVV length and the seed's declined
        // list. The customer and source identifiers are random strings made up here.
        CardAddRequest r = q.read(CardAddRequest.class);
        if (r.getCompanyId() == null || r.getCompanyId() != seed.companyId()) throw badCard("Unknown company.");
        if (!validPhone(r.getTelephoneNo())) throw badCard("Telephone number is required.");
        if (blank(r.getCardHolderName())) throw badCard("The card holder's name is required.");
        String number = r.getCardNo() == null ? "" : r.getCardNo().replaceAll("[\\s-]", "");
        String brand = brand(number);
        boolean amex = "American Express".equals(brand);
        if (!number.matches("\\d{12,19}") || !luhn(number) || (amex && number.length() != 15)
                || ("MasterCard".equals(brand) && number.length() != 16)) {
            throw badCard("Your card number is incorrect.");
        }
        Integer month = r.getExpiryMonth();
        if (month == null || month < 1 || month > 12) throw badCard("Your card's expiration month is invalid.");
        Integer year = r.getExpiryYear();
        if (year == null || year < 0) throw badCard("Your card's expiration year is invalid.");
        int fullYear = year < 100 ? 2000 + year : year;
        LocalDate today = LocalDate.now();
        if (fullYear < today.getYear() || (fullYear == today.getYear() && month < today.getMonthValue())) {
            throw badCard("Your card has expired.");
        }
        if (fullYear > today.getYear() + 20) throw badCard("Your card's expiration year is invalid.");
        if (r.getCvv() == null || !r.getCvv().trim().matches(amex ? "\\d{4}" : "\\d{3}")) {
            throw badCard("Your card's security code is invalid.");
        }
        if (seed.declinedCards.contains(number)) throw badCard("Your card was declined.");

        String key = r.getCompanyId() + "/" + phoneKey(r.getTelephoneNo());
        JsonObject customer = customers.get(key);
        if (customer == null) {
            customer = new JsonObject();
            customer.addProperty("Id", nextCustomerId++);
            customer.addProperty("Stripe", "cus_" + randomHex(12));
            customers.put(key, customer);
        }
        Card card = new Card();
        card.key = key;
        card.json = new JsonObject();
        card.json.addProperty("Id", nextCardId++);
        card.json.addProperty("StripeCustomerId", customer.get("Id").getAsInt());
        card.json.addProperty("CardLast4Digits", number.substring(number.length() - 4));
        card.json.addProperty("CardType", brand);
        card.json.addProperty("StripeSourceToken", "src_" + randomHex(12));
        card.json.addProperty("stripeCustomer", customer.get("Stripe").getAsString());
        cards.add(card);
        return card.json.deepCopy();
    }

    /** StripeCustomerCard/{company_id}?telephone=: that rider's cards, oldest first. */
    private static JsonElement listCards(Request q) {
        String company = q.path.substring("StripeCustomerCard/".length());
        if (!company.matches("\\d+")) throw new Failure(404, message("No resource matches /api/" + q.path + "."));
        String key = Integer.parseInt(company) + "/" + phoneKey(q.query.get("telephone"));
        JsonArray list = new JsonArray();
        for (Card card : cards) {
            if (card.key.equals(key)) list.add(card.json.deepCopy());
        }
        return list;
    }

    /** A company account from the seed, by user name and password. */
    private static JsonElement companyAccount(Request q) {
        AccountAddRequest r = q.read(AccountAddRequest.class);
        for (JsonObject account : seed.companyAccounts) {
            if (account.get("UserName").getAsString().equalsIgnoreCase(r.getUserName() == null ? "" : r.getUserName().trim())
                    && account.get("Password").getAsString().equals(r.getPassword())) {
                JsonObject content = account.deepCopy();
                content.remove("Password");
                return answer("Company account found.", content);
            }
        }
        throw badCard("Invalid user name or password.");
    }

    // ---------------------------------------------------------------- vehicle images

    /** "<image>.png" or "<image>-inactive.png" of a vehicle type: active.png or inactive.png beside this class. */
    private static byte[] image(String file) {
        boolean inactive = file.endsWith("-inactive.png");
        String name = file.substring(0, Math.max(0, file.length() - (inactive ? "-inactive.png" : ".png").length()));
        Seed.VehicleType type = null;
        for (Seed.VehicleType t : seed.vehicleTypes) {
            if (t.image.equals(name) && file.endsWith(".png")) type = t;
        }
        if (type == null) throw new Failure(404, message("No image " + file + "."));
        return images.computeIfAbsent(inactive ? "inactive.png" : "active.png", picture -> {
            InputStream stream = CabServer.class.getResourceAsStream(picture);
            if (stream == null) throw new IllegalStateException("cabserver/" + picture + " is not on the class path");
            try {
                return readAll(stream);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read cabserver/" + picture, e);
            }
        });
    }

    // ---------------------------------------------------------------- state helpers

    private static final class Rider {
        int userId;
        int companyId;
        String name;
        String password;
        String phone;
        String email;
        String socialId;
        String socialType;
        String fcmToken;
    }

    private static final class Job {
        int number;
        Rider rider;
        JobBookingRequest request;
        Seed.VehicleType type;
        String status;
        LocalDateTime bookedAt;
        LocalDateTime activityAt;
        LocalDateTime journey;
        double pickLat;
        double pickLng;
        double dropLat;
        double dropLng;
        double miles;
        double journeyCost;
        double fare;
        int eta;
    }

    private static final class Card {
        String key;
        JsonObject json;
    }

    private static Rider addRider(int company, String name, String password, String phone, String email,
                                  String socialId, String socialType, String fcmToken) {
        Rider rider = new Rider();
        rider.userId = nextUserId++;
        rider.companyId = company;
        rider.name = name;
        rider.password = password;
        rider.phone = phone.trim();
        rider.email = email == null ? "" : email.trim();
        rider.socialId = socialId;
        rider.socialType = socialType;
        rider.fcmToken = fcmToken;
        riders.add(rider);
        return rider;
    }

    private static Rider riderByPhone(int company, String phone) {
        for (Rider r : riders) {
            if (r.companyId == company && !blank(phone) && phoneKey(r.phone).equals(phoneKey(phone))) return r;
        }
        return null;
    }

    private static Rider riderByEmail(int company, String email) {
        for (Rider r : riders) {
            if (r.companyId == company && !blank(email) && r.email.equalsIgnoreCase(email.trim())) return r;
        }
        return null;
    }

    private static Rider riderBySocial(int company, String socialId, String socialType) {
        for (Rider r : riders) {
            if (r.companyId == company && r.socialId != null && !blank(socialId) && r.socialId.equals(socialId.trim())
                    && r.socialType.equalsIgnoreCase(socialType == null ? "" : socialType.trim())) {
                return r;
            }
        }
        return null;
    }

    /** The rider whose issued token is the whole Authorization header, else 401. */
    private static Rider caller(Request q) {
        Rider rider = q.authorization == null ? null : sessions.get(q.authorization);
        if (rider == null) throw new Failure(401, message("Authorization has been denied for this request."));
        return rider;
    }

    private static Job findJob(String number) {
        if (number == null || !number.trim().matches("\\d{1,9}")) return null;
        return jobs.get(Integer.parseInt(number.trim()));
    }

    private static Job ownJob(Rider rider, String number) {
        Job job = findJob(number);
        if (job == null || job.rider != rider) throw bad("Job " + number + " was not found.");
        return job;
    }

    private static int companyId(String id) {
        if (id == null || !id.trim().equals(String.valueOf(seed.companyId()))) throw bad("Unknown company.");
        return seed.companyId();
    }

    private static String companyName() {
        return seed.company.get("CompanyName").getAsString();
    }

    /**
     * In this stub nothing is sent. The text is only appended to an in-memory list, keyed by the
     * number's digits and plus signs, which smsSentTo reads back, so spacing or dashes in a number
     * do not split its list.
     */
    private static void sendSms(String phone, String text) {
        String key = phoneKey(phone);
        List<String> sent = sms.get(key);
        if (sent == null) sms.put(key, sent = new ArrayList<>());
        sent.add(text);
    }

    /** Minutes for the nearest car of the type (else of any type) to reach the pick-up. */
    private static int etaMinutes(Seed.VehicleType type, double lat, double lng) {
        double best = -1;
        for (boolean sameType : new boolean[]{true, false}) {
            for (Seed.Car car : seed.cars) {
                if (sameType && car.vehicleTypeId != type.id) continue;
                double d = miles(lat, lng, car.lat, car.lng);
                if (best < 0 || d < best) best = d;
            }
            if (best >= 0) break;
        }
        return best < 0 ? 0 : minutes(best);
    }

    // ---------------------------------------------------------------- calculations

    private static double journeyCost(Seed.VehicleType type, double miles) {
        return round2(Math.max(type.minimumFare, type.baseFare + type.perMile * miles));
    }

    private static double discounted(double cost, float percent, float amount) {
        double fare = cost;
        if (percent > 0) fare = fare * (1 - Math.min(percent, 100f) / 100.0);
        if (amount > 0) fare = fare - amount;
        return round2(Math.max(0, fare));
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0088 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static double miles(double lat1, double lng1, double lat2, double lng2) {
        return km(lat1, lng1, lat2, lng2) / 1.609344;
    }

    private static int minutes(double miles) {
        return (int) Math.max(1, Math.round(miles / seed.averageSpeedMph * 60));
    }

    private static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String pounds(double value) {
        return String.format(Locale.ROOT, "£%.2f", value);
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** Card brand by number prefix, named as the app's card list names them. */
    private static String brand(String number) {
        if (number.startsWith("4")) return "Visa";
        if (number.matches("(5[1-5]|2(2[2-9]|[3-6]\\d|7[01]|720)).*")) return "MasterCard";
        if (number.matches("3[47].*")) return "American Express";
        if (number.matches("(6011|65|64[4-9]).*")) return "Discover";
        return "Card";
    }

    /** Miles as the booking sends them ("12.5"), or -1 when absent or not a number. */
    private static double parseMiles(String text) {
        try {
            double miles = Double.parseDouble(text.trim());
            return miles >= 0 && !Double.isInfinite(miles) ? round2(miles) : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static LocalDateTime parseTime(String text, String field) {
        for (DateTimeFormatter format : INPUT) {
            try {
                return LocalDateTime.parse(text.trim(), format);
            } catch (DateTimeParseException ignored) {
                // next form
            }
        }
        throw bad(field + " must be dd/MM/yyyy HH:mm.");
    }

    private static double latitude(String text, String field) {
        return coordinate(text, field, 90);
    }

    private static double longitude(String text, String field) {
        return coordinate(text, field, 180);
    }

    private static double coordinate(String text, String field, double limit) {
        double value;
        try {
            value = Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            throw bad(field + " must be a coordinate.");
        }
        if (Double.isNaN(value) || Math.abs(value) > limit) throw bad(field + " must be a coordinate.");
        return value;
    }

    /** Everything the stream holds; closes it. */
    private static byte[] readAll(InputStream stream) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try (InputStream in = stream) {
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static String phoneKey(String phone) {
        return phone == null ? "" : phone.replaceAll("[^0-9+]", "");
    }

    private static boolean validPhone(String phone) {
        return phoneKey(phone).replace("+", "").length() >= 7;
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder hex = new StringBuilder();
        for (byte x : b) hex.append(String.format("%02x", x));
        return hex.toString();
    }

    // ---------------------------------------------------------------- JSON helpers

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("Message", text);
        return o;
    }

    private static JsonObject answer(String text, JsonElement content) {
        JsonObject o = message(text);
        o.add("Content", content);
        return o;
    }

    private static JsonObject single(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonArray array(JsonElement element) {
        JsonArray a = new JsonArray();
        a.add(element);
        return a;
    }

    private static JsonObject receiptLine(String label, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("Label", label);
        o.addProperty("Value", value);
        return o;
    }

    private static Failure bad(String text) {
        return new Failure(400, message(text));
    }

    /** The payment calls' error shape, which the app reads as an array. */
    private static Failure badCard(String text) {
        return new Failure(400, array(message(text)));
    }

    private static void only(String method, Request q) {
        if (!q.method.equals(method)) throw new Failure(405, message("The requested resource does not support http method '" + q.method + "'."));
    }

    /** An error answer: status and body. */
    private static final class Failure extends RuntimeException {
        final int status;
        final JsonElement body;

        Failure(int status, JsonElement body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    private static final class Request {
        final String method;
        final String path;
        final String authorization;
        final String body;
        final Map<String, String> query;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod().toUpperCase();
            path = exchange.getRequestURI().getPath().substring("/api/".length());
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            query = decode(exchange.getRequestURI().getRawQuery());
            body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        }

        JsonObject json() {
            JsonElement element = GSON.fromJson(body, JsonElement.class);
            if (element == null || !element.isJsonObject()) throw bad("A JSON object body is required.");
            return element.getAsJsonObject();
        }

        <T> T read(Class<T> type) {
            return GSON.fromJson(json(), type);
        }

        Map<String, String> form() {
            return decode(body);
        }

        private static Map<String, String> decode(String encoded) {
            Map<String, String> values = new HashMap<>();
            if (encoded == null || encoded.isEmpty()) return values;
            try {
                for (String pair : encoded.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    values.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                throw bad("The request is invalid.");
            }
            return values;
        }
    }
}
