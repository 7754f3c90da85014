/*
 * Binds the fragment_get_premium_v2 layout, a ScrollView root with a fragment container, three
 * buttons, an image, four linear layouts, a progress bar and three text views. The buttons are
 * premium, trial and restore purchase. inflate creates the tree and passes its root to bind. bind
 * checks thirteen ids one after another, then either builds the instance through the private
 * constructor or throws a NullPointerException naming the first id not found. The ids
 * buttons_container, getPremiumButton and progressBar are also looked up by the
 * fragment_get_premium binding, through the same R.id constants.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.obroto.bestvpn.bestvpn.R;

public final class FragmentGetPremiumV2Binding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final FragmentContainerView buttonsContainer;

    @NonNull
    public final Button getPremiumButton;

    /**
     * Required like every other field; a layout without a view under getTrialButton makes bind
     * throw rather than leave this null.
     */
    @NonNull
    public final Button getTrialButton;

    @NonNull
    public final ImageView imageView6;

    /**
     * Each of the four LinearLayout fields comes from its own id and must be a LinearLayout, or
     * bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final LinearLayout linearLayout5;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button restorePurchaseButton;

    @NonNull
    public final TextView supscriptionTerm2;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView8;

    /**
     * Stores fourteen references, the root plus thirteen children, without checks; bind is the
     * only caller and passes only non-null views.
     */
    private FragmentGetPremiumV2Binding(@NonNull final ScrollView rootView,
            @NonNull final FragmentContainerView buttonsContainer,
            @NonNull final Button getPremiumButton, @NonNull final Button getTrialButton,
            @NonNull final ImageView imageView6, @NonNull final LinearLayout linearLayout2,
            @NonNull final LinearLayout linearLayout3, @NonNull final LinearLayout linearLayout4,
            @NonNull final LinearLayout linearLayout5, @NonNull final ProgressBar progressBar,
            @NonNull final Button restorePurchaseButton, @NonNull final TextView supscriptionTerm2,
            @NonNull final TextView textView4, @NonNull final TextView textView8) {
        this.rootView = rootView;
        this.buttonsContainer = buttonsContainer;
        this.getPremiumButton = getPremiumButton;
        this.getTrialButton = getTrialButton;
        this.imageView6 = imageView6;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.progressBar = progressBar;
        this.restorePurchaseButton = restorePurchaseButton;
        this.supscriptionTerm2 = supscriptionTerm2;
        this.textView4 = textView4;
        this.textView8 = textView8;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * No parent means the root is neither attached nor given a container's layout parameters.
     */
    @NonNull
    public static FragmentGetPremiumV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at parent.addView with NullPointerException.
     */
    @NonNull
    public static FragmentGetPremiumV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflater returns the inflated root even when a parent is given;
        // the parent then only shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_get_premium_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGetPremiumV2Binding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks here with id set, skipping the return; only a full pass through
        // all thirteen checks reaches the constructor.
        missingId: {
            id = R.id.buttons_container;
            FragmentContainerView buttonsContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer == null) {
                break missingId;
            }

            id = R.id.getPremiumButton;
            Button getPremiumButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (getPremiumButton == null) {
                break missingId;
            }

            id = R.id.getTrialButton;
            Button getTrialButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (getTrialButton == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.linearLayout5;
            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // restorePurchaseButton is checked after progressBar; if both are missing, the error
            // names progressBar.
            id = R.id.restorePurchaseButton;
            Button restorePurchaseButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (restorePurchaseButton == null) {
                break missingId;
            }

            id = R.id.supscriptionTerm2;
            TextView supscriptionTerm2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (supscriptionTerm2 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            // The root is cast to ScrollView only here, so a root of another type throws
            // ClassCastException after all lookups succeed.
            return new FragmentGetPremiumV2Binding((ScrollView) rootView, buttonsContainer,
                    getPremiumButton, getTrialButton, imageView6, linearLayout2, linearLayout3,
                    linearLayout4, linearLayout5, progressBar, restorePurchaseButton,
                    supscriptionTerm2, textView4, textView8);
        }
        // getResourceName maps the failing id to its package:id/name form, for example a name
        // ending in id/textView8 when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing-view error surfaces as a NullPointerException from bind, so callers of
        // inflate see it too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
