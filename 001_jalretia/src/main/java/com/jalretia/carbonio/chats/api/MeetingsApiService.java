/*
 * Declares the operations that a meetings endpoint hands off to. Each operation takes the
 * meeting's UUID where one applies, an optional request DTO and the caller's SecurityContext. Each
 * returns a finished JAX-RS Response, so the implementation decides both status and body. The
 * operations cover the meeting lifecycle, participation (join, leave, waiting queue, raised hand),
 * recording, and WebRTC negotiation through SDP payloads. Every method declares the package's
 * NotFoundException as its checked failure path.
 */
package com.jalretia.carbonio.chats.api;

import com.jalretia.carbonio.chats.model.AudioStreamSettingsDto;
import com.jalretia.carbonio.chats.model.HandStatusDto;
import com.jalretia.carbonio.chats.model.JoinSettingsDto;
import com.jalretia.carbonio.chats.model.MediaStreamSettingsDto;
import com.jalretia.carbonio.chats.model.NewMeetingDataDto;
import com.jalretia.carbonio.chats.model.QueuedUserUpdateDto;
import com.jalretia.carbonio.chats.model.RecordingFieldsDto;
import com.jalretia.carbonio.chats.model.SessionDescriptionProtocolDto;
import com.jalretia.carbonio.chats.model.SubscriptionUpdatesDto;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.util.UUID;

/**
 * No method takes a user id, so any per-caller rule in an implementation has to read the caller
 * from securityContext.
 */
public interface MeetingsApiService {
      /**
       * Receives an SDP payload for the meeting; offerRtcAudioStream is the other SDP-carrying
       * operation, so negotiation changes touch both.
       */
      public Response answerRtcMediaStream(UUID meetingId, SessionDescriptionProtocolDto sessionDescriptionProtocol, SecurityContext securityContext) throws NotFoundException;
      public Response createMeeting(NewMeetingDataDto newMeetingData, SecurityContext securityContext) throws NotFoundException;
      public Response deleteMeeting(UUID meetingId, SecurityContext securityContext) throws NotFoundException;
      public Response getMeeting(UUID meetingId, SecurityContext securityContext) throws NotFoundException;
      public Response getQueue(UUID meetingId, SecurityContext securityContext) throws NotFoundException;
      public Response joinMeeting(UUID meetingId, JoinSettingsDto joinSettings, SecurityContext securityContext) throws NotFoundException;
      public Response leaveMeeting(UUID meetingId, SecurityContext securityContext) throws NotFoundException;
      /**
       * The only operation with no meeting id, so which meetings it returns can depend on nothing
       * but securityContext.
       */
      public Response listMeeting(SecurityContext securityContext) throws NotFoundException;
      public Response offerRtcAudioStream(UUID meetingId, SessionDescriptionProtocolDto sessionDescriptionProtocol, SecurityContext securityContext) throws NotFoundException;
      public Response startMeeting(UUID meetingId, SecurityContext securityContext) throws NotFoundException;
      public Response startRecording(UUID meetingId, SecurityContext securityContext) throws NotFoundException;
      public Response stopMeeting(UUID meetingId, SecurityContext securityContext) throws NotFoundException;
      /**
       * Unlike startRecording, stopping takes a RecordingFieldsDto body, so the two are not
       * symmetric for callers.
       */
      public Response stopRecording(UUID meetingId, RecordingFieldsDto recordingFields, SecurityContext securityContext) throws NotFoundException;
      public Response updateAudioStream(UUID meetingId, AudioStreamSettingsDto audioStreamSettings, SecurityContext securityContext) throws NotFoundException;
      public Response updateHandStatus(UUID meetingId, HandStatusDto handStatus, SecurityContext securityContext) throws NotFoundException;
      public Response updateMediaStream(UUID meetingId, MediaStreamSettingsDto mediaStreamSettings, SecurityContext securityContext) throws NotFoundException;
      /**
       * The only method with two ids: queuedUserId names the waiting user being acted on inside
       * meetingId.
       */
      public Response updateQueuedUser(UUID meetingId, UUID queuedUserId, QueuedUserUpdateDto queuedUserUpdate, SecurityContext securityContext) throws NotFoundException;
      /**
       * Carries a batch of subscription changes in one DTO rather than one call per stream.
       */
      public Response updateSubscriptionsMediaStream(UUID meetingId, SubscriptionUpdatesDto subscriptionUpdates, SecurityContext securityContext) throws NotFoundException;
}
