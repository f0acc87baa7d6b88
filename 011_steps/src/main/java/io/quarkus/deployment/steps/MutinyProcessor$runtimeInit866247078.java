/*
 * Configures the Mutiny infrastructure at startup from three context values: a scheduled executor
 * under proxykey51, the shutdown context, and a context handler under proxykey41. It stores
 * nothing, so it only needs those values to be put in place by earlier tasks.
 */
package io.quarkus.deployment.steps;

public class MutinyProcessor$runtimeInit866247078 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] array) {
        io.quarkus.mutiny.runtime.MutinyInfrastructure mutinyInfrastructure = new io.quarkus.mutiny.runtime.MutinyInfrastructure();
        // Each cast throws ClassCastException if the stored value has another type.
        mutinyInfrastructure.configureMutinyInfrastructure((java.util.concurrent.ScheduledExecutorService)context.getValue("proxykey51"), (io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), (org.jboss.threads.ContextHandler)context.getValue("proxykey41"));
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[0];
    }
}
