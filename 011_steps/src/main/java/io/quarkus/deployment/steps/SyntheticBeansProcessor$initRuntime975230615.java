/*
 * Wraps eleven values that earlier startup tasks left in the shared StartupContext, each through
 * ArcRecorder.createFunction, and stores each wrapped result back under a new proxykey. It then
 * collects them into a map keyed by type-and-hash strings and hands that map to
 * ArcRecorder.initRuntimeSupplierBeans. deploy names the step and calls deploy_0 with an empty
 * parameter array. Each getValue here depends on the producing task having run first: proxykey51
 * comes from ThreadPoolSetup.createExecutor, and proxykey62, proxykey63 and proxykey64 come from
 * VertxCoreProcessor.build.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        // Records the step name on the context before deploy_0 does any work.
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        ArcRecorder ArcRecorder = new ArcRecorder();
        // The raw command-line arguments are read under a fixed StartupContext key rather than a
        // proxykey. The cast to Supplier<String[]> is unchecked for its type argument because of
        // erasure, so only a value that is not a Supplier at all fails here, with
        // ClassCastException.
        startupContext.putValue("proxykey105", ArcRecorder.createFunction((Supplier<String[]>) startupContext.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args")));
        startupContext.putValue("proxykey106", ArcRecorder.createFunction((RuntimeValue<Object>) startupContext.getValue("proxykey43")));
        startupContext.putValue("proxykey107", ArcRecorder.createFunction((Supplier<Object>) startupContext.getValue("proxykey55")));
        // proxykey51, the executor published by ThreadPoolSetup.createExecutor, is passed uncast,
        // so the call binds to the createFunction overload that accepts a plain Object.
        startupContext.putValue("proxykey108", ArcRecorder.createFunction(startupContext.getValue("proxykey51")));
        startupContext.putValue("proxykey109", ArcRecorder.createFunction((Supplier<Object>) startupContext.getValue("proxykey62")));
        startupContext.putValue("proxykey112", ArcRecorder.createFunction((Supplier<Object>) startupContext.getValue("proxykey64")));
        startupContext.putValue("proxykey113", ArcRecorder.createFunction((Supplier<Object>) startupContext.getValue("proxykey63")));
        startupContext.putValue("proxykey114", ArcRecorder.createFunction((Supplier<Object>) startupContext.getValue("proxykey58")));
        startupContext.putValue("proxykey115", ArcRecorder.createFunction((RuntimeValue<Object>) startupContext.getValue("proxykey78")));
        startupContext.putValue("proxykey116", ArcRecorder.createFunction((RuntimeValue<Object>) startupContext.getValue("proxykey79")));
        startupContext.putValue("proxykey117", ArcRecorder.createFunction((Supplier<Object>) startupContext.getValue("proxykey86")));
        // Raw HashMap. Each entry pairs a key string with a value read back from the context under
        // a proxykey stored just above, so every one of those puts must happen earlier in this
        // method.
        Map fnValues = new HashMap<>();
        fnValues.put("io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_ed52a13ec8122ca194e382508d73ec7220bb7732", startupContext.getValue("proxykey106"));
        fnValues.put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3", startupContext.getValue("proxykey112"));
        fnValues.put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8", startupContext.getValue("proxykey114"));
        fnValues.put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8", startupContext.getValue("proxykey113"));
        fnValues.put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", startupContext.getValue("proxykey105"));
        fnValues.put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51", startupContext.getValue("proxykey108"));
        fnValues.put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675", startupContext.getValue("proxykey115"));
        fnValues.put("java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4", startupContext.getValue("proxykey107"));
        fnValues.put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790", startupContext.getValue("proxykey116"));
        fnValues.put("org_eclipse_microprofile_openapi_OASFilter_0d9334d9bf0819e40e0fb242b8fa447168dd0eb9", startupContext.getValue("proxykey117"));
        fnValues.put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", startupContext.getValue("proxykey109"));
        ArcRecorder.initRuntimeSupplierBeans(fnValues);
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{ };
    }
    }
