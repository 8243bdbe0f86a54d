package com.ixrotia.waterfall.network;

import com.ixrotia.waterfall.model.request.CreateOrder;
import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;
import com.ixrotia.waterfall.model.request.LandmarksWithinBoundsRequest;
import com.ixrotia.waterfall.model.request.LocLandImageDeleteRequest;
import com.ixrotia.waterfall.model.request.MiniMartCategoryRequest;
import com.ixrotia.waterfall.model.request.MiniMartItemDetailsRequest;
import com.ixrotia.waterfall.model.request.MiniMartItemsRequest;
import com.ixrotia.waterfall.model.request.MiniMartRequest;
import com.ixrotia.waterfall.model.request.NameRequest;
import com.ixrotia.waterfall.model.request.NewLocationNamesRequest;
import com.ixrotia.waterfall.model.request.OrderItemsRequest;
import com.ixrotia.waterfall.model.request.RegisterRequest;
import com.ixrotia.waterfall.model.request.SendOtpRequest;
import com.ixrotia.waterfall.model.request.SendWebEmail;
import com.ixrotia.waterfall.model.request.SingleLocationResponse;
import com.ixrotia.waterfall.model.request.TransferRouteRequest;
import com.ixrotia.waterfall.model.request.UploadLandmarkImage;
import com.ixrotia.waterfall.model.response.AllLocationNameResponse;
import com.ixrotia.waterfall.model.response.CategoryResponse;
import com.ixrotia.waterfall.model.response.ChargeResponse;
import com.ixrotia.waterfall.model.response.CommonResponse;
import com.ixrotia.waterfall.model.response.ConfirmLocationName;
import com.ixrotia.waterfall.model.response.CreateOrderResponse;
import com.ixrotia.waterfall.model.response.DirectionsResponse;
import com.ixrotia.waterfall.model.response.LandmarkResponse;
import com.ixrotia.waterfall.model.response.LocationCreatedSuccessfully;
import com.ixrotia.waterfall.model.response.LoginResponse;
import com.ixrotia.waterfall.model.response.MiniMartCategoryResponse;
import com.ixrotia.waterfall.model.response.MiniMartItemsResponse;
import com.ixrotia.waterfall.model.response.MiniMartResponse;
import com.ixrotia.waterfall.model.response.MiniMartSingleItemResponse;
import com.ixrotia.waterfall.model.response.MiniMartSingleResponse;
import com.ixrotia.waterfall.model.response.OrderItemsResponse;
import com.ixrotia.waterfall.model.response.PremierPricesResponse;
import com.ixrotia.waterfall.model.response.SavedLocationResponse;
import com.ixrotia.waterfall.model.response.SuperMartPriceResponse;
import com.ixrotia.waterfall.model.response.UserOrdersResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Retrofit service for the location, account and mart endpoints. Nothing is sent when a method is
 * called: each one returns a Call, and the request goes out only on execute() or enqueue().
 */
public interface ApiInterface {

    //fetch all categories
    @GET("location/location-category")
    Call<CategoryResponse> fetchCategories();


    //create a new route
    @POST("location/map-location")
    Call<LocationCreatedSuccessfully> uploadDestination(
            @Body CreateRouteRequestV1 createRouteRequest,
            @Header("Authorization") String token);


    //update a route
    @PUT("location/map-location/{id}")
    Call<LocationCreatedSuccessfully> updateDestination(
            @Body CreateRouteRequestV1 createRouteRequest, @Path("id") int id,
            @Header("Authorization") String token);


    //edit a landmark
    @PUT("location/map-landmark/{id}")
    Call<CommonResponse> editLandmark(@Path("id") int id,
            @Body CreateRouteRequestV1.LandmarkData createLandmarkData,
            @Header("Authorization") String token);


    //register new user
    @POST("auth/account/registration")
    Call<LoginResponse> registerUser(@Body RegisterRequest registerUser);

    //log in with email and password
    @POST("auth/account/login-with-email-password")
    Call<LoginResponse> passwordLogin(@Body RegisterRequest registerUser);


    //send reset password email
    @GET("auth/account/forgot-password/{email}")
    Call<LoginResponse> forgotPassword(@Path("email") String email);


    //send refresh token
    @GET("auth/account/refresh-token-validity/{token}")
    Call<LoginResponse> refreshToken(@Path("token") String token);

