/*
 * Supplies a BaseVideoTracker.ExtTracker through Dagger's Factory interface by calling
 * providesExtTracker() on the PositivaPTModule given at construction. The factory caches nothing,
 * so every get() call invokes the module method again.
 */
package com.garbeno.abssstations;

import com.garbeno.domain.analytics.BaseVideoTracker;

import dagger.internal.Factory;

public final class PositivaPTModule_ProvidesExtTrackerFactory implements Factory<BaseVideoTracker.ExtTracker> {
    private final PositivaPTModule module;

    public PositivaPTModule_ProvidesExtTrackerFactory(PositivaPTModule module) {
        this.module = module;
    }

    @Override
    public BaseVideoTracker.ExtTracker get() {
        return providesExtTracker(module);
    }

    public static PositivaPTModule_ProvidesExtTrackerFactory create(PositivaPTModule module) {
        return new PositivaPTModule_ProvidesExtTrackerFactory(module);
    }

    /**
     * Lets callers that already hold a module get a tracker without building a factory. get() also
     * routes through this method.
     */
    public static BaseVideoTracker.ExtTracker providesExtTracker(PositivaPTModule instance) {
        return instance.providesExtTracker();
    }

}
