/*
 * Startup task that asks the OpenAPI recorder for the user-defined runtime filters and stores the
 * result under proxykey84.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;

import java.util.ArrayList;

public class SmallRyeOpenApiProcessor$registerAnnotatedUserDefinedRuntimeFilters1935408458 implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.registerAnnotatedUserDefinedRuntimeFilters");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // The filter list is empty, so no filter classes are passed, and the recorder is built
        // with an empty RuntimeValue rather than the HTTP configuration the other OpenAPI tasks
        // give it.
        context.putValue("proxykey84",
                new OpenApiRecorder(new RuntimeValue()).createUserDefinedRuntimeFilters(new ArrayList()));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
