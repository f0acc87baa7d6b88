/*
 * Creates the CORS handler from the runtime HTTP configuration and stores it in the startup
 * context under proxykey45, where the router-finalizing step picks it up as one of its request
 * filters.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors1355075351 implements StartupTask {

    public VertxHttpProcessor$cors1355075351() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        CORSRecorder recorder = new CORSRecorder(httpConfiguration);
        // This key must be filled before the finalizing step runs, because that step casts its
        // value to Handler.
        context.putValue("proxykey45", recorder.corsHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }

}
