/*
 * Startup task that builds the RESTEasy Reactive runtime configuration and stores it under
 * proxykey219, the key the configureHandlers task reads. It combines the runtime value stored
 * under proxykey212 with the quarkus.rest configuration mapping, so proxykey212 must already be
 * present and this task must run before configureHandlers.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class ResteasyReactiveProcessor$runtimeConfiguration1462480334 implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.runtimeConfiguration");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        ResteasyReactiveRuntimeRecorder recorder = new ResteasyReactiveRuntimeRecorder(Config.HttpConfiguration);
        // The cast to SmallRyeConfig is needed because getConfigMapping is not on the MicroProfile
        // Config interface.
        context.putValue("proxykey219",
                recorder.runtimeConfiguration((RuntimeValue) context.getValue("proxykey212"),
                        ((SmallRyeConfig) ConfigProvider.getConfig())
                                .getConfigMapping(ResteasyReactiveServerRuntimeConfig.class, "quarkus.rest")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
