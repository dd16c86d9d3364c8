/*
 * Feeds a RecyclerView one item_referral row per referral, each showing the username and the
 * commission to two decimals. The list is held by reference and replaced whole through updateData.
 */
package top.dradelor.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ReferralAdapter extends RecyclerView.Adapter<ReferralAdapter.ViewHolder> {

    private List<ReferralResponse.ReferralItem> referrals;

    public ReferralAdapter(List<ReferralResponse.ReferralItem> referrals) {
        this.referrals = referrals;
    }

    /**
     * Swaps the reference, not the contents, and redraws every row; a null list shows no rows
     * because getItemCount returns 0.
     */
    public void updateData(List<ReferralResponse.ReferralItem> newReferrals) {
        this.referrals = newReferrals;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_referral, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReferralResponse.ReferralItem item = referrals.get(position);
        holder.tvUsername.setText(item.getUsername());
        // The literal plus is placed before the formatted value, so a commission of 2.5 shows
        // +2.50; the decimal separator follows the default locale.
        holder.tvCommission.setText(String.format("+%.2f", item.getCommission()));
    }

    @Override
    public int getItemCount() {
        return referrals != null ? referrals.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvUsername;
        TextView tvCommission;

        ViewHolder(View view) {
            super(view);
            tvUsername = view.findViewById(R.id.tvUsername);
            tvCommission = view.findViewById(R.id.tvCommission);
        }
    }
}
