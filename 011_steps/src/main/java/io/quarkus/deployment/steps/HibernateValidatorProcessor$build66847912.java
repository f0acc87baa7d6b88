/*
 * Builds the validator factory at startup. It loads thirteen application classes and lists three
 * Jakarta constraint annotation names. It reads the locale and Hibernate Validator build configs
 * and passes all of these to initializeValidatorFactory. The result goes under proxykey101, which
 * the bean container listener task reads, so this task must run first. Any failure, including a
 * class that cannot be loaded, is rethrown unchanged through rethrow.
 */
package io.quarkus.deployment.steps;

public class HibernateValidatorProcessor$build66847912 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("HibernateValidatorProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] array) {
        // Class.forName throws the checked ClassNotFoundException, so the whole body sits in this
        // try and routes any failure to rethrow.
        try {
            io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder hibernateValidatorRecorder = new io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder();
            java.util.Set set = new java.util.HashSet();
            // Passing true initializes each class as it is loaded. The thread's context class
            // loader is used to find each class. If one name cannot be found, the task stops at
            // that line.
            java.lang.Class clazz0 = java.lang.Class.forName("com.jalretia.carbonio.storages.app.quota.admin.getquotas.AccountQuotaGetRequest", true, java.lang.Thread.currentThread().getContextClassLoader());
            set.add(clazz0);
            java.lang.Class clazz1 = java.lang.Class.forName("com.jalretia.carbonio.storages.app.quota.setquota.SetAccountQuotaRequest", true, java.lang.Thread.currentThread().getContextClassLoader());
            set.add(clazz1);
            java.lang.Class clazz2 = java.lang.Class.forName("com.jalretia.carbonio.storages.app.quota.setquota.SetCosQuotaRequest", true, java.lang.Thread.currentThread().getContextClassLoader());
            set.add(clazz2);
            java.lang.Class clazz3 = java.lang.Class.forName("com.jalretia.carbonio.storages.app.quota.getquota.GetCosQuotaRequest", true, java.lang.Thread.currentThread().getContextClassLoader());
            set.add(clazz3);
            java.lang.Class clazz4 = java.lang.Class.forName("com.jalretia.carbonio.storages.app.quota.getquota.GetAccountQuotaRequest", true, java.lang.Thread.currentThread().getContextClassLoader());
            set.add(clazz4);
            java.lang.Class clazz5 = java.lang.Class.forName("com.jalretia.carbonio.storages.app.quota.resources.QuotaResource", true, java.lang.Thread.currentThread().getContextClassLoader());
            set.add(clazz5);
            java.lang.Class clazz6 = java.lang.Class.forName("com.jalretia.carbonio.storages.app.quota.resources.AdminQuotaResource", true, java.lang.Thread.currentThread().getContextClassLoader());
            set.add(clazz6);
            java.lang.Class clazz7 = java.lang.Class.forName("com.jalretia.carbonio.storages.app.quota.getquota.MyselfQuotaGetRequest", true, java.lang.Thread.currentThread().getContextClassLoader());
            set.add(clazz7);
            java.lang.Class clazz8 = java.lang.Class.forName("com.jalretia.carbonio.storages.app.quota.admin.getquotas.AccountsAllQuotasGetRequest", true, java.lang.Thread.currentThread().getContextClassLoader());
            set.add(clazz8);
            java.lang.Class clazz9 = java.lang.Class.forName("com.jalretia.carbonio.storages.app.blob.UploadBlobRequest", true, java.lang.Thread.currentThread().getContextClassLoader());
            set.add(clazz9);
            java.lang.Class clazz10 = java.lang.Class.forName("com.jalretia.carbonio.storages.app.quota.setquota.UnsetAccountQuotaRequest", true, java.lang.Thread.currentThread().getContextClassLoader());
            set.add(clazz10);
            java.lang.Class clazz11 = java.lang.Class.forName("com.jalretia.carbonio.storages.app.quota.getquota.UnsetCosQuotaRequest", true, java.lang.Thread.currentThread().getContextClassLoader());
            set.add(clazz11);
            java.lang.Class clazz12 = java.lang.Class.forName("com.jalretia.carbonio.storages.app.blob.BlobResource", true, java.lang.Thread.currentThread().getContextClassLoader());
            set.add(clazz12);
            // set1 holds the constraint annotations as name strings rather than Class objects.
            // Being a HashSet, it keeps no order.
            java.util.Set set1 = new java.util.HashSet();
            set1.add("jakarta.validation.constraints.PositiveOrZero");
            set1.add("jakarta.validation.constraints.NotBlank");
            set1.add("jakarta.validation.constraints.NotNull");
            // set2 is passed to the recorder empty.
            java.util.Set set2 = new java.util.HashSet();
            io.quarkus.runtime.LocalesBuildTimeConfig lLocalesBuildTimeConfig = io.quarkus.runtime.generated.Config.LocalesBuildTimeConfig;
            // The validator build config is looked up from the SmallRye config under the prefix
            // quarkus.hibernate-validator. The cast throws ClassCastException if the active Config
            // is not a SmallRyeConfig.
            io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig lHibernateValidatorBuildTimeConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig.class, "quarkus.hibernate-validator");
            // Arguments go in this order: the class set, the annotation names, the empty set, two
            // false flags, the shutdown context, then both configs.
            context.putValue("proxykey101", hibernateValidatorRecorder.initializeValidatorFactory(set, set1, set2, false, false, (io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), lLocalesBuildTimeConfig, lHibernateValidatorBuildTimeConfig));
 } catch (Throwable t) {
            // Writing throw before the call marks this branch as ending here. rethrow itself
            // always throws and never returns.
            throw rethrow(t);
       }
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[0];
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to a type variable does no check at run time. At the call site T is inferred as
        // RuntimeException, so any Throwable, checked or not, leaves without a throws clause.
        throw (T) thrown;
    }
}
