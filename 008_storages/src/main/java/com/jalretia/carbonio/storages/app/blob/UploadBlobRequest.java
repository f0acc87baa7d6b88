/*
 * Binds an upload's path parameters, auth cookie, Content-Length header and multipart file part,
 * and converts them into the domain types the upload flow uses.
 */
package com.jalretia.carbonio.storages.app.blob;

import com.jalretia.carbonio.storages.app.quota.UserToken;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.PositiveOrZero;
import jakarta.ws.rs.CookieParam;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.core.MediaType;

import java.io.InputStream;

import org.jboss.resteasy.reactive.PartType;

public class UploadBlobRequest {

	@PathParam("id")
	@NotBlank(message = "id is mandatory")
	private String blobId;
	@PathParam("version")
	@PositiveOrZero(message = "version must be a positive integer, or zero")
	private int version;
	@CookieParam("ZM_AUTH_TOKEN")
	private String userToken;
	@PathParam("type")
	@NotBlank(message = "type is mandatory")
	private String type;
	/**
	 * A missing header leaves this at 0; this declared value, not the streamed byte count, feeds
	 * the quota check.
	 */
	@HeaderParam("Content-Length")
	private long contentLength;
	@FormParam("file")
	@PartType(MediaType.APPLICATION_OCTET_STREAM)
	private InputStream content;

	public UserToken userToken() {
		return new UserToken(userToken);
	}

	public BlobId blobIdentifier() {
		return new BlobId(blobId, version, blobType());
	}

	public BlobType blobType() {
		return BlobType.fromString(type);
	}

	public long fileSize() {
		return contentLength;
	}

	public InputStream content() {
		return content;
	}

	/**
	 * Shows only id and version, leaving out the token and the content stream.
	 */
	@Override
	public String toString() {
		return "UploadBlobRequest{" +
				"id='" + blobId + '\'' +
				",version=" + version +
				'}';
	}
}
