/*
 * Shows the user's wallet: balance, today's earnings, wallet address and transaction list. All of
 * these come as LiveData from an activity-scoped UserViewModel, which refreshWalletData reloads on
 * creation and on pull-to-refresh. On creation, two separate requests go to the same settings
 * endpoint. One decides whether the transfer, withdraw and wallet-address sections appear and
 * preloads an interstitial ad; the other shows the first enabled custom message for the wallet
 * screen. A transfer click shows the loaded ad and navigates once it closes or fails to show, or
 * navigates at once when no ad is loaded. Binding is cleared in onDestroyView, and every
 * asynchronous callback checks it first.
 */
package top.dradelor.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.dradelor.app.databinding.FragmentWalletBinding;

public class WalletFragment extends Fragment {
    private FragmentWalletBinding binding;
    private UserViewModel userViewModel;
    private TransactionAdapter transactionAdapter;
    private SharedPrefManager sharedPrefManager;
    /**
     * Holds a loaded interstitial until it is shown. It is null before loading, after a failed
     * load and after the ad closes or fails to show.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWalletBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // Scoped to the activity, so this fragment shares its LiveData with other fragments of the
        // same activity.
        userViewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);
        sharedPrefManager = new SharedPrefManager(requireContext());

        // The adapter must exist before the observers are registered, because the transactions
        // observer calls updateData on it.
        setupRecyclerView();
        setupObservers();
        setupRefreshLayout();
        checkTransferButton();

        // Starts a reload; the results arrive through the observers set up above.
        userViewModel.refreshWalletData();
        loadCustomMessage();

        return root;
    }

    private void setupRefreshLayout() {
        binding.swipeRefreshLayout.setOnRefreshListener(() -> userViewModel.refreshWalletData());
    }

    private void setupRecyclerView() {
        transactionAdapter = new TransactionAdapter(new ArrayList<>());
        binding.rvTransactions.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvTransactions.setAdapter(transactionAdapter);
    }

    private void setupObservers() {
        // Profile updates only stop the refresh spinner.
        userViewModel.getUserProfile().observe(getViewLifecycleOwner(), userProfile -> {
            if (binding == null) return;
            binding.swipeRefreshLayout.setRefreshing(false);
        });

        userViewModel.getWalletBalance().observe(getViewLifecycleOwner(), walletResponse -> {
            if (binding == null) return;
            // The spinner stops even on a failed response, but the fields change only on success,
            // so an error leaves the last shown values.
            binding.swipeRefreshLayout.setRefreshing(false);
            if (walletResponse != null && walletResponse.isSuccess()) {
                binding.tvBalance.setText(String.valueOf(walletResponse.getBalance()));
                binding.tvEarnings.setText(String.valueOf(walletResponse.getTodayEarnings()));

                // Wallet Address
                String walletAddress = walletResponse.getWallet();
                if (walletAddress != null && !walletAddress.isEmpty()) {
                    binding.tvWalletAddress.setText(walletAddress);
                    
                    // The listener captures the current address, and each new balance emission
                    // replaces it.
                    binding.layoutWalletAddress.setOnClickListener(v -> {
                         ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                         ClipData clip = ClipData.newPlainText("Wallet Address", walletAddress);
                         clipboard.setPrimaryClip(clip);
                         Toast.makeText(requireContext(), "Wallet Address Copied", Toast.LENGTH_SHORT).show();
                    });
                } else {
                    binding.tvWalletAddress.setText("Not Set");
                }
            }
        });

        userViewModel.getWalletTransactions().observe(getViewLifecycleOwner(), response -> {
            if (binding == null) return;
            if (response != null && response.isSuccess()) {
                // A failed response keeps the list already shown.
                transactionAdapter.updateData(response.getData());
            }
        });
    }

    private void checkTransferButton() {
        if (binding == null) return;

        String userIdStr = sharedPrefManager.getUserId();
        // userId stays 0 when the stored id is missing or not numeric, so "abc" sends 0.
        int userId = 0;
        if (userIdStr != null) {
            try { userId = Integer.parseInt(userIdStr); } catch (NumberFormatException e) {}
        }
        
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        // This request and the one in loadCustomMessage hit the same endpoint separately, and each
        // handles only its own fields.
        apiService.getData(userId).enqueue(new Callback<AdSettingsResponse>() {
            @Override
            public void onResponse(Call<AdSettingsResponse> call, Response<AdSettingsResponse> response) {
                // The response can arrive after the view is destroyed, when binding is null.
                if (binding == null) return; // Check at start

                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    
                    // Only the value 1 shows the button; any other value hides it.
                    if (response.body().getTransferButton() == 1) {
                        binding.btnTransfer.setVisibility(View.VISIBLE);
                        
                        // Try to preload Interstitial Ad
                        String interstitialAdUnitId = null;
                        // Takes the first enabled entry whose type matches the interstitial type,
                        // ignoring case.
                        for(AdSetting ad : response.body().getData()) {
                            if(AdSetting.TYPE_INTERSTITIAL.equalsIgnoreCase(ad.getAdType()) && ad.isEnabled()) {
                                interstitialAdUnitId = ad.getAdUnitId();
                                break;
                            }
                        }
                        
                        if (interstitialAdUnitId != null) {
                            loadInterstitialAd(interstitialAdUnitId);
                        }

                        // The listener is set whether or not an ad has loaded; showInterstitialAd
                        // decides at click time.
                        binding.btnTransfer.setOnClickListener(v -> showInterstitialAd());
                    } else {
                        binding.btnTransfer.setVisibility(View.GONE);
                    }

                    if (response.body().getWithdrawButton() == 1) {
                        binding.btnWithdraw.setVisibility(View.VISIBLE);
                        binding.btnWithdraw.setOnClickListener(v -> {
                            if(isAdded() && getView() != null) {
                                Navigation.findNavController(getView()).navigate(R.id.withdrawFragment);
                            }
                        });
                    } else {
                        binding.btnWithdraw.setVisibility(View.GONE);
                    }

                    // The settings decide the wallet-address section's visibility even when the
                    // balance observer has set an address.
                    if (response.body().getShowWalletAddress() == 1) {
                        binding.containerWalletAddress.setVisibility(View.VISIBLE);
                    } else {
                        binding.containerWalletAddress.setVisibility(View.GONE);
                    }
                }
            }
            // On network failure all three sections keep their current visibility.
            @Override
            public void onFailure(Call<AdSettingsResponse> call, Throwable t) {
                // Ignore
            }
        });
    }

    private void loadInterstitialAd(String adUnitId) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads asynchronously; the click listener works before this completes by navigating
        // directly.
        InterstitialAd.load(requireContext(), adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Clearing the field means the next click navigates directly instead of
                        // reusing an ad that was already shown.
                        mInterstitialAd = null;
                        // Navigation waits until the ad is closed.
                        navigateToTransfer();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitialAd = null;
                        // Show failed, just proceed to transfer
                        navigateToTransfer();
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
                // Preload failed; a click on the button goes straight to transfer
            }
        });
    }

    private void showInterstitialAd() {
        if (mInterstitialAd != null) {
            // Navigation happens later, from the full-screen callback.
            mInterstitialAd.show(requireActivity());
        } else {
            // Ad not ready, proceed to transfer
            navigateToTransfer();
        }
    }

    private void navigateToTransfer() {
        // Ad and network callbacks can fire after the fragment is detached, so navigation runs
        // only while it is added and has a view.
        if (isAdded() && getView() != null) {
            Navigation.findNavController(getView()).navigate(R.id.transferFragment);
        }
    }

    private void loadCustomMessage() {
        String userIdStr = sharedPrefManager.getUserId();
        int userId = 0;
        if (userIdStr != null) {
            try { userId = Integer.parseInt(userIdStr); } catch (NumberFormatException e) {}
        }
        
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        apiService.getData(userId).enqueue(new Callback<AdSettingsResponse>() {
            @Override
            public void onResponse(Call<AdSettingsResponse> call, Response<AdSettingsResponse> response) {
                if (binding == null) return;

                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    if (response.body().getCustomMessages() != null) {
                        for (CustomMessage msg : response.body().getCustomMessages()) {
                            // The fragment name must equal wallet exactly, including case. Only
                            // the first enabled match is shown; otherwise the card's visibility is
                            // left unchanged.
                            if ("wallet".equals(msg.getFragment()) && msg.isEnabled()) {
                                binding.customMessageCard.setVisibility(View.VISIBLE);
                                ViewUtils.setHtmlWithSafeLinks(binding.tvCustomMessage, msg.getMessage());
                                break;
                            }
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<AdSettingsResponse> call, Throwable t) {}
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding; the asynchronous callbacks above check for this null.
        binding = null;
    }
}
