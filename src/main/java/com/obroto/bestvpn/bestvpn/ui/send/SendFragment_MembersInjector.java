/*
 * Supplies a SendFragment with its SendViewModel. The injector holds one provider, and on each
 * injectMembers call it takes a value from that provider and writes it into the fragment's
 * sendViewModel field.
 */
package com.obroto.bestvpn.bestvpn.ui.send;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SendFragment_MembersInjector implements MembersInjector<SendFragment> {
    private final Provider<SendViewModel> sendViewModelProvider;

    public SendFragment_MembersInjector(Provider<SendViewModel> sendViewModelProvider) {
        this.sendViewModelProvider = sendViewModelProvider;
    }

    public static MembersInjector<SendFragment> create(Provider<SendViewModel> sendViewModelProvider) {
        return new com.obroto.bestvpn.bestvpn.ui.send.SendFragment_MembersInjector(sendViewModelProvider);
    }

    @Override
    public void injectMembers(SendFragment instance) {
        injectSendViewModel(instance, sendViewModelProvider.get());
    }

    /**
     * Sets the field directly, so it can be used alone, for example to place a test double.
     */
    public static void injectSendViewModel(SendFragment instance, SendViewModel sendViewModel) {
        instance.sendViewModel = sendViewModel;
    }
}
