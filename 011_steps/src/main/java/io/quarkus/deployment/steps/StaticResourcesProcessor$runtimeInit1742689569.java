/*
 * Startup task that starts static resource serving for a set of paths and stores the recorder's
 * result under proxykey134. The recorder gets both the HTTP runtime configuration, wrapped in a
 * RuntimeValue, and the HTTP build-time configuration.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

import java.util.HashSet;

public class StaticResourcesProcessor$runtimeInit1742689569 implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        StaticResourcesRecorder recorder = new StaticResourcesRecorder(new RuntimeValue(Config.HttpConfiguration),
                Config.HttpBuildTimeConfig);
        // The set holds only /index.html; being a HashSet, it would drop any duplicate path.
        HashSet paths = new HashSet();
        paths.add("/index.html");
        context.putValue("proxykey134", recorder.start(paths));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
