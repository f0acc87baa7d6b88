package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;
import io.vertx.core.Handler;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter938601780 implements StartupTask {

    public VertxHttpProcessor$initializeRouter938601780() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        ManagementInterfaceBuildTimeConfig managementBuildTimeConfig = Config.ManagementInterfaceBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        ManagementInterfaceConfiguration managementConfiguration = Config.ManagementInterfaceConfiguration;
        RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
        RuntimeValue managementConfigurationValue = new RuntimeValue(managementConfiguration);
        // Only the recorder is local; each route is attached to a router fetched from the context
        // rather than to anything created here.
        VertxHttpRecorder recorder = new VertxHttpRecorder(httpBuildTimeConfig, managementBuildTimeConfig, httpConfigurationValue, managementConfigurationValue);
        BasicRoute blockingMetricsRoute = new BasicRoute();
        blockingMetricsRoute.setPath("/metrics");
        // Each metrics route gets its own customizer from the context (proxykey60, 68, 70 and 73),
        // while the root and OpenAPI routes below set none.
        blockingMetricsRoute.setCustomizer((Consumer) context.getValue("proxykey60"));
        Object blockingMetricsRouter = context.getValue("proxykey78");
        Object blockingMetricsHandler = context.getValue("proxykey67");
        // HandlerType.valueOf picks BLOCKING or NORMAL from a fixed name and would throw
        // IllegalArgumentException for an unknown one.
        HandlerType blockingMetricsType = HandlerType.valueOf("BLOCKING");
        // Each BasicRoute is cast to Function because that is the parameter type addRoute takes,
        // so the route object itself is the route definition.
        recorder.addRoute((RuntimeValue) blockingMetricsRouter, (Function) blockingMetricsRoute, (Handler) blockingMetricsHandler, blockingMetricsType);
        BasicRoute blockingMetricsSubRoute = new BasicRoute();
        blockingMetricsSubRoute.setPath("/metrics/*");
        blockingMetricsSubRoute.setCustomizer((Consumer) context.getValue("proxykey68"));
        Object blockingMetricsSubRouter = context.getValue("proxykey78");
        Object blockingMetricsSubHandler = context.getValue("proxykey69");
        HandlerType blockingMetricsSubType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue) blockingMetricsSubRouter, (Function) blockingMetricsSubRoute, (Handler) blockingMetricsSubHandler, blockingMetricsSubType);
        // This repeats the first route's path but registers it with a NORMAL handler from
        // proxykey72 and a separate customizer, so "/metrics" ends up with two registrations on
        // the main router.
        BasicRoute metricsRoute = new BasicRoute();
        metricsRoute.setPath("/metrics");
        metricsRoute.setCustomizer((Consumer) context.getValue("proxykey70"));
        Object metricsRouter = context.getValue("proxykey78");
        Object metricsHandler = context.getValue("proxykey72");
        HandlerType metricsType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) metricsRouter, (Function) metricsRoute, (Handler) metricsHandler, metricsType);
        BasicRoute metricsSubRoute = new BasicRoute();
        metricsSubRoute.setPath("/metrics/*");
        metricsSubRoute.setCustomizer((Consumer) context.getValue("proxykey73"));
        Object metricsSubRouter = context.getValue("proxykey78");
        Object metricsSubHandler = context.getValue("proxykey74");
        HandlerType metricsSubType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) metricsSubRouter, (Function) metricsSubRoute, (Handler) metricsSubHandler, metricsSubType);
        BasicRoute rootRoute = new BasicRoute();
        rootRoute.setPath("/");
        rootRoute.setOrder(20500);
        Object rootRouter = context.getValue("proxykey78");
        Object rootHandler = context.getValue("proxykey215");
        HandlerType rootType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) rootRouter, (Function) rootRoute, (Handler) rootHandler, rootType);
        BasicRoute wildcardRoute = new BasicRoute();
        wildcardRoute.setPath("/*");
        wildcardRoute.setOrder(20500);
        Object wildcardRouter = context.getValue("proxykey78");
        Object wildcardHandler = context.getValue("proxykey215");
        HandlerType wildcardType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) wildcardRouter, (Function) wildcardRoute, (Handler) wildcardHandler, wildcardType);
        // The OpenAPI routes below are registered on this separately initialized router
        Object vertxSupplier = context.getValue("proxykey62");
        // The new router must be stored before the reads below, which fetch it back by
        // proxykey226. It is built from the same supplier under proxykey62 that produced the main
        // router.
        context.putValue("proxykey226", recorder.initializeRouter((Supplier) vertxSupplier));
        // The four paths "/openapi", "/openapi.json", "/openapi.yaml" and "/openapi.yml" all map
        // to the handler under proxykey224, so they differ only in path.
        BasicRoute openApiRoute = new BasicRoute();
        openApiRoute.setPath("/openapi");
        Object openApiRouter = context.getValue("proxykey226");
        Object openApiHandler = context.getValue("proxykey224");
        HandlerType openApiType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) openApiRouter, (Function) openApiRoute, (Handler) openApiHandler, openApiType);
        BasicRoute openApiJsonRoute = new BasicRoute();
        openApiJsonRoute.setPath("/openapi.json");
        Object openApiJsonRouter = context.getValue("proxykey226");
        Object openApiJsonHandler = context.getValue("proxykey224");
        HandlerType openApiJsonType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) openApiJsonRouter, (Function) openApiJsonRoute, (Handler) openApiJsonHandler, openApiJsonType);
        BasicRoute openApiYamlRoute = new BasicRoute();
        openApiYamlRoute.setPath("/openapi.yaml");
        Object openApiYamlRouter = context.getValue("proxykey226");
        Object openApiYamlHandler = context.getValue("proxykey224");
        HandlerType openApiYamlType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) openApiYamlRouter, (Function) openApiYamlRoute, (Handler) openApiYamlHandler, openApiYamlType);
        BasicRoute openApiYmlRoute = new BasicRoute();
        openApiYmlRoute.setPath("/openapi.yml");
        Object openApiYmlRouter = context.getValue("proxykey226");
        Object openApiYmlHandler = context.getValue("proxykey224");
        HandlerType openApiYmlType = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) openApiYmlRouter, (Function) openApiYmlRoute, (Handler) openApiYmlHandler, openApiYmlType);
    }

    /**
     * Returns a fresh zero-length array, which deploy passes to deploy_0.
     */
    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }

}
