/*
 * Creates the root Micrometer registry from the Micrometer config and stores it under proxykey128
 * for later tasks.
 */
package io.quarkus.deployment.steps;

public class MicrometerProcessor$createRootRegistry503598279 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("MicrometerProcessor.createRootRegistry");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] array) {
        io.quarkus.micrometer.runtime.MicrometerRecorder micrometerRecorder = new io.quarkus.micrometer.runtime.MicrometerRecorder();
        io.quarkus.micrometer.runtime.config.MicrometerConfig lMicrometerConfig = io.quarkus.runtime.generated.Config.MicrometerConfig;
        // The strings "/q/" and "/" are passed as fixed path arguments after the config, in that
        // order.
        context.putValue("proxykey128", micrometerRecorder.createRootRegistry(lMicrometerConfig, "/q/", "/"));
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[0];
    }
}
