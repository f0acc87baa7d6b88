/*
 * Contract behind PreviewApi with one method per preview endpoint. Each method gets the request
 * values unchanged, including the unparsed area string and possibly null optional values, and
 * returns a ready-built Response.
 */
package com.jalretia.carbonio.chats.api;

import com.jalretia.carbonio.chats.model.ImageQualityEnumDto;
import com.jalretia.carbonio.chats.model.ImageShapeEnumDto;
import com.jalretia.carbonio.chats.model.ImageTypeEnumDto;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.util.UUID;

public interface PreviewApiService {
      public Response getImagePreview(UUID fileId,String area,ImageQualityEnumDto quality,ImageTypeEnumDto outputFormat,Boolean crop, SecurityContext securityContext) throws NotFoundException;
      public Response getImageThumbnail(UUID fileId,String area,ImageQualityEnumDto quality,ImageTypeEnumDto outputFormat,ImageShapeEnumDto shape, SecurityContext securityContext) throws NotFoundException;
      /**
       * firstPage and lastPage are null when omitted, since the resource declares no default for
       * them.
       */
      public Response getPdfPreview(UUID fileId,Integer firstPage,Integer lastPage, SecurityContext securityContext) throws NotFoundException;
      public Response getPdfThumbnail(UUID fileId,String area,ImageQualityEnumDto quality,ImageTypeEnumDto outputFormat,ImageShapeEnumDto shape, SecurityContext securityContext) throws NotFoundException;
}
