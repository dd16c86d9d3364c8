/*
 * Loads the leaderboard from the API and shows it in a list with pull-to-refresh, a progress bar
 * and an error text. Each load shows the spinner, hides the old error and enqueues a request. On
 * reply it hides both loading indicators, then either swaps the adapter's data or shows the error
 * text plus a toast. The view binding is the shared state: onDestroyView clears it, and every
 * callback checks it first, so a reply that arrives after the view is gone does nothing.
 */
package top.dradelor.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.dradelor.app.databinding.FragmentLeaderboardBinding;

public class LeaderboardFragment extends Fragment {

    private FragmentLeaderboardBinding binding;
    private LeaderboardAdapter adapter;
    private ApiService apiService;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLeaderboardBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // Created before loadLeaderboard runs, because loadLeaderboard uses it at once.
        apiService = ApiClient.getClient().create(ApiService.class);

        setupViews();
        // setupViews must run first, because loadLeaderboard's callback calls the adapter that
        // setupViews creates.
        loadLeaderboard();

        return root;
    }

    private void setupViews() {
        binding.rvLeaderboard.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty, so the list is attached before any data arrives.
        adapter = new LeaderboardAdapter(new ArrayList<>());
        binding.rvLeaderboard.setAdapter(adapter);

        binding.swipeRefreshLayout.setOnRefreshListener(this::loadLeaderboard);
    }

    private void loadLeaderboard() {
        if (binding == null) return;

        binding.progressBar.setVisibility(View.VISIBLE);
        binding.tvError.setVisibility(View.GONE);

        Call<LeaderboardResponse> call = apiService.getLeaderboard();
        call.enqueue(new Callback<LeaderboardResponse>() {
            @Override
            public void onResponse(@NonNull Call<LeaderboardResponse> call, @NonNull Response<LeaderboardResponse> response) {
                // Retrofit delivers enqueued callbacks on the main thread, possibly after
                // onDestroyView has set the binding to null.
                if (binding == null) return;

                binding.progressBar.setVisibility(View.GONE);
                binding.swipeRefreshLayout.setRefreshing(false);

                if (response.isSuccessful() && response.body() != null) {
                    LeaderboardResponse data = response.body();
                    if (data.isSuccess()) {
                        // If success is true but leaderboard is missing, a null list goes to the
                        // adapter, which then shows no rows.
                        adapter.updateData(data.getLeaderboard());
                    } else {
                        showError(data.getMessage());
                    }
                } else {
                    showError("Failed to load leaderboard");
                }
            }

            @Override
            public void onFailure(@NonNull Call<LeaderboardResponse> call, @NonNull Throwable t) {
                if (binding == null) return;

                binding.progressBar.setVisibility(View.GONE);
                binding.swipeRefreshLayout.setRefreshing(false);
                showError("Network error: " + t.getMessage());
            }
        });
    }

    private void showError(String message) {
        if (binding == null) return;

        binding.tvError.setText(message);
        binding.tvError.setVisibility(View.VISIBLE);
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
