// Stand-in for the mailbox SOAP client SDK (see README, "Stand-ins").
package com.jalretia.mailbox.client;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.xml.ws.fault.ServerSOAPFaultException;
import jakarta.xml.soap.SOAPException;
import jakarta.xml.soap.SOAPFactory;
import jakarta.xml.soap.SOAPFault;
import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import javax.xml.namespace.QName;
import zimbra.HeaderContext;

/**
 * Posts a request as JSON to {@code <server>/service/soap/<name>} with the context's auth token in
 * the {@code Authorization} header, and reads the answer, or the fault code the server sends back.
 */
public class MailboxTransport {

  private static final ObjectMapper MAPPER = new ObjectMapper()
      .setVisibility(PropertyAccessor.FIELD, Visibility.ANY)
      .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
  private static final HttpClient HTTP = HttpClient.newHttpClient();

  private final String server;

  public MailboxTransport(String server) {
    this.server = server.replaceAll("/+$", "");
  }

  /**
   * This stub sends the request and reads the answer as JSON, unlike a SOAP client, which
   * exchanges XML envelopes; a non-200 answer is rebuilt into a SOAP fault from the JSON body's
   * code and reason.
   */
  public <R> R call(String name, Object request, HeaderContext context, Class<R> responseType) {
    try {
      var builder = HttpRequest.newBuilder(URI.create(server + "/service/soap/" + name))
          .header("Content-Type", "application/json")
          .POST(HttpRequest.BodyPublishers.ofByteArray(MAPPER.writeValueAsBytes(request)));
      if (context.getAuthToken() != null) {
        builder.header("Authorization", context.getAuthToken());
      }
      var response = HTTP.send(builder.build(), HttpResponse.BodyHandlers.ofByteArray());
      if (response.statusCode() != 200) {
        JsonNode fault = MAPPER.readTree(response.body());
        throw new MailboxServerException(
            new ServerSOAPFaultException(fault(fault.path("code").asText(), fault.path("reason").asText())));
      }
      return MAPPER.readValue(response.body(), responseType);
    } catch (IOException | SOAPException e) {
      throw new MailboxServerException(e);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new MailboxServerException(e);
    }
  }

  private static SOAPFault fault(String code, String reason) throws SOAPException {
    SOAPFault fault = SOAPFactory.newInstance().createFault(reason,
        new QName("http://schemas.xmlsoap.org/soap/envelope/", "Server"));
    fault.addDetail().addDetailEntry(new QName("urn:zimbra", "Error"))
        .addChildElement("Code").addTextNode(code);
    return fault;
  }
}
