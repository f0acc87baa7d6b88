/*
 * Sets up the reactive REST client. It creates a serializer registry and registers a JSON-B writer
 * and reader for any Object on the client side. It then maps one client interface name to its
 * creator and passes the map to setupClientProxies. Bean factories come from the bean container
 * under proxykey124, so that task must run first. The keys proxykey133, 137, 138 and 190 are each
 * written before they are read here.
 */
package io.quarkus.deployment.steps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class JaxrsClientReactiveProcessor$setupClientProxies1845003364 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("JaxrsClientReactiveProcessor.setupClientProxies");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] array) {
        io.quarkus.jaxrs.client.reactive.runtime.JaxrsClientReactiveRecorder jaxrsClientReactiveRecorder = new io.quarkus.jaxrs.client.reactive.runtime.JaxrsClientReactiveRecorder();
        // The registry is stored first because both registrations below read it back from
        // proxykey133.
        context.putValue("proxykey133", jaxrsClientReactiveRecorder.createSerializers());
        // The writer factory is bound to the JSON-B message body writer class by its name.
        context.putValue("proxykey137", jaxrsClientReactiveRecorder.factory("org.jboss.resteasy.reactive.server.jsonb.JsonbMessageBodyWriter", (io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey124")));
        org.jboss.resteasy.reactive.common.model.ResourceWriter resourceWriter = new org.jboss.resteasy.reactive.common.model.ResourceWriter();
        java.util.List list = new ArrayList(3);
        list.add("application/json");
        list.add("application/x-ndjson");
        list.add("application/stream+json");
        resourceWriter.setMediaTypeStrings(list);
        resourceWriter.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory)context.getValue("proxykey137"));
        resourceWriter.setBuiltin(true);
        // The CLIENT constraint limits this writer to the client runtime. valueOf throws for any
        // name not in RuntimeType.
        resourceWriter.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("CLIENT"));
        resourceWriter.setPriority(5000);
        // Registering against java.lang.Object makes the writer a candidate for every entity type,
        // within its three media types and priority 5000.
        jaxrsClientReactiveRecorder.registerWriter((org.jboss.resteasy.reactive.common.core.Serialisers)context.getValue("proxykey133"), "java.lang.Object", resourceWriter);
        context.putValue("proxykey138", jaxrsClientReactiveRecorder.factory("org.jboss.resteasy.reactive.server.jsonb.JsonbMessageBodyReader", (io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey124")));
        org.jboss.resteasy.reactive.common.model.ResourceReader resourceReader = new org.jboss.resteasy.reactive.common.model.ResourceReader();
        // The reader accepts only application/json, while the writer above covers three media
        // types.
        resourceReader.setMediaTypeStrings(Collections.singletonList("application/json"));
        resourceReader.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory)context.getValue("proxykey138"));
        resourceReader.setBuiltin(true);
        resourceReader.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("CLIENT"));
        resourceReader.setPriority(5000);
        jaxrsClientReactiveRecorder.registerReader((org.jboss.resteasy.reactive.common.core.Serialisers)context.getValue("proxykey133"), "java.lang.Object", resourceReader);
        com.jalretia.carbonio.storages.consul.ConsulKvService$$QuarkusRestClientInterfaceCreator consulKvService$$QuarkusRestClientInterfaceCreator = new com.jalretia.carbonio.storages.consul.ConsulKvService$$QuarkusRestClientInterfaceCreator();
        // The creator is wrapped in a RuntimeValue and stored, then read back as the map value
        // keyed by the interface's fully qualified name.
        context.putValue("proxykey190", new io.quarkus.runtime.RuntimeValue(consulKvService$$QuarkusRestClientInterfaceCreator));
        java.util.Map map0 = new HashMap();
        map0.put("com.jalretia.carbonio.storages.consul.ConsulKvService", context.getValue("proxykey190"));
        java.util.Map map1 = new HashMap();
        // map1 is passed empty as the second map.
        jaxrsClientReactiveRecorder.setupClientProxies(map0, map1);
        java.util.Map map2 = new HashMap();
        // An empty map is given as the multipart response data.
        jaxrsClientReactiveRecorder.setMultipartResponsesData(map2);

    }

    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[0];
    }
}
