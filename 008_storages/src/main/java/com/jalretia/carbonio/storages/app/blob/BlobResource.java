/*
 * Exposes blob upload over HTTP at /blob/upload/{type}/{id}/{version}, where POST refuses to
 * replace an existing blob and PUT skips that check. Both endpoints run through uploadBlob as a
 * vavr Try chain: resolve the account from the auth cookie, check quota for FILES blobs, apply the
 * overwrite check the endpoint passes in, then hand a StoreInfo to BlobStorage. The first failure
 * short-circuits the rest of the chain, and the endpoint maps the exception type to a status code,
 * with the exception message as the body.
 */
package com.jalretia.carbonio.storages.app.blob;

import static io.vavr.API.$;
import static io.vavr.API.Case;
import static io.vavr.API.Match;
import static io.vavr.Predicates.instanceOf;

import com.jalretia.carbonio.storages.app.UnauthorizedException;
import com.jalretia.carbonio.storages.app.quota.AccountInfo;
import com.jalretia.carbonio.storages.app.quota.UserToken;
import com.jalretia.carbonio.storages.app.quota.getquota.GetAccountQuotaResponse;
import com.jalretia.carbonio.storages.app.quota.getquota.GetQuotaService;
import com.jalretia.carbonio.storages.app.quota.repository.AccountRepository;

import io.vavr.control.Try;

import jakarta.inject.Inject;
import jakarta.validation.Valid;
import jakarta.ws.rs.BeanParam;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.nio.file.FileAlreadyExistsException;
import java.util.function.Function;

import org.eclipse.microprofile.openapi.annotations.media.Content;
import org.eclipse.microprofile.openapi.annotations.media.Schema;
import org.eclipse.microprofile.openapi.annotations.responses.APIResponse;
import org.eclipse.microprofile.openapi.annotations.responses.APIResponses;
import org.eclipse.microprofile.openapi.annotations.tags.Tag;
import org.jboss.logging.Logger;

@Path("/blob")
@Tag(name = "Blob Resource")
public class BlobResource {

	private static final Logger log = Logger.getLogger("BLOB");
	/**
	 * HTTP status sent when an upload would exceed the account's quota.
	 */
	public static final int UNPROCESSABLE_ENTITY = 422;

	private final AccountRepository accountRepository;
	private final GetQuotaService quotaService;
	private final BlobStorage blobStorage;

	@Inject
	public BlobResource(
			AccountRepository accountRepository, GetQuotaService quotaService,
			BlobStorage blobStorage
	) {
		this.accountRepository = accountRepository;
		this.quotaService = quotaService;
		this.blobStorage = blobStorage;
	}

	@POST
	@Consumes(MediaType.MULTIPART_FORM_DATA)
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/upload/{type}/{id}/{version}")
	@APIResponses({
			@APIResponse(responseCode = "200", content = @Content(schema = @Schema(implementation = WriteInfo.class))),
			@APIResponse(responseCode = "400", description = "Bad Request"),
			@APIResponse(responseCode = "401", description = "Unauthorized"),
			@APIResponse(responseCode = "404", description = "Invalid url"),
			@APIResponse(responseCode = "409", description = "Already existing blob"),
			@APIResponse(responseCode = "422", description = "Quota exceeded"),
			@APIResponse(responseCode = "500", description = "Error handling request")})
	public Response uploadBlobPost(@Valid @BeanParam UploadBlobRequest uploadBlobRequest) {
		// A success returns the WriteInfo as JSON; failures are matched in order: quota to 422,
		// UnauthorizedException to 401, the FileAlreadyExistsException raised by checkExists to
		// 409, and anything else, such as a storage error, to 500.
		return this.uploadBlob(uploadBlobRequest, this::checkExists).
				map(blob -> Response.ok().entity(blob.writeInfo()).build()).
				getOrElseGet(e -> (Response) Match(e).of(
						Case($(instanceOf(QuotaExceededException.class)),
								Response.status(UNPROCESSABLE_ENTITY).entity(e.getMessage()).build()),
						Case($(instanceOf(UnauthorizedException.class)),
								Response.status(Response.Status.UNAUTHORIZED).entity(e.getMessage()).build()),
						Case($(instanceOf(FileAlreadyExistsException.class)),
								Response.status(Response.Status.CONFLICT).entity(e.getMessage()).build()),
						Case($(),
								Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(e.getMessage()).build())
				));
	}

