/*
 * Configures Vert.x with VertxCoreRecorder.configureVertx and publishes three results: the
 * configureVertx return value as proxykey62, and the main and boss suppliers as proxykey63 and
 * proxykey64. SyntheticBeansProcessor.initRuntime wraps these into the Vertx entry and the two
 * EventLoopGroup bean entries. Two inputs come from the shared context, proxykey7 from
 * VertxBinderProcessor.build and proxykey51 from ThreadPoolSetup.createExecutor, so both of those
 * tasks must run earlier.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$build1754895780 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        VertxCoreRecorder VertxCoreRecorder = new VertxCoreRecorder();
        // Binds the properties under the quarkus.vertx prefix to VertxConfiguration. The cast
        // fails with ClassCastException unless the active Config is a SmallRyeConfig.
        VertxConfiguration configuration = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxConfiguration.class, "quarkus.vertx");
        ThreadPoolConfig workerPoolConfig = Config.ThreadPoolConfig;
        // Capacity 1 matches the single customizer added on the next line.
        List customizers = new ArrayList<>(1);
        customizers.add(startupContext.getValue("proxykey7"));
        startupContext.putValue("proxykey62", VertxCoreRecorder.configureVertx(configuration, workerPoolConfig, LaunchMode.valueOf("NORMAL"), (ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"), customizers, (ExecutorService) startupContext.getValue("proxykey51")));
        startupContext.putValue("proxykey63", VertxCoreRecorder.mainSupplier());
        startupContext.putValue("proxykey64", VertxCoreRecorder.bossSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{ };
    }
    }
