/*
 * Binds the fragment_wallet layout, whose root is a SwipeRefreshLayout, to an object holding typed
 * references to ten child views and to the root. An inflate overload creates the view tree and
 * hands it to bind; bind can also take a tree inflated elsewhere. bind looks up each id beneath
 * the root in a fixed order, stops at the first one not found and throws with that view's resource
 * name. Only a fully resolved set of views reaches the private constructor.
 */
package top.dradelor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import top.dradelor.app.R;

public final class FragmentWalletBinding implements ViewBinding {
  /**
   * This holds the same object as swipeRefreshLayout, exposed through getRoot.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton btnTransfer;

  @NonNull
  public final MaterialButton btnWithdraw;

  @NonNull
  public final LinearLayout containerWalletAddress;

  @NonNull
  public final MaterialCardView customMessageCard;

  @NonNull
  public final LinearLayout layoutWalletAddress;

  @NonNull
  public final RecyclerView rvTransactions;

  /**
   * This field is filled from the root itself, not from a lookup by id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCustomMessage;

  @NonNull
  public final TextView tvEarnings;

  @NonNull
  public final TextView tvWalletAddress;

  /**
   * The constructor only stores its arguments; bind has already checked each one for null.
   */
  private FragmentWalletBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton btnTransfer, @NonNull MaterialButton btnWithdraw,
      @NonNull LinearLayout containerWalletAddress, @NonNull MaterialCardView customMessageCard,
      @NonNull LinearLayout layoutWalletAddress, @NonNull RecyclerView rvTransactions,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvBalance,
      @NonNull TextView tvCustomMessage, @NonNull TextView tvEarnings,
      @NonNull TextView tvWalletAddress) {
    this.rootView = rootView;
    this.btnTransfer = btnTransfer;
    this.btnWithdraw = btnWithdraw;
    this.containerWalletAddress = containerWalletAddress;
    this.customMessageCard = customMessageCard;
    this.layoutWalletAddress = layoutWalletAddress;
    this.rvTransactions = rvTransactions;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBalance = tvBalance;
    this.tvCustomMessage = tvCustomMessage;
    this.tvEarnings = tvEarnings;
    this.tvWalletAddress = tvWalletAddress;
  }

  /**
   * Returns the root typed as SwipeRefreshLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the other overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's root, which bind then
    // casts and searches; a parent, if given, supplies only layout params here.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    // parent is dereferenced only on this branch, so a null parent is allowed as long as
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order the fields are declared, and a missing view ends them at once.
   * Views listed later are not checked, so fixing one missing id can reveal the next.
   */
  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.btnTransfer;
      MaterialButton btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      MaterialButton btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.containerWalletAddress;
      LinearLayout containerWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (containerWalletAddress == null) {
        break missingId;
      }

      id = R.id.customMessageCard;
      MaterialCardView customMessageCard = ViewBindings.findChildViewById(rootView, id);
      if (customMessageCard == null) {
        break missingId;
      }

      id = R.id.layoutWalletAddress;
      LinearLayout layoutWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalletAddress == null) {
        break missingId;
      }

      id = R.id.rvTransactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      // The cast sits between lookups: if the root is not a SwipeRefreshLayout, ClassCastException
      // is thrown before tvBalance and the views after it are checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCustomMessage;
      TextView tvCustomMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomMessage == null) {
        break missingId;
      }

      id = R.id.tvEarnings;
      TextView tvEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnings == null) {
        break missingId;
      }

      id = R.id.tvWalletAddress;
      TextView tvWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddress == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as swipeRefreshLayout; both fields end
      // up naming the same view.
      return new FragmentWalletBinding((SwipeRefreshLayout) rootView, btnTransfer, btnWithdraw,
          containerWalletAddress, customMessageCard, layoutWalletAddress, rvTransactions,
          swipeRefreshLayout, tvBalance, tvCustomMessage, tvEarnings, tvWalletAddress);
    }
    // For example, a layout without tvEarnings yields "Missing required view with ID:
    // top.dradelor.app:id/tvEarnings".
    String missingId = rootView.getResources().getResourceName(id);
    // The fixed prefix is joined to the resolved name to form the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
