/*
 * Binds the fragment_withdraw layout, rooted at a NestedScrollView, to an object with thirteen
 * public non-null view fields found by id. inflate builds the view tree without attaching it,
 * attaches it afterwards only if asked, and then passes the root to bind. bind resolves the ids
 * one by one beneath the root and builds the object only when all are found. If one is missing,
 * bind throws with that view's resource name, so callers never receive a partial binding.
 */
package top.dradelor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import top.dradelor.app.R;

public final class FragmentWithdrawBinding implements ViewBinding {
  /**
   * The root is not among the looked-up views; it is the view given to bind, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnCompleteKyc;

  @NonNull
  public final MaterialButton btnSubmitWithdraw;

  @NonNull
  public final MaterialCardView customMessageCard;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etWalletAddress;

  @NonNull
  public final MaterialCardView kycWarningCard;

  @NonNull
  public final RecyclerView rvWithdrawHistory;

  @NonNull
  public final TextView tvCustomMessage;

  @NonNull
  public final TextView tvFeeInfo;

  @NonNull
  public final TextView tvMigratedBalance;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final MaterialCardView withdrawFormCard;

  /**
   * The constructor is reachable only from bind, which passes it thirteen views that have already
   * been checked for null, plus the root.
   */
  private FragmentWithdrawBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnCompleteKyc, @NonNull MaterialButton btnSubmitWithdraw,
      @NonNull MaterialCardView customMessageCard, @NonNull TextInputEditText etAmount,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etWalletAddress,
      @NonNull MaterialCardView kycWarningCard, @NonNull RecyclerView rvWithdrawHistory,
      @NonNull TextView tvCustomMessage, @NonNull TextView tvFeeInfo,
      @NonNull TextView tvMigratedBalance, @NonNull TextView tvWelcome,
      @NonNull MaterialCardView withdrawFormCard) {
    this.rootView = rootView;
    this.btnCompleteKyc = btnCompleteKyc;
    this.btnSubmitWithdraw = btnSubmitWithdraw;
    this.customMessageCard = customMessageCard;
    this.etAmount = etAmount;
    this.etPassword = etPassword;
    this.etWalletAddress = etWalletAddress;
    this.kycWarningCard = kycWarningCard;
    this.rvWithdrawHistory = rvWithdrawHistory;
    this.tvCustomMessage = tvCustomMessage;
    this.tvFeeInfo = tvFeeInfo;
    this.tvMigratedBalance = tvMigratedBalance;
    this.tvWelcome = tvWelcome;
    this.withdrawFormCard = withdrawFormCard;
  }

  /**
   * Callers get the NestedScrollView type directly instead of View.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling this overload is the same as passing no parent and false; the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root and not the parent; bind
    // relies on this because it casts its argument to NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_withdraw, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup below overwrites id before it runs, so after any break id names exactly the view
   * that was not found; views later in the order are never looked up in that case.
   */
  @NonNull
  public static FragmentWithdrawBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.btnCompleteKyc;
      MaterialButton btnCompleteKyc = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteKyc == null) {
        break missingId;
      }

      id = R.id.btnSubmitWithdraw;
      MaterialButton btnSubmitWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitWithdraw == null) {
        break missingId;
      }

      id = R.id.customMessageCard;
      MaterialCardView customMessageCard = ViewBindings.findChildViewById(rootView, id);
      if (customMessageCard == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etWalletAddress;
      TextInputEditText etWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (etWalletAddress == null) {
        break missingId;
      }

      id = R.id.kycWarningCard;
      MaterialCardView kycWarningCard = ViewBindings.findChildViewById(rootView, id);
      if (kycWarningCard == null) {
        break missingId;
      }

      id = R.id.rvWithdrawHistory;
      RecyclerView rvWithdrawHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvWithdrawHistory == null) {
        break missingId;
      }

      id = R.id.tvCustomMessage;
      TextView tvCustomMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomMessage == null) {
        break missingId;
      }

      id = R.id.tvFeeInfo;
      TextView tvFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeInfo == null) {
        break missingId;
      }

      id = R.id.tvMigratedBalance;
      TextView tvMigratedBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMigratedBalance == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.withdrawFormCard;
      MaterialCardView withdrawFormCard = ViewBindings.findChildViewById(rootView, id);
      if (withdrawFormCard == null) {
        break missingId;
      }

      // The root is cast only at this point, once all thirteen lookups have succeeded. A root of
      // another type throws ClassCastException here instead of the missing-view message.
      return new FragmentWithdrawBinding((NestedScrollView) rootView, btnCompleteKyc,
          btnSubmitWithdraw, customMessageCard, etAmount, etPassword, etWalletAddress,
          kycWarningCard, rvWithdrawHistory, tvCustomMessage, tvFeeInfo, tvMigratedBalance,
          tvWelcome, withdrawFormCard);
    }
    // The name has the form package:type/entry, for example top.dradelor.app:id/kycWarningCard if
    // that card is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failure path ends in this throw; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
