/*
 * Startup task that sets up SmallRye context propagation on the executor stored under proxykey51.
 * It first configures the runtime with that executor and the shared ShutdownContext, then builds a
 * managed executor from the same executor and stores it under proxykey58 for other tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        SmallRyeContextPropagationRecorder recorder = new SmallRyeContextPropagationRecorder();
        recorder.configureRuntime((ExecutorService) context.getValue("proxykey51"),
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
        // Called after configureRuntime, so the managed executor is created only once the runtime
        // has been configured with the same executor.
        context.putValue("proxykey58", recorder.initializeManagedExecutor((ExecutorService) context.getValue("proxykey51")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
