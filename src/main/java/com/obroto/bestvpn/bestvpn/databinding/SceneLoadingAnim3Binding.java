/*
 * Gives typed access to a scene_loading_anim3 layout whose ConstraintLayout root is exposed both
 * as the root and as animLayout, with three TextViews. inflate creates the tree and passes it to
 * bind. bind casts the root and resolves animText1 through animText3 in order. It then returns a
 * holder of final references, or throws naming the first absent ID. No view is animated or filled
 * in here; that is left to callers using the public fields.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obroto.bestvpn.bestvpn.R;

public final class SceneLoadingAnim3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so changes through either field reach one view.
   */
  @NonNull
  public final ConstraintLayout animLayout;

  @NonNull
  public final TextView animText1;

  @NonNull
  public final TextView animText2;

  @NonNull
  public final TextView animText3;

  private SceneLoadingAnim3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animLayout, @NonNull TextView animText1,
      @NonNull TextView animText2, @NonNull TextView animText3) {
    this.rootView = rootView;
    this.animLayout = animLayout;
    this.animText1 = animText1;
    this.animText2 = animText2;
    this.animText3 = animText3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneLoadingAnim3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneLoadingAnim3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the layout root rather than the parent, which is what bind
    // must cast and search; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.scene_loading_anim3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneLoadingAnim3Binding bind(@NonNull View rootView) {
    // The root itself serves as the animation layout.
    ConstraintLayout animLayout = (ConstraintLayout) rootView;
    // The cast above runs before any lookup, so a root of any other type throws ClassCastException
    // even when the three text views exist.
    int id;
    missingId: {
      // Lookups stop at the first null. For example, if animText1 resolves but animText2 does not,
      // id remains R.id.animText2 and animText3 is skipped.
      id = R.id.animText1;
      TextView animText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (animText1 == null) {
        break missingId;
      }

      id = R.id.animText2;
      TextView animText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (animText2 == null) {
        break missingId;
      }

      id = R.id.animText3;
      TextView animText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (animText3 == null) {
        break missingId;
      }

      // Casting the root again yields the same object that animLayout already holds.
      return new SceneLoadingAnim3Binding((ConstraintLayout) rootView, animLayout, animText1,
          animText2, animText3);
    }
    // Only the break path reaches here, so the message names the missing text view by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
