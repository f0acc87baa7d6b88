/*
 * Startup task that prepares endpoint objects for four REST resource classes and publishes each in
 * the shared startup context under its own key. For each class it first stores a factory built
 * with the bean container found under proxykey124, then one invoker per endpoint method, named by
 * an invoker class string. The bean container must be in the context before this runs. Values are
 * found only by key, so a key changed here must be changed wherever it is read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyReactiveProcessor$setupEndpoints1082683577 implements StartupTask {
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.setupEndpoints");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // One recorder serves every call; the cast to ResteasyReactiveCommonRecorder selects
        // factory as declared on that type, while invoker is called on ResteasyReactiveRecorder
        // directly.
        ResteasyReactiveRecorder recorder = new ResteasyReactiveRecorder();
        // Factory for QuotaResource; each resource's factory is stored before its invokers, and
        // all four factories share the one bean container read from proxykey124.
        context.putValue("proxykey140",
                ((ResteasyReactiveCommonRecorder) recorder).factory("com.jalretia.carbonio.storages.app.quota.resources.QuotaResource",
                        (BeanContainer) context.getValue("proxykey124")));
        // Invokers are passed as fully qualified class-name strings rather than class literals, so
        // nothing checks the name while this file compiles; the suffix after the method name must
        // match the invoker class exactly.
        context.putValue("proxykey175", recorder
                .invoker("com.jalretia.carbonio.storages.app.quota.resources.QuotaResource$quarkusrestinvoker$getAccountQuota_33e5bbb47bd752a3a14f9b34d99499056a3fbe5b"));
        context.putValue("proxykey176", recorder
                .invoker("com.jalretia.carbonio.storages.app.quota.resources.QuotaResource$quarkusrestinvoker$getMyAccountQuota_b174f46073b41566d3e5a0ac7208649eefe397f9"));
        // AdminQuotaResource gets nine invokers, under the consecutive keys proxykey178 through
        // proxykey186, one for each get, set and unset endpoint below.
        context.putValue("proxykey177",
                ((ResteasyReactiveCommonRecorder) recorder).factory("com.jalretia.carbonio.storages.app.quota.resources.AdminQuotaResource",
                        (BeanContainer) context.getValue("proxykey124")));
        context.putValue("proxykey178", recorder
                .invoker("com.jalretia.carbonio.storages.app.quota.resources.AdminQuotaResource$quarkusrestinvoker$getAccountQuota_125cf2ae2157c5b1330a80274e7def76a7d00927"));
        context.putValue("proxykey179", recorder
                .invoker("com.jalretia.carbonio.storages.app.quota.resources.AdminQuotaResource$quarkusrestinvoker$getAccountsQuota_01cb6d165d476885e4000948b08cc6f381efc78f"));
        context.putValue("proxykey180", recorder
                .invoker("com.jalretia.carbonio.storages.app.quota.resources.AdminQuotaResource$quarkusrestinvoker$getConfiguredAccountLimit_30103f1c6db16ee8db68a0850fc9c1b07988f168"));
        context.putValue("proxykey181", recorder
                .invoker("com.jalretia.carbonio.storages.app.quota.resources.AdminQuotaResource$quarkusrestinvoker$getConfiguredCosLimit_1d484175d7e31dff91a4cfb95ce1c532cb42c372"));
        context.putValue("proxykey182", recorder
                .invoker("com.jalretia.carbonio.storages.app.quota.resources.AdminQuotaResource$quarkusrestinvoker$getCosQuotaLimit_5f7b82ec0b549a903e9fd3122d03f9839c2aed42"));
        context.putValue("proxykey183", recorder
                .invoker("com.jalretia.carbonio.storages.app.quota.resources.AdminQuotaResource$quarkusrestinvoker$unsetConfiguredAccountLimit_0824547c78abfab22b719bb9fd428fc9ea5afaf1"));
        context.putValue("proxykey184", recorder
                .invoker("com.jalretia.carbonio.storages.app.quota.resources.AdminQuotaResource$quarkusrestinvoker$unsetConfiguredCosLimit_fa467bb225af5c3c0af1fdaa42640373d372579b"));
        context.putValue("proxykey185", recorder
                .invoker("com.jalretia.carbonio.storages.app.quota.resources.AdminQuotaResource$quarkusrestinvoker$setConfiguredAccountLimit_dba27cbbab99aee9ade0a0b31e9fe3750e36bc4a"));
        context.putValue("proxykey186", recorder
                .invoker("com.jalretia.carbonio.storages.app.quota.resources.AdminQuotaResource$quarkusrestinvoker$setConfiguredCosLimit_88d0db4440b5835ba8c3e11480eb38464e195113"));
        // BlobResource has separate invokers for its POST and PUT upload methods.
        context.putValue("proxykey187",
                ((ResteasyReactiveCommonRecorder) recorder).factory("com.jalretia.carbonio.storages.app.blob.BlobResource",
                        (BeanContainer) context.getValue("proxykey124")));
        context.putValue("proxykey188", recorder
                .invoker("com.jalretia.carbonio.storages.app.blob.BlobResource$quarkusrestinvoker$uploadBlobPost_4d7010ad7c77b51545c15d7df8dbbb6e770e9d7e"));
        // Keys go from proxykey188 to proxykey191; the numbers carry no order, and each key only
        // has to match the one its reader uses.
        context.putValue("proxykey191", recorder
                .invoker("com.jalretia.carbonio.storages.app.blob.BlobResource$quarkusrestinvoker$uploadBlobPut_30a282d7639bc2846f627489184f8f47dfb61ba3"));
        // HealthResource gets three invokers, for the overall, liveness and readiness status
        // methods.
        context.putValue("proxykey192",
                ((ResteasyReactiveCommonRecorder) recorder).factory("com.jalretia.carbonio.storages.app.health.HealthResource",
                        (BeanContainer) context.getValue("proxykey124")));
        context.putValue("proxykey193", recorder
                .invoker("com.jalretia.carbonio.storages.app.health.HealthResource$quarkusrestinvoker$healthStatus_0ed58d8e10ef77d53c7773a88cf24ac00370565c"));
        context.putValue("proxykey194", recorder
                .invoker("com.jalretia.carbonio.storages.app.health.HealthResource$quarkusrestinvoker$liveStatus_156bd407158791cd930a53519e2875497d922f82"));
        context.putValue("proxykey195", recorder
                .invoker("com.jalretia.carbonio.storages.app.health.HealthResource$quarkusrestinvoker$readyStatus_57bb62acb8cb5b4884aa56a6f9b6a820e5a781b5"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
