/*
 * Wraps the started container for listeners. It reads the container stored under proxykey122 and
 * passes it with a one-element list holding the value under proxykey101. It stores the resulting
 * bean container under proxykey124, so it must run after both the container task and the validator
 * task.
 */
package io.quarkus.deployment.steps;

import java.util.ArrayList;

public class ArcProcessor$notifyBeanContainerListeners1304312071 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.notifyBeanContainerListeners");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] array) {
        io.quarkus.arc.runtime.ArcRecorder arcRecorder = new io.quarkus.arc.runtime.ArcRecorder();
        java.util.List list = new ArrayList(1);
        list.add(context.getValue("proxykey101"));
        // The REST client task reads proxykey124 as a BeanContainer to build its reader and writer
        // factories.
        context.putValue("proxykey124", arcRecorder.initBeanContainer((io.quarkus.arc.ArcContainer)context.getValue("proxykey122"), list));
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[0];
    }
}
