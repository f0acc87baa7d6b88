/*
 * Serves four GET endpoints under /preview that return generated previews or thumbnails of stored
 * images and PDFs as octet-stream bodies. Each method only passes values through: JAX-RS binds the
 * path and query parameters and fills declared defaults. The injected PreviewApiService then
 * builds the whole Response, so checks on values such as the area string happen there. Image and
 * PDF thumbnails take identical parameters and differ only in path and target service method. The
 * full image preview takes crop instead of shape, and the PDF preview takes page bounds and no
 * size.
 */
package com.jalretia.carbonio.chats.api;

import com.jalretia.carbonio.chats.model.ImageQualityEnumDto;
import com.jalretia.carbonio.chats.model.ImageShapeEnumDto;
import com.jalretia.carbonio.chats.model.ImageTypeEnumDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import jakarta.inject.Inject;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.io.InputStream;
import java.util.UUID;

/**
 * Class-level prefix; each method path is appended to it, e.g.
 * /preview/image/{fileId}/{area}/thumbnail.
 */
@Path("/preview")
@Api(description = "the preview API")

public class PreviewApi  {

  /**
   * Field-injected implementation that carries all behaviour; this resource keeps no other state.
   */
  @Inject  PreviewApiService service;

  @GET
  @Path("/image/{fileId}/{area}/")
  @Produces({ "application/octet-stream" })
  @ApiOperation(value = "Get image preview", notes = "Creates and returns a preview of the image fetched by id with the given size, quality and format - **fileId**: UUID of the image - **quality**: quality of the output image (the higher you go the slower the process) - **output_format**: format of the output image - **area**: width of the output image (>=0) x height of the output image (>=0), width x height => 100x200. The first is width, the latter height, the order is important! - **crop**: True will crop the picture starting from the borders. This option will lose information, leaving it False will scale and have borders to fill the requested size. ", response = InputStream.class, tags={ "Preview", })
  @ApiResponses(value = { 
    @ApiResponse(code = 200, message = "The preview of the requested file", response = InputStream.class),
    @ApiResponse(code = 400, message = "The request had wrong or missing parameters", response = Void.class),
    @ApiResponse(code = 404, message = "The requested resource was not found", response = Void.class) })
  public Response getImagePreview(@PathParam("fileId") UUID fileId, @PathParam("area") String area,@ApiParam("")  @QueryParam("quality") ImageQualityEnumDto quality,@ApiParam("")  @QueryParam("output_format") ImageTypeEnumDto outputFormat,@ApiParam(value = "", defaultValue="false" ) @DefaultValue("false") @QueryParam("crop") Boolean crop, @Context SecurityContext securityContext)
      throws NotFoundException {
    // crop is never null here because the false default applies whenever the query omits it.
    return service.getImagePreview(fileId,area,quality,outputFormat,crop,securityContext);
  }

  /**
   * The path differs from getImagePreview only by the trailing thumbnail segment, so the two URLs
   * resolve to separate methods. shape defaults to the literal Rectangular, which goes through the
   * same enum conversion as a client value.
   */
  @GET
  @Path("/image/{fileId}/{area}/thumbnail")
  @Produces({ "application/octet-stream" })
  @ApiOperation(value = "Get image thumbnail", notes = "Creates and returns a preview of the image fetched by id with the given size, quality and format - **fileId**: UUID of the image - **quality**: quality of the output image (the higher you go the slower the process) - **output_format**: format of the output image - **area**: width of the output image (>=0) x height of the output image (>=0), width x height => 100x200. The first is width, the latter height, the order is important! - **shape**: Rounded and Rectangular are currently supported. ", response = InputStream.class, tags={ "Preview", })
  @ApiResponses(value = { 
    @ApiResponse(code = 200, message = "The preview of the requested file", response = InputStream.class),
    @ApiResponse(code = 400, message = "The request had wrong or missing parameters", response = Void.class),
    @ApiResponse(code = 404, message = "The requested resource was not found", response = Void.class) })
  public Response getImageThumbnail(@PathParam("fileId") UUID fileId, @PathParam("area") String area,@ApiParam("")  @QueryParam("quality") ImageQualityEnumDto quality,@ApiParam("")  @QueryParam("output_format") ImageTypeEnumDto outputFormat,@ApiParam(value = "", defaultValue="Rectangular" ) @DefaultValue("Rectangular") @QueryParam("shape") ImageShapeEnumDto shape, @Context SecurityContext securityContext)
      throws NotFoundException {
    return service.getImageThumbnail(fileId,area,quality,outputFormat,shape,securityContext);
  }
  
  /**
   * No area segment, and neither page bound has a default, so omitted values reach the service as
   * null. Per the operation notes, first_page counts from 1 and last_page 0 means the last page,
   * so first_page=2&last_page=0 asks for page 2 through the end.
   */
  @GET
  @Path("/pdf/{fileId}/")
  @Produces({ "application/octet-stream" })
  @ApiOperation(value = "Get pdf preview", notes = "Creates and returns a preview of the pdf fetched by id, the pdf file will contain the first and last page given. With default values it will return a pdf with all the pages. - **fileId**: UUID of the pdf - **first_page**: integer value of first page to preview (n>=1) - **last_page**: integer value of last page to preview (0 = last of the original pdf) ", response = InputStream.class, tags={ "Preview", })
  @ApiResponses(value = { 
      @ApiResponse(code = 200, message = "The preview of the requested file", response = InputStream.class),
      @ApiResponse(code = 400, message = "The request had wrong or missing parameters", response = Void.class),
      @ApiResponse(code = 404, message = "The requested resource was not found", response = Void.class) })
  public Response getPdfPreview(@PathParam("fileId") UUID fileId,@ApiParam("")  @QueryParam("first_page") Integer firstPage,@ApiParam("")  @QueryParam("last_page") Integer lastPage, @Context SecurityContext securityContext)
      throws NotFoundException {
    return service.getPdfPreview(fileId,firstPage,lastPage,securityContext);
  }
  
  /**
   * Same parameter set and Rectangular default as getImageThumbnail; only the pdf path and the
   * service method differ.
   */
  @GET
  @Path("/pdf/{fileId}/{area}/thumbnail")
  @Produces({ "application/octet-stream" })
  @ApiOperation(value = "Get pdf thumbnail", notes = "Creates and returns a preview of the pdf fetched by id with the given size, quality and format - **fileId**: UUID of the pdf - **quality**: quality of the output image (the higher you go the slower the process) - **output_format**: format of the output image - **area**: width of the output image (>=0) x height of the output image (>=0), width x height => 100x200. The first is width, the latter height, the order is important! - **shape**: Rounded and Rectangular are currently supported. ", response = InputStream.class, tags={ "Preview", })
  @ApiResponses(value = { 
      @ApiResponse(code = 200, message = "The preview of the requested file", response = InputStream.class),
      @ApiResponse(code = 400, message = "The request had wrong or missing parameters", response = Void.class),
      @ApiResponse(code = 404, message = "The requested resource was not found", response = Void.class) })
  public Response getPdfThumbnail(@PathParam("fileId") UUID fileId, @PathParam("area") String area,@ApiParam("")  @QueryParam("quality") ImageQualityEnumDto quality,@ApiParam("")  @QueryParam("output_format") ImageTypeEnumDto outputFormat,@ApiParam(value = "", defaultValue="Rectangular" ) @DefaultValue("Rectangular") @QueryParam("shape") ImageShapeEnumDto shape, @Context SecurityContext securityContext)
      throws NotFoundException {
    return service.getPdfThumbnail(fileId,area,quality,outputFormat,shape,securityContext);
  }
}
