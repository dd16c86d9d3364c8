/*
 * Binds the fragment_transfer layout: it inflates the layout, or takes an existing view tree, and
 * keeps fourteen child views found by id as public non-null fields beside the ScrollView root.
 * Both inflate overloads end in bind, which checks each lookup before it moves to the next and
 * builds the object only when every view exists. The first missing view stops the lookups and
 * raises an exception that names that id. Callers therefore get either a complete binding or an
 * exception.
 */
package top.dradelor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import top.dradelor.app.R;

public final class FragmentTransferBinding implements ViewBinding {
  /**
   * This is the layout's root; unlike the public fields, it is not found by id but is the view
   * passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnCompleteKyc;

  @NonNull
  public final MaterialButton btnSendTransfer;

  @NonNull
  public final MaterialCardView cardFeeInfo;

  @NonNull
  public final LinearLayout containerComingSoon;

  @NonNull
  public final MaterialCardView containerKycRequired;

  @NonNull
  public final LinearLayout containerTransferForm;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etRecipientWallet;

  @NonNull
  public final TextView tvAmountPreview;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvFeePreview;

  @NonNull
  public final TextView tvTotalPreview;

  @NonNull
  public final MaterialCardView withdrawFormCard;

  /**
   * The constructor is private; bind calls it only after all fourteen lookups succeed, so none of
   * its arguments is null.
   */
  private FragmentTransferBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnCompleteKyc, @NonNull MaterialButton btnSendTransfer,
      @NonNull MaterialCardView cardFeeInfo, @NonNull LinearLayout containerComingSoon,
      @NonNull MaterialCardView containerKycRequired, @NonNull LinearLayout containerTransferForm,
      @NonNull TextInputEditText etAmount, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etRecipientWallet, @NonNull TextView tvAmountPreview,
      @NonNull TextView tvBalance, @NonNull TextView tvFeePreview,
      @NonNull TextView tvTotalPreview, @NonNull MaterialCardView withdrawFormCard) {
    this.rootView = rootView;
    this.btnCompleteKyc = btnCompleteKyc;
    this.btnSendTransfer = btnSendTransfer;
    this.cardFeeInfo = cardFeeInfo;
    this.containerComingSoon = containerComingSoon;
    this.containerKycRequired = containerKycRequired;
    this.containerTransferForm = containerTransferForm;
    this.etAmount = etAmount;
    this.etPassword = etPassword;
    this.etRecipientWallet = etRecipientWallet;
    this.tvAmountPreview = tvAmountPreview;
    this.tvBalance = tvBalance;
    this.tvFeePreview = tvFeePreview;
    this.tvTotalPreview = tvTotalPreview;
    this.withdrawFormCard = withdrawFormCard;
  }

  /**
   * The narrowed return type gives callers the ScrollView itself rather than a plain View, with no
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and never attaches; the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested. Otherwise inflate would return
    // the parent, and bind would search the wrong tree and cast the parent to ScrollView.
    View root = inflater.inflate(R.layout.fragment_transfer, parent, false);
    // A null parent together with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root, a ScrollView, and every id below must exist beneath it;
   * the lookups stop at the first one that is not found.
   */
  @NonNull
  public static FragmentTransferBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.btnCompleteKyc;
      MaterialButton btnCompleteKyc = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteKyc == null) {
        break missingId;
      }

      id = R.id.btnSendTransfer;
      MaterialButton btnSendTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnSendTransfer == null) {
        break missingId;
      }

      id = R.id.cardFeeInfo;
      MaterialCardView cardFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardFeeInfo == null) {
        break missingId;
      }

      id = R.id.containerComingSoon;
      LinearLayout containerComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (containerComingSoon == null) {
        break missingId;
      }

      id = R.id.containerKycRequired;
      MaterialCardView containerKycRequired = ViewBindings.findChildViewById(rootView, id);
      if (containerKycRequired == null) {
        break missingId;
      }

      id = R.id.containerTransferForm;
      LinearLayout containerTransferForm = ViewBindings.findChildViewById(rootView, id);
      if (containerTransferForm == null) {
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

      id = R.id.etRecipientWallet;
      TextInputEditText etRecipientWallet = ViewBindings.findChildViewById(rootView, id);
      if (etRecipientWallet == null) {
        break missingId;
      }

      id = R.id.tvAmountPreview;
      TextView tvAmountPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPreview == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvFeePreview;
      TextView tvFeePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvFeePreview == null) {
        break missingId;
      }

      id = R.id.tvTotalPreview;
      TextView tvTotalPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPreview == null) {
        break missingId;
      }

      id = R.id.withdrawFormCard;
      MaterialCardView withdrawFormCard = ViewBindings.findChildViewById(rootView, id);
      if (withdrawFormCard == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded; a rootView that is not a
      // ScrollView throws ClassCastException instead of the missing-view error.
      return new FragmentTransferBinding((ScrollView) rootView, btnCompleteKyc, btnSendTransfer,
          cardFeeInfo, containerComingSoon, containerKycRequired, containerTransferForm, etAmount,
          etPassword, etRecipientWallet, tvAmountPreview, tvBalance, tvFeePreview, tvTotalPreview,
          withdrawFormCard);
    }
    // id still holds the value set just before the failed lookup, so the name is that of the
    // missing view, for example top.dradelor.app:id/etRecipientWallet when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name; this path never returns a
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