	@PUT
	@Consumes(MediaType.MULTIPART_FORM_DATA)
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/upload/{type}/{id}/{version}")
	@APIResponses({
			@APIResponse(responseCode = "200", content = @Content(schema = @Schema(implementation = WriteInfo.class))),
			@APIResponse(responseCode = "400", description = "Bad Request"),
			@APIResponse(responseCode = "401", description = "Unauthorized"),
			@APIResponse(responseCode = "404", description = "Invalid url"),
			@APIResponse(responseCode = "422", description = "Quota exceeded"),
			@APIResponse(responseCode = "500", description = "Error handling request")})
	public Response uploadBlobPut(@Valid @BeanParam UploadBlobRequest uploadBlobRequest) {
		// Same mapping as POST without the 409 case, because doNotCheckExists never fails.
		return this.uploadBlob(uploadBlobRequest, this::doNotCheckExists).
				map(blob -> Response.ok().entity(blob.writeInfo()).build()).
				getOrElseGet(e -> (Response) Match(e).of(
						Case($(instanceOf(QuotaExceededException.class)),
								Response.status(UNPROCESSABLE_ENTITY).entity(e.getMessage()).build()),
						Case($(instanceOf(UnauthorizedException.class)),
								Response.status(Response.Status.UNAUTHORIZED).entity(e.getMessage()).build()),
						Case($(),
								Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(e.getMessage()).build())
				));
	}

	/**
	 * The account is resolved first, so the quota and storage steps never run for a token that
	 * cannot be mapped to an account.
	 */
	private Try<BlobFile> uploadBlob(
			UploadBlobRequest uploadBlobRequest,
			Function<UploadBlobRequest, Try<UploadBlobRequest>> checkOverwrite
	) {
		return getAccount(uploadBlobRequest).flatMap(
				account -> uploadBlobForAccount(uploadBlobRequest, account, checkOverwrite)
		);
	}

	private Try<BlobFile> uploadBlobForAccount(
			UploadBlobRequest uploadBlobRequest,
			AccountInfo account,
			Function<UploadBlobRequest, Try<UploadBlobRequest>> checkOverwrite
	) {
		// Quota is checked before existence, and both before storing; the value u passed along is
		// ignored and the original request supplies the StoreInfo fields, with the size taken from
		// the Content-Length header rather than counted from the stream.
		return checkQuota(uploadBlobRequest).flatMap(checkOverwrite).flatMap(
				u -> blobStorage.store(
						new StoreInfo(
								uploadBlobRequest.blobIdentifier(),
								uploadBlobRequest.content(),
								uploadBlobRequest.fileSize(),
								account.accountId()
						)
				));
	}

	/**
	 * Fails with FileAlreadyExistsException when storage reports the blob present; a failure of
	 * exists itself propagates unchanged and ends up as 500.
	 */
	private Try<UploadBlobRequest> checkExists(UploadBlobRequest uploadBlobRequest) {
		return blobStorage.exists(uploadBlobRequest.blobIdentifier()).flatMap(
				exists -> Try.of(() -> {
					if (exists) {
						log.error(String.format(
								"Cannot overwrite existing blob %s using POST, " + "use PUT instead",
								uploadBlobRequest.blobIdentifier()));
						throw new FileAlreadyExistsException(
								"File already exists");
					}
					return uploadBlobRequest;
				}));
	}

	/**
	 * Overwrite policy for PUT: passes the request through without looking at storage.
	 */
	private Try<UploadBlobRequest> doNotCheckExists(UploadBlobRequest uploadBlobRequest) {
		return Try.success(uploadBlobRequest);
	}

	private Try<AccountInfo> getAccount(UploadBlobRequest uploadBlobRequest) {
		return Try.of(() -> accountRepository.getAccountInfoFrom(uploadBlobRequest.userToken()));
	}

	/**
	 * Only FILES blobs are quota-checked; other types pass straight through. The upload is refused
	 * when used plus the declared size exceeds the limit, e.g. used 900 and limit 1000 accept a
	 * size of 100, since 1000 is not greater than 1000, but refuse 101.
	 */
	private Try<UploadBlobRequest> checkQuota(UploadBlobRequest uploadBlobRequest) {
		long fileSize = uploadBlobRequest.fileSize();
		if (uploadBlobRequest.blobType() == BlobType.FILES) {
			log.info("Checking quota for file upload: " + uploadBlobRequest.blobIdentifier());
			return getAccountQuota(uploadBlobRequest.userToken()).flatMap(quota -> {
				if (quota.used() + fileSize > quota.limit()) {
					log.warn(
							"Quota exceeded for file upload: " + uploadBlobRequest.blobIdentifier());
					return Try.failure(new QuotaExceededException("Quota exceeded"));
				}
				return Try.success(uploadBlobRequest);
			});
		}
		return Try.success(uploadBlobRequest);
	}

	/**
	 * Wraps the quota service call so any exception it throws becomes a failed Try and reaches the
	 * endpoint's status mapping.
	 */
	private Try<GetAccountQuotaResponse> getAccountQuota(UserToken token) {
		return Try.of(() -> quotaService.getAccountQuota(token));
	}
}
