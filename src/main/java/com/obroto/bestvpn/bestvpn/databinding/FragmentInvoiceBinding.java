/*
 * Binds one invoice entry layout, a LinearLayout root with five text views for date, failure
 * reason, id, status and sum, to final fields. inflate builds R.layout.fragment_invoice and passes
 * its root to bind, which finds each text view by id, returns a populated binding, or throws
 * naming the first id it could not find.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.obroto.bestvpn.bestvpn.R;

public final class FragmentInvoiceBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invoiceDate;

  /**
   * Bound like the other fields, so the layout must contain this view even when an invoice has no
   * failure to show.
   */
  @NonNull
  public final TextView invoiceFailReason;

  @NonNull
  public final TextView invoiceId;

  @NonNull
  public final TextView invoiceStatus;

  @NonNull
  public final TextView invoiceSum;

  /**
   * Private; the only caller is bind, after each view has been found non-null.
   */
  private FragmentInvoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView invoiceDate,
      @NonNull TextView invoiceFailReason, @NonNull TextView invoiceId,
      @NonNull TextView invoiceStatus, @NonNull TextView invoiceSum) {
    this.rootView = rootView;
    this.invoiceDate = invoiceDate;
    this.invoiceFailReason = invoiceFailReason;
    this.invoiceId = invoiceId;
    this.invoiceStatus = invoiceStatus;
    this.invoiceSum = invoiceSum;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the LinearLayout root gets no layout parameters from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Checks run date, fail reason, id, status, sum; if invoice_status and invoice_sum are both
    // absent, the exception names invoice_status.
    missingId: {
      id = R.id.invoice_date;
      TextView invoiceDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (invoiceDate == null) {
        break missingId;
      }

      id = R.id.invoice_fail_reason;
      TextView invoiceFailReason = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (invoiceFailReason == null) {
        break missingId;
      }

      id = R.id.invoice_id;
      TextView invoiceId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (invoiceId == null) {
        break missingId;
      }

      id = R.id.invoice_status;
      TextView invoiceStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (invoiceStatus == null) {
        break missingId;
      }

      id = R.id.invoice_sum;
      TextView invoiceSum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (invoiceSum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be that class.
      return new FragmentInvoiceBinding((LinearLayout) rootView, invoiceDate, invoiceFailReason,
          invoiceId, invoiceStatus, invoiceSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
