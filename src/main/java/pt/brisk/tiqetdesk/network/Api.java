/*
 * Declares the endpoints of the first backend as RxJava Observables, with paths resolved against
 * the base URL of the Retrofit instance that creates it. Request bodies and results pass through
 * that instance's converter. Only login adds a header of its own.
 */
package pt.brisk.tiqetdesk.network;

import io.reactivex.Observable;

import java.util.List;

import pt.brisk.tiqetdesk.models.AdminItem;
import pt.brisk.tiqetdesk.models.Client;
import pt.brisk.tiqetdesk.models.Collection;
import pt.brisk.tiqetdesk.models.DefaultResponse;
import pt.brisk.tiqetdesk.models.Guest;
import pt.brisk.tiqetdesk.models.Me;
import pt.brisk.tiqetdesk.models.api.ClientCheckAuto;
import pt.brisk.tiqetdesk.models.api.ClientCheckin;
import pt.brisk.tiqetdesk.models.api.ClientCheckout;
import pt.brisk.tiqetdesk.models.api.ClientRead;
import pt.brisk.tiqetdesk.models.api.LoginRequest;
import pt.brisk.tiqetdesk.models.api.MakeOrderRequest;
import pt.brisk.tiqetdesk.models.api.SwapRequest;
import pt.brisk.tiqetdesk.models.api.TopupRequest;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface Api {

    /**
     * The API key travels in an x-api-key header beside the LoginRequest body.
     */
    @POST("login.php")
    Observable<Me> login(@Header("x-api-key") String apiKey, @Body LoginRequest request);

    @GET("products.php")
    Observable<List<Collection>> getProducts();

    @GET("guestlist.php")
    Observable<List<Guest>> getGuestList();

    @GET("roles.php")
    Observable<List<AdminItem>> getAdminItems();

    /**
     * checkin, auto and checkout post to the same script and differ only in the checkin query
     * value (1, 3 or 2) and in the body type.
     */
    @POST("checkin_participants.php?checkin=1")
    Observable<DefaultResponse> checkin(@Body ClientCheckin checkin);

    @POST("checkin_participants.php?checkin=3")
    Observable<DefaultResponse> auto(@Body ClientCheckAuto auto);

    @POST("checkin_participants.php?checkin=2")
    Observable<DefaultResponse> checkout(@Body ClientCheckout checkout);

    @POST("wristband.php")
    Observable<DefaultResponse> swap(@Body SwapRequest swap);

    @POST("topup.php")
    Observable<DefaultResponse> topup(@Body TopupRequest topup);

    /**
     * Posts a ClientRead body and expects a Client object back, unlike the write calls, which
     * return DefaultResponse.
     */
    @POST("client.php")
    Observable<Client> getClient(@Body ClientRead read);

    @POST("order.php")
    Observable<DefaultResponse> makeOrder(@Body MakeOrderRequest order);
}
