package io.quarkus.deployment.steps;

/**
 * Builds the container and stores it under "proxykey122". The listener-notification task reads
 * that key, so this task must run before it.
 */
public class ArcProcessor$initializeContainer1770303700 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        // The array is always empty, and deploy_0 never reads it.
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] array) {
        io.quarkus.arc.runtime.ArcRecorder arcRecorder = new io.quarkus.arc.runtime.ArcRecorder();
        java.lang.Object obj0 = context.getValue("io.quarkus.runtime.ShutdownContext");
        java.lang.Object obj1 = context.getValue("proxykey47");
        // Needs the shutdown context and "proxykey47" already stored by earlier tasks. The false
        // flag goes to initContainer unchanged.
        java.lang.Object obj2 = arcRecorder.initContainer((io.quarkus.runtime.ShutdownContext)obj0, (io.quarkus.runtime.RuntimeValue)obj1, false);
        context.putValue("proxykey122", obj2);
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[0];
    }
}
