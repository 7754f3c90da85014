/*
 * Holds a wallet provider as a function that yields a Wallet each time it is invoked.
 */
package app.flow;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import app.di2.WalletProvider;
import walletmodel.Wallet;

public final class ScreenState {

	@NotNull
	public final Function0<Wallet> state;

	public ScreenState(@NotNull WalletProvider walletProvider) {
		this.state = walletProvider;
	}
}
