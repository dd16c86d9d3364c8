/*
 * Builds the withdrawal screen through view binding and starts two independent requests, one for
 * settings and one for history. The settings reply sets minWithdraw, which handleWithdraw later
 * reads. It also fills the info texts, hides the form behind a KYC card when required, and shows
 * the first enabled custom message for this screen. A tap validates and submits the form, and a
 * successful submission clears it and reloads the history. Every callback returns early once
 * onDestroyView has nulled binding.
 */
package top.dradelor.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.dradelor.app.databinding.FragmentWithdrawBinding;

/**
 * Screen for withdrawing coins to an outside address, with the user's withdrawal history. Server
 * settings supply the minimum and decide whether KYC blocks the form.
 */
public class WithdrawFragment extends Fragment {

    private FragmentWithdrawBinding binding;
    private SharedPrefManager sharedPrefManager;
    private ApiService apiService;
    private WithdrawalAdapter adapter;

    /**
     * Holds the server's minimum once the settings reply arrives.
     */
    private int minWithdraw = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentWithdrawBinding.inflate(inflater, container, false);
        sharedPrefManager = new SharedPrefManager(requireContext());
        apiService = ApiClient.getClient().create(ApiService.class);

        adapter = new WithdrawalAdapter(new ArrayList<>());
        binding.rvWithdrawHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvWithdrawHistory.setAdapter(adapter);

        // The two requests run in parallel with no ordering between them. Until settings arrive
        // minWithdraw stays 0, so a submit before then passes the minimum check for any amount of
        // 0 or more.
        loadSettings();
        loadHistory();

        binding.btnSubmitWithdraw.setOnClickListener(v -> handleWithdraw());

        return binding.getRoot();
    }

    /**
     * A missing or non-numeric stored id gives 0.
     */
    private int getUserIdInt() {
        try {
            // parseInt throws NumberFormatException for null as well as for non-digits, which is
            // why one catch covers both.
            return Integer.parseInt(sharedPrefManager.getUserId());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void loadSettings() {
        // The raw string is kept for the KYC button, while the request itself uses the parsed
        // number.
        String userIdStr = sharedPrefManager.getUserId();
        apiService.getData(getUserIdInt()).enqueue(new Callback<AdSettingsResponse>() {
            @Override
            public void onResponse(Call<AdSettingsResponse> call, Response<AdSettingsResponse> response) {
                if (binding == null)
                    return;
                // An unsuccessful settings reply changes nothing, leaving minWithdraw at its last
                // value and the form visible.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    AdSettingsResponse data = response.body();
                    minWithdraw = data.getMinWithdraw();
                    binding.tvFeeInfo.setText("Minimum withdrawal: " + minWithdraw + " GCN");
                    binding.tvMigratedBalance.setText("Migrated balance: " + data.getMBal());

                    // The form is hidden only when kyc_required is 1 and kyc_status is anything
                    // other than 1. For example, kyc_required 1 with kyc_status 0 shows the
                    // warning card instead of the form.
                    if (data.getKycRequired() == 1 && data.getKycStatus() != 1) {
                        binding.kycWarningCard.setVisibility(View.VISIBLE);
                        binding.withdrawFormCard.setVisibility(View.GONE);
                        TransferFragment.setupKycButton(WithdrawFragment.this, binding.btnCompleteKyc,
                                data.getKycLink(), userIdStr);
                    }

                    if (data.getCustomMessages() != null) {
                        // Only the first enabled message whose fragment is "withdraw" is shown;
                        // the break skips any later matches.
                        for (CustomMessage msg : data.getCustomMessages()) {
                            if ("withdraw".equals(msg.getFragment()) && msg.isEnabled()) {
                                binding.customMessageCard.setVisibility(View.VISIBLE);
                                ViewUtils.setHtmlWithSafeLinks(binding.tvCustomMessage, msg.getMessage());
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdSettingsResponse> call, Throwable t) {
            }
        });
    }

    private void loadHistory() {
        apiService.getWithdrawHistory(getUserIdInt()).enqueue(new Callback<WithdrawResponse>() {
            @Override
            public void onResponse(Call<WithdrawResponse> call, Response<WithdrawResponse> response) {
                if (binding == null)
                    return;
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    // The adapter accepts a null list, so a reply without data simply empties the
                    // history.
                    adapter.updateData(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<WithdrawResponse> call, Throwable t) {
            }
        });
    }

    /**
     * The first failed check shows a toast and stops: blank fields, a whole number, then the
     * minimum.
     */
    private void handleWithdraw() {
        String address = binding.etWalletAddress.getText().toString().trim();
        String amountStr = binding.etAmount.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();

        // Fields are trimmed first, so whitespace-only entries count as blank, and this includes
        // the password.
        if (address.isEmpty() || amountStr.isEmpty() || password.isEmpty()) {
            Toast.makeText(requireContext(), "Please fill in all fields", Toast.LENGTH_SHORT).show();
            return;
        }

        int amount;
        try {
            // parseInt rejects decimals such as 10.5 and values beyond int range; both are
            // reported as not a whole number.
            amount = Integer.parseInt(amountStr);
        } catch (NumberFormatException e) {
            Toast.makeText(requireContext(), "Amount must be a whole number", Toast.LENGTH_SHORT).show();
            return;
        }

        // With minWithdraw at 1000, an amount of 999 stops here and 1000 goes through.
        if (amount < minWithdraw) {
            Toast.makeText(requireContext(), "Minimum withdrawal is " + minWithdraw + " GCN", Toast.LENGTH_SHORT).show();
            return;
        }

        // Disabled during the request so a second tap cannot submit twice; both callbacks
        // re-enable it unless the view is gone.
        binding.btnSubmitWithdraw.setEnabled(false);
        apiService.withdraw(getUserIdInt(), amount, address, password).enqueue(new Callback<WithdrawSubmitResponse>() {
            @Override
            public void onResponse(Call<WithdrawSubmitResponse> call, Response<WithdrawSubmitResponse> response) {
                if (binding == null)
                    return;
                binding.btnSubmitWithdraw.setEnabled(true);
                WithdrawSubmitResponse body = response.body();
                // The server's message is toasted for success and refusal alike. Only success
                // clears the inputs and reloads history so the new withdrawal appears.
                if (response.isSuccessful() && body != null) {
                    Toast.makeText(requireContext(), body.getMessage(), Toast.LENGTH_LONG).show();
                    if (body.isSuccess()) {
                        binding.etWalletAddress.setText("");
                        binding.etAmount.setText("");
                        binding.etPassword.setText("");
                        loadHistory();
                    }
                } else {
                    Toast.makeText(requireContext(), "Withdrawal failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<WithdrawSubmitResponse> call, Throwable t) {
                if (binding == null)
                    return;
                binding.btnSubmitWithdraw.setEnabled(true);
                Toast.makeText(requireContext(), "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy, and the callbacks check for this null
        // before touching views.
        binding = null;
    }
}
