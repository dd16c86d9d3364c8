/*
 * Shows the user's claim status and claim history, and lets them claim coins. On creation it loads
 * the status for the stored user id. The claim button sends a claim, shows the server's message as
 * a toast, then reloads the status so the text and history reflect the claim. Each callback first
 * checks that the view still exists, because a reply can arrive after the fragment's view is torn
 * down.
 */
package top.dradelor.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows whether the user can claim coins now and the recent claims, and sends a claim.
 */
public class ClaimFragment extends Fragment {

    private TextView tvClaimStatus;
    private Button btnClaim;
    /**
     * Starts with an empty list so the RecyclerView has an adapter before the first reply;
     * loadClaimInfo swaps in the server's history.
     */
    private ClaimHistoryAdapter adapter;
    private ApiService apiService;
    private SharedPrefManager sharedPrefManager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_claim, container, false);
        apiService = ApiClient.getClient().create(ApiService.class);
        sharedPrefManager = new SharedPrefManager(requireContext());

        tvClaimStatus = root.findViewById(R.id.tvClaimStatus);
        btnClaim = root.findViewById(R.id.btnClaim);
        RecyclerView rvClaimHistory = root.findViewById(R.id.rvClaimHistory);
        rvClaimHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ClaimHistoryAdapter(new ArrayList<>());
        rvClaimHistory.setAdapter(adapter);

        btnClaim.setOnClickListener(v -> claimCoins());
        // Loading starts only after the views and adapter are assigned, since the callback writes
        // to tvClaimStatus and adapter.
        loadClaimInfo();

        return root;
    }

    private void loadClaimInfo() {
        apiService.getClaimInfo(sharedPrefManager.getUserId()).enqueue(new Callback<ClaimResponse>() {
            @Override
            public void onResponse(Call<ClaimResponse> call, Response<ClaimResponse> response) {
                // The view may be gone by the time the reply arrives.
                if (getView() == null) return;
                ClaimResponse body = response.body();
                // A non-2xx reply or empty body leaves the previous status text unchanged. The
                // message shows even when success is false, but history replaces the list only on
                // success.
                if (response.isSuccessful() && body != null) {
                    tvClaimStatus.setText(body.getMessage());
                    if (body.isSuccess()) {
                        adapter.updateData(body.getHistory());
                    }
                }
            }

            @Override
            public void onFailure(Call<ClaimResponse> call, Throwable t) {
                if (getView() == null) return;
                tvClaimStatus.setText("Network error: " + t.getMessage());
            }
        });
    }

    private void claimCoins() {
        // Stays disabled until the reply or failure arrives, so repeated taps do not send several
        // claims at once; both callbacks re-enable it.
        btnClaim.setEnabled(false);
        apiService.claimCoins(sharedPrefManager.getUserId()).enqueue(new Callback<ClaimResponse>() {
            @Override
            public void onResponse(Call<ClaimResponse> call, Response<ClaimResponse> response) {
                if (getView() == null) return;
                btnClaim.setEnabled(true);
                ClaimResponse body = response.body();
                // An HTTP error or empty body falls back to a fixed text instead of the server's
                // message.
                String message = response.isSuccessful() && body != null ? body.getMessage() : "Claim failed";
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
                loadClaimInfo();
            }

            @Override
            public void onFailure(Call<ClaimResponse> call, Throwable t) {
                if (getView() == null) return;
                btnClaim.setEnabled(true);
                Toast.makeText(requireContext(), "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
