/*
 * Startup task that hands the shutdown recorder the two shutdown listeners stored by earlier tasks
 * under proxykey81 and proxykey228, in that order, so both values must be in the context before it
 * runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.ArrayList;
import java.util.List;

public class ShutdownListenerBuildStep$setupShutdown1533204416 implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        ShutdownRecorder recorder = new ShutdownRecorder(Config.ShutdownConfig);
        // Capacity 2 matches the two listeners added below, and the list keeps them in insertion
        // order.
        ArrayList list = new ArrayList(2);
        list.add(context.getValue("proxykey81"));
        list.add(context.getValue("proxykey228"));
        recorder.setListeners((List) list, false);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
