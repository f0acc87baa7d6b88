/*
 * Prepares the startup banner. It wraps the runtime banner config in a RuntimeValue, builds a
 * BannerRecorder from it, and asks for a banner supplier built from a fixed four-line text. It
 * stores that supplier under proxykey53.
 */
package io.quarkus.deployment.steps;

public class BannerProcessor$recordBanner921118789 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("BannerProcessor.recordBanner");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] array) {
        io.quarkus.runtime.BannerRuntimeConfig lBannerRuntimeConfig = io.quarkus.runtime.generated.Config.BannerRuntimeConfig;
        io.quarkus.runtime.RuntimeValue runtimeValue = new io.quarkus.runtime.RuntimeValue(lBannerRuntimeConfig);
        io.quarkus.runtime.BannerRecorder bannerRecorder = new io.quarkus.runtime.BannerRecorder(runtimeValue);
        // The literal is joined from four lines, and each ends in a newline. Its backslashes are
        // escaped, so each pair prints as one backslash.
        java.lang.Object obj0 = bannerRecorder.provideBannerSupplier("__  ____  __  _____   ___  __ ____  ______ \n" +
            " --/ __ \\/ / / / _ | / _ \\/ //_/ / / / __/ \n" +
            " -/ /_/ / /_/ / __ |/ , _/ ,< / /_/ /\\ \\   \n" +
            "--\\___\\_\\____/_/ |_/_/|_/_/|_|\\____/___/   \n");
        // The logging task reads proxykey53 and casts it to RuntimeValue, so the recorder's result
        // must be of that type or that cast fails.
        context.putValue("proxykey53", obj0);
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[0];
    }
}
