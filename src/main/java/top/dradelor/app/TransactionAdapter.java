/*
 * Feeds a RecyclerView one item_transaction row per Transaction, with its description, signed
 * amount and creation time shown as the server sent it. updateData replaces the held list and
 * redraws everything.
 */
package top.dradelor.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.ViewHolder> {

    private List<Transaction> transactions;

    public TransactionAdapter(List<Transaction> transactions) {
        this.transactions = transactions;
    }

    /**
     * A null list is allowed and yields zero rows through getItemCount; the list passed in is kept
     * as is, not copied.
     */
    public void updateData(List<Transaction> newTransactions) {
        this.transactions = newTransactions;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_transaction, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Transaction item = transactions.get(position);
        holder.tvDescription.setText(item.getDescription());
        // The plus flag prints the sign in both directions: 10 gives +10.00 and -3.5 gives -3.50,
        // so money leaving the wallet reads as negative.
        holder.tvAmount.setText(String.format("%+.2f", item.getAmount()));
        holder.tvDate.setText(item.getCreatedAt());
    }

    @Override
    public int getItemCount() {
        return transactions != null ? transactions.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDescription;
        TextView tvAmount;
        TextView tvDate;

        ViewHolder(View view) {
            super(view);
            tvDescription = view.findViewById(R.id.tvDescription);
            tvAmount = view.findViewById(R.id.tvAmount);
            tvDate = view.findViewById(R.id.tvDate);
        }
    }
}