    //order mini mart items
    @POST("ecommerce/mart-item-order")
    Call<OrderItemsResponse> orderMiniMartItems(@Body OrderItemsRequest orderItemsRequest);


    //delete user account
    @DELETE("auth/account/delete-user-account")
    Call<LoginResponse> deleteUser(@Header("Authorization") String token);


    //fetch directions
    @GET("location/location-direction")
    Call<DirectionsResponse> fetchDirections();


    //fetch locations by sub category
    @POST("location/public/map-location/get-by-category")
    Call<SavedLocationResponse> getLocationsBySubCategory(@Body CreateRouteRequestV1 locationRequest);

    //confirm name of destination
    @POST("location/map-location/confirm-by-name")
    Call<ConfirmLocationName> confirmLocation(@Body NameRequest nameRequest,
            @Header("Authorization") String token);


    //get a single location
    @POST("location/public/map-location/get-location-by-name")
    Call<SingleLocationResponse> getLocation(@Body NameRequest nameRequest);


    //confirm name of landmark
    @POST("location/map-landmark/confirm-by-name")
    Call<ConfirmLocationName> confirmLandmark(@Body NameRequest nameRequest,
            @Header("Authorization") String token);

    //get a landmark by name
    @POST("location/map-landmark/get-by-name")
    Call<LandmarkResponse> getLandmark(@Body NameRequest nameRequest);


    //get landmarks saved by a user
    @GET("location/map-landmark/get-by-user-id/{userId}")
    Call<LandmarkResponse> getUserSavedLandmarks(@Path("userId") int userId,
            @Header("Authorization") String token);


    //get user saved locations for a registered user
    @GET("location/map-location/get-by-user-id/{userId}")
    Call<SavedLocationResponse> getUserSavedLocation(@Path("userId") int userId,
            @Header("Authorization") String token);


    //delete a location by id
    @DELETE("location/map-location/delete-location-by-id/{id}")
    Call<CommonResponse> deleteNavigationData(@Path("id") int id,
            @Header("Authorization") String token);


    //get landmarks within the given bounds
    @POST("location/map-landmark/get-bounded-landmarks")
    Call<LandmarkResponse> getBoundedLandmarks(@Body LandmarksWithinBoundsRequest boundsRequest,
            @Header("Authorization") String token);


    //get location names by date
    @POST("location/public/map-location/get-location-by-date")
    Call<AllLocationNameResponse> getNewUserLocationNames(
            @Body NewLocationNamesRequest navigationRequest);

    //get all location names
    @GET("location/public/map-location/get-all-location-names")
    Call<AllLocationNameResponse> getAllUserLocationNames();

    //transfer landmark navigation data
    @POST("location/map-landmark/transfer-navigation")
    Call<CommonResponse> transferLandmarkData(@Body TransferRouteRequest transferRouteRequest,
            @Header("Authorization") String token);


    //transfer location navigation data
    @POST("location/map-location/transfer-location-navigation")
    Call<CommonResponse> transferLocationData(@Body TransferRouteRequest transferRouteRequest,
            @Header("Authorization") String token);


    //delete a location or landmark image
    @POST("location/map-location/delete-location-landmark-image")
    Call<CommonResponse> deleteLocLandImages(@Body LocLandImageDeleteRequest locationRequest,
            @Header("Authorization") String token);


    //get super mart prices
    @GET("ecommerce/mart-type")
    Call<SuperMartPriceResponse> getSuperMartPrices();


    //create category
    @POST("ecommerce/mart-category")
    Call<MiniMartCategoryResponse> createCategories(
            @Body MiniMartCategoryRequest miniMartCategoryRequest,
            @Header("Authorization") String token);


    //update category
    @PUT("ecommerce/mart-category")
    Call<MiniMartCategoryResponse> updateCategories(
            @Body MiniMartCategoryRequest miniMartCategoryRequest,
            @Header("Authorization") String token);

    //create a mart
    @POST("ecommerce/mart-manage")
    Call<MiniMartSingleResponse> createMiniMart(@Body MiniMartRequest miniMartRequest,
            @Header("Authorization") String token);

    //get all marts by user id
    @GET("ecommerce/mart-manage/by-user-id/{id}")
    Call<MiniMartResponse> getAllMinimarts(@Path("id") int id,
            @Header("Authorization") String token);


    //get a particular  mart by id
    @GET("ecommerce/mart-manage/get-mart-by-id/{id}")
    Call<MiniMartSingleResponse> getMiniMart(@Path("id") int id);

