/*
 * Startup task that builds the OpenAPI document handler from the HTTP and OpenAPI runtime
 * configuration and stores it under proxykey224 for other tasks to fetch.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;

public class SmallRyeOpenApiProcessor$handler474731634 implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // The HTTP configuration is wrapped in a RuntimeValue because that is the type the
        // OpenApiRecorder constructor takes here.
        context.putValue("proxykey224", new OpenApiRecorder(new RuntimeValue(Config.HttpConfiguration))
                .handler(Config.OpenApiRuntimeConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
