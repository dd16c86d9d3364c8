/*
 * Fetches a user's profile, wallet balance and wallet transactions and exposes each as LiveData
 * that views observe, with a loading flag tied to the profile request alone. A SharedPrefManager
 * must be set before any load: every load method returns without a request while it is null, and
 * each call reads the user id from it afresh. Because a ViewModel outlives configuration changes,
 * the last delivered values stay available to re-created observers.
 */
package top.dradelor.app;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserViewModel extends ViewModel {

    /**
     * Mutable only inside this class; the getters hand them out as read-only LiveData.
     */
    private MutableLiveData<UserProfileResponse> userProfile = new MutableLiveData<>();
    private MutableLiveData<WalletResponse> walletBalance = new MutableLiveData<>();

    private MutableLiveData<TransactionResponse> walletTransactions = new MutableLiveData<>();

    /**
     * Null until the first profile load, true while a profile request is in flight, and false once
     * that request ends either way.
     */
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private ApiService apiService;
    private SharedPrefManager sharedPrefManager;

    public UserViewModel() {
        apiService = ApiClient.getClient().create(ApiService.class);
    }

    /**
     * The default ViewModel factory builds this class through its no-argument constructor, so the
     * preference manager arrives through this setter instead.
     */
    public void setSharedPrefManager(SharedPrefManager prefManager) {
        this.sharedPrefManager = prefManager;
    }

    public LiveData<UserProfileResponse> getUserProfile() {
        return userProfile;
    }

    public LiveData<WalletResponse> getWalletBalance() {
        return walletBalance;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<TransactionResponse> getWalletTransactions() {
        return walletTransactions;
    }

    /**
     * Fires three independent requests at once; their responses can arrive in any order, and each
     * updates only its own LiveData.
     */
    public void refreshWalletData() {
        loadUserProfile();
        loadWalletBalance();
        loadWalletTransactions();
    }

    public void loadWalletTransactions() {
        if (sharedPrefManager == null)
            return;

        String userId = sharedPrefManager.getUserId();
        Call<TransactionResponse> call = apiService.getWalletTransactions(userId);
        call.enqueue(new Callback<TransactionResponse>() {
            @Override
            public void onResponse(Call<TransactionResponse> call, Response<TransactionResponse> response) {
                // Any parsed body is published whatever its content; a failure or an HTTP error
                // keeps the previous value.
                if (response.isSuccessful() && response.body() != null) {
                    walletTransactions.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<TransactionResponse> call, Throwable t) {
            }
        });
    }

    public void loadUserProfile() {
        if (sharedPrefManager == null)
            return;

        String userId = sharedPrefManager.getUserId();
        isLoading.setValue(true);

        Call<UserProfileResponse> call = apiService.getUserProfile(userId);
        call.enqueue(new Callback<UserProfileResponse>() {
            @Override
            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                // Cleared before the body check, so an HTTP error also ends the loading state.
                isLoading.setValue(false);
                if (response.isSuccessful() && response.body() != null) {
                    userProfile.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                isLoading.setValue(false);
            }
        });
    }

    public void loadWalletBalance() {
        if (sharedPrefManager == null)
            return;

        String userId = sharedPrefManager.getUserId();
        Call<WalletResponse> call = apiService.getWalletBalance(userId);
        call.enqueue(new Callback<WalletResponse>() {
            @Override
            public void onResponse(Call<WalletResponse> call, Response<WalletResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // As with transactions, any parsed body replaces the previous balance, and a
                    // failed call leaves it unchanged.
                    walletBalance.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<WalletResponse> call, Throwable t) {
            }
        });
    }
}
