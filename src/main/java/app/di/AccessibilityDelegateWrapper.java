/*
 * Wraps an optional AccessibilityDelegateCompat so each accessibility callback on a view goes to
 * that delegate when it is set, and to the default behaviour inherited from
 * AccessibilityDelegateCompat when it is null. Every override makes this same null check. Only
 * node-info initialization adds a step: after the delegate or the default has filled in the node,
 * it passes the host view and the node info to nodeInfoCallback.
 */
package app.di;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import function.ResolverFunction;
import kotlin.Unit;

public final class AccessibilityDelegateWrapper extends AccessibilityDelegateCompat {
  /**
   * May be null; each override then uses the inherited default implementation instead.
   */
  public final AccessibilityDelegateCompat delegate;
  /**
   * Runs at the end of every onInitializeAccessibilityNodeInfo call with no null check, so it must
   * not be null.
   */
  public final ResolverFunction<View, AccessibilityNodeInfoCompat, Unit> nodeInfoCallback;

  public AccessibilityDelegateWrapper(AccessibilityDelegateCompat delegate, ResolverFunction<View,
      AccessibilityNodeInfoCompat, Unit> nodeInfoCallback) {
    this.delegate = delegate;
    this.nodeInfoCallback = nodeInfoCallback;
  }

  @Override
  public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
    AccessibilityDelegateCompat wrapped = delegate;return wrapped != null ? wrapped.dispatchPopulateAccessibilityEvent(host, event) :
        super.dispatchPopulateAccessibilityEvent(host, event);
  }

  @Override
  public AccessibilityNodeProviderCompat getAccessibilityNodeProvider(View host) {
    AccessibilityDelegateCompat wrapped = delegate;AccessibilityNodeProviderCompat provider = wrapped != null ?
        wrapped.getAccessibilityNodeProvider(host) : null;
    // Falls back to the inherited provider both when there is no delegate and when the delegate
    // returns null.
    return provider != null ? provider : super.getAccessibilityNodeProvider(host);
  }

  @Override
  public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
    AccessibilityDelegateCompat wrapped = delegate;if (wrapped != null) {
      wrapped.onInitializeAccessibilityEvent(host, event);
    } else {
      super.onInitializeAccessibilityEvent(host, event);
    }
  }

  @Override
  public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
    // result is set to Unit.INSTANCE only when the delegate handled the call; a null result means
    // there is no delegate, so the inherited default must fill the node.
    AccessibilityDelegateCompat wrapped = delegate;Unit result;
    if (wrapped != null) {
      wrapped.onInitializeAccessibilityNodeInfo(host, info);
      result = Unit.INSTANCE;
    } else {
      result = null;
    }if (result == null) {
      super.onInitializeAccessibilityNodeInfo(host, info);
    }
    // Runs after either path has filled the node, so the callback sees, and can change, the
    // finished node info.
    nodeInfoCallback.invoke(host, info);
  }

  @Override
  public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
    AccessibilityDelegateCompat wrapped = delegate;if (wrapped != null) {
      wrapped.onPopulateAccessibilityEvent(host, event);
    } else {
      super.onPopulateAccessibilityEvent(host, event);
    }
  }

  @Override
  public boolean onRequestSendAccessibilityEvent(ViewGroup parent, View child, AccessibilityEvent event) {
    AccessibilityDelegateCompat wrapped = delegate;return wrapped != null ? wrapped.onRequestSendAccessibilityEvent(parent, child, event) :
        super.onRequestSendAccessibilityEvent(parent, child, event);
  }

  @Override
  public boolean performAccessibilityAction(View host, int action, Bundle args) {
    AccessibilityDelegateCompat wrapped = delegate;return wrapped != null ? wrapped.performAccessibilityAction(host, action, args) :
        super.performAccessibilityAction(host, action, args);
  }

  @Override
  public void sendAccessibilityEvent(View host, int eventType) {
    AccessibilityDelegateCompat wrapped = delegate;if (wrapped != null) {
      wrapped.sendAccessibilityEvent(host, eventType);
    } else {
      super.sendAccessibilityEvent(host, eventType);
    }
  }

  @Override
  public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
    AccessibilityDelegateCompat wrapped = delegate;if (wrapped != null) {
      wrapped.sendAccessibilityEventUnchecked(host, event);
    } else {
      super.sendAccessibilityEventUnchecked(host, event);
    }
  }
}
