/*
 * Builds a pre-authentication failure handler from the RuntimeValue stored under proxykey212 and
 * stores the handler under proxykey222. The task that fills proxykey212 must run earlier, since
 * the value is read and cast here.
 */
package io.quarkus.deployment.steps;

public class ObservabilityProcessor$preAuthFailureFilter889853624 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ObservabilityProcessor.preAuthFailureFilter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] array) {
        io.quarkus.resteasy.reactive.server.runtime.observability.ObservabilityIntegrationRecorder observabilityIntegrationRecorder = new io.quarkus.resteasy.reactive.server.runtime.observability.ObservabilityIntegrationRecorder();
        // The recorder is created only for this one call and is not kept after it.
        context.putValue("proxykey222", observabilityIntegrationRecorder.preAuthFailureHandler((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey212")));
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[0];
    }
}
