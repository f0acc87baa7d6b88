/*
 * Builds, at application start, the in-memory REST model for the service and hands it to the
 * RESTEasy Reactive recorder, which turns it into a deployment, an initial handler, a route
 * handler and a failure handler. `deploy` runs `deploy_0` and then `deploy_1`, and a six-slot
 * array carries the shared objects from the first to the second. `deploy_0` registers bean
 * factories and other values in the `StartupContext` and describes three resource classes, and it
 * starts a fourth (health). `deploy_1` completes the health resource and fills in exception
 * mapping, interceptors, serialisers and config on the `DeploymentInfo`. It then stores the
 * resulting deployment and handlers back in the context under fixed keys.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.resteasy.reactive.server.runtime.observability.ObservabilityCustomizer;
import io.quarkus.resteasy.reactive.server.runtime.security.SecurityContextOverrideHandler;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jboss.resteasy.reactive.common.ResteasyReactiveConfig;
import org.jboss.resteasy.reactive.common.model.InterceptorContainer;
import org.jboss.resteasy.reactive.common.model.MethodParameter;
import org.jboss.resteasy.reactive.common.model.ParameterType;
import org.jboss.resteasy.reactive.common.model.PreMatchInterceptorContainer;
import org.jboss.resteasy.reactive.common.model.ResourceClass;
import org.jboss.resteasy.reactive.common.model.ResourceExceptionMapper;
import org.jboss.resteasy.reactive.common.model.ResourceInterceptor;
import org.jboss.resteasy.reactive.common.model.ResourceInterceptors;
import org.jboss.resteasy.reactive.server.core.DeploymentInfo;
import org.jboss.resteasy.reactive.server.core.ExceptionMapping;
import org.jboss.resteasy.reactive.server.core.ServerSerialisers;
import org.jboss.resteasy.reactive.server.model.ContextResolvers;
import org.jboss.resteasy.reactive.server.model.DynamicFeatures;
import org.jboss.resteasy.reactive.server.model.Features;
import org.jboss.resteasy.reactive.server.model.ParamConverterProviders;
import org.jboss.resteasy.reactive.server.model.ServerMethodParameter;
import org.jboss.resteasy.reactive.server.model.ServerResourceMethod;
import org.jboss.resteasy.reactive.spi.BeanFactory;

/**
 * A `StartupTask` with no fields, so every piece of state lives either in the `StartupContext`
 * key-value store or in the array that `deploy` passes between its two halves.
 */
