/*
 * Hosts the bottom-navigation screen by wiring the nav view to the navigation host, then fills a
 * welcome line and a coin total from a UserViewModel. The view model gets its SharedPrefManager
 * before any observer is attached. The text views start with placeholder values, and the observers
 * replace them once successful profile and wallet responses arrive.
 */
package top.dradelor.app;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class DashboardActivity extends AppCompatActivity {
    private UserViewModel userViewModel;
    private TextView tvWelcome, tvTotalCoins, tvTodayEarnings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // Set before observeUserData runs, so the view model already holds its preference store
        // when its LiveData is first read.
        userViewModel.setSharedPrefManager(new SharedPrefManager(this));

        BottomNavigationView navView = findViewById(R.id.nav_view);
        NavigationUI.setupWithNavController(navView, Navigation.findNavController(this, R.id.nav_host_fragment_activity_main));

        setupUI();
        observeUserData();
    }

    private void setupUI() {
        tvWelcome = findViewById(R.id.tvWelcome);
        tvTotalCoins = findViewById(R.id.tvTotalCoins);

        // Checked for null because findViewById returns null when the layout lacks these IDs.
        if (tvWelcome != null) {
            tvWelcome.setText("Welcome to GCOIN!");
        }
        if (tvTotalCoins != null) {
            tvTotalCoins.setText("0");
        }
    }

    private void observeUserData() {
        userViewModel.getUserProfile().observe(this, userProfile -> {
            // A failed or null response leaves the earlier text in place.
            if (userProfile != null && userProfile.isSuccess()) {
                if (tvWelcome != null) {
                    tvWelcome.setText("Welcome, " + userProfile.getUsername() + "!");
                }
            }
        });

        userViewModel.getWalletBalance().observe(this, walletResponse -> {
            if (walletResponse != null && walletResponse.isSuccess()) {
                if (tvTotalCoins != null) {
                    tvTotalCoins.setText(String.valueOf(walletResponse.getBalance()));
                }
            }
        });
    }
}
