/*
 * Wraps authorization failures in a checked exception whose message is prefixed with the source,
 * and classifies SOAP faults by the text of the first Code element in their detail, comparing it
 * with the auth-required and permission-denied codes.
 */
package com.jalretia.carbonio.storages.app;

import com.sun.xml.ws.fault.ServerSOAPFaultException;

import java.util.Objects;

import org.w3c.dom.NodeList;

public class UnauthorizedException extends Exception {
	public UnauthorizedException(String message, Exception cause) {
		super("Unauthorized access from "+ message, cause);
	}

	public UnauthorizedException(String message) {
		super("Unauthorized access from "+ message);
	}

	public static boolean isUnauthorized(ServerSOAPFaultException e){
		return Objects.equals(getFaultCode(e), "service.AUTH_REQUIRED");
	}

	public static boolean isPermissionDenied(ServerSOAPFaultException e){
		return Objects.equals(getFaultCode(e), "service.PERM_DENIED");
	}

	/**
	 * Returns an empty string when the fault has no detail, no Code element or an empty first
	 * Code, so both checks then answer false.
	 */
	private static String getFaultCode(ServerSOAPFaultException e){
		if(e.getFault().getDetail() == null) return "";
		NodeList elements = e.getFault().getDetail().getElementsByTagName("Code");
		if(elements.getLength() == 0 || elements.item(0).getFirstChild() == null) return "";
		return elements.item(0).getFirstChild().getNodeValue();
	}
}