public class ResteasyReactiveProcessor$setupDeployment713137389
   implements StartupTask
{


   public ResteasyReactiveProcessor$setupDeployment713137389()
   {
   }

   /**
    * Entry point called at startup. The step name is recorded on the context first, and the two
    * halves then run in sequence against one shared state array.
    */
   public void deploy(StartupContext startupContext) {
      startupContext.setCurrentBuildStepName("ResteasyReactiveProcessor.setupDeployment");
      // Objects built in deploy_0 are handed over to deploy_1 through this array
      Object[] unrecordedState = $quarkus$createArray();
      // `deploy_0` must run first because it fills slots 0 to 5 of `unrecordedState`. `deploy_1`
      // casts those slots back to their types, so reversing the calls would hand it nulls where it
      // expects the shared empty set, the health resource, the resource list, the `DeploymentInfo`
      // and the recorder.
      deploy_0(startupContext, unrecordedState);
      // Picks up the health resource, the resource list and the `DeploymentInfo` from the array
      // and completes them before creating the deployment.
      deploy_1(startupContext, unrecordedState);
   }
   /**
    * First half of the deployment setup. It registers factories in the context, builds
    * `QuotaResource`, `AdminQuotaResource` and `BlobResource` with all their methods, and starts
    * `HealthResource`. Any `Throwable` is passed to `rethrow`, so checked exceptions such as the
    * one `Class.forName` can raise leave the method unchanged and unwrapped.
    */
   public void deploy_0(StartupContext startupContext, Object[] unrecordedState) {
      try {

         // One recorder instance serves this whole task. It is stored in slot 5 of the state
         // array, and `deploy_1` uses that same instance to create the deployment.
         ResteasyReactiveRecorder recorder = new ResteasyReactiveRecorder();
         // Each `factory` call pairs a class name with the bean container stored under
         // `proxykey124` and puts the resulting factory into the context. Keys 197 to 205 are read
         // back in `deploy_1` when the interceptor and exception mappers are built, so the key
         // used here must match the key read there.
         startupContext.putValue("proxykey197", recorder.factory("io.quarkus.rest.client.reactive.runtime.HeaderCapturingServerFilter", (BeanContainer)startupContext.getValue("proxykey124")));
         startupContext.putValue("proxykey198", recorder.factory("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper$GeneratedExceptionHandlerFor$UnauthorizedException$OfMethod$handle", (BeanContainer)startupContext.getValue("proxykey124")));
         startupContext.putValue("proxykey199", recorder.factory("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.ForbiddenExceptionMapper", (BeanContainer)startupContext.getValue("proxykey124")));
         startupContext.putValue("proxykey200", recorder.factory("io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyReactiveViolationExceptionMapper", (BeanContainer)startupContext.getValue("proxykey124")));
         startupContext.putValue("proxykey201", recorder.factory("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationFailedExceptionMapper$GeneratedExceptionHandlerFor$AuthenticationFailedException$OfMethod$handle", (BeanContainer)startupContext.getValue("proxykey124")));
         // The application's own exception mapper factory is registered the same way. In
         // `deploy_1` it is attached to the mapper for `TokenNotFoundException`.
         startupContext.putValue("proxykey202", recorder.factory("com.jalretia.carbonio.storages.consul.TokenNotFoundExceptionMapper", (BeanContainer)startupContext.getValue("proxykey124")));
         startupContext.putValue("proxykey203", recorder.factory("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationRedirectExceptionMapper", (BeanContainer)startupContext.getValue("proxykey124")));
         startupContext.putValue("proxykey204", recorder.factory("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationCompletionExceptionMapper", (BeanContainer)startupContext.getValue("proxykey124")));
         // Stored under `proxykey205` and later passed to `createDeployment` as its `BeanFactory`
         // argument, not used as an exception mapper.
         startupContext.putValue("proxykey205", recorder.factory("io.quarkus.rest.runtime.__QuarkusInit", (BeanContainer)startupContext.getValue("proxykey124")));
         // The unwrapper is put into the context and, on the next lines, read straight back and
         // set on the `DeploymentInfo`.
         startupContext.putValue("proxykey207", recorder.clientProxyUnwrapper());
         // The application class is loaded by name through the thread's context class loader with
         // initialisation on. If it cannot be found, the `ClassNotFoundException` reaches the
         // catch below and is rethrown as is. The supplier returned here becomes the deployment's
         // application supplier in `deploy_1`.
         startupContext.putValue("proxykey209", recorder.handleApplication(Class.forName("com.jalretia.carbonio.storages.app.StoragesApplication", true, Thread.currentThread().getContextClassLoader()), true));
         // The factory creator is built from the same bean container as the factories above and is
         // set on the `DeploymentInfo` in `deploy_1`.
         startupContext.putValue("proxykey210", recorder.factoryCreator((BeanContainer)startupContext.getValue("proxykey124")));

         // The `DeploymentInfo` is created here but finished only in `deploy_1`, which reaches it
         // through slot 4 of the state array.
         DeploymentInfo deploymentInfo = new DeploymentInfo();
         deploymentInfo.setClientProxyUnwrapper((Function)startupContext.getValue("proxykey207"));

         // Initial capacity 4 matches the four resource classes that end up in the list: quota,
         // admin quota and blob are added in this method, and health is added in `deploy_1`.
         ArrayList resourceClasses = new ArrayList(4);
         ResourceClass quotaResource = new ResourceClass();
         // This single empty set is reused for every class's path parameters, every method's
         // name-binding set and file-form names, and the interceptor's name bindings in
         // `deploy_1`. Because it is one shared instance, anything added through any holder would
         // appear in all of them.
         HashSet emptySet = new HashSet();
         quotaResource.setPathParameters(emptySet);
         // The bean factory for `QuotaResource` comes from `proxykey140`, which this task only
         // reads, so that value has to be in the context before the task runs.
         quotaResource.setFactory((BeanFactory)startupContext.getValue("proxykey140"));
         // The class path prefixes each method path. For example, GET with method path
         // `/accounts/{accountId}` under `/quota` serves `/quota/accounts/7`.
         quotaResource.setPath("/quota");
         // Like `emptySet`, one empty map is shared as the class-level exception mapper map of all
         // four resource classes.
         HashMap emptyMappers = new HashMap();
         quotaResource.setClassLevelExceptionMappers(emptyMappers);
         quotaResource.setFormParamRequired(false);

         // Annotation names recorded for `getAccountQuota` only. The later GET methods use
         // `documentedGetAnnotations`, which adds `APIResponses`.
         HashSet quotaGetAnnotations = new HashSet();
         quotaGetAnnotations.add("jakarta.validation.Valid");
         quotaGetAnnotations.add("jakarta.ws.rs.GET");
         quotaGetAnnotations.add("jakarta.ws.rs.BeanParam");
         quotaGetAnnotations.add("jakarta.ws.rs.Path");

         // Each method gets its own one-element customizer list holding a fresh
         // `ObservabilityCustomizer`. Unlike the shared sets, no two methods share a customizer
         // list.
         ArrayList accountQuotaCustomizers = new ArrayList(1);
         ObservabilityCustomizer accountQuotaObservability = new ObservabilityCustomizer();
         accountQuotaCustomizers.add(accountQuotaObservability);
         // A one-element produces array holding `application/json`. Each method gets its own array
         // even where the content is identical.
         String[] accountQuotaProduces = new String[1];
         accountQuotaProduces[0] = "application/json";

         // `BEAN` marks the parameter as a bean aggregate, which matches the `BeanParam`
         // annotation in the set above. The request object collects the path, query or header
         // values of its fields.
         ParameterType accountQuotaParamType = ParameterType.valueOf("BEAN");
         // The same request type name is passed for the declared, actual and erased type slots,
         // with its JVM descriptor form. The parameter name is null because a bean parameter has
         // no single name.
         ServerMethodParameter accountQuotaParam = new ServerMethodParameter(null, "com.jalretia.carbonio.storages.app.quota.getquota.GetAccountQuotaRequest", "com.jalretia.carbonio.storages.app.quota.getquota.GetAccountQuotaRequest", "com.jalretia.carbonio.storages.app.quota.getquota.GetAccountQuotaRequest", accountQuotaParamType, true, "Lcom/jalretia/carbonio/storages/app/quota/getquota/GetAccountQuotaRequest;", null, null, false, false, false, null, null, null);
         // `partFileName` is cleared explicitly after construction. Every parameter built in this
         // task gets the same treatment.
         accountQuotaParam.partFileName = null;
         MethodParameter[] accountQuotaParams = new MethodParameter[1];
         accountQuotaParams[0] = ((MethodParameter) ((MethodParameter) accountQuotaParam));
         // The invoker supplier for `getAccountQuota` is read from `proxykey175`. Keys 175 to 195
         // each supply one method's invoker, so each method must keep its own key.
         Object accountQuotaInvoker = startupContext.getValue("proxykey175");
         // GET `/accounts/{accountId}` returns `GetAccountQuotaResponse` rather than `Response`,
         // so its return type descriptor and class name differ from every other method here.
         // `emptySet` is passed as the method's name-binding set.
         ServerResourceMethod accountQuotaMethod = new ServerResourceMethod("GET", "/accounts/{accountId}", accountQuotaProduces, null, null, emptySet, "getAccountQuota", "Lcom/jalretia/carbonio/storages/app/quota/getquota/GetAccountQuotaResponse;", "com.jalretia.carbonio.storages.app.quota.getquota.GetAccountQuotaResponse", accountQuotaParams, true, false, false, false, null, (Supplier)accountQuotaInvoker, quotaGetAnnotations, accountQuotaCustomizers, null, false);
         // Every method in this task is set not to run on a virtual thread.
         accountQuotaMethod.setRunOnVirtualThread(false);
         // The declaring class name is set on each method separately. The two quota resources and
         // the blob and health resources each give their own class name.
         accountQuotaMethod.setActualDeclaringClassName("com.jalretia.carbonio.storages.app.quota.resources.QuotaResource");
         // Every method gets the shared empty set as its file-form names, including the two
         // multipart upload methods.
         accountQuotaMethod.setFileFormNames(emptySet);

         // Shared by `getMyAccountQuota` and the four admin GET methods. The only difference from
         // `quotaGetAnnotations` is the `APIResponses` entry.
         HashSet documentedGetAnnotations = new HashSet();
         documentedGetAnnotations.add("org.eclipse.microprofile.openapi.annotations.responses.APIResponses");
         documentedGetAnnotations.add("jakarta.validation.Valid");
         documentedGetAnnotations.add("jakarta.ws.rs.GET");
         documentedGetAnnotations.add("jakarta.ws.rs.BeanParam");
         documentedGetAnnotations.add("jakarta.ws.rs.Path");

         ArrayList myQuotaCustomizers = new ArrayList(1);
         ObservabilityCustomizer myQuotaObservability = new ObservabilityCustomizer();
         myQuotaCustomizers.add(myQuotaObservability);
         String[] myQuotaProduces = new String[1];
         myQuotaProduces[0] = "application/json";

         ParameterType myQuotaParamType = ParameterType.valueOf("BEAN");
         ServerMethodParameter myQuotaParam = new ServerMethodParameter(null, "com.jalretia.carbonio.storages.app.quota.getquota.MyselfQuotaGetRequest", "com.jalretia.carbonio.storages.app.quota.getquota.MyselfQuotaGetRequest", "com.jalretia.carbonio.storages.app.quota.getquota.MyselfQuotaGetRequest", myQuotaParamType, true, "Lcom/jalretia/carbonio/storages/app/quota/getquota/MyselfQuotaGetRequest;", null, null, false, false, false, null, null, null);
         myQuotaParam.partFileName = null;
         MethodParameter[] myQuotaParams = new MethodParameter[1];
         myQuotaParams[0] = ((MethodParameter) ((MethodParameter) myQuotaParam));
         // The invoker for `getMyAccountQuota` comes from `proxykey176`.
         Object myQuotaInvoker = startupContext.getValue("proxykey176");
         // GET `/myself`, combined with the class path, serves `/quota/myself`. This method has a
         // `Response` return type, unlike `getAccountQuota`.
         ServerResourceMethod myQuotaMethod = new ServerResourceMethod("GET", "/myself", myQuotaProduces, null, null, emptySet, "getMyAccountQuota", "Ljakarta/ws/rs/core/Response;", "jakarta.ws.rs.core.Response", myQuotaParams, true, false, false, false, null, (Supplier)myQuotaInvoker, documentedGetAnnotations, myQuotaCustomizers, null, false);
         myQuotaMethod.setRunOnVirtualThread(false);
         myQuotaMethod.setActualDeclaringClassName("com.jalretia.carbonio.storages.app.quota.resources.QuotaResource");
         myQuotaMethod.setFileFormNames(emptySet);

         // Methods are added to the list the resource already owns, which is returned by
         // `getMethods`, rather than set as a new list.
         List quotaMethods = quotaResource.getMethods();
         quotaMethods.add(accountQuotaMethod);
         quotaMethods.add(myQuotaMethod);

         // The class name and per-request flag are set only after the methods are attached. With
         // the flag false, the resource is not created anew for each request.
         quotaResource.setClassName("com.jalretia.carbonio.storages.app.quota.resources.QuotaResource");
         quotaResource.setPerRequestResource(false);
         // `QuotaResource` is the first entry in the deployment's resource list.
         resourceClasses.add(quotaResource);

         // Second resource class, mounted at `/admin/quota`. It holds nine methods, and several of
         // them share parameter objects.
         ResourceClass adminQuotaResource = new ResourceClass();
         adminQuotaResource.setPathParameters(emptySet);
         // The factory for `AdminQuotaResource` comes from `proxykey177`.
         adminQuotaResource.setFactory((BeanFactory)startupContext.getValue("proxykey177"));
         adminQuotaResource.setPath("/admin/quota");
         adminQuotaResource.setClassLevelExceptionMappers(emptyMappers);
         adminQuotaResource.setFormParamRequired(false);

         ArrayList adminAccountQuotaCustomizers = new ArrayList(1);
         ObservabilityCustomizer adminAccountQuotaObservability = new ObservabilityCustomizer();
         adminAccountQuotaCustomizers.add(adminAccountQuotaObservability);
         String[] adminAccountQuotaProduces = new String[1];
         adminAccountQuotaProduces[0] = "application/json";

         ParameterType adminAccountQuotaParamType = ParameterType.valueOf("BEAN");
         // The bean parameter built here, of type `AccountQuotaGetRequest`, is also reused by
         // `getConfiguredAccountLimit` further down.
         ServerMethodParameter adminAccountQuotaParam = new ServerMethodParameter(null, "com.jalretia.carbonio.storages.app.quota.admin.getquotas.AccountQuotaGetRequest", "com.jalretia.carbonio.storages.app.quota.admin.getquotas.AccountQuotaGetRequest", "com.jalretia.carbonio.storages.app.quota.admin.getquotas.AccountQuotaGetRequest", adminAccountQuotaParamType, true, "Lcom/jalretia/carbonio/storages/app/quota/admin/getquotas/AccountQuotaGetRequest;", null, null, false, false, false, null, null, null);
         adminAccountQuotaParam.partFileName = null;
         MethodParameter[] adminAccountQuotaParams = new MethodParameter[1];
         adminAccountQuotaParams[0] = ((MethodParameter) ((MethodParameter) adminAccountQuotaParam));
         Object adminAccountQuotaInvoker = startupContext.getValue("proxykey178");
         // Same method path `/accounts/{accountId}` and same Java method name `getAccountQuota` as
         // on `QuotaResource`. The two stay apart because the class paths differ:
         // `/admin/quota/accounts/7` versus `/quota/accounts/7`.
         ServerResourceMethod adminAccountQuotaMethod = new ServerResourceMethod("GET", "/accounts/{accountId}", adminAccountQuotaProduces, null, null, emptySet, "getAccountQuota", "Ljakarta/ws/rs/core/Response;", "jakarta.ws.rs.core.Response", adminAccountQuotaParams, true, false, false, false, null, (Supplier)adminAccountQuotaInvoker, documentedGetAnnotations, adminAccountQuotaCustomizers, null, false);
         adminAccountQuotaMethod.setRunOnVirtualThread(false);
         adminAccountQuotaMethod.setActualDeclaringClassName("com.jalretia.carbonio.storages.app.quota.resources.AdminQuotaResource");
         adminAccountQuotaMethod.setFileFormNames(emptySet);

         ArrayList accountsQuotaCustomizers = new ArrayList(1);
         ObservabilityCustomizer accountsQuotaObservability = new ObservabilityCustomizer();
         accountsQuotaCustomizers.add(accountsQuotaObservability);
         String[] accountsQuotaProduces = new String[1];
         accountsQuotaProduces[0] = "application/json";

         ParameterType accountsQuotaParamType = ParameterType.valueOf("BEAN");
         ServerMethodParameter accountsQuotaParam = new ServerMethodParameter(null, "com.jalretia.carbonio.storages.app.quota.admin.getquotas.AccountsAllQuotasGetRequest", "com.jalretia.carbonio.storages.app.quota.admin.getquotas.AccountsAllQuotasGetRequest", "com.jalretia.carbonio.storages.app.quota.admin.getquotas.AccountsAllQuotasGetRequest", accountsQuotaParamType, true, "Lcom/jalretia/carbonio/storages/app/quota/admin/getquotas/AccountsAllQuotasGetRequest;", null, null, false, false, false, null, null, null);
         accountsQuotaParam.partFileName = null;
         MethodParameter[] accountsQuotaParams = new MethodParameter[1];
         accountsQuotaParams[0] = ((MethodParameter) ((MethodParameter) accountsQuotaParam));
         Object accountsQuotaInvoker = startupContext.getValue("proxykey179");
         // GET `/admin/quota/accounts` takes an `AccountsAllQuotasGetRequest` bean and has no path
         // parameter in its template.
         ServerResourceMethod accountsQuotaMethod = new ServerResourceMethod("GET", "/accounts", accountsQuotaProduces, null, null, emptySet, "getAccountsQuota", "Ljakarta/ws/rs/core/Response;", "jakarta.ws.rs.core.Response", accountsQuotaParams, true, false, false, false, null, (Supplier)accountsQuotaInvoker, documentedGetAnnotations, accountsQuotaCustomizers, null, false);
         accountsQuotaMethod.setRunOnVirtualThread(false);
         accountsQuotaMethod.setActualDeclaringClassName("com.jalretia.carbonio.storages.app.quota.resources.AdminQuotaResource");
         accountsQuotaMethod.setFileFormNames(emptySet);

         ArrayList configuredAccountLimitCustomizers = new ArrayList(1);
         ObservabilityCustomizer configuredAccountLimitObservability = new ObservabilityCustomizer();
         configuredAccountLimitCustomizers.add(configuredAccountLimitObservability);
         String[] configuredAccountLimitProduces = new String[1];
         configuredAccountLimitProduces[0] = "application/json";

         // No new parameter is built here. The array holds the same `adminAccountQuotaParam`
         // instance already used by the admin `getAccountQuota`, so both methods share one
         // parameter object.
         MethodParameter[] configuredAccountLimitParams = new MethodParameter[1];
         configuredAccountLimitParams[0] = ((MethodParameter) ((MethodParameter) adminAccountQuotaParam));
         Object configuredAccountLimitInvoker = startupContext.getValue("proxykey180");
         // Serves GET `/admin/quota/config/accounts/{accountId}` with the invoker from
         // `proxykey180`.
         ServerResourceMethod configuredAccountLimitMethod = new ServerResourceMethod("GET", "/config/accounts/{accountId}", configuredAccountLimitProduces, null, null, emptySet, "getConfiguredAccountLimit", "Ljakarta/ws/rs/core/Response;", "jakarta.ws.rs.core.Response", configuredAccountLimitParams, true, false, false, false, null, (Supplier)configuredAccountLimitInvoker, documentedGetAnnotations, configuredAccountLimitCustomizers, null, false);
         configuredAccountLimitMethod.setRunOnVirtualThread(false);
         configuredAccountLimitMethod.setActualDeclaringClassName("com.jalretia.carbonio.storages.app.quota.resources.AdminQuotaResource");
         configuredAccountLimitMethod.setFileFormNames(emptySet);

         ArrayList configuredCosLimitCustomizers = new ArrayList(1);
         ObservabilityCustomizer configuredCosLimitObservability = new ObservabilityCustomizer();
         configuredCosLimitCustomizers.add(configuredCosLimitObservability);
         String[] configuredCosLimitProduces = new String[1];
         configuredCosLimitProduces[0] = "application/json";

         ParameterType cosQuotaParamType = ParameterType.valueOf("BEAN");
         // The `GetCosQuotaRequest` bean parameter is shared by `getConfiguredCosLimit` and
         // `getCosQuotaLimit`.
         ServerMethodParameter cosQuotaParam = new ServerMethodParameter(null, "com.jalretia.carbonio.storages.app.quota.getquota.GetCosQuotaRequest", "com.jalretia.carbonio.storages.app.quota.getquota.GetCosQuotaRequest", "com.jalretia.carbonio.storages.app.quota.getquota.GetCosQuotaRequest", cosQuotaParamType, true, "Lcom/jalretia/carbonio/storages/app/quota/getquota/GetCosQuotaRequest;", null, null, false, false, false, null, null, null);
         cosQuotaParam.partFileName = null;
         MethodParameter[] configuredCosLimitParams = new MethodParameter[1];
         configuredCosLimitParams[0] = ((MethodParameter) ((MethodParameter) cosQuotaParam));
         Object configuredCosLimitInvoker = startupContext.getValue("proxykey181");
         // GET `/config/cos/{cosId}`, for example `/admin/quota/config/cos/3`.
         ServerResourceMethod configuredCosLimitMethod = new ServerResourceMethod("GET", "/config/cos/{cosId}", configuredCosLimitProduces, null, null, emptySet, "getConfiguredCosLimit", "Ljakarta/ws/rs/core/Response;", "jakarta.ws.rs.core.Response", configuredCosLimitParams, true, false, false, false, null, (Supplier)configuredCosLimitInvoker, documentedGetAnnotations, configuredCosLimitCustomizers, null, false);
         configuredCosLimitMethod.setRunOnVirtualThread(false);
         configuredCosLimitMethod.setActualDeclaringClassName("com.jalretia.carbonio.storages.app.quota.resources.AdminQuotaResource");
         configuredCosLimitMethod.setFileFormNames(emptySet);

         ArrayList cosQuotaLimitCustomizers = new ArrayList(1);
         ObservabilityCustomizer cosQuotaLimitObservability = new ObservabilityCustomizer();
         cosQuotaLimitCustomizers.add(cosQuotaLimitObservability);
         String[] cosQuotaLimitProduces = new String[1];
         cosQuotaLimitProduces[0] = "application/json";

         MethodParameter[] cosQuotaLimitParams = new MethodParameter[1];
         // The same `cosQuotaParam` instance built for `getConfiguredCosLimit` is reused here.
         cosQuotaLimitParams[0] = ((MethodParameter) ((MethodParameter) cosQuotaParam));
         Object cosQuotaLimitInvoker = startupContext.getValue("proxykey182");
         // GET `/cos/{cosId}` on the admin resource, with the invoker from `proxykey182`.
         ServerResourceMethod cosQuotaLimitMethod = new ServerResourceMethod("GET", "/cos/{cosId}", cosQuotaLimitProduces, null, null, emptySet, "getCosQuotaLimit", "Ljakarta/ws/rs/core/Response;", "jakarta.ws.rs.core.Response", cosQuotaLimitParams, true, false, false, false, null, (Supplier)cosQuotaLimitInvoker, documentedGetAnnotations, cosQuotaLimitCustomizers, null, false);
         cosQuotaLimitMethod.setRunOnVirtualThread(false);
         cosQuotaLimitMethod.setActualDeclaringClassName("com.jalretia.carbonio.storages.app.quota.resources.AdminQuotaResource");
         cosQuotaLimitMethod.setFileFormNames(emptySet);

         // Annotation set for the two DELETE methods. It differs from `documentedGetAnnotations`
         // by having `DELETE` in place of `GET`.
         HashSet deleteAnnotations = new HashSet();
         deleteAnnotations.add("org.eclipse.microprofile.openapi.annotations.responses.APIResponses");
         deleteAnnotations.add("jakarta.validation.Valid");
         deleteAnnotations.add("jakarta.ws.rs.DELETE");
         deleteAnnotations.add("jakarta.ws.rs.BeanParam");
         deleteAnnotations.add("jakarta.ws.rs.Path");

         ArrayList unsetAccountLimitCustomizers = new ArrayList(1);
         ObservabilityCustomizer unsetAccountLimitObservability = new ObservabilityCustomizer();
         unsetAccountLimitCustomizers.add(unsetAccountLimitObservability);
         String[] unsetAccountLimitProduces = new String[1];
         unsetAccountLimitProduces[0] = "application/json";

         ParameterType unsetAccountLimitParamType = ParameterType.valueOf("BEAN");
         ServerMethodParameter unsetAccountLimitParam = new ServerMethodParameter(null, "com.jalretia.carbonio.storages.app.quota.setquota.UnsetAccountQuotaRequest", "com.jalretia.carbonio.storages.app.quota.setquota.UnsetAccountQuotaRequest", "com.jalretia.carbonio.storages.app.quota.setquota.UnsetAccountQuotaRequest", unsetAccountLimitParamType, true, "Lcom/jalretia/carbonio/storages/app/quota/setquota/UnsetAccountQuotaRequest;", null, null, false, false, false, null, null, null);
         unsetAccountLimitParam.partFileName = null;
         MethodParameter[] unsetAccountLimitParams = new MethodParameter[1];
         unsetAccountLimitParams[0] = ((MethodParameter) ((MethodParameter) unsetAccountLimitParam));
         Object unsetAccountLimitInvoker = startupContext.getValue("proxykey183");
         // DELETE on `/config/accounts/{accountId}` shares its path template with the GET before
         // it and the PUT after it, and the HTTP verb is what separates the three.
         ServerResourceMethod unsetAccountLimitMethod = new ServerResourceMethod("DELETE", "/config/accounts/{accountId}", unsetAccountLimitProduces, null, null, emptySet, "unsetConfiguredAccountLimit", "Ljakarta/ws/rs/core/Response;", "jakarta.ws.rs.core.Response", unsetAccountLimitParams, true, false, false, false, null, (Supplier)unsetAccountLimitInvoker, deleteAnnotations, unsetAccountLimitCustomizers, null, false);
         unsetAccountLimitMethod.setRunOnVirtualThread(false);
         unsetAccountLimitMethod.setActualDeclaringClassName("com.jalretia.carbonio.storages.app.quota.resources.AdminQuotaResource");
         unsetAccountLimitMethod.setFileFormNames(emptySet);

         ArrayList unsetCosLimitCustomizers = new ArrayList(1);
         ObservabilityCustomizer unsetCosLimitObservability = new ObservabilityCustomizer();
         unsetCosLimitCustomizers.add(unsetCosLimitObservability);
         String[] unsetCosLimitProduces = new String[1];
         unsetCosLimitProduces[0] = "application/json";

         ParameterType unsetCosLimitParamType = ParameterType.valueOf("BEAN");
         ServerMethodParameter unsetCosLimitParam = new ServerMethodParameter(null, "com.jalretia.carbonio.storages.app.quota.getquota.UnsetCosQuotaRequest", "com.jalretia.carbonio.storages.app.quota.getquota.UnsetCosQuotaRequest", "com.jalretia.carbonio.storages.app.quota.getquota.UnsetCosQuotaRequest", unsetCosLimitParamType, true, "Lcom/jalretia/carbonio/storages/app/quota/getquota/UnsetCosQuotaRequest;", null, null, false, false, false, null, null, null);
         unsetCosLimitParam.partFileName = null;
         MethodParameter[] unsetCosLimitParams = new MethodParameter[1];
         unsetCosLimitParams[0] = ((MethodParameter) ((MethodParameter) unsetCosLimitParam));
         Object unsetCosLimitInvoker = startupContext.getValue("proxykey184");
         // DELETE `/config/cos/{cosId}` takes an `UnsetCosQuotaRequest` bean and uses the invoker
         // from `proxykey184`.
         ServerResourceMethod unsetCosLimitMethod = new ServerResourceMethod("DELETE", "/config/cos/{cosId}", unsetCosLimitProduces, null, null, emptySet, "unsetConfiguredCosLimit", "Ljakarta/ws/rs/core/Response;", "jakarta.ws.rs.core.Response", unsetCosLimitParams, true, false, false, false, null, (Supplier)unsetCosLimitInvoker, deleteAnnotations, unsetCosLimitCustomizers, null, false);
         unsetCosLimitMethod.setRunOnVirtualThread(false);
         unsetCosLimitMethod.setActualDeclaringClassName("com.jalretia.carbonio.storages.app.quota.resources.AdminQuotaResource");
         unsetCosLimitMethod.setFileFormNames(emptySet);

         // Annotation set for the two PUT methods. It adds `Consumes` because these methods read a
         // JSON body.
         HashSet putAnnotations = new HashSet();
         putAnnotations.add("jakarta.ws.rs.Consumes");
         putAnnotations.add("org.eclipse.microprofile.openapi.annotations.responses.APIResponses");
         putAnnotations.add("jakarta.validation.Valid");
         putAnnotations.add("jakarta.ws.rs.BeanParam");
         putAnnotations.add("jakarta.ws.rs.PUT");
         putAnnotations.add("jakarta.ws.rs.Path");

         // PUT methods are the only admin methods given a consumes array. It goes in the fifth
         // constructor argument, which is null for every GET and DELETE here.
         String[] setAccountLimitConsumes = new String[1];
         setAccountLimitConsumes[0] = "application/json";

         ArrayList setAccountLimitCustomizers = new ArrayList(1);
         ObservabilityCustomizer setAccountLimitObservability = new ObservabilityCustomizer();
         setAccountLimitCustomizers.add(setAccountLimitObservability);
         String[] setAccountLimitProduces = new String[1];
         setAccountLimitProduces[0] = "application/json";

         ParameterType setAccountLimitParamType = ParameterType.valueOf("BEAN");
         ServerMethodParameter setAccountLimitParam = new ServerMethodParameter(null, "com.jalretia.carbonio.storages.app.quota.setquota.SetAccountQuotaRequest", "com.jalretia.carbonio.storages.app.quota.setquota.SetAccountQuotaRequest", "com.jalretia.carbonio.storages.app.quota.setquota.SetAccountQuotaRequest", setAccountLimitParamType, true, "Lcom/jalretia/carbonio/storages/app/quota/setquota/SetAccountQuotaRequest;", null, null, false, false, false, null, null, null);
         setAccountLimitParam.partFileName = null;
         // `BODY` marks a parameter taken from the request entity rather than from path, query or
         // header values.
         ParameterType bodyParamType = ParameterType.valueOf("BODY");
         // Unlike the bean parameters, this one has the name `body`. The single `LimitRequest`
         // parameter instance is shared by `setConfiguredAccountLimit` and
         // `setConfiguredCosLimit`.
         ServerMethodParameter limitBodyParam = new ServerMethodParameter("body", "com.jalretia.carbonio.storages.app.quota.setquota.LimitRequest", "com.jalretia.carbonio.storages.app.quota.setquota.LimitRequest", "com.jalretia.carbonio.storages.app.quota.setquota.LimitRequest", bodyParamType, true, "Lcom/jalretia/carbonio/storages/app/quota/setquota/LimitRequest;", null, null, false, false, false, null, null, null);
         limitBodyParam.partFileName = null;
         // Two parameters in order: the bean first, then the body. This order fixes the position
         // in which each value is handed to the invoker.
         MethodParameter[] setAccountLimitParams = new MethodParameter[2];
         setAccountLimitParams[0] = ((MethodParameter) ((MethodParameter) setAccountLimitParam));
         setAccountLimitParams[1] = ((MethodParameter) ((MethodParameter) limitBodyParam));
         Object setAccountLimitInvoker = startupContext.getValue("proxykey185");
         // PUT `/config/accounts/{accountId}`, for example `/admin/quota/config/accounts/7`, with
         // a JSON body that is read as `LimitRequest`.
         ServerResourceMethod setAccountLimitMethod = new ServerResourceMethod("PUT", "/config/accounts/{accountId}", setAccountLimitProduces, null, setAccountLimitConsumes, emptySet, "setConfiguredAccountLimit", "Ljakarta/ws/rs/core/Response;", "jakarta.ws.rs.core.Response", setAccountLimitParams, true, false, false, false, null, (Supplier)setAccountLimitInvoker, putAnnotations, setAccountLimitCustomizers, null, false);
         setAccountLimitMethod.setRunOnVirtualThread(false);
         setAccountLimitMethod.setActualDeclaringClassName("com.jalretia.carbonio.storages.app.quota.resources.AdminQuotaResource");
         setAccountLimitMethod.setFileFormNames(emptySet);

         String[] setCosLimitConsumes = new String[1];
         setCosLimitConsumes[0] = "application/json";

         ArrayList setCosLimitCustomizers = new ArrayList(1);
         ObservabilityCustomizer setCosLimitObservability = new ObservabilityCustomizer();
         setCosLimitCustomizers.add(setCosLimitObservability);
         String[] setCosLimitProduces = new String[1];
         setCosLimitProduces[0] = "application/json";

         ParameterType setCosLimitParamType = ParameterType.valueOf("BEAN");
         ServerMethodParameter setCosLimitParam = new ServerMethodParameter(null, "com.jalretia.carbonio.storages.app.quota.setquota.SetCosQuotaRequest", "com.jalretia.carbonio.storages.app.quota.setquota.SetCosQuotaRequest", "com.jalretia.carbonio.storages.app.quota.setquota.SetCosQuotaRequest", setCosLimitParamType, true, "Lcom/jalretia/carbonio/storages/app/quota/setquota/SetCosQuotaRequest;", null, null, false, false, false, null, null, null);
         setCosLimitParam.partFileName = null;
         MethodParameter[] setCosLimitParams = new MethodParameter[2];
         setCosLimitParams[0] = ((MethodParameter) ((MethodParameter) setCosLimitParam));
         // Second slot reuses `limitBodyParam`, the same instance placed in
         // `setAccountLimitParams`.
         setCosLimitParams[1] = ((MethodParameter) ((MethodParameter) limitBodyParam));
         Object setCosLimitInvoker = startupContext.getValue("proxykey186");
         // PUT `/config/cos/{cosId}` with the invoker from `proxykey186` and the same PUT
         // annotation set.
         ServerResourceMethod setCosLimitMethod = new ServerResourceMethod("PUT", "/config/cos/{cosId}", setCosLimitProduces, null, setCosLimitConsumes, emptySet, "setConfiguredCosLimit", "Ljakarta/ws/rs/core/Response;", "jakarta.ws.rs.core.Response", setCosLimitParams, true, false, false, false, null, (Supplier)setCosLimitInvoker, putAnnotations, setCosLimitCustomizers, null, false);
         setCosLimitMethod.setRunOnVirtualThread(false);
         setCosLimitMethod.setActualDeclaringClassName("com.jalretia.carbonio.storages.app.quota.resources.AdminQuotaResource");
         setCosLimitMethod.setFileFormNames(emptySet);

         // The nine admin methods are appended in this order.
         List adminQuotaMethods = adminQuotaResource.getMethods();
         adminQuotaMethods.add(adminAccountQuotaMethod);
         adminQuotaMethods.add(accountsQuotaMethod);
         adminQuotaMethods.add(configuredAccountLimitMethod);
         adminQuotaMethods.add(configuredCosLimitMethod);
         adminQuotaMethods.add(cosQuotaLimitMethod);
         adminQuotaMethods.add(unsetAccountLimitMethod);
         adminQuotaMethods.add(unsetCosLimitMethod);
         adminQuotaMethods.add(setAccountLimitMethod);
         adminQuotaMethods.add(setCosLimitMethod);

         adminQuotaResource.setClassName("com.jalretia.carbonio.storages.app.quota.resources.AdminQuotaResource");
         adminQuotaResource.setPerRequestResource(false);
         resourceClasses.add(adminQuotaResource);

         // Third resource class, mounted at `/blob`, with one upload path served under two HTTP
         // methods.
         ResourceClass blobResource = new ResourceClass();
         blobResource.setPathParameters(emptySet);
         blobResource.setFactory((BeanFactory)startupContext.getValue("proxykey187"));
         blobResource.setPath("/blob");
         blobResource.setClassLevelExceptionMappers(emptyMappers);
         blobResource.setFormParamRequired(false);

         // The upload annotation sets are the only ones that list `Produces`. This set differs
         // from `uploadPutAnnotations` only in `POST` versus `PUT`.
         HashSet uploadPostAnnotations = new HashSet();
         uploadPostAnnotations.add("jakarta.ws.rs.Consumes");
         uploadPostAnnotations.add("jakarta.ws.rs.POST");
         uploadPostAnnotations.add("org.eclipse.microprofile.openapi.annotations.responses.APIResponses");
         uploadPostAnnotations.add("jakarta.validation.Valid");
         uploadPostAnnotations.add("jakarta.ws.rs.Produces");
         uploadPostAnnotations.add("jakarta.ws.rs.BeanParam");
         uploadPostAnnotations.add("jakarta.ws.rs.Path");

         // Uploads accept `multipart/form-data`, the only non-JSON consumes type in this task.
         String[] uploadPostConsumes = new String[1];
         uploadPostConsumes[0] = "multipart/form-data";

         ArrayList uploadPostCustomizers = new ArrayList(1);
         ObservabilityCustomizer uploadPostObservability = new ObservabilityCustomizer();
         uploadPostCustomizers.add(uploadPostObservability);
         String[] uploadPostProduces = new String[1];
         uploadPostProduces[0] = "application/json";

         ParameterType uploadBlobParamType = ParameterType.valueOf("BEAN");
         // `UploadBlobRequest` is a bean parameter shared by the POST and PUT upload methods.
         ServerMethodParameter uploadBlobParam = new ServerMethodParameter(null, "com.jalretia.carbonio.storages.app.blob.UploadBlobRequest", "com.jalretia.carbonio.storages.app.blob.UploadBlobRequest", "com.jalretia.carbonio.storages.app.blob.UploadBlobRequest", uploadBlobParamType, true, "Lcom/jalretia/carbonio/storages/app/blob/UploadBlobRequest;", null, null, false, false, false, null, null, null);
         uploadBlobParam.partFileName = null;
         MethodParameter[] uploadPostParams = new MethodParameter[1];
         uploadPostParams[0] = ((MethodParameter) ((MethodParameter) uploadBlobParam));
         Object uploadPostInvoker = startupContext.getValue("proxykey188");
         // POST `/upload/{type}/{id}/{version}`, for example `/blob/upload/a/12/1`. Of the
         // booleans after the parameter array, the fourth is true only for the two upload methods,
         // which are also the only ones consuming multipart data.
         ServerResourceMethod uploadPostMethod = new ServerResourceMethod("POST", "/upload/{type}/{id}/{version}", uploadPostProduces, null, uploadPostConsumes, emptySet, "uploadBlobPost", "Ljakarta/ws/rs/core/Response;", "jakarta.ws.rs.core.Response", uploadPostParams, true, false, false, true, null, (Supplier)uploadPostInvoker, uploadPostAnnotations, uploadPostCustomizers, null, false);
         uploadPostMethod.setRunOnVirtualThread(false);
         uploadPostMethod.setActualDeclaringClassName("com.jalretia.carbonio.storages.app.blob.BlobResource");
         uploadPostMethod.setFileFormNames(emptySet);

         HashSet uploadPutAnnotations = new HashSet();
         uploadPutAnnotations.add("jakarta.ws.rs.Consumes");
         uploadPutAnnotations.add("org.eclipse.microprofile.openapi.annotations.responses.APIResponses");
         uploadPutAnnotations.add("jakarta.validation.Valid");
         uploadPutAnnotations.add("jakarta.ws.rs.Produces");
         uploadPutAnnotations.add("jakarta.ws.rs.BeanParam");
         uploadPutAnnotations.add("jakarta.ws.rs.PUT");
         uploadPutAnnotations.add("jakarta.ws.rs.Path");

         String[] uploadPutConsumes = new String[1];
         uploadPutConsumes[0] = "multipart/form-data";

         ArrayList uploadPutCustomizers = new ArrayList(1);
         ObservabilityCustomizer uploadPutObservability = new ObservabilityCustomizer();
         uploadPutCustomizers.add(uploadPutObservability);
         String[] uploadPutProduces = new String[1];
         uploadPutProduces[0] = "application/json";

         // PUT reuses `uploadBlobParam` instead of building a second parameter.
         MethodParameter[] uploadPutParams = new MethodParameter[1];
         uploadPutParams[0] = ((MethodParameter) ((MethodParameter) uploadBlobParam));
         Object uploadPutInvoker = startupContext.getValue("proxykey191");
         // Same path template as the POST above, so the HTTP verb alone picks `uploadBlobPut` or
         // `uploadBlobPost`.
         ServerResourceMethod uploadPutMethod = new ServerResourceMethod("PUT", "/upload/{type}/{id}/{version}", uploadPutProduces, null, uploadPutConsumes, emptySet, "uploadBlobPut", "Ljakarta/ws/rs/core/Response;", "jakarta.ws.rs.core.Response", uploadPutParams, true, false, false, true, null, (Supplier)uploadPutInvoker, uploadPutAnnotations, uploadPutCustomizers, null, false);
         uploadPutMethod.setRunOnVirtualThread(false);
         uploadPutMethod.setActualDeclaringClassName("com.jalretia.carbonio.storages.app.blob.BlobResource");
         uploadPutMethod.setFileFormNames(emptySet);

         // Both upload methods are attached to `BlobResource`, POST first.
         List blobMethods = blobResource.getMethods();
         blobMethods.add(uploadPostMethod);
         blobMethods.add(uploadPutMethod);

         blobResource.setClassName("com.jalretia.carbonio.storages.app.blob.BlobResource");
         blobResource.setPerRequestResource(false);
         // `BlobResource` is the third entry. The fourth, health, is added in `deploy_1`.
         resourceClasses.add(blobResource);

         // `HealthResource` is set up here with its factory and path, but its methods are attached
         // in `deploy_1`.
         ResourceClass healthResource = new ResourceClass();
         healthResource.setPathParameters(emptySet);
         healthResource.setFactory((BeanFactory)startupContext.getValue("proxykey192"));
         healthResource.setPath("/health");
         healthResource.setClassLevelExceptionMappers(emptyMappers);
         healthResource.setFormParamRequired(false);

         // This one-entry set is the annotation set for the health root method and passes to
         // `deploy_1` through slot 1.
         HashSet healthGetAnnotations = new HashSet();
         healthGetAnnotations.add("jakarta.ws.rs.GET");
         // Slot order is the contract with `deploy_1`. It reads 0 as the shared empty set, 1 as
         // the health annotations, 2 as the health resource, 3 as the resource list, 4 as the
         // `DeploymentInfo` and 5 as the recorder. Changing any index here means changing every
         // cast there.
         unrecordedState[0] = emptySet;
         unrecordedState[1] = healthGetAnnotations;
         unrecordedState[2] = healthResource;
         unrecordedState[3] = resourceClasses;
         unrecordedState[4] = deploymentInfo;
         unrecordedState[5] = recorder;
      } catch (Throwable throwable) {
         // `rethrow` never returns normally, and the `throw` keyword only lets the Java language
         // see this path end.
         throw rethrow(throwable);
      }
   }

   /**
    * Second half of the setup. It attaches the three health methods and finishes the
    * `DeploymentInfo`. It then asks the recorder from slot 5 for the deployment and its handlers,
    * storing each under keys 212 to 216.
    */
   public void deploy_1(StartupContext startupContext, Object[] unrecordedState) {
      try {

         ArrayList healthCustomizers = new ArrayList(1);
         ObservabilityCustomizer healthObservability = new ObservabilityCustomizer();
         healthCustomizers.add(healthObservability);

         // An empty produces array is shared by all three health methods, unlike the one-element
         // JSON arrays used elsewhere.
         String[] noProduces = new String[0];
         MethodParameter[] healthParams = new MethodParameter[0];
         // Slot 0 is the shared empty set from `deploy_0`. It is used here as the health methods'
         // name-binding and file-form sets, and later as the interceptor's name bindings.
         HashSet healthPathParams = ((HashSet<String>)unrecordedState[0]);
         Object healthInvoker = startupContext.getValue("proxykey193");
         HashSet healthAnnotations = ((HashSet<String>)unrecordedState[1]);

         // An empty method path means this method serves the class path itself, GET `/health`,
         // with no parameters.
         ServerResourceMethod healthMethod = new ServerResourceMethod("GET", "", noProduces, null, null, healthPathParams, "healthStatus", "Ljakarta/ws/rs/core/Response;", "jakarta.ws.rs.core.Response", healthParams, true, false, false, false, null, (java.util.function.Supplier)healthInvoker, healthAnnotations, healthCustomizers, null, false);
         healthMethod.setRunOnVirtualThread(false);
         healthMethod.setActualDeclaringClassName("com.jalretia.carbonio.storages.app.health.HealthResource");
         // File-form names are read from slot 0 again rather than through `healthPathParams`, but
         // both refer to the same set instance.
         healthMethod.setFileFormNames(((HashSet<String>)unrecordedState[0]));

         // Shared by the live and ready probes. It adds `Path` because, unlike the root method,
         // these two have their own sub-paths.
         HashSet probeAnnotations = new HashSet();
         probeAnnotations.add("jakarta.ws.rs.GET");
         probeAnnotations.add("jakarta.ws.rs.Path");

         ArrayList liveCustomizers = new ArrayList(1);
         ObservabilityCustomizer liveObservability = new ObservabilityCustomizer();
         liveCustomizers.add(liveObservability);

         MethodParameter[] liveParams = new MethodParameter[0];
         HashSet livePathParams = ((HashSet<String>)unrecordedState[0]);
         Object liveInvoker = startupContext.getValue("proxykey194");

         // GET `/live` under `/health` serves `/health/live`, with the invoker from `proxykey194`.
         ServerResourceMethod liveMethod = new ServerResourceMethod("GET", "/live", noProduces, null, null, livePathParams, "liveStatus", "Ljakarta/ws/rs/core/Response;", "jakarta.ws.rs.core.Response", liveParams, true, false, false, false, null, (java.util.function.Supplier)liveInvoker, probeAnnotations, liveCustomizers, null, false);
         liveMethod.setRunOnVirtualThread(false);
         liveMethod.setActualDeclaringClassName("com.jalretia.carbonio.storages.app.health.HealthResource");
         liveMethod.setFileFormNames(((HashSet<String>)unrecordedState[0]));

         ArrayList readyCustomizers = new ArrayList(1);
         ObservabilityCustomizer readyObservability = new ObservabilityCustomizer();
         readyCustomizers.add(readyObservability);

         MethodParameter[] readyParams = new MethodParameter[0];
         HashSet readyPathParams = ((HashSet<String>)unrecordedState[0]);
         Object readyInvoker = startupContext.getValue("proxykey195");

         // GET `/ready` serves `/health/ready`, with the invoker from `proxykey195`.
         ServerResourceMethod readyMethod = new ServerResourceMethod("GET", "/ready", noProduces, null, null, readyPathParams, "readyStatus", "Ljakarta/ws/rs/core/Response;", "jakarta.ws.rs.core.Response", readyParams, true, false, false, false, null, (java.util.function.Supplier)readyInvoker, probeAnnotations, readyCustomizers, null, false);
         readyMethod.setRunOnVirtualThread(false);
         readyMethod.setActualDeclaringClassName("com.jalretia.carbonio.storages.app.health.HealthResource");
         readyMethod.setFileFormNames(((HashSet<String>)unrecordedState[0]));

         // The health resource object created in `deploy_0` is completed here, not replaced.
         ResourceClass healthResource = ((ResourceClass)unrecordedState[2]);
         List healthMethods = healthResource.getMethods();
         healthMethods.add(healthMethod);
         healthMethods.add(liveMethod);
         healthMethods.add(readyMethod);

         healthResource.setClassName("com.jalretia.carbonio.storages.app.health.HealthResource");
         healthResource.setPerRequestResource(false);

         // `resourceClasses` is the same list filled in `deploy_0`, so health becomes its fourth
         // and last entry.
         List resourceClasses = ((List)unrecordedState[3]);
         resourceClasses.add(healthResource);

         // This is the same `DeploymentInfo` that already carries the client proxy unwrapper set
         // in `deploy_0`.
         DeploymentInfo deploymentInfo = ((DeploymentInfo)unrecordedState[4]);
         // The list is set only after all four classes are in it.
         deploymentInfo.setResourceClasses(resourceClasses);

         // Context resolvers, features, param converters and dynamic features are each set as new
         // empty holders. No entries are added to them in this task.
         ContextResolvers contextResolvers = new ContextResolvers();
         deploymentInfo.setCtxResolvers(contextResolvers);

         // The security context override customizer is the only global handler customizer, held in
         // an immutable single-element list.
         SecurityContextOverrideHandler.Customizer securityCustomizer = new SecurityContextOverrideHandler.Customizer();
         deploymentInfo.setGlobalHandlerCustomizers(Collections.singletonList(securityCustomizer));

         deploymentInfo.setServletPresent(false);

         Features features = new Features();
         deploymentInfo.setFeatures(features);

         // With the application path `/`, the resource class paths are the leading segment of each
         // route, for example `/quota/myself`.
         deploymentInfo.setApplicationPath("/");

         // The supplier stored under `proxykey209` by `handleApplication` in `deploy_0`.
         Supplier appSupplier = (Supplier)startupContext.getValue("proxykey209");
         deploymentInfo.setApplicationSupplier(appSupplier);

         // One `ExceptionMapping` collects the blocking-problem predicates, the mapper table and
         // the unwrapped exception names before it is set on the deployment.
         ExceptionMapping exceptionMapping = new ExceptionMapping();

         ExceptionMapping.ExceptionTypePredicate blockingOperationPredicate = new ExceptionMapping.ExceptionTypePredicate();
         // Both exception classes are loaded by name through the context class loader. A missing
         // class raises `ClassNotFoundException`, which the catch below rethrows unchanged.
         Class blockingOperationClass = Class.forName("io.quarkus.runtime.BlockingOperationNotAllowedException", true, Thread.currentThread().getContextClassLoader());
         blockingOperationPredicate.setThrowable(blockingOperationClass);

         ExceptionMapping.ExceptionTypePredicate blockingNotAllowedPredicate = new ExceptionMapping.ExceptionTypePredicate();
         Class blockingNotAllowedClass = Class.forName("org.jboss.resteasy.reactive.common.core.BlockingNotAllowedException", true, Thread.currentThread().getContextClassLoader());
         blockingNotAllowedPredicate.setThrowable(blockingNotAllowedClass);

         // The predicates are added to the list owned by the mapping, which means exceptions of
         // these two types are recorded as blocking problems.
         List blockingProblemPredicates = exceptionMapping.getBlockingProblemPredicates();
         blockingProblemPredicates.add(blockingOperationPredicate);
         blockingProblemPredicates.add(blockingNotAllowedPredicate);

         // Each mapper takes its factory from a key registered in `deploy_0`: unauthorized from
         // 198, forbidden from 199, validation from 200, authentication failed from 201, token not
         // found from 202, redirect from 203 and completion from 204.
         ResourceExceptionMapper unauthorizedMapper = new ResourceExceptionMapper();
         Object unauthorizedFactory = startupContext.getValue("proxykey198");
         unauthorizedMapper.setFactory((BeanFactory)unauthorizedFactory);
         unauthorizedMapper.setClassName("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper$GeneratedExceptionHandlerFor$UnauthorizedException$OfMethod$handle");
         // Every built-in mapper here gets priority 5001.
         unauthorizedMapper.setPriority(5001);

         ResourceExceptionMapper forbiddenMapper = new ResourceExceptionMapper();
         Object forbiddenFactory = startupContext.getValue("proxykey199");
         forbiddenMapper.setFactory((BeanFactory)forbiddenFactory);
         forbiddenMapper.setClassName("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.ForbiddenExceptionMapper");
         forbiddenMapper.setPriority(5001);

         ResourceExceptionMapper violationMapper = new ResourceExceptionMapper();
         Object violationFactory = startupContext.getValue("proxykey200");
         violationMapper.setFactory((BeanFactory)violationFactory);
         violationMapper.setClassName("io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyReactiveViolationExceptionMapper");
         violationMapper.setPriority(5001);

         ResourceExceptionMapper authenticationFailedMapper = new ResourceExceptionMapper();
         Object authenticationFailedFactory = startupContext.getValue("proxykey201");
         authenticationFailedMapper.setFactory((BeanFactory)authenticationFailedFactory);
         authenticationFailedMapper.setClassName("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationFailedExceptionMapper$GeneratedExceptionHandlerFor$AuthenticationFailedException$OfMethod$handle");
         authenticationFailedMapper.setPriority(5001);

         ResourceExceptionMapper tokenNotFoundMapper = new ResourceExceptionMapper();
         Object tokenNotFoundFactory = startupContext.getValue("proxykey202");
         tokenNotFoundMapper.setFactory((BeanFactory)tokenNotFoundFactory);
         tokenNotFoundMapper.setClassName("com.jalretia.carbonio.storages.consul.TokenNotFoundExceptionMapper");
         // The application's own mapper gets 5000, the one priority that differs from the 5001
         // given to the others.
         tokenNotFoundMapper.setPriority(5000);

         ResourceExceptionMapper authenticationRedirectMapper = new ResourceExceptionMapper();
         Object authenticationRedirectFactory = startupContext.getValue("proxykey203");
         authenticationRedirectMapper.setFactory((BeanFactory)authenticationRedirectFactory);
         authenticationRedirectMapper.setClassName("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationRedirectExceptionMapper");
         authenticationRedirectMapper.setPriority(5001);

         ResourceExceptionMapper authenticationCompletionMapper = new ResourceExceptionMapper();
         Object authenticationCompletionFactory = startupContext.getValue("proxykey204");
         authenticationCompletionMapper.setFactory((BeanFactory)authenticationCompletionFactory);
         authenticationCompletionMapper.setClassName("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationCompletionExceptionMapper");
         authenticationCompletionMapper.setPriority(5001);

         // The table is keyed by the fully qualified exception class name. Each of the seven names
         // maps to exactly one mapper, so putting a second mapper under an existing name would
         // replace the first.
         Map mappers = exceptionMapping.getMappers();
         mappers.put("io.quarkus.security.UnauthorizedException", unauthorizedMapper);
         mappers.put("io.quarkus.security.ForbiddenException", forbiddenMapper);
         mappers.put("jakarta.validation.ValidationException", violationMapper);
         mappers.put("io.quarkus.security.AuthenticationFailedException", authenticationFailedMapper);
         mappers.put("com.jalretia.carbonio.storages.consul.TokenNotFoundException", tokenNotFoundMapper);
         mappers.put("io.quarkus.security.AuthenticationRedirectException", authenticationRedirectMapper);
         mappers.put("io.quarkus.security.AuthenticationCompletionException", authenticationCompletionMapper);

         // The names of wrapper exception types the mapping is told to unwrap, so that a mapper
         // can be looked up for the wrapped cause.
         Set unwrappedExceptions = exceptionMapping.getUnwrappedExceptions();
         unwrappedExceptions.add("jakarta.transaction.RollbackException");
         unwrappedExceptions.add("io.quarkus.arc.ArcUndeclaredThrowableException");

         deploymentInfo.setExceptionMapping(exceptionMapping);

         // Serialisers are read from `proxykey135`, which this task does not store, so it must
         // already be in the context.
         Object serialisers = startupContext.getValue("proxykey135");
         deploymentInfo.setSerialisers((ServerSerialisers)serialisers);

         // Development mode is off, in line with the `NORMAL` launch mode passed to
         // `createDeployment` below.
         deploymentInfo.setDevelopmentMode(false);

         ParamConverterProviders paramConverterProviders = new ParamConverterProviders();
         deploymentInfo.setParamConverterProviders(paramConverterProviders);

         // The factory creator stored under `proxykey210` in `deploy_0`.
         Object factoryCreator = startupContext.getValue("proxykey210");
         deploymentInfo.setFactoryCreator((Function)factoryCreator);

         // An empty, separately created list of locatable resource classes.
         ArrayList locatableResourceClasses = new ArrayList();
         deploymentInfo.setLocatableResourceClasses(locatableResourceClasses);

         // Both default-produces flags are on. The chunk size and the output and input buffer
         // sizes are fixed numbers set on this config object, not read from configuration at run
         // time.
         ResteasyReactiveConfig reactiveConfig = new ResteasyReactiveConfig();
         reactiveConfig.setSingleDefaultProduces(true);
         reactiveConfig.setDefaultProduces(true);
         reactiveConfig.setMinChunkSize(128);
         reactiveConfig.setOutputBufferSize(8191);
         reactiveConfig.setInputBufferSize(10240L);
         deploymentInfo.setResteasyReactiveConfig(reactiveConfig);

         DynamicFeatures dynamicFeatures = new DynamicFeatures();
         deploymentInfo.setDynamicFeatures(dynamicFeatures);

         // Response filters use the `Reversed` container type, while writer, reader and request
         // filters use plain or pre-match containers.
         ResourceInterceptors interceptors = new ResourceInterceptors();
         InterceptorContainer.Reversed responseFilters = new InterceptorContainer.Reversed();
         interceptors.setContainerResponseFilters(responseFilters);

         InterceptorContainer writerContainer = new InterceptorContainer();
         interceptors.setWriterInterceptors(writerContainer);

         // The only interceptor registered is the header-capturing filter, placed among the global
         // filters of the pre-match container.
         PreMatchInterceptorContainer preMatchContainer = new PreMatchInterceptorContainer();
         ResourceInterceptor headerCapturingInterceptor = new ResourceInterceptor();
         // The filter's factory is the one stored under `proxykey197`, the first `factory` call in
         // `deploy_0`.
         Object interceptorFactory = startupContext.getValue("proxykey197");
         headerCapturingInterceptor.setFactory((BeanFactory)interceptorFactory);
         // Name bindings are the shared empty set from slot 0, so the filter has no name binding.
         Set nameBindings = ((HashSet<String>)unrecordedState[0]);
         headerCapturingInterceptor.setNameBindingNames(nameBindings);
         headerCapturingInterceptor.setNonBlockingRequired(false);
         headerCapturingInterceptor.setClassName("io.quarkus.rest.client.reactive.runtime.HeaderCapturingServerFilter");
         headerCapturingInterceptor.setWithFormRead(false);
         // Priority 5000, the same value used for the application's own exception mapper.
         headerCapturingInterceptor.setPriority(5000);

         // The cast to `InterceptorContainer` reaches `getGlobalResourceInterceptors`, and the
         // filter is added to the list it returns.
         List globalFilters = ((InterceptorContainer)preMatchContainer).getGlobalResourceInterceptors();
         globalFilters.add(headerCapturingInterceptor);

         // The pre-match container is set as the request filter container after its filter has
         // been added.
         interceptors.setContainerRequestFilters(preMatchContainer);

         InterceptorContainer readerContainer = new InterceptorContainer();
         interceptors.setReaderInterceptors(readerContainer);
         // Interceptors are set last, once all four containers are attached.
         deploymentInfo.setInterceptors(interceptors);


         // The HTTP build-time config is taken from the static `Config` holder rather than from
         // the startup context.
         HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;

         Object beanContainer = startupContext.getValue("proxykey124");
         // The shutdown context is looked up under its class name instead of a numbered key.
         Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
         Object initFactory = startupContext.getValue("proxykey205");
         LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
         // The recorder from slot 5 is the same instance that built the factories in `deploy_0`.
         ResteasyReactiveRecorder recorder = (ResteasyReactiveRecorder)unrecordedState[5];

         // Builds the deployment from the completed `DeploymentInfo`, with the bean container,
         // shutdown context, HTTP config, the factory from `proxykey205` and `NORMAL` launch mode.
         // Everything set on `deploymentInfo` above must be in place before this call.
         RuntimeValue deploymentValue = recorder.createDeployment(deploymentInfo, (BeanContainer)beanContainer, (ShutdownContext)shutdownContext, httpBuildTimeConfig, null, (BeanFactory)initFactory, launchMode, false);
         // Stored under `proxykey212`, and the next call reads it straight back.
         startupContext.putValue("proxykey212", deploymentValue);

         // The initial handler is derived from the deployment just stored. Each of the following
         // steps depends on the one before: 212 feeds 213, and 213 feeds both 215 and 216.
         RuntimeValue initialHandlerValue = recorder.restInitialHandler((RuntimeValue)startupContext.getValue("proxykey212"));
         startupContext.putValue("proxykey213", initialHandlerValue);

         // The route handler stored under `proxykey215` is built from the initial handler.
         Object routeHandler = recorder.handler((RuntimeValue)startupContext.getValue("proxykey213"));
         startupContext.putValue("proxykey215", routeHandler);

         // The failure handler is built from the same initial handler with four true flags and
         // stored under `proxykey216`.
         Object failureHandler = recorder.failureHandler((RuntimeValue)startupContext.getValue("proxykey213"), true, true, true, true);
         startupContext.putValue("proxykey216", failureHandler);

      } catch (Throwable throwable) {
         // Same rethrow as in `deploy_0`: any failure while building the deployment leaves
         // `deploy_1` as the original throwable.
         throw rethrow(throwable);
      }
   }
   /**
    * Six slots, matching indexes 0 to 5 written by `deploy_0` and read by `deploy_1`. A new slot
    * needs a larger size here.
    */
   public Object[] $quarkus$createArray() {
      return new Object[6];
   }

   /**
    * The type parameter `T` is inferred as `RuntimeException` at each call site, which lets
    * checked throwables be thrown without being declared or wrapped. The declared return type is
    * never produced, because the method always throws.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
      throw ((T)throwable);
   }
}
