/*
 * Wraps the fragment_referrals layout in an object that holds one typed, non-null reference for
 * each view the screen code uses, plus the root. Both inflate overloads end in bind, and bind can
 * also be called on a view tree that already exists. bind looks up ten ids beneath the root, one
 * after another, and builds the object only if every lookup succeeds. Otherwise it throws, so a
 * caller never gets a binding with some fields unset.
 */
package top.dradelor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import top.dradelor.app.R;

public final class FragmentReferralsBinding implements ViewBinding {
  /**
   * Holds the same object as swipeRefreshLayout; it stays private and is reached through getRoot.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton btnApplyReferral;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final MaterialCardView cardApplyReferral;

  @NonNull
  public final CardView customMessageCard;

  @NonNull
  public final TextInputEditText etReferralCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvReferrals;

  /**
   * This field is not found by id: bind stores the root view itself here, so it and getRoot point
   * to one object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCustomMessage;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvReferralCode;

  /**
   * The constructor is private, so bind is the only way in; it gets views that bind has already
   * checked for null, and it only stores them.
   */
  private FragmentReferralsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton btnApplyReferral, @NonNull ImageView btnCopy,
      @NonNull MaterialCardView cardApplyReferral, @NonNull CardView customMessageCard,
      @NonNull TextInputEditText etReferralCode, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvReferrals, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvCustomMessage, @NonNull TextView tvError,
      @NonNull TextView tvReferralCode) {
    this.rootView = rootView;
    this.btnApplyReferral = btnApplyReferral;
    this.btnCopy = btnCopy;
    this.cardApplyReferral = cardApplyReferral;
    this.customMessageCard = customMessageCard;
    this.etReferralCode = etReferralCode;
    this.progressBar = progressBar;
    this.rvReferrals = rvReferrals;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCustomMessage = tvCustomMessage;
    this.tvError = tvError;
    this.tvReferralCode = tvReferralCode;
  }

  /**
   * The return type is narrowed from View to SwipeRefreshLayout, so callers can use the refresh
   * layout without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets layout params that suit it. Attaching is
    // left to the next step so that bind always receives the layout's own root; with attachToRoot
    // true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_referrals, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The required views are searched for beneath rootView in the order listed here; if several are
   * missing, only the first one in this order is named in the error.
   */
  @NonNull
  public static FragmentReferralsBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.btnApplyReferral;
      MaterialButton btnApplyReferral = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyReferral == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.cardApplyReferral;
      MaterialCardView cardApplyReferral = ViewBindings.findChildViewById(rootView, id);
      if (cardApplyReferral == null) {
        break missingId;
      }

      id = R.id.customMessageCard;
      CardView customMessageCard = ViewBindings.findChildViewById(rootView, id);
      if (customMessageCard == null) {
        break missingId;
      }

      id = R.id.etReferralCode;
      TextInputEditText etReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (etReferralCode == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvReferrals;
      RecyclerView rvReferrals = ViewBindings.findChildViewById(rootView, id);
      if (rvReferrals == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. A root of any other type throws
      // ClassCastException at this point, before the three text views are checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvCustomMessage;
      TextView tvCustomMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomMessage == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvReferralCode;
      TextView tvReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCode == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups returned views, so every field of the new
      // binding is non-null.
      return new FragmentReferralsBinding((SwipeRefreshLayout) rootView, btnApplyReferral, btnCopy,
          cardApplyReferral, customMessageCard, etReferralCode, progressBar, rvReferrals,
          swipeRefreshLayout, tvCustomMessage, tvError, tvReferralCode);
    }
    // Resolves the name for the message, e.g. "Missing required view with ID:
    // top.dradelor.app:id/tvError".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException instead of returning null, so callers never
    // hold a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
