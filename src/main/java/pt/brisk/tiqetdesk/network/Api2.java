package pt.brisk.tiqetdesk.network;

import io.reactivex.Observable;

import java.util.HashMap;

import pt.brisk.tiqetdesk.models.Client;

import retrofit2.http.Body;
import retrofit2.http.Headers;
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

}
