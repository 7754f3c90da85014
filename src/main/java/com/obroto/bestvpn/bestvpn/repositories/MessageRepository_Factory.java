/*
 * Builds MessageRepository from a Webservice, a MessageDao and an AppExecutors. get() asks each of
 * the three providers for a value in that order and passes them through newInstance to the
 * constructor. The factory keeps only providers, so it never holds a repository between calls.
 */
package com.obroto.bestvpn.bestvpn.repositories;

import com.obroto.bestvpn.bestvpn.AppExecutors;
import com.obroto.bestvpn.bestvpn.dao.MessageDao;
import com.obroto.bestvpn.bestvpn.services.Webservice;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MessageRepository_Factory implements Factory<MessageRepository> {
  private final Provider<Webservice> webserviceProvider;

  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public MessageRepository_Factory(Provider<Webservice> webserviceProvider,
      Provider<MessageDao> messageDaoProvider, Provider<AppExecutors> appExecutorsProvider) {
    this.webserviceProvider = webserviceProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public MessageRepository get() {
    // Provider results are not checked for null, so a null returned by any provider reaches the
    // MessageRepository constructor as it is.
    return newInstance(webserviceProvider.get(), messageDaoProvider.get(), appExecutorsProvider.get());
  }

  public static MessageRepository_Factory create(Provider<Webservice> webserviceProvider,
      Provider<MessageDao> messageDaoProvider, Provider<AppExecutors> appExecutorsProvider) {
    return new MessageRepository_Factory(webserviceProvider, messageDaoProvider, appExecutorsProvider);
  }

  public static MessageRepository newInstance(Webservice webservice, MessageDao messageDao,
      AppExecutors appExecutors) {
    return new MessageRepository(webservice, messageDao, appExecutors);
  }
}
