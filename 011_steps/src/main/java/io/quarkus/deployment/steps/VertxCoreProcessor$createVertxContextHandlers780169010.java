/*
 * Creates an execution context handler with VertxCoreRecorder.executionContextHandler(true) and
 * publishes it as proxykey41. ThreadPoolSetup.createExecutor casts that value to ContextHandler,
 * so this task must run before that one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxContextHandlers780169010 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        startupContext.putValue("proxykey41", new VertxCoreRecorder().executionContextHandler(true));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{ };
    }
    }
