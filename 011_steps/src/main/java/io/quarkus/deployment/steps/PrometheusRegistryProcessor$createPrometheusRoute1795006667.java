/*
 * Publishes Prometheus routes and handlers into the context. One recorder supplies a primary route
 * and handler and a fallback route and handler, and each is stored under two different keys. Later
 * tasks read them from the eight keys written below.
 */
package io.quarkus.deployment.steps;

public class PrometheusRegistryProcessor$createPrometheusRoute1795006667 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("PrometheusRegistryProcessor.createPrometheusRoute");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] array) {
        io.quarkus.micrometer.runtime.export.PrometheusRecorder prometheusRecorder = new io.quarkus.micrometer.runtime.export.PrometheusRecorder();
        // route() and getHandler() are each called twice, so proxykey60 and proxykey68 each get
        // their own route() result, as proxykey67 and proxykey69 do for getHandler().
        context.putValue("proxykey60", prometheusRecorder.route());
        context.putValue("proxykey67", prometheusRecorder.getHandler());
        context.putValue("proxykey68", prometheusRecorder.route());
        context.putValue("proxykey69", prometheusRecorder.getHandler());
        // The fallback pair follows the same pattern under proxykey70, 72, 73 and 74.
        context.putValue("proxykey70", prometheusRecorder.fallbackRoute());
        context.putValue("proxykey72", prometheusRecorder.getFallbackHandler());
        context.putValue("proxykey73", prometheusRecorder.fallbackRoute());
        context.putValue("proxykey74", prometheusRecorder.getFallbackHandler());
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[0];
    }
}
