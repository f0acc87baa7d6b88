/*
 * Assembles the final routing setup from values that earlier startup steps left in the context. It
 * creates a graceful-shutdown handler and mounts the router under proxykey226 into the main router
 * under proxykey78 at "/q/". It then builds four prioritized filters, two for requests and two for
 * failures, and passes everything to finalizeRouter. It therefore depends on the router-preparing
 * step (proxykey78, proxykey79), the router-initializing step (proxykey226) and the CORS step
 * (proxykey45) having run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter2040953008 implements StartupTask {

    public VertxHttpProcessor$finalizeRouter2040953008() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        ManagementInterfaceBuildTimeConfig managementBuildTimeConfig = Config.ManagementInterfaceBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        ManagementInterfaceConfiguration managementConfiguration = Config.ManagementInterfaceConfiguration;
        RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
        RuntimeValue managementConfigurationValue = new RuntimeValue(managementConfiguration);
        VertxHttpRecorder recorder = new VertxHttpRecorder(httpBuildTimeConfig, managementBuildTimeConfig, httpConfigurationValue, managementConfigurationValue);
        // The handler is stored before use because it is read back at the end of this method and
        // cast to GracefulShutdownFilter, so it also serves as the recorder's filter argument.
        context.putValue("proxykey228", recorder.createGracefulShutdownHandler());
        Object mainRouter = context.getValue("proxykey78");
        Object frameworkRouter = context.getValue("proxykey226");
        // The same "/q/" prefix is passed again to finalizeRouter below, after the "/" root path.
        recorder.mountFrameworkRouter((RuntimeValue) mainRouter, (RuntimeValue) frameworkRouter, "/q/");
        // Capacity 4 matches the four filters added below, and each one pairs a context handler
        // with a priority and a failure flag.
        ArrayList filters = new ArrayList(4);
        Filters.SimpleFilter firstFilter = new Filters.SimpleFilter();
        firstFilter.setFailureHandler(false);
        firstFilter.setHandler((Handler) context.getValue("proxykey14"));
        // The two request filters take priorities 199 and 300, far above the values given to the
        // failure filters.
        firstFilter.setPriority(199);
        filters.add(firstFilter);
        Filters.SimpleFilter corsFilter = new Filters.SimpleFilter();
        corsFilter.setFailureHandler(false);
        corsFilter.setHandler((Handler) context.getValue("proxykey45"));
        corsFilter.setPriority(300);
        filters.add(corsFilter);
        // Failure handlers run with the lowest priorities
        Filters.SimpleFilter firstFailureFilter = new Filters.SimpleFilter();
        firstFailureFilter.setFailureHandler(true);
        firstFailureFilter.setHandler((Handler) context.getValue("proxykey216"));
        // -2147483647 is Integer.MIN_VALUE + 1 and the next filter uses Integer.MIN_VALUE + 2, so
        // the two failure filters sit at the very bottom of the priority range, one apart.
        firstFailureFilter.setPriority(-2147483647);
        filters.add(firstFailureFilter);
        Filters.SimpleFilter secondFailureFilter = new Filters.SimpleFilter();
        secondFailureFilter.setFailureHandler(true);
        secondFailureFilter.setHandler((Handler) context.getValue("proxykey222"));
        secondFailureFilter.setPriority(-2147483646);
        filters.add(secondFailureFilter);
        // No management filters are registered, so an empty list goes to finalizeRouter for the
        // management interface.
        ArrayList managementFilters = new ArrayList();
        LiveReloadConfig liveReloadConfig = Config.LiveReloadConfig_2;
        // An empty Optional fills the seventh finalizeRouter argument, so no value is supplied for
        // that slot.
        Optional emptyOptional = Optional.empty();
        ShutdownConfig shutdownConfig = Config.ShutdownConfig;
        Object beanContainer = context.getValue("proxykey124");
        Object defaultRouteHandler = context.getValue("proxykey134");
        Object vertxSupplier = context.getValue("proxykey62");
        // proxykey78 and proxykey226 were already read above into mainRouter and frameworkRouter;
        // these reads fetch the same entries again for finalizeRouter.
        Object httpRouter = context.getValue("proxykey78");
        Object mutinyRouter = context.getValue("proxykey79");
        Object frameworkRouterValue = context.getValue("proxykey226");
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object gracefulShutdownFilter = context.getValue("proxykey228");
        Object executor = context.getValue("proxykey51");
        // Besides the context values, finalizeRouter receives null in two slots, the paths "/" and
        // "/q/", the NORMAL launch mode and false.
        recorder.finalizeRouter((BeanContainer) beanContainer, (Consumer) defaultRouteHandler, (List) filters, (List) managementFilters, (Supplier) vertxSupplier, liveReloadConfig, emptyOptional, (RuntimeValue) httpRouter, (RuntimeValue) mutinyRouter, (RuntimeValue) frameworkRouterValue, null, "/", "/q/", launchMode, false, null, (GracefulShutdownFilter) gracefulShutdownFilter, shutdownConfig, (Executor) executor);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }

}
