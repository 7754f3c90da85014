/*
 * Handles the result of a profile request made for a ProfileLoader. On success it wraps the data
 * in a LoadedProfile with flag true and passes it to the callback. Either outcome then clears the
 * owner's profileLoaded flag.
 */
package app.flow;

import pay.ui.cards.ProfileScreen;
import profiledata.ProfileResult;
import profileloading.ProfileRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class LoadCallback implements ProfileRequest.Callback {

	public final Function1<ProfileScreen.ProfileContent, Unit> callback;

	public final ProfileLoader owner;

	@Override
	public final void onSuccess(@NotNull ProfileResult.Data data) {
		ProfileScreen.ProfileContent content = new ProfileScreen.ProfileContent.LoadedProfile(data, true);
		callback.invoke(content);
		// This runs only after the callback returns. If the callback throws, the flag stays set.
		owner.profileLoaded = false;
	}

	public LoadCallback(Function1<? super ProfileScreen.ProfileContent, Unit> callback, ProfileLoader owner) {
		this.callback = (Function1<ProfileScreen.ProfileContent, Unit>) callback;
		this.owner = owner;
	}

	@Override
	public final void onError(@NotNull Throwable th) {
		// The error is dropped, and the callback gets no content.
		owner.profileLoaded = false;
	}
}
