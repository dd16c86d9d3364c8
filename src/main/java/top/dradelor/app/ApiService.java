/*
 * Declares the Retrofit endpoints the app calls, and each method returns a Call that the caller
 * runs with execute or enqueue. GET endpoints that need a user take it as a user_id query
 * parameter. Login, register, transfer, withdraw and referral send form-encoded POST fields
 * instead. Paths are relative, so they resolve against the base URL of the Retrofit instance that
 * creates this interface.
 */
package top.dradelor.app;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    @GET("news.php")
    Call<NewsResponse> getNews();

    @GET("privacy.php") Call<PrivacyResponse> getPrivacyPolicy();
    @GET("user/profile.php") Call<UserProfileResponse> getUserProfile(@Query("user_id") String userId);
    @GET("wallet/transactions.php") Call<TransactionResponse> getWalletTransactions(@Query("user_id") String userId);
    @GET("coins/claim.php") Call<ClaimResponse> getClaimInfo(@Query("user_id") String userId);
    @POST("coins/claim.php") Call<ClaimResponse> claimCoins(@Query("user_id") String userId);
    /**
     * Takes an int where most other endpoints take a String user ID, and Retrofit turns either
     * into the same query text.
     */
    @GET("settings.php") Call<AdSettingsResponse> getData(@Query("user_id") int user_id);
    @GET("wallet/balance.php") Call<WalletResponse> getWalletBalance(@Query("user_id") String userId);
    @FormUrlEncoded
    @POST("transfer.php")
    Call<TransferResponse> transfer(
            @Field("sender_id") int id,
            @Field("receiver_wallet") String walletId,
            @Field("amount") double amount,
            @Field("password") String password
    );
@FormUrlEncoded
@POST("login.php")
Call<LoginResponse> loginUser(
    @Field("username") String username,
    @Field("password") String password
);
    @FormUrlEncoded
    @POST("register.php")
    Call<RegisterResponse> registerUser(
        @Field("username") String username,
        @Field("password") String password,
        @Field("email") String email
    );
    @FormUrlEncoded
    @POST("withdraw.php")
    Call<WithdrawSubmitResponse> withdraw(
       @Field("user_id") int user_id,
       @Field("amount") int amount,
       @Field("address") String address,
       @Field("password") String password
    );
    @GET("withdraw_history.php")
Call<WithdrawResponse> getWithdrawHistory(@Query("user_id") int userId);
    @GET("referrals.php")
Call<ReferralResponse> getReferrals(@Query("user_id") int userId);
    @FormUrlEncoded
@POST("apply_referral.php")
Call<ApplyReferralResponse> applyReferral(
        @Field("user_id") int userId,
        @Field("referral_code") String referralCode
);
    @GET("leaderboard.php")
Call<LeaderboardResponse> getLeaderboard();
}
