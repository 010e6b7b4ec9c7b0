/*
 * Builds StreamingLinkDataSourceImpl for Dagger from a StreamingLinkDao provider: create stores
 * the provider, get() resolves the DAO, and newInstance wraps it in a new data source.
 */
package com.garbeno.domain.data;

import com.garbeno.domain.data.local.dao.StreamingLinkDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StreamingLinkDataSourceImpl_Factory implements Factory<StreamingLinkDataSourceImpl> {
  private final Provider<StreamingLinkDao> streamingLinkDaoProvider;

  public StreamingLinkDataSourceImpl_Factory(Provider<StreamingLinkDao> streamingLinkDaoProvider) {
    this.streamingLinkDaoProvider = streamingLinkDaoProvider;
  }

  @Override
  public StreamingLinkDataSourceImpl get() {
    // The DAO is resolved at call time rather than at construction, and every get() yields a
    // separate data source.
    return newInstance(streamingLinkDaoProvider.get());
  }

  public static StreamingLinkDataSourceImpl_Factory create(
      Provider<StreamingLinkDao> streamingLinkDaoProvider) {
    return new StreamingLinkDataSourceImpl_Factory(streamingLinkDaoProvider);
  }

  public static StreamingLinkDataSourceImpl newInstance(StreamingLinkDao streamingLinkDao) {
    return new StreamingLinkDataSourceImpl(streamingLinkDao);
  }
}
