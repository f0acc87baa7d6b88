/*
 * Reports deprecated configuration properties at startup. It fills a set with thirteen property
 * names and hands the set to reportDeprecatedProperties in one call. It reads and writes no
 * context values, so it has no ordering tie to the other tasks shown.
 */
package io.quarkus.deployment.steps;

public class DeprecatedRuntimePropertiesBuildStep$reportDeprecatedProperties2011807353 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("DeprecatedRuntimePropertiesBuildStep.reportDeprecatedProperties");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] array) {
        io.quarkus.runtime.configuration.DeprecatedRuntimePropertiesRecorder deprecatedRuntimePropertiesRecorder = new io.quarkus.runtime.configuration.DeprecatedRuntimePropertiesRecorder();
        // A LinkedHashSet keeps insertion order, so the names reach the recorder in the order
        // added below. A repeated add would be ignored.
        java.util.Set set = new java.util.LinkedHashSet();
        set.add("quarkus.management.ssl.certificate.key-store-key-alias");
        set.add("quarkus.http.ssl.certificate.key-store-key-password");
        set.add("quarkus.micrometer.binder.vertx.match-patterns");
        set.add("quarkus.rest-client..multipart.max-chunk-size");
        set.add("quarkus.http.ssl.certificate.key-store-key-password-key");
        set.add("quarkus.micrometer.binder.vertx.ignore-patterns");
        set.add("quarkus.management.ssl.certificate.key-store-key-password-key");
        set.add("quarkus.log.handler.console.color");
        set.add("quarkus.management.ssl.certificate.key-store-key-password");
        set.add("quarkus.log.console.color");
        set.add("quarkus.http.auth.form.redirect-after-login");
        set.add("quarkus.rest-client.multipart.max-chunk-size");
        set.add("quarkus.http.ssl.certificate.key-store-key-alias");
        // The set is handed over only after every name is added. To report another property, add
        // one more line before this call.
        deprecatedRuntimePropertiesRecorder.reportDeprecatedProperties(set);

    }

    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[0];
    }
}
