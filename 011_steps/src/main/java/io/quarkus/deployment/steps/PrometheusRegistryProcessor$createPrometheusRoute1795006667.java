package io.quarkus.deployment.steps;

/**
 * Stores the Prometheus routes and handlers under separate context keys for later tasks to read.
 */
public class PrometheusRegistryProcessor$createPrometheusRoute1795006667 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("PrometheusRegistryProcessor.createPrometheusRoute");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] array) {
        io.quarkus.micrometer.runtime.export.PrometheusRecorder prometheusRecorder = new io.quarkus.micrometer.runtime.export.PrometheusRecorder();
        // route() and getHandler() are each called twice rather than reused. Each key gets the
        // result of its own call: "proxykey60"/"proxykey67" and "proxykey68"/"proxykey69".
        java.lang.Object obj0 = prometheusRecorder.route();
        context.putValue("proxykey60", obj0);
        java.lang.Object obj1 = prometheusRecorder.getHandler();
        context.putValue("proxykey67", obj1);
        java.lang.Object obj2 = prometheusRecorder.route();
        context.putValue("proxykey68", obj2);
        java.lang.Object obj3 = prometheusRecorder.getHandler();
        context.putValue("proxykey69", obj3);
        // The fallback route and handler follow the same pattern: "proxykey70"/"proxykey72" and
        // "proxykey73"/"proxykey74", each from its own call.
        java.lang.Object obj4 = prometheusRecorder.fallbackRoute();
        context.putValue("proxykey70", obj4);
        java.lang.Object obj5 = prometheusRecorder.getFallbackHandler();
        context.putValue("proxykey72", obj5);
        java.lang.Object obj6 = prometheusRecorder.fallbackRoute();
        context.putValue("proxykey73", obj6);
        java.lang.Object obj7 = prometheusRecorder.getFallbackHandler();
        context.putValue("proxykey74", obj7);
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[0];
    }
}
