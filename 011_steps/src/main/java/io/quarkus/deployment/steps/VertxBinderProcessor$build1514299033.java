/*
 * Calls VertxMeterBinderRecorder.setVertxMetricsOptions and publishes its result as proxykey7.
 * VertxCoreProcessor.build puts that value as the single entry of the customizers list it passes
 * to configureVertx, so this task must run before that one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxBinderProcessor$build1514299033 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxBinderProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        startupContext.putValue("proxykey7", new VertxMeterBinderRecorder().setVertxMetricsOptions());
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{ };
    }
    }
