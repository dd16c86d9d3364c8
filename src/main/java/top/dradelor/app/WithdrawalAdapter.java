/*
 * Feeds a RecyclerView one item_withdrawal row per WithdrawalItem, showing the whole-number
 * amount, the status text and the creation time unchanged. updateData replaces the held list
 * reference and redraws all rows.
 */
package top.dradelor.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class WithdrawalAdapter extends RecyclerView.Adapter<WithdrawalAdapter.ViewHolder> {

    private List<WithdrawResponse.WithdrawalItem> withdrawals;

    /**
     * The initial list may be empty or null; getItemCount treats null as no rows, so no position
     * is bound in that case.
     */
    public WithdrawalAdapter(List<WithdrawResponse.WithdrawalItem> withdrawals) {
        this.withdrawals = withdrawals;
    }

    public void updateData(List<WithdrawResponse.WithdrawalItem> newWithdrawals) {
        this.withdrawals = newWithdrawals;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_withdrawal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WithdrawResponse.WithdrawalItem item = withdrawals.get(position);
        // The amount is an int, so it prints with no decimals or sign: 1500 shows as 1500.
        holder.tvAmount.setText(String.valueOf(item.getAmount()));
        holder.tvStatus.setText(item.getStatus());
        holder.tvDate.setText(item.getCreatedAt());
    }

    @Override
    public int getItemCount() {
        // Checking for null here lets updateData take whatever the reply's data field held,
        // including null.
        return withdrawals != null ? withdrawals.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAmount;
        TextView tvStatus;
        TextView tvDate;

        ViewHolder(View view) {
            super(view);
            tvAmount = view.findViewById(R.id.tvAmount);
            tvStatus = view.findViewById(R.id.tvStatus);
            tvDate = view.findViewById(R.id.tvDate);
        }
    }
}
