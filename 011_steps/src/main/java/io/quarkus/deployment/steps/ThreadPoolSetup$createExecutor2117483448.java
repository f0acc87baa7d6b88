/*
 * Builds an executor from Config.ThreadPoolConfig through ExecutorRecorder.setupRunTime and
 * publishes it as proxykey51. VertxCoreProcessor.build casts that value to ExecutorService, and
 * SyntheticBeansProcessor.initRuntime wraps it as a bean.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        ThreadPoolConfig config = Config.ThreadPoolConfig;
        ExecutorRecorder ExecutorRecorder = new ExecutorRecorder(config);
        // Needs proxykey18 (the thread factory from VertxCoreProcessor.createVertxThreadFactory)
        // and proxykey41 (the context handler from VertxCoreProcessor.createVertxContextHandlers)
        // already in the context, so both tasks must run before this one. LaunchMode.valueOf
        // throws IllegalArgumentException if no constant is named NORMAL.
        startupContext.putValue("proxykey51", ExecutorRecorder.setupRunTime((ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"), LaunchMode.valueOf("NORMAL"), (ThreadFactory) startupContext.getValue("proxykey18"), (ContextHandler) startupContext.getValue("proxykey41")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{ };
    }
    }
