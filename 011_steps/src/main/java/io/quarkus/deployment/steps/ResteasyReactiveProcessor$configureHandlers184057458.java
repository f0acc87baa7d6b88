/*
 * Startup task that hands RESTEasy Reactive its runtime configuration so request handlers can be
 * configured. It reads two values other tasks stored in the shared startup context: the runtime
 * configuration under proxykey219 and a runtime value under proxykey212, so it must run after the
 * tasks that put them. Any Throwable raised while doing so is rethrown unchecked.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.HashMap;

public class ResteasyReactiveProcessor$configureHandlers184057458 implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.configureHandlers");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        try {
            ResteasyReactiveRuntimeRecorder recorder = new ResteasyReactiveRuntimeRecorder(Config.HttpConfiguration);
            HashMap configSupplier = new HashMap();
            // The map is keyed by the RuntimeConfiguration class, loaded and initialized through
            // the thread context class loader, with the stored configuration object as its value;
            // Class.forName throws if that class cannot be found.
            configSupplier.put(
                    Class.forName("org.jboss.resteasy.reactive.server.spi.RuntimeConfiguration", true,
                            Thread.currentThread().getContextClassLoader()),
                    context.getValue("proxykey219"));
            recorder.configureHandlers((RuntimeValue) context.getValue("proxykey212"), configSupplier);
        } catch (Throwable ex) {
            // sneakyThrow lets a checked exception such as ClassNotFoundException leave deploy_0,
            // which declares none, without being wrapped.
            throw sneakyThrow(ex);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    /**
     * The unchecked cast to T is erased at run time, so the Throwable is thrown as is; the
     * RuntimeException return type only lets callers write throw, and the method never returns
     * normally.
     */
    static private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
