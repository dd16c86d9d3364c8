/*
 * Signs the user in, or goes straight to the dashboard when SharedPrefManager already reports a
 * session. On a successful login reply it stores the user id, username and token. It then opens
 * DashboardActivity and finishes itself.
 */
package top.dradelor.app;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: signs the user in and saves the session, or goes straight to the dashboard when a
 * session is stored.
 */
public class LoginActivity extends AppCompatActivity {
    private EditText etUsername, etPassword;
    private Button btnLogin;
    private SharedPrefManager sharedPrefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPrefManager = new SharedPrefManager(this);
        // The check comes before setContentView, so a stored session never inflates the login
        // layout and the field lookups below are skipped.
        if (sharedPrefManager.isLoggedIn()) {
            openDashboard();
            return;
        }
        setContentView(R.layout.activity_login);

        etUsername = findViewById(R.id.etUsername);
        etPassword = findViewById(R.id.etPassword);
        btnLogin = findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(v -> login());
    }

    private void login() {
        // Both fields are trimmed, so input made only of spaces counts as empty and is rejected
        // before any request.
        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (username.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "Please enter username and password", Toast.LENGTH_SHORT).show();
            return;
        }

        btnLogin.setEnabled(false);
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        apiService.loginUser(username, password).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                btnLogin.setEnabled(true);
                LoginResponse body = response.body();
                // A login is accepted only if the HTTP status succeeds, the body parsed and its
                // success flag is true; the numeric user id is stored as a string.
                if (response.isSuccessful() && body != null && body.isSuccess()) {
                    sharedPrefManager.saveUserData(String.valueOf(body.getUserId()), body.getUsername(), body.getToken());
                    openDashboard();
                } else {
                    // Retrofit leaves the body null for an error status, so that case shows the
                    // fixed text; a parsed body with success false shows its own message.
                    String message = body != null ? body.getMessage() : "Login failed";
                    Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                btnLogin.setEnabled(true);
                Toast.makeText(LoginActivity.this, "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void openDashboard() {
        // finish removes this activity from the back stack, so Back from the dashboard does not
        // return to the login screen.
        startActivity(new Intent(this, DashboardActivity.class));
        finish();
    }
}
