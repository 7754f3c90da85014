/*
 * Binds the invoice list layout, a ConstraintLayout root holding one RecyclerView, for callers
 * that need the list view. inflate builds R.layout.fragment_invoice_list and passes its root to
 * bind, which finds the list by id or throws naming that id.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obroto.bestvpn.bestvpn.R;

public final class FragmentInvoiceListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only this list is exposed; any adapter or layout manager has to be set on it by the caller.
   */
  @NonNull
  public final RecyclerView invoicesList;

  private FragmentInvoiceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView invoicesList) {
    this.rootView = rootView;
    this.invoicesList = invoicesList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the ConstraintLayout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceListBinding bind(@NonNull View rootView) {
    // The required child view is looked up; if missing, the block is left with its id.
    int id;
    // With a single lookup, a failed check can only ever report R.id.invoices_list.
    missingId: {
      id = R.id.invoices_list;
      RecyclerView invoicesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (invoicesList == null) {
        break missingId;
      }

      return new FragmentInvoiceListBinding((ConstraintLayout) rootView, invoicesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
