/*
 * Supplies the metric tracker by calling the module's no-argument provideTracker and rejecting a
 * null result. The component caches this factory through DoubleCheck, so both the news list and
 * news fragment presenters share one tracker.
 */
package com.belrarix.newsApp.di;

import com.belrarix.newsApp.metric.MetricTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideTrackerFactory implements Factory<MetricTracker> {
  private final AppModule module;

  public AppModule_ProvideTrackerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MetricTracker get() {
    return Preconditions.checkNotNull(
        module.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MetricTracker> create(AppModule module) {
    return new AppModule_ProvideTrackerFactory(module);
  }
}
