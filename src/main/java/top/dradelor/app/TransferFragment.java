/*
 * Drives a coin-transfer screen. On view creation it fetches settings that set the fee percentage
 * and the minimum amount and that choose which of three panels shows; when the transfer form is
 * chosen, it also fetches the wallet balance. Typing an amount recomputes a fee preview. The send
 * button validates the inputs locally against the minimum and the balance, and a confirmation
 * dialog then triggers the network transfer. Every asynchronous callback that touches views first
 * checks the binding, which onDestroyView clears, so responses that arrive after the view is gone
 * are dropped.
 */
package top.dradelor.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.dradelor.app.databinding.FragmentTransferBinding;

public class TransferFragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks compare it to null to detect
     * a destroyed view.
     */
    private FragmentTransferBinding binding;
    private SharedPrefManager sharedPrefManager;
    private ApiService apiService;

    /**
     * Stays 0 until loadBalance succeeds, so until then any positive total fails the balance check
     * in handleTransfer.
     */
    private double currentBalance = 0;
    /**
     * These defaults apply until a successful settings response overwrites them; both the live
     * preview and the transfer check read these fields.
     */
    private int transferFeePercent = 2;
    private int minTransfer = 500;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentTransferBinding.inflate(inflater, container, false);
        sharedPrefManager = new SharedPrefManager(requireContext());
        apiService = ApiClient.getClient().create(ApiService.class);

        // The settings response arrives asynchronously, so previews typed before it lands use the
        // default fee percentage.
        checkTransferStatus();
        setupAmountWatcher();

        binding.btnSendTransfer.setOnClickListener(v -> handleTransfer());

        return binding.getRoot();
    }

    private void checkTransferStatus() {
        if (binding == null)
            return;

        String userIdStr = sharedPrefManager.getUserId();
        // getData takes the id as an int, so an absent or non-numeric stored id is sent as 0.
        int userId = 0; // Provide safe default if null
        if (userIdStr != null) {
            try {
                userId = Integer.parseInt(userIdStr);
            } catch (NumberFormatException e) {
                // Ignore, userId remains 0
            }
        }

        apiService.getData(userId).enqueue(new Callback<AdSettingsResponse>() {
            @Override
            public void onResponse(Call<AdSettingsResponse> call, Response<AdSettingsResponse> response) {
                if (binding == null)
                    return;

                // A failed call, an HTTP error, a missing body or a false success flag leaves the
                // panels and the fee values as they were.
                if (response.isSuccessful() && response.body() != null
                        && response.body().isSuccess()) {
                    AdSettingsResponse data = response.body();

                    transferFeePercent = data.getTransferFee();
                    minTransfer = data.getMinTransfer();
                    // A zero minimum from the server falls back to 500, but a zero fee is kept as
                    // sent, so transfers then show and check no fee.
                    if (minTransfer == 0)
                        minTransfer = 500;

                    // Each branch below makes exactly one of the three containers visible and
                    // hides the other two.
                    if (data.getEnableTransfer() == 1) {
                        boolean isKycRequired = data.getKycRequired() == 1;
                        boolean isKycComplete = data.getKycStatus() == 1;

                        // The form is blocked only when the check is required and not complete;
                        // when it is not required, the status value is ignored.
                        if (isKycRequired && !isKycComplete) {
                            // Show KYC Required Message
                            binding.containerTransferForm.setVisibility(View.GONE);
                            binding.containerComingSoon.setVisibility(View.GONE);
                            binding.containerKycRequired.setVisibility(View.VISIBLE);

                            // Setup Open KYC Link
                            setupKycButton(TransferFragment.this, binding.btnCompleteKyc, data.getKycLink(), userIdStr);
                        } else {
                            // Show Transfer Form
                            binding.containerTransferForm.setVisibility(View.VISIBLE);
                            binding.containerComingSoon.setVisibility(View.GONE);
                            binding.containerKycRequired.setVisibility(View.GONE);
                            // The balance is fetched only on this path, so in the blocked or
                            // coming-soon states currentBalance stays at its previous value.
                            loadBalance();
                        }
                    } else {
                        // Coming Soon
                        binding.containerTransferForm.setVisibility(View.GONE);
                        binding.containerComingSoon.setVisibility(View.VISIBLE);
                        binding.containerKycRequired.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<AdSettingsResponse> call, Throwable t) {
                // Ignored; the current state stays as it is
            }
        });
    }

    /**
     * WithdrawFragment sets up its own KYC button through this too.
     */
    static void setupKycButton(Fragment fragment, View button, String kycLink, String userIdStr) {
        // The listener captures the link and the id when it is set up. On a tap, the user id
        // string is appended directly to the link, and a result without a scheme is given an https
        // prefix so that Uri.parse yields a web URI.
        button.setOnClickListener(v -> {
            if (kycLink != null && !kycLink.isEmpty()) {
                String finalUrl = kycLink + userIdStr;
                if (!finalUrl.startsWith("http://") && !finalUrl.startsWith("https://")) {
                    finalUrl = "https://" + finalUrl;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(finalUrl));
                    // Naming a single package makes startActivity throw ActivityNotFoundException
                    // when that package is absent; the catch below then retries with an
                    // unrestricted ACTION_VIEW that any installed handler can take.
                    intent.setPackage("com.android.chrome"); // Try Chrome first
                    fragment.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Chrome not found, try default browser
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(finalUrl));
                        fragment.startActivity(intent);
                    } catch (Exception ex) {
                        Toast.makeText(fragment.requireContext(), "No browser found to open link", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any other exception from the first attempt shows its message and skips the
                    // unrestricted retry.
                    Toast.makeText(fragment.requireContext(), "Error opening link: " + e.getMessage(), Toast.LENGTH_SHORT)
                            .show();
                }
            } else {
                Toast.makeText(fragment.requireContext(), "KYC Link not configured", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadBalance() {
        // Unlike checkTransferStatus, this request takes the id as a string, and no request is
        // made when no id is stored.
        String userIdStr = sharedPrefManager.getUserId();
        if (userIdStr == null)
            return;

        apiService.getWalletBalance(userIdStr).enqueue(new Callback<WalletResponse>() {
            @Override
            public void onResponse(Call<WalletResponse> call, Response<WalletResponse> response) {
                if (binding == null)
                    return;
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    // The value is replaced only on a success body, and the label shows it with
                    // two decimals.
                    currentBalance = response.body().getBalance();
                    binding.tvBalance.setText(String.format("%.2f", currentBalance));
                }
            }

            @Override
            public void onFailure(Call<WalletResponse> call, Throwable t) {
            }
        });
    }

    private void setupAmountWatcher() {
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, so the preview always reflects the current text and
                // whatever fee percentage is in effect at that moment.
                updateFeePreview();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Fee and total use the same formula as handleTransfer. For example, at a 2 percent fee,
     * entering 1000 gives fee 2000 / 100 = 20.00 and total 1020.00, and the fee line reads "20.00
     * (2%)".
     */
    private void updateFeePreview() {
        String amountStr = binding.etAmount.getText().toString().trim();

        // Empty input, and text that Double.parseDouble rejects such as a lone ".", both hide the
        // fee card rather than show zeros.
        if (amountStr.isEmpty()) {
            binding.cardFeeInfo.setVisibility(View.GONE);
            return;
        }

        try {
            double amount = Double.parseDouble(amountStr);
            // The int percentage is multiplied into a double, so fractional amounts keep their
            // fraction: 250.5 at 2 percent gives 5.01.
            double fee = (transferFeePercent * amount) / 100.0;
            double total = amount + fee;

            binding.tvAmountPreview.setText(String.format("%.2f", amount));
            binding.tvFeePreview.setText(String.format("%.2f (%d%%)", fee, transferFeePercent));
            binding.tvTotalPreview.setText(String.format("%.2f", total));
            binding.cardFeeInfo.setVisibility(View.VISIBLE);

        } catch (NumberFormatException e) {
            binding.cardFeeInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: empty fields, an unparsable
     * amount, a non-positive amount, an amount below the minimum, then a total above the balance.
     * Only when all of them pass is the confirmation dialog shown, and only its Confirm button
     * sends the request.
     */
    private void handleTransfer() {
        String receiverWallet = binding.etRecipientWallet.getText().toString().trim();
        String amountStr = binding.etAmount.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();

        if (receiverWallet.isEmpty()) {
            Toast.makeText(requireContext(), "Please enter recipient wallet address", Toast.LENGTH_SHORT).show();
            return;
        }

        if (amountStr.isEmpty()) {
            Toast.makeText(requireContext(), "Please enter amount", Toast.LENGTH_SHORT).show();
            return;
        }

        if (password.isEmpty()) {
            Toast.makeText(requireContext(), "Please enter your password", Toast.LENGTH_SHORT).show();
            return;
        }

        double amount;
        try {
            amount = Double.parseDouble(amountStr);
        } catch (NumberFormatException e) {
            Toast.makeText(requireContext(), "Invalid amount", Toast.LENGTH_SHORT).show();
            return;
        }

        // Checked before the minimum, so a zero or negative amount gets this message rather than
        // the minimum one.
        if (amount <= 0) {
            Toast.makeText(requireContext(), "Amount must be greater than 0", Toast.LENGTH_SHORT).show();
            return;
        }

        if (amount < minTransfer) {
            Toast.makeText(requireContext(), "Minimum transfer amount is " + minTransfer + " GCN",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // The balance must cover the amount plus the fee. At 2 percent, sending 500 needs 500 + 10
        // = 510, so a balance of 505 is refused and the message shows the breakdown.
        double fee = (transferFeePercent * amount) / 100.0;
        double total = amount + fee;

        if (total > currentBalance) {
            Toast.makeText(requireContext(),
                    String.format("Insufficient balance. Required: %.2f (Amount: %.2f + Fee: %.2f)", total, amount, fee),
                    Toast.LENGTH_LONG).show();
            return;
        }

        // Show confirmation dialog
        new AlertDialog.Builder(requireContext())
                .setTitle("Confirm Transfer")
                .setMessage(String.format("Transfer %.2f GCOIN to %s?\n\nFee: %.2f\nTotal: %.2f",
                        amount, receiverWallet, fee, total))
                .setPositiveButton("Confirm", (dialog, which) -> executeTransfer(receiverWallet, amount, password))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Only the entered amount goes into the request; the locally computed fee and total appear in
     * the dialog but are not sent.
     */
    private void executeTransfer(String receiverWallet, double amount, String password) {
        String userId = sharedPrefManager.getUserId();

        int userIdInt;
        try {
            // Integer.parseInt also throws NumberFormatException for null, so a missing stored id
            // ends here with the session message too.
            userIdInt = Integer.parseInt(userId);
        } catch (NumberFormatException e) {
            Toast.makeText(requireContext(), "Invalid user session", Toast.LENGTH_SHORT).show();
            return;
        }

        // Disabling the button until a callback runs stops repeated taps from enqueuing duplicate
        // transfers; both callbacks restore it unless the view is gone.
        binding.btnSendTransfer.setEnabled(false);
        binding.btnSendTransfer.setText("Processing...");

        apiService.transfer(userIdInt, receiverWallet, amount, password)
                .enqueue(new Callback<TransferResponse>() {
                    @Override
                    public void onResponse(Call<TransferResponse> call, Response<TransferResponse> response) {
                        if (binding == null)
                            return;

                        // The button is restored before the result is inspected, so success,
                        // refusal and HTTP errors all leave it usable again.
                        binding.btnSendTransfer.setEnabled(true);
                        binding.btnSendTransfer.setText("Send Coins");

                        if (response.isSuccessful() && response.body() != null) {
                            TransferResponse body = response.body();

                            // On success the server's message is shown, the fields are cleared and
                            // the balance is reloaded, so the next check compares against the new
                            // balance.
                            if (body.isSuccess()) {
                                Toast.makeText(requireContext(), body.getMessage(), Toast.LENGTH_LONG).show();

                                // Clear inputs
                                binding.etRecipientWallet.setText("");
                                // Clearing the amount fires the text watcher, which hides the fee
                                // card on empty input as well.
                                binding.etAmount.setText("");
                                binding.etPassword.setText("");
                                binding.cardFeeInfo.setVisibility(View.GONE);

                                // Refresh balance
                                loadBalance();
                            } else {
                                // A refusal from the server shows the server's own message text.
                                Toast.makeText(requireContext(), body.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Reached for an HTTP error status or an empty body.
                            Toast.makeText(requireContext(), "Transfer failed", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<TransferResponse> call, Throwable t) {
                        if (binding == null)
                            return;
                        binding.btnSendTransfer.setEnabled(true);
                        binding.btnSendTransfer.setText("Send Coins");
                        Toast.makeText(requireContext(), "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every callback relies on this reset in its null check, so a response after this point
        // changes nothing.
        binding = null;
    }
}
