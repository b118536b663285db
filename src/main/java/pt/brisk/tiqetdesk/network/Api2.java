package pt.brisk.tiqetdesk.network;

import io.reactivex.Observable;

import java.util.HashMap;

import pt.brisk.tiqetdesk.models.Client;
import pt.brisk.tiqetdesk.models.api.CapturePaymentRequest;
import pt.brisk.tiqetdesk.models.api.CapturePaymentResponse;
import pt.brisk.tiqetdesk.models.api.ConnectionToken;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * Meant for the second Retrofit instance, whose base URL differs from the one used by Api.
 */
public interface Api2 {

    /**
     * Declared here as well as by the shared interceptor, so the request carries the header twice.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @PUT("desk/guest-account")
    Observable<Client> updateClient(@Body HashMap<String, Object> body);

    /**
     * A connection token for the card reader, asked for by the staff member logged in.
     */
    @POST("desk/connection-token")
    Observable<ConnectionToken> connectionToken();

    /**
     * Captures a payment intent the reader confirmed.
     */
    @POST("desk/capture-payment")
    Observable<CapturePaymentResponse> capturePayment(@Body CapturePaymentRequest request);

}
