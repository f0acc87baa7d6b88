/*
 * Publishes the value returned by VertxCoreRecorder.detector as proxykey23 in the shared
 * StartupContext. It reads nothing from the context, so it does not depend on any other task
 * running first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$ioThreadDetector1463825589 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        startupContext.putValue("proxykey23", new VertxCoreRecorder().detector());
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{ };
    }
    }
