/*
 * Shows the signed-in user's referral code and the users they referred, lets them copy that code
 * or apply another user's code, and shows an optional server-defined message. onCreateView
 * inflates the binding, builds the API service and preferences helper, wires the views, then
 * starts two independent async requests: one for referrals and one for the custom message. Every
 * callback checks binding for null first, because onDestroyView clears it and a response may
 * arrive after the view is gone. A successful apply hides the apply card and reloads the
 * referrals, and so does pull-to-refresh.
 */
package top.dradelor.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.dradelor.app.databinding.FragmentReferralsBinding;

public class ReferralsFragment extends Fragment {

    /**
     * Valid only between onCreateView and onDestroyView; the null check in each callback depends
     * on it being cleared there.
     */
    private FragmentReferralsBinding binding;
    private ApiService apiService;
    private ReferralAdapter adapter;
    private SharedPrefManager sharedPrefManager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReferralsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        apiService = ApiClient.getClient().create(ApiService.class);
        sharedPrefManager = new SharedPrefManager(requireContext());

        // setupViews must come before loadReferrals, because the referrals response calls
        // adapter.updateData and the adapter is created in setupViews.
        setupViews();
        loadReferrals();
        loadCustomMessage();

        return root;
    }

    private void setupViews() {
        binding.rvReferrals.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; loadReferrals fills it through updateData once the server answers.
        adapter = new ReferralAdapter(new ArrayList<>());
        binding.rvReferrals.setAdapter(adapter);

        binding.swipeRefreshLayout.setOnRefreshListener(this::loadReferrals);

        binding.btnCopy.setOnClickListener(v -> {
            String code = binding.tvReferralCode.getText().toString();
            // Skips the text "LOADING..." and an empty field, so only a code returned by the
            // server reaches the clipboard.
            if (!code.equals("LOADING...") && !code.isEmpty()) {
                ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Referral Code", code);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getContext(), "Referral code copied!", Toast.LENGTH_SHORT).show();
            }
        });

        binding.btnApplyReferral.setOnClickListener(v -> applyReferralCode());
    }

    private void applyReferralCode() {
        String code = binding.etReferralCode.getText().toString().trim();
        if (code.isEmpty()) {
            Toast.makeText(getContext(), "Please enter a code", Toast.LENGTH_SHORT).show();
            return;
        }

        // getUserId returns null when no id is stored, and Integer.parseInt(null) throws
        // NumberFormatException, so a missing id and a non-numeric id both end in the "User not
        // logged in" toast.
        String userIdStr = sharedPrefManager.getUserId();
        int userId;
        try {
            userId = Integer.parseInt(userIdStr);
        } catch (NumberFormatException e) {
            Toast.makeText(getContext(), "User not logged in", Toast.LENGTH_SHORT).show();
            return;
        }

        // Disabled while the request is in flight so the code cannot be sent twice; both callbacks
        // re-enable it and restore the "Apply Code" label.
        binding.btnApplyReferral.setEnabled(false);
        binding.btnApplyReferral.setText("Applying...");

        apiService.applyReferral(userId, code).enqueue(new Callback<ApplyReferralResponse>() {
            @Override
            public void onResponse(Call<ApplyReferralResponse> call, Response<ApplyReferralResponse> response) {
                if (binding == null) return;
                binding.btnApplyReferral.setEnabled(true);
                binding.btnApplyReferral.setText("Apply Code");

                // Three outcomes: HTTP success with success=true shows the server message, hides
                // the apply card and reloads; success=false shows the server message only; a
                // non-2xx status or empty body shows a generic failure.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isSuccess()) {
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                        binding.cardApplyReferral.setVisibility(View.GONE);
                        loadReferrals(); // Reload referral data
                    } else {
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "Failed to apply code", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ApplyReferralResponse> call, Throwable t) {
                if (binding == null) return;
                binding.btnApplyReferral.setEnabled(true);
                binding.btnApplyReferral.setText("Apply Code");
                Toast.makeText(getContext(), "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadReferrals() {
        if(binding == null) return;
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.tvError.setVisibility(View.GONE);

        String userIdStr = sharedPrefManager.getUserId();
        // -1 marks "no usable id": it stays when the stored id is null or non-numeric (that
        // exception is only logged), and a stored "-1" is treated the same way.
        int userId = -1;
        if (userIdStr != null) {
            try {
                userId = Integer.parseInt(userIdStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        
        if (userId == -1) {
            binding.progressBar.setVisibility(View.GONE);
            // This method is also the pull-to-refresh listener, so the spinner must be stopped on
            // this early return or it would keep spinning.
            binding.swipeRefreshLayout.setRefreshing(false);
            showError("User not logged in");
            return;
        }

        Call<ReferralResponse> call = apiService.getReferrals(userId);
        call.enqueue(new Callback<ReferralResponse>() {
            @Override
            public void onResponse(Call<ReferralResponse> call, Response<ReferralResponse> response) {
                if (binding == null) return;
                binding.progressBar.setVisibility(View.GONE);
                binding.swipeRefreshLayout.setRefreshing(false);

                if (response.isSuccessful() && response.body() != null) {
                    ReferralResponse data = response.body();
                    if (data.isSuccess()) {
                        binding.tvReferralCode.setText(data.getReferralCode());
                        adapter.updateData(data.getReferrals());
                        
                        // Show apply card only if they can enter a code
                        if (data.canEnterCode()) {
                            binding.cardApplyReferral.setVisibility(View.VISIBLE);
                        } else {
                            binding.cardApplyReferral.setVisibility(View.GONE);
                        }
                    } else {
                        // The server's message goes to both the error text view and a toast.
                        showError(data.getMessage());
                    }
                } else {
                    showError("Failed to load referrals");
                }
            }

            @Override
            public void onFailure(Call<ReferralResponse> call, Throwable t) {
                if (binding == null) return;
                binding.progressBar.setVisibility(View.GONE);
                binding.swipeRefreshLayout.setRefreshing(false);
                showError("Network error: " + t.getMessage());
            }
        });
    }

    /**
     * The binding check comes first, so a call made after onDestroyView returns before any view or
     * requireContext is touched.
     */
    private void showError(String message) {
        if(binding == null) return;
        binding.tvError.setText(message);
        binding.tvError.setVisibility(View.VISIBLE);
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    private void loadCustomMessage() {
        String userIdStr = sharedPrefManager.getUserId();
        // Unlike the other two loaders, a missing or non-numeric id falls back to 0 and the
        // request is still sent.
        int userId = 0;
        if (userIdStr != null) {
            try {
                userId = Integer.parseInt(userIdStr);
            } catch (NumberFormatException ignored) {}
        }

        apiService.getData(userId).enqueue(new Callback<AdSettingsResponse>() {
            @Override
            public void onResponse(Call<AdSettingsResponse> call, Response<AdSettingsResponse> response) {
                if (binding == null) return;
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    if (response.body().getCustomMessages() != null) {
                        // Only the first enabled message whose fragment is "referrals" is shown;
                        // break ends the scan, and if none matches the card keeps the visibility
                        // set in the layout.
                        for (CustomMessage msg : response.body().getCustomMessages()) {
                            if ("referrals".equals(msg.getFragment()) && msg.isEnabled()) {
                                binding.customMessageCard.setVisibility(View.VISIBLE);
                                // The text is parsed as HTML in compact mode, and
                                // LinkMovementMethod makes any links in it clickable.
                                binding.tvCustomMessage.setText(HtmlCompat.fromHtml(msg.getMessage(), HtmlCompat.FROM_HTML_MODE_COMPACT));
                                binding.tvCustomMessage.setMovementMethod(LinkMovementMethod.getInstance());
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdSettingsResponse> call, Throwable t) {
                // Ignore
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding here is what makes late network callbacks return early instead of
        // touching views that no longer exist.
        binding = null;
    }
}
