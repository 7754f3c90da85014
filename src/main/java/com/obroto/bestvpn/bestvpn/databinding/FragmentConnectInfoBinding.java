/*
 * Holds typed references to every view of the fragment_connect_info layout, whose root is a
 * ScrollView. Through these fields callers reach the duration and data text views, the disconnect
 * button, the ad views and the rate-us container without doing their own lookups. Both inflate
 * overloads end in bind. bind resolves each required id in a fixed order, then either builds the
 * object through the private constructor or throws, naming the first id it could not find. The
 * object holds only final references fixed at construction, and getRoot returns the root view for
 * the caller to attach or use as content.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.obroto.bestvpn.bestvpn.R;
import com.obroto.bestvpn.bestvpn.services.ads.TemplateView;

/**
 * Instances exist only through bind, since the constructor is private; once bind returns, every
 * public field is final and non-null.
 */
public final class FragmentConnectInfoBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final FrameLayout adLoader;

    @NonNull
    public final TextView connectDurationText;

    @NonNull
    public final TextView dataDownload;

    @NonNull
    public final TextView dataUpload;

    @NonNull
    public final Button disconnectButton;

    @NonNull
    public final LinearLayout disconnectButtonLayout;

    /**
     * The four dot views are kept as plain View, so bind applies no cast to them and any view type
     * under these ids is accepted.
     */
    @NonNull
    public final View dotView1;

    @NonNull
    public final View dotView2;

    @NonNull
    public final View dotView3;

    @NonNull
    public final View dotView4;

    @NonNull
    public final FragmentContainerView fragmentRateUs;

    /**
     * Refers to the same ScrollView object as rootView and getRoot(), not to a child found by id;
     * bind takes it from the root itself.
     */
    @NonNull
    public final ScrollView frameLayout;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final TextView locationTitle;

    /**
     * Typed as the app's own TemplateView, so the view under my_template must be that class or a
     * subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final TemplateView myTemplate;

    @NonNull
    public final TextView supscriptionTerm;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final FrameLayout viewCenter;

    /**
     * Stores the references without checks of its own; only bind calls it, and only after each
     * argument has been found non-null.
     */
    private FragmentConnectInfoBinding(@NonNull final ScrollView rootView,
            @NonNull final LinearLayout adContainer, @NonNull final FrameLayout adLoader,
            @NonNull final TextView connectDurationText, @NonNull final TextView dataDownload,
            @NonNull final TextView dataUpload, @NonNull final Button disconnectButton,
            @NonNull final LinearLayout disconnectButtonLayout, @NonNull final View dotView1,
            @NonNull final View dotView2, @NonNull final View dotView3,
            @NonNull final View dotView4, @NonNull final FragmentContainerView fragmentRateUs,
            @NonNull final ScrollView frameLayout, @NonNull final ImageView imageView3,
            @NonNull final ImageView imageView4, @NonNull final ImageView locationIcon,
            @NonNull final TextView locationTitle, @NonNull final TemplateView myTemplate,
            @NonNull final TextView supscriptionTerm, @NonNull final TextView textView11,
            @NonNull final TextView textView13, @NonNull final TextView textView14,
            @NonNull final FrameLayout viewCenter) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.adLoader = adLoader;
        this.connectDurationText = connectDurationText;
        this.dataDownload = dataDownload;
        this.dataUpload = dataUpload;
        this.disconnectButton = disconnectButton;
        this.disconnectButtonLayout = disconnectButtonLayout;
        this.dotView1 = dotView1;
        this.dotView2 = dotView2;
        this.dotView3 = dotView3;
        this.dotView4 = dotView4;
        this.fragmentRateUs = fragmentRateUs;
        this.frameLayout = frameLayout;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.locationIcon = locationIcon;
        this.locationTitle = locationTitle;
        this.myTemplate = myTemplate;
        this.supscriptionTerm = supscriptionTerm;
        this.textView11 = textView11;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.viewCenter = viewCenter;
    }

    /**
     * Returns the root narrowed to ScrollView, which the ViewBinding interface allows; it is the
     * same object as frameLayout.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container and is not
     * attached anywhere; the caller must add it or use it as content.
     */
    @NonNull
    public static FragmentConnectInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because parent.addView is called on it
     * directly; a null parent then throws NullPointerException.
     */
    @NonNull
    public static FragmentConnectInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when attaching, so parent only supplies layout
        // parameters for the root. If true were passed, the inflater would return the parent
        // instead of the inflated root, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.fragment_connect_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConnectInfoBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after a break it still holds the id of
        // the lookup that failed, which the code after the block turns into the error message.
        int id;
        // Each lookup below either falls through to the next or breaks out of this block, so
        // reaching the return means every required view was found. The order decides which id is
        // reported when several are missing: only the first absent one is named.
        missingId: {
            id = R.id.adContainer;
            // findChildViewById searches the views under rootView. If a view with this id has
            // another type, the cast throws ClassCastException instead of yielding null.
            LinearLayout adContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.adLoader;
            FrameLayout adLoader = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adLoader == null) {
                break missingId;
            }

            id = R.id.connectDurationText;
            TextView connectDurationText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (connectDurationText == null) {
                break missingId;
            }

            id = R.id.dataDownload;
            TextView dataDownload = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dataDownload == null) {
                break missingId;
            }

            id = R.id.dataUpload;
            TextView dataUpload = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dataUpload == null) {
                break missingId;
            }

            id = R.id.disconnect_button;
            Button disconnectButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (disconnectButton == null) {
                break missingId;
            }

            id = R.id.disconnectButtonLayout;
            LinearLayout disconnectButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (disconnectButtonLayout == null) {
                break missingId;
            }

            id = R.id.dotView1;
            View dotView1 = ViewBindings.findChildViewById(rootView, id);
            if (dotView1 == null) {
                break missingId;
            }

            id = R.id.dotView2;
            View dotView2 = ViewBindings.findChildViewById(rootView, id);
            if (dotView2 == null) {
                break missingId;
            }

            id = R.id.dotView3;
            View dotView3 = ViewBindings.findChildViewById(rootView, id);
            if (dotView3 == null) {
                break missingId;
            }

            id = R.id.dotView4;
            View dotView4 = ViewBindings.findChildViewById(rootView, id);
            if (dotView4 == null) {
                break missingId;
            }

            id = R.id.fragmentRateUs;
            FragmentContainerView fragmentRateUs = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentRateUs == null) {
                break missingId;
            }

            // No lookup is made here: the root itself is cast to ScrollView. A root of another
            // type therefore fails with ClassCastException at this point, after the twelve earlier
            // lookups have already succeeded.
            ScrollView frameLayout = (ScrollView) rootView;

            id = R.id.imageView3;
            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.locationIcon;
            ImageView locationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (locationIcon == null) {
                break missingId;
            }

            id = R.id.locationTitle;
            TextView locationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (locationTitle == null) {
                break missingId;
            }

            id = R.id.my_template;
            TemplateView myTemplate = (TemplateView) ViewBindings.findChildViewById(rootView, id);
            if (myTemplate == null) {
                break missingId;
            }

            id = R.id.supscriptionTerm;
            TextView supscriptionTerm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (supscriptionTerm == null) {
                break missingId;
            }

            id = R.id.textView11;
            TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.textView14;
            TextView textView14 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.viewCenter;
            FrameLayout viewCenter = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewCenter == null) {
                break missingId;
            }

            // Casts rootView to ScrollView again for the root field; frameLayout was produced by
            // the same cast, so both fields hold one object.
            return new FragmentConnectInfoBinding((ScrollView) rootView, adContainer, adLoader,
                    connectDurationText, dataDownload, dataUpload, disconnectButton,
                    disconnectButtonLayout, dotView1, dotView2, dotView3, dotView4, fragmentRateUs,
                    frameLayout, imageView3, imageView4, locationIcon, locationTitle, myTemplate,
                    supscriptionTerm, textView11, textView13, textView14, viewCenter);
        }
        // Reached only through a break, with id set to the missing view's id. getResourceName
        // turns that id into the package:id/name form, for example a name ending in id/viewCenter
        // when that view is absent. For an id unknown to the resources, getResourceName itself
        // throws Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException at bind time, so no field is ever
        // left null for later use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
