/*
 * Initializes logging at runtime. It builds a LoggingSetupRecorder around the console config, then
 * gathers the log config, the build-time log config, empty discovered components and empty lists.
 * It calls initializeLogging with these and the banner supplier stored under proxykey53, so the
 * banner task must run first. The result is stored under proxykey81.
 */
package io.quarkus.deployment.steps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

public class LoggingResourceProcessor$setupLoggingRuntimeInit2024815463 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] array) {
        io.quarkus.runtime.console.ConsoleRuntimeConfig consoleRuntimeConfig0 = io.quarkus.runtime.generated.Config.ConsoleRuntimeConfig;
        io.quarkus.runtime.RuntimeValue runtimeValue1 = new io.quarkus.runtime.RuntimeValue(consoleRuntimeConfig0);
        io.quarkus.runtime.logging.LoggingSetupRecorder loggingSetupRecorder2 = new io.quarkus.runtime.logging.LoggingSetupRecorder(runtimeValue1);
        io.quarkus.runtime.logging.LogConfig logConfig3 = io.quarkus.runtime.generated.Config.LogConfig_2;
        io.quarkus.runtime.logging.LogBuildTimeConfig logBuildTimeConfig4 = io.quarkus.runtime.generated.Config.LogBuildTimeConfig;
        io.quarkus.runtime.logging.DiscoveredLogComponents discoveredLogComponents5 = new io.quarkus.runtime.logging.DiscoveredLogComponents();
        // An empty name-to-filter map supplies no named log filter classes.
        discoveredLogComponents5.setNameToFilterClass(Collections.emptyMap());
        java.util.Map map6 = new LinkedHashMap();
        // These five lists are passed empty, each in a fixed position among the initializeLogging
        // arguments.
        java.util.List list7 = new ArrayList();
        java.util.List list8 = new ArrayList();
        java.util.List list9 = new ArrayList();
        java.util.List list10 = new ArrayList();
        java.util.List list11 = new ArrayList();
        java.lang.Object obj12 = context.getValue("proxykey53");
        // The launch mode is NORMAL. valueOf would throw for a name not in LaunchMode.
        io.quarkus.runtime.LaunchMode launchMode13 = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        // The null and the false and true flags are passed as fixed values, and obj12 is cast to
        // RuntimeValue at this call.
        context.putValue("proxykey81", loggingSetupRecorder2.initializeLogging(logConfig3, logBuildTimeConfig4, discoveredLogComponents5, map6, false, null, list7, list8, list9, list10, list11, (io.quarkus.runtime.RuntimeValue)obj12, launchMode13, true));

    }

    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[0];
    }
}
