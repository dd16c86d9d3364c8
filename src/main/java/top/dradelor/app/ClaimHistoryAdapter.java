/*
 * Feeds a RecyclerView with claim history rows, inflating one item_claim_history view for each
 * ClaimHistory. The adapter holds the list by reference, and updateData replaces it whole and
 * redraws every row. A null list shows no rows.
 */
package top.dradelor.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ClaimHistoryAdapter extends RecyclerView.Adapter<ClaimHistoryAdapter.ViewHolder> {

    private List<ClaimHistory> historyList;

    public ClaimHistoryAdapter(List<ClaimHistory> historyList) {
        this.historyList = historyList;
    }

    public void updateData(List<ClaimHistory> newHistory) {
        this.historyList = newHistory;
        // Refreshes everything because the new list may differ in size and order, and no per-item
        // difference is computed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_claim_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ClaimHistory item = historyList.get(position);
        // The cast drops any fraction instead of rounding, so 12.9 coins shows as +12.
        holder.tvAmount.setText("+" + (int) item.getCoinsClaimed());
        holder.tvDate.setText(item.getClaimedAt());
        holder.tvUsername.setText(item.getUsername());
    }

    @Override
    public int getItemCount() {
        // Guards against a null list given to the constructor or to updateData.
        return historyList != null ? historyList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAmount;
        TextView tvDate;
        TextView tvUsername;

        ViewHolder(View view) {
            super(view);
            tvAmount = view.findViewById(R.id.tvHistoryAmount);
            tvDate = view.findViewById(R.id.tvHistoryDate);
            tvUsername = view.findViewById(R.id.tvHistoryUsername);
        }
    }
}
