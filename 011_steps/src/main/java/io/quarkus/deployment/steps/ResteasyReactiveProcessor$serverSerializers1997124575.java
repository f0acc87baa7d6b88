/*
 * Builds the server-side table of message body writers and readers at startup and publishes it
 * through the StartupContext key/value store, with one bean factory per handler. deploy names the
 * build step and hands a fresh empty array to deploy_0, which does all the work in one straight
 * sequence. deploy_0 first creates the Serialisers instance and stores it. It then repeats one
 * pattern 32 times: get a factory for a handler class name, store it under a new key, read it back
 * into a ResourceWriter or ResourceReader, and register that with a Java type name. The context is
 * the only shared state.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import jakarta.ws.rs.RuntimeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jboss.resteasy.reactive.common.core.Serialisers;
import org.jboss.resteasy.reactive.common.model.ResourceReader;
import org.jboss.resteasy.reactive.common.model.ResourceWriter;
import org.jboss.resteasy.reactive.spi.BeanFactory;

/**
 * Carries no fields, so each deploy call starts from a new recorder and depends only on what is
 * already in the StartupContext and what it writes there.
 */
public class ResteasyReactiveProcessor$serverSerializers1997124575 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        // The step name is set on the context before any recorder call, so it is already recorded
        // while the registrations below run.
        startupContext.setCurrentBuildStepName("ResteasyReactiveProcessor.serverSerializers");
        // A new zero-length array is built on every call and passed as output; deploy_0 reads and
        // writes everything through startupContext instead.
        deploy_0(startupContext, $quarkus$createArray());
    }

    /**
     * Order matters throughout: every getValue below reads a key that an earlier line of this
     * method put, except "proxykey124", which this method reads but never writes, so its value
     * comes from whatever filled the context before this task runs.
     */
    public void deploy_0(StartupContext startupContext,
            Object[] output) {
        // One recorder instance is used for every factory and registration call in this method.
        final ResteasyReactiveRecorder recorder = new ResteasyReactiveRecorder();
        // "proxykey135" holds the server serialisers, "proxykey124" the bean container
        startupContext.putValue("proxykey135", recorder.createServerSerialisers());
        // Pattern for each registration: the factory is stored under its own key and immediately
        // fetched back by that key and cast to BeanFactory, so the key in putValue and the key in
        // the following setFactory must match or the wrong factory is attached.
        startupContext.putValue("proxykey142", recorder.factory("org.jboss.resteasy.reactive.server.vertx.serializers.ServerVertxBufferMessageBodyWriter",
                (BeanContainer) startupContext.getValue("proxykey124")));
        // First of 21 writers and 11 readers built here. Each one sets priority 5000 and built-in
        // true; only some also set a SERVER constraint.
        final ResourceWriter logger = new ResourceWriter();
        // Collections.singletonList gives an immutable one-element list, so this writer's media
        // types cannot be added to later through this list.
        logger.setMediaTypeStrings(Collections.singletonList("*/*"));
        logger.setFactory((BeanFactory) startupContext.getValue("proxykey142"));
        logger.setBuiltin(true);
        // RuntimeType.valueOf("SERVER") resolves the enum constant by its exact name; any other
        // spelling would throw IllegalArgumentException and stop the task.
        logger.setConstraint(RuntimeType.valueOf("SERVER"));
        // Every reader and writer in this method uses the same priority value, 5000, so priority
        // alone does not separate any two of them.
        logger.setPriority(5000);
        // The Serialisers object is fetched from "proxykey135" on each call rather than held in a
        // local, so every registration lands in the same instance created above.
        recorder.registerWriter((Serialisers) startupContext.getValue("proxykey135"), "io.vertx.core.buffer.Buffer", logger);
        // Same pattern as the previous block, with a different handler class, key "proxykey143",
        // and the Mutiny Buffer type name.
        startupContext.putValue("proxykey143", recorder.factory("org.jboss.resteasy.reactive.server.vertx.serializers.ServerMutinyBufferMessageBodyWriter",
                (BeanContainer) startupContext.getValue("proxykey124")));
        final ResourceWriter logger2 = new ResourceWriter();
        logger2.setMediaTypeStrings(Collections.singletonList("*/*"));
        logger2.setFactory((BeanFactory) startupContext.getValue("proxykey143"));
        logger2.setBuiltin(true);
        logger2.setConstraint(RuntimeType.valueOf("SERVER"));
        logger2.setPriority(5000);
        recorder.registerWriter((Serialisers) startupContext.getValue("proxykey135"),
                "io.vertx.mutiny.core.buffer.Buffer", logger2);
        // Writer for the Vert.x AsyncFile type name, following the same five setters as the blocks
        // before it.
        startupContext.putValue("proxykey144", recorder.factory("org.jboss.resteasy.reactive.server.vertx.serializers.ServerVertxAsyncFileMessageBodyWriter",
                (BeanContainer) startupContext.getValue("proxykey124")));
        final ResourceWriter logger3 = new ResourceWriter();
        logger3.setMediaTypeStrings(Collections.singletonList("*/*"));
        logger3.setFactory((BeanFactory) startupContext.getValue("proxykey144"));
        logger3.setBuiltin(true);
        logger3.setConstraint(RuntimeType.valueOf("SERVER"));
        logger3.setPriority(5000);
        recorder.registerWriter((Serialisers) startupContext.getValue("proxykey135"),
                "io.vertx.core.file.AsyncFile", logger3);
        startupContext.putValue("proxykey145", recorder.factory("org.jboss.resteasy.reactive.server.vertx.serializers.ServerMutinyAsyncFileMessageBodyWriter",
                (BeanContainer) startupContext.getValue("proxykey124")));
        final ResourceWriter logger4 = new ResourceWriter();
        logger4.setMediaTypeStrings(Collections.singletonList("*/*"));
        logger4.setFactory((BeanFactory) startupContext.getValue("proxykey145"));
        logger4.setBuiltin(true);
        logger4.setConstraint(RuntimeType.valueOf("SERVER"));
        logger4.setPriority(5000);
        recorder.registerWriter((Serialisers) startupContext.getValue("proxykey135"),
                "io.vertx.mutiny.core.file.AsyncFile", logger4);
        // The JSON-B writer is registered against java.lang.Object, with three media types instead
        // of one.
        startupContext.putValue("proxykey146", recorder.factory("org.jboss.resteasy.reactive.server.jsonb.JsonbMessageBodyWriter",
                (BeanContainer) startupContext.getValue("proxykey124")));
        final ResourceWriter logger5 = new ResourceWriter();
        // The initial capacity 3 matches the three media types added next, and the list is a
        // mutable ArrayList, unlike the singleton lists used elsewhere.
        List<String> jsonMediaTypes = new ArrayList<>(3);
        jsonMediaTypes.add("application/json");
        jsonMediaTypes.add("application/x-ndjson");
        jsonMediaTypes.add("application/stream+json");
        logger5.setMediaTypeStrings(jsonMediaTypes);
        logger5.setFactory((BeanFactory) startupContext.getValue("proxykey146"));
        logger5.setBuiltin(true);
        logger5.setConstraint(RuntimeType.valueOf("SERVER"));
        logger5.setPriority(5000);
        recorder.registerWriter((Serialisers) startupContext.getValue("proxykey135"), "java.lang.Object",
                logger5);
        // The first reader: readers use ResourceReader and registerReader but are configured with
        // the same setters as writers.
        startupContext.putValue("proxykey147", recorder.factory("io.quarkus.resteasy.reactive.server.runtime.QuarkusServerPathBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey124")));
        // Reader for java.nio.file.Path; the same type name also gets a writer later, from a
        // different handler class.
        final ResourceReader logger6 = new ResourceReader();
        logger6.setMediaTypeStrings(Collections.singletonList("*/*"));
        logger6.setFactory((BeanFactory) startupContext.getValue("proxykey147"));
        logger6.setBuiltin(true);
        logger6.setConstraint(RuntimeType.valueOf("SERVER"));
        logger6.setPriority(5000);
        recorder.registerReader((Serialisers) startupContext.getValue("proxykey135"), "java.nio.file.Path",
                logger6);
        // The JSON-B reader accepts only "application/json", a narrower list than the three media
        // types given to the JSON-B writer above.
        startupContext.putValue("proxykey148", recorder.factory("org.jboss.resteasy.reactive.server.jsonb.JsonbMessageBodyReader",
                (BeanContainer) startupContext.getValue("proxykey124")));
        final ResourceReader logger7 = new ResourceReader();
        logger7.setMediaTypeStrings(Collections.singletonList("application/json"));
        logger7.setFactory((BeanFactory) startupContext.getValue("proxykey148"));
        logger7.setBuiltin(true);
        logger7.setConstraint(RuntimeType.valueOf("SERVER"));
        logger7.setPriority(5000);
        // java.lang.Object also gets a text/plain reader at the end of the method, so Object has
        // two readers, split by media type.
        recorder.registerReader((Serialisers) startupContext.getValue("proxykey135"), "java.lang.Object",
                logger7);
        // From this block on, up to the last reader, no setConstraint call is made, so these
        // registrations carry whatever constraint a new ResourceWriter or ResourceReader starts
        // with.
        startupContext.putValue("proxykey149", recorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey124")));
        // The same string handler class is requested five times (String, Number, Boolean,
        // Character, Object), each time through a separate factory call and a separate key, 149 to
        // 153.
        final ResourceWriter logger8 = new ResourceWriter();
        logger8.setMediaTypeStrings(Collections.singletonList("text/plain"));
        logger8.setFactory((BeanFactory) startupContext.getValue("proxykey149"));
        logger8.setBuiltin(true);
        // No setConstraint here, unlike the first seven registrations.
        logger8.setPriority(5000);
        recorder.registerWriter((Serialisers) startupContext.getValue("proxykey135"),
                "java.lang.String", logger8);
        startupContext.putValue("proxykey150", recorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey124")));
        final ResourceWriter logger9 = new ResourceWriter();
        logger9.setMediaTypeStrings(Collections.singletonList("text/plain"));
        logger9.setFactory((BeanFactory) startupContext.getValue("proxykey150"));
        logger9.setBuiltin(true);
        logger9.setPriority(5000);
        // Number writer uses the string handler with text/plain, like the String writer just
        // before it.
        recorder.registerWriter((Serialisers) startupContext.getValue("proxykey135"),
                "java.lang.Number", logger9);
        startupContext.putValue("proxykey151", recorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey124")));
        final ResourceWriter logger10 = new ResourceWriter();
        logger10.setMediaTypeStrings(Collections.singletonList("text/plain"));
        logger10.setFactory((BeanFactory) startupContext.getValue("proxykey151"));
        logger10.setBuiltin(true);
        logger10.setPriority(5000);
        // Boolean writer, again the string handler at text/plain.
        recorder.registerWriter((Serialisers) startupContext.getValue("proxykey135"),
                "java.lang.Boolean", logger10);
        startupContext.putValue("proxykey152", recorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey124")));
        final ResourceWriter logger11 = new ResourceWriter();
        logger11.setMediaTypeStrings(Collections.singletonList("text/plain"));
        logger11.setFactory((BeanFactory) startupContext.getValue("proxykey152"));
        logger11.setBuiltin(true);
        logger11.setPriority(5000);
        // Character writer, the last of the text/plain writers that use the string handler.
        recorder.registerWriter((Serialisers) startupContext.getValue("proxykey135"),
                "java.lang.Character", logger11);
        startupContext.putValue("proxykey153", recorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey124")));
        final ResourceWriter logger12 = new ResourceWriter();
        logger12.setMediaTypeStrings(Collections.singletonList("*/*"));
        logger12.setFactory((BeanFactory) startupContext.getValue("proxykey153"));
        logger12.setBuiltin(true);
        logger12.setPriority(5000);
        // Second writer for java.lang.Object, after the JSON-B one registered earlier.
        recorder.registerWriter((Serialisers) startupContext.getValue("proxykey135"),
                "java.lang.Object", logger12);
        // Char-array writer at text/plain.
        startupContext.putValue("proxykey154", recorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerCharArrayMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey124")));
        final ResourceWriter logger13 = new ResourceWriter();
        logger13.setMediaTypeStrings(Collections.singletonList("text/plain"));
        logger13.setFactory((BeanFactory) startupContext.getValue("proxykey154"));
        logger13.setBuiltin(true);
        logger13.setPriority(5000);
        // "[C" is the JVM binary name that Class.getName returns for char[], so the type is named
        // in that form rather than as "char[]".
        recorder.registerWriter((Serialisers) startupContext.getValue("proxykey135"), "[C", logger13);
        // Byte-array writer; its factory key 155 is separate from the byte-array reader's key 172
        // further down.
        startupContext.putValue("proxykey155", recorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerByteArrayMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey124")));
        final ResourceWriter logger14 = new ResourceWriter();
        logger14.setMediaTypeStrings(Collections.singletonList("*/*"));
        logger14.setFactory((BeanFactory) startupContext.getValue("proxykey155"));
        logger14.setBuiltin(true);
        logger14.setPriority(5000);
        // "[B" is the JVM binary name for byte[], as returned by Class.getName.
        recorder.registerWriter((Serialisers) startupContext.getValue("proxykey135"), "[B", logger14);
        // Writer for MultivaluedMap, limited to one media type, set on the writer below.
        startupContext.putValue("proxykey156", recorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerFormUrlEncodedProvider",
                (BeanContainer) startupContext.getValue("proxykey124")));
        final ResourceWriter logger15 = new ResourceWriter();
        // The only registration here restricted to "application/x-www-form-urlencoded".
        logger15.setMediaTypeStrings(Collections.singletonList("application/x-www-form-urlencoded"));
        logger15.setFactory((BeanFactory) startupContext.getValue("proxykey156"));
        logger15.setBuiltin(true);
        logger15.setPriority(5000);
        recorder.registerWriter((Serialisers) startupContext.getValue("proxykey135"),
                "jakarta.ws.rs.core.MultivaluedMap", logger15);
        // InputStream writer; InputStream also gets a reader later, from the same handler class
        // but a new factory call and key.
        startupContext.putValue("proxykey157", recorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerInputStreamMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey124")));
        final ResourceWriter logger16 = new ResourceWriter();
        logger16.setMediaTypeStrings(Collections.singletonList("*/*"));
        logger16.setFactory((BeanFactory) startupContext.getValue("proxykey157"));
        logger16.setBuiltin(true);
        logger16.setPriority(5000);
        recorder.registerWriter((Serialisers) startupContext.getValue("proxykey135"),
                "java.io.InputStream", logger16);
        startupContext.putValue("proxykey158", recorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.StreamingOutputMessageBodyWriter",
                (BeanContainer) startupContext.getValue("proxykey124")));
        final ResourceWriter logger17 = new ResourceWriter();
        logger17.setMediaTypeStrings(Collections.singletonList("*/*"));
        logger17.setFactory((BeanFactory) startupContext.getValue("proxykey158"));
        logger17.setBuiltin(true);
        logger17.setPriority(5000);
        recorder.registerWriter((Serialisers) startupContext.getValue("proxykey135"),
                "jakarta.ws.rs.core.StreamingOutput", logger17);
        // Reader type writer; a matching reader registration with its own factory comes later.
        startupContext.putValue("proxykey159", recorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerReaderBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey124")));
        final ResourceWriter logger18 = new ResourceWriter();
        logger18.setMediaTypeStrings(Collections.singletonList("*/*"));
        logger18.setFactory((BeanFactory) startupContext.getValue("proxykey159"));
        logger18.setBuiltin(true);
        logger18.setPriority(5000);
        recorder.registerWriter((Serialisers) startupContext.getValue("proxykey135"), "java.io.Reader",
                logger18);
        // java.io.File writer; the File reader further down uses a different handler class.
        startupContext.putValue("proxykey160", recorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerFileBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey124")));
        final ResourceWriter logger19 = new ResourceWriter();
        logger19.setMediaTypeStrings(Collections.singletonList("*/*"));
        logger19.setFactory((BeanFactory) startupContext.getValue("proxykey160"));
        logger19.setBuiltin(true);
        logger19.setPriority(5000);
        recorder.registerWriter((Serialisers) startupContext.getValue("proxykey135"), "java.io.File",
                logger19);
        startupContext.putValue("proxykey161", recorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerFilePartBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey124")));
        final ResourceWriter logger20 = new ResourceWriter();
        logger20.setMediaTypeStrings(Collections.singletonList("*/*"));
        logger20.setFactory((BeanFactory) startupContext.getValue("proxykey161"));
        logger20.setBuiltin(true);
        logger20.setPriority(5000);
        recorder.registerWriter((Serialisers) startupContext.getValue("proxykey135"),
                "org.jboss.resteasy.reactive.FilePart", logger20);
        // Multipart writer, restricted to a single media type.
        startupContext.putValue("proxykey162", recorder.factory("org.jboss.resteasy.reactive.server.core.multipart.MultipartMessageBodyWriter",
                (BeanContainer) startupContext.getValue("proxykey124")));
        final ResourceWriter logger21 = new ResourceWriter();
        // The only registration here limited to "multipart/form-data".
        logger21.setMediaTypeStrings(Collections.singletonList("multipart/form-data"));
        logger21.setFactory((BeanFactory) startupContext.getValue("proxykey162"));
        logger21.setBuiltin(true);
        logger21.setPriority(5000);
        recorder.registerWriter((Serialisers) startupContext.getValue("proxykey135"),
                "org.jboss.resteasy.reactive.server.multipart.MultipartFormDataOutput", logger21);
        // Path writer; the Path reader registered near the top uses a different handler class.
        startupContext.putValue("proxykey163", recorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerPathBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey124")));
        final ResourceWriter logger22 = new ResourceWriter();
        logger22.setMediaTypeStrings(Collections.singletonList("*/*"));
        logger22.setFactory((BeanFactory) startupContext.getValue("proxykey163"));
        logger22.setBuiltin(true);
        logger22.setPriority(5000);
        // This completes the reader and writer pair for java.nio.file.Path.
        recorder.registerWriter((Serialisers) startupContext.getValue("proxykey135"), "java.nio.file.Path",
                logger22);
        // PathPart writer, the last of the 21 writers.
        startupContext.putValue("proxykey164", recorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerPathPartBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey124")));
        final ResourceWriter logger23 = new ResourceWriter();
        logger23.setMediaTypeStrings(Collections.singletonList("*/*"));
        logger23.setFactory((BeanFactory) startupContext.getValue("proxykey164"));
        logger23.setBuiltin(true);
        logger23.setPriority(5000);
        recorder.registerWriter((Serialisers) startupContext.getValue("proxykey135"), "org.jboss.resteasy.reactive.PathPart",
                logger23);
        // The remaining registrations are all readers, keys 165 to 173.
        startupContext.putValue("proxykey165", recorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey124")));
        final ResourceReader logger24 = new ResourceReader();
        logger24.setMediaTypeStrings(Collections.singletonList("*/*"));
        logger24.setFactory((BeanFactory) startupContext.getValue("proxykey165"));
        logger24.setBuiltin(true);
        logger24.setPriority(5000);
        recorder.registerReader((Serialisers) startupContext.getValue("proxykey135"),
                "java.lang.String", logger24);
        // Boolean reader uses its own handler class, not the string handler used by the Boolean
        // writer.
        startupContext.putValue("proxykey166", recorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerBooleanMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey124")));
        final ResourceReader logger25 = new ResourceReader();
        logger25.setMediaTypeStrings(Collections.singletonList("text/plain"));
        logger25.setFactory((BeanFactory) startupContext.getValue("proxykey166"));
        logger25.setBuiltin(true);
        logger25.setPriority(5000);
        recorder.registerReader((Serialisers) startupContext.getValue("proxykey135"),
                "java.lang.Boolean", logger25);
        // Character reader with its own handler class, at text/plain.
        startupContext.putValue("proxykey167", recorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerCharacterMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey124")));
        final ResourceReader logger26 = new ResourceReader();
        logger26.setMediaTypeStrings(Collections.singletonList("text/plain"));
        logger26.setFactory((BeanFactory) startupContext.getValue("proxykey167"));
        logger26.setBuiltin(true);
        logger26.setPriority(5000);
        recorder.registerReader((Serialisers) startupContext.getValue("proxykey135"),
                "java.lang.Character", logger26);
        // Number reader with its own handler class, at text/plain.
        startupContext.putValue("proxykey168", recorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerNumberMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey124")));
        final ResourceReader logger27 = new ResourceReader();
        logger27.setMediaTypeStrings(Collections.singletonList("text/plain"));
        logger27.setFactory((BeanFactory) startupContext.getValue("proxykey168"));
        logger27.setBuiltin(true);
        logger27.setPriority(5000);
        recorder.registerReader((Serialisers) startupContext.getValue("proxykey135"),
                "java.lang.Number", logger27);
        startupContext.putValue("proxykey169", recorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerInputStreamMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey124")));
        final ResourceReader logger28 = new ResourceReader();
        logger28.setMediaTypeStrings(Collections.singletonList("*/*"));
        logger28.setFactory((BeanFactory) startupContext.getValue("proxykey169"));
        logger28.setBuiltin(true);
        logger28.setPriority(5000);
        recorder.registerReader((Serialisers) startupContext.getValue("proxykey135"),
                "java.io.InputStream", logger28);
        startupContext.putValue("proxykey170", recorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerReaderBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey124")));
        final ResourceReader logger29 = new ResourceReader();
        logger29.setMediaTypeStrings(Collections.singletonList("*/*"));
        logger29.setFactory((BeanFactory) startupContext.getValue("proxykey170"));
        logger29.setBuiltin(true);
        logger29.setPriority(5000);
        recorder.registerReader((Serialisers) startupContext.getValue("proxykey135"), "java.io.Reader",
                logger29);
        // File reader from a different handler class than the File writer above.
        startupContext.putValue("proxykey171", recorder.factory("io.quarkus.resteasy.reactive.server.runtime.QuarkusServerFileBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey124")));
        final ResourceReader logger30 = new ResourceReader();
        logger30.setMediaTypeStrings(Collections.singletonList("*/*"));
        logger30.setFactory((BeanFactory) startupContext.getValue("proxykey171"));
        logger30.setBuiltin(true);
        logger30.setPriority(5000);
        recorder.registerReader((Serialisers) startupContext.getValue("proxykey135"), "java.io.File",
                logger30);
        // Byte-array reader; "[B" again names byte[] in binary form.
        startupContext.putValue("proxykey172", recorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerByteArrayMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey124")));
        final ResourceReader logger31 = new ResourceReader();
        logger31.setMediaTypeStrings(Collections.singletonList("*/*"));
        logger31.setFactory((BeanFactory) startupContext.getValue("proxykey172"));
        logger31.setBuiltin(true);
        logger31.setPriority(5000);
        recorder.registerReader((Serialisers) startupContext.getValue("proxykey135"), "[B", logger31);
        // Last factory and last reader, for java.lang.Object at text/plain.
        startupContext.putValue("proxykey173", recorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerDefaultTextPlainBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey124")));
        final ResourceReader logger32 = new ResourceReader();
        logger32.setMediaTypeStrings(Collections.singletonList("text/plain"));
        logger32.setFactory((BeanFactory) startupContext.getValue("proxykey173"));
        logger32.setBuiltin(true);
        // The only reader after the JSON-B one to set the SERVER constraint again.
        logger32.setConstraint(RuntimeType.valueOf("SERVER"));
        logger32.setPriority(5000);
        // After this call the Serialisers under "proxykey135" holds all 32 registrations made in
        // this method.
        recorder.registerReader((Serialisers) startupContext.getValue("proxykey135"), "java.lang.Object",
                logger32);
    }

    /**
     * Returns a new zero-length array on each call; deploy passes it as the output argument of
     * deploy_0.
     */
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
