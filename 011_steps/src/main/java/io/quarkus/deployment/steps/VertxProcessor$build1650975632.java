/*
 * Calls configureVertx and then forceStart on an event-bus consumer recorder, both with the
 * supplier under proxykey62. What forceStart returns is stored under proxykey111.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build1650975632 implements StartupTask {

    public VertxProcessor$build1650975632() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        VertxEventBusConsumerRecorder recorder = new VertxEventBusConsumerRecorder();
        // Both maps and the selector list are passed empty, so configureVertx receives no message
        // consumers, codecs or selector types.
        HashMap messageConsumerConfigurations = new HashMap();
        HashMap codecByClass = new HashMap();
        ArrayList selectorTypes = new ArrayList();
        Object vertxSupplier = context.getValue("proxykey62");
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        recorder.configureVertx((Supplier) vertxSupplier, (Map) messageConsumerConfigurations, launchMode, (ShutdownContext) shutdownContext, (Map) codecByClass, (List) selectorTypes);
        // The supplier is read from proxykey62 a second time instead of reusing vertxSupplier, and
        // both reads use the same key.
        Object startVertxSupplier = context.getValue("proxykey62");
        Object startedVertx = recorder.forceStart((Supplier) startVertxSupplier);
        context.putValue("proxykey111", startedVertx);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }

}
