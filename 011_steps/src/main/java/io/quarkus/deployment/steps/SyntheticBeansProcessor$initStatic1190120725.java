/*
 * Wraps the value stored under proxykey84 with ArcRecorder.createFunction and publishes the result
 * as proxykey103. It then passes that result in a one-entry map to
 * ArcRecorder.initStaticSupplierBeans. This is the same wrap-then-register pattern as
 * SyntheticBeansProcessor.initRuntime, but it goes through the static-init entry point.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        ArcRecorder ArcRecorder = new ArcRecorder();
        startupContext.putValue("proxykey103", ArcRecorder.createFunction((Supplier<Object>) startupContext.getValue("proxykey84")));
        Map fnValues = new HashMap<>();
        // The value is read back from proxykey103, which was stored just above, so that put must
        // come first.
        fnValues.put("io_quarkus_smallrye_openapi_runtime_OpenApiRecorder$UserDefinedRuntimeFilters_f0aaf7440fd9d6194f5d91cce73ed2109e194e94", startupContext.getValue("proxykey103"));
        ArcRecorder.initStaticSupplierBeans(fnValues);
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{ };
    }
    }
