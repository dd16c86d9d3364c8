/*
 * Shows leaderboard entries in a RecyclerView and ranks them by their position in the list. The
 * first three positions get gold, silver and bronze trophy images instead of a rank number, and
 * later rows show their position plus one. The adapter holds the list by reference, and updateData
 * replaces it whole. A null list shows no rows.
 */
package top.dradelor.app;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.ViewHolder> {

    private List<LeaderboardResponse.LeaderboardItem> leaderboardList;

    public LeaderboardAdapter(List<LeaderboardResponse.LeaderboardItem> leaderboardList) {
        this.leaderboardList = leaderboardList;
    }

    public void updateData(List<LeaderboardResponse.LeaderboardItem> newData) {
        this.leaderboardList = newData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leaderboard, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LeaderboardResponse.LeaderboardItem item = leaderboardList.get(position);

        // Reset visibility
        holder.tvRank.setVisibility(View.VISIBLE);
        holder.ivRankIcon.setVisibility(View.GONE);
        holder.tvRank.setTextColor(Color.WHITE);

        // Trophies depend only on row position, not on any value in the item, so they are correct
        // only if the list arrives sorted best first.
        if (position == 0) { // 1st Place (Gold)
            holder.tvRank.setVisibility(View.GONE);
            holder.ivRankIcon.setVisibility(View.VISIBLE);
            holder.ivRankIcon.setImageResource(R.drawable.ic_trophy_gold);
        } else if (position == 1) { // 2nd Place (Silver)
            holder.tvRank.setVisibility(View.GONE);
            holder.ivRankIcon.setVisibility(View.VISIBLE);
            holder.ivRankIcon.setImageResource(R.drawable.ic_trophy_silver);
        } else if (position == 2) { // 3rd Place (Bronze)
            holder.tvRank.setVisibility(View.GONE);
            holder.ivRankIcon.setVisibility(View.VISIBLE);
            holder.ivRankIcon.setImageResource(R.drawable.ic_trophy_bronze);
        } else {
            // Ranks start at one, so position 3 shows 4, the first row without a trophy.
            holder.tvRank.setText(String.valueOf(position + 1));
        }

        holder.tvUsername.setText(item.getUsername());
        // Uses two decimals in the default locale, so 1234.5 shows as 1234.50, or as 1234,50 where
        // a comma is the decimal mark.
        holder.tvBalance.setText(String.format("%.2f", item.getBalance()));
    }

    @Override
    public int getItemCount() {
        return leaderboardList != null ? leaderboardList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvRank;
        ImageView ivRankIcon;
        TextView tvUsername;
        TextView tvBalance;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvRank = itemView.findViewById(R.id.tvRank);
            ivRankIcon = itemView.findViewById(R.id.ivRankIcon);
            tvUsername = itemView.findViewById(R.id.tvUsername);
            tvBalance = itemView.findViewById(R.id.tvBalance);
        }
    }
}