    //update a mart by id
    @PUT("ecommerce/mart-manage/{id}")
    Call<MiniMartSingleResponse> updateMiniMart(@Body MiniMartRequest miniMartRequest,
            @Path("id") int id,
            @Header("Authorization") String token);

    //update a mart image
    @PUT("ecommerce/mart-manage/update-image")
    Call<MiniMartSingleResponse> upDateMiniMartImage(@Body MiniMartRequest miniMartRequest,
            @Header("Authorization") String token);


    //get the items of a mart by mart id
    @GET("ecommerce/mart-item/by-mart-id/{id}")
    Call<MiniMartItemsResponse> getMiniMartItemsByMiniMart(@Path("id") int id);


    //create a mart item
    @POST("ecommerce/mart-item/")
    Call<MiniMartSingleItemResponse> createMiniMartItem(@Body MiniMartItemsRequest miniMartRequest,
            @Header("Authorization") String token);


    //update a mart item by id
    @PUT("ecommerce/mart-item/{id}")
    Call<MiniMartSingleItemResponse> upDateMiniMartItem(@Body MiniMartItemsRequest miniMartRequest,
            @Path("id") int id,
            @Header("Authorization") String token);

    //delete a mart item by id
    @DELETE("ecommerce/mart-item/{id}")
    Call<CommonResponse> deleteMiniMartItem(@Path("id") int id, @Header("Authorization") String token);


    //add an image to a particular mart item
    @POST("ecommerce/mart-item/add-item-images/")
    Call<MiniMartSingleItemResponse> addMiniMartItemImage(
            @Body MiniMartItemsRequest miniMartItemRequest);


    //delete an image from a particular mart item
    @POST("ecommerce/mart-item/delete-item-images/")
    Call<MiniMartSingleItemResponse> deleteMiniMartItemImage(
            @Body MiniMartItemsRequest miniMartItemRequest,
            @Header("Authorization") String token);


    //delete details of a particular mart item
    @POST("ecommerce/mart-item/delete-item-details")
    Call<MiniMartSingleItemResponse> deleteMiniMartItemDetails(
            @Body MiniMartItemDetailsRequest miniMartItemRequest,
            @Header("Authorization") String token);


    //update images of a particular mart item
    @PUT("ecommerce/mart-item/update-item-images/")
    Call<MiniMartSingleItemResponse> updateMiniMartItemImage(
            @Body MiniMartItemsRequest miniMartItemRequest,
            @Header("Authorization") String token);


    //update details of a particular mart item
    @PUT("ecommerce/mart-item/update-item-details")
    Call<MiniMartSingleItemResponse> updateMiniMartItemDetails(
            @Body MiniMartItemDetailsRequest miniMartItemRequest,
            @Header("Authorization") String token);

    //create an order
    @POST("ecommerce/service-order")
    Call<ChargeResponse> createOrder(@Body CreateOrder createOrder,
            @Header("Authorization") String token);


    //get a single order by id
    @GET("ecommerce/service-order/get-by-id/{orderId}")
    Call<CreateOrderResponse> getsingleOrder(@Path("orderId") int orderId,
            @Header("Authorization") String token);


    //pay for an order
    @PUT("ecommerce/service-order/pay-by-id/{orderId}")
    Call<ChargeResponse> payOrder(@Path("orderId") int orderId,
            @Header("Authorization") String token);

    //get orders by user id
    @GET("ecommerce/service-order/get-by-user-id/{userId}")
    Call<UserOrdersResponse> getUserOrders(@Path("userId") int userId,
            @Header("Authorization") String token);


    //send user otp
    @POST("ecommerce/service-order/submit-order-otp")
    Call<ChargeResponse> sendOtp(@Body SendOtpRequest sendOtpRequest,
            @Header("Authorization") String token);


    //send an email
    @POST("auth/email/send-mail")
    Call<CommonResponse> sendEmailRequest(@Body SendWebEmail sendWebEmail,
            @Header("Authorization") String token);


    //get premier locations
    @GET("location/premier/get-locations/{number}")
    Call<SavedLocationResponse> getPremierLocation(@Path("number") int number);


    //get premier prices
    @GET("location/premier/get-price")
    Call<PremierPricesResponse> getPremierPrices();


    //upload landmark image
    @POST("v1/landmark/add-landmark-image")
    Call<CommonResponse> uploadLandmarkImage(@Body UploadLandmarkImage uploadLandmarkImage);


}
