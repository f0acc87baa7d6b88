package com.jalretia.license.model;

/**
 * Enumeration containing all the available features specifiable in a Jalretia license.
 * Each feature has a code that uniquely identifies it.
 */
@SuppressWarnings("SpellCheckingInspection")
public enum FeatureId {
  STORAGES_CONN_BASIC("storages_conn_basic"),
  ACTIVESYNC_BASIC("activesync_basic"),
  ACTIVESYNC_SHARED_FOLDER("activesync_shared_folder"),
  HA_BASIC("ha_basic"),
  APPMAIL_BASIC("appmail_basic"),
  FILES_BASIC("files_basic"),
  BACKUP_REALTIME("backup_realtime"),
  STORAGES_BASIC("storages_basic"),
  AUTH_2FA("auth_2fa"),
  BACKUP_EXT_VOLUME("backup_ext_volume"),
  CHATS_RECORDING("chats_recording"),
  STORAGES_HSM("storages_hsm"),
  APPMAIL_ADVANCED("appmail_advanced"),
  CHATS_BASIC("chats_basic"),
  ADMINS_BASIC("admins_basic"),
  WSC_BASIC("wsc_basic"),
  FILES_DOCS_BALANCING("files_docs_balancing"),
  STORAGES_CENTRALIZED("storages_centralized"),
  STORAGES_CONN_SPROXYD("storages_conn_sproxyd"),
  BACKUP_BASIC("backup_basic"),
  CHATS_ROOMS("chats_rooms"),
  AUTH_SAML("auth_saml"),
  BACKUP_IMPORT_EXTERNAL("backup_import_external");


  private final String code;

  /**
   * Codes must stay unique; fromCode returns the first constant whose code matches.
   */
  FeatureId(String code) {
    this.code = code;
  }

  public String getCode() {
    return code;
  }

  /**
   * Retrieves the correct enum item from a string code.
   *
   * @param code the value for which the feature needs to be found.
   * @return the right {@link FeatureId} or null if the code cannot be found in the enumeration.
   */
  public static FeatureId fromCode(final String code) {
    for (FeatureId feature : values()) {
      if (feature.getCode().equals(code)) {
        return feature;
      }
    }
    return null;
  }

}
