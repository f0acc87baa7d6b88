package com.jalretia.license.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

/**
 * Built only through parseFrom; features is never null after a successful parse.
 */
public class License {

  private Map<FeatureId, Feature> features;


  /**
   * Parses License from JSON.
   *
   * @param jsonBody the string containing the JSON for a valid Jalretia license.
   * @return the object representing the license, parsed from the provided JSON.
   * @throws InvalidLicenseException it the string was parsed correctly as JSON but important
   *     information is missing, for example required entries or subgroups of entries are empty.
   * @throws LicenseParsingException in case the provided string is null, empty, or cannot be parsed
   *     into a JSON object.
   */
  public static License parseFrom(String jsonBody)
      throws InvalidLicenseException, LicenseParsingException {
    final JSONObject licenseContent = parseLicense(jsonBody);

    final License license = new License();
    license.features = parseFeatures(licenseContent);
    return license;
  }

  /**
   * Retrieves the feature defined and parsed from the license, using its own id as an index to
   * quickly find the needed spec.
   *
   * @param featureId the id of the feature to extract.
   * @return the feature or null if no feature with specified feature id was found.
   */
  public Feature feature(FeatureId featureId) {
    // Returns null both for absent features and for codes this version does not know.
    return this.features.get(featureId);
  }

  /**
   * Getter for all the features listed in the license. It might return an empty list if no feature
   * can be parsed since it is considered as an acceptable format by the parser.
   *
   * @return a list of features that were parsed from the license, ignoring unknown ones.
   */
  public List<Feature> allFeatures() {
    // Returns a copy, so callers cannot change the license's features.
    return new ArrayList<>(features.values());
  }


  private static Map<FeatureId, Feature> parseFeatures(final JSONObject json)
      throws InvalidLicenseException {
    final JSONArray features = (JSONArray) json.get("features");

    // A missing or empty array is rejected, but an array of only unknown features gives an empty
    // map.
    if (features == null || features.isEmpty()) {
      throw new InvalidLicenseException("No features found in the provided JSON.");
    }

    // A repeated known id makes toMap throw IllegalStateException, and a non-object element throws
    // ClassCastException.
    return features.stream()
        .map(obj -> parseFeatureIfKnown((JSONObject) obj))
        .filter(Optional::isPresent)
        .map(Optional::get)
        .collect(Collectors.toMap(Feature::getId, UnaryOperator.identity()));
  }

  private static Optional<Feature> parseFeatureIfKnown(final JSONObject json) {
    final FeatureId id = FeatureId.fromCode(json.getAsString("id"));
    return id != null
        ? Optional.of(parseFeature(id, json))
        : Optional.empty();
  }

  private static Feature parseFeature(final FeatureId id, final JSONObject json) {
    return new Feature(
        id,
        json.getAsNumber("quantity").intValue(),
        (Boolean) json.getOrDefault("enabled", false)
    );
  }

  private static JSONObject parseLicense(String body) throws LicenseParsingException {
    if (body == null || body.isEmpty()) {
      throw new LicenseParsingException("None or empty JSON string provided.");
    }
    final JSONObject json;
    try {
      // A non-object JSON value fails the cast, and that failure is caught below as a parsing
      // error.
      json = (JSONObject) JSONValue.parse(body);
    } catch (Exception e) {
      throw new LicenseParsingException("Failed to parse JSON string: " + e.getMessage());
    }
    // parse returns null for unparseable text, and that case carries no message.
    if (json == null) {
      throw new LicenseParsingException();
    }
    return json;
  }
}
