/*
 * Startup task that asks the RESTEasy Reactive recorder for its default authentication-failure
 * handler and publishes it in the shared startup context under proxykey14, so later tasks can
 * fetch it by that key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyReactiveProcessor$addDefaultAuthFailureHandler1457820534 implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.addDefaultAuthFailureHandler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        context.putValue("proxykey14", new ResteasyReactiveRecorder().defaultAuthFailureHandler());
    }

    /**
     * Returns a fresh empty array; deploy_0 receives it as args but never reads it.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
