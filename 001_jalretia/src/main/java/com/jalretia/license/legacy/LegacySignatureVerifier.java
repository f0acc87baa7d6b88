/*
 * Checks a two-line license text, where the first line is a hex RSA signature and the second is
 * the JSON it signs, then applies license rules to that JSON. readSignedText verifies the
 * SHA1withRSA signature with the configured public key and yields the JSON only on a match.
 * verifyTry then parses it, rejects it when the running version is below min_jalretia_version or
 * the vendor differs, and wraps it in SignedContent. Failures come back as a failed Try rather
 * than being thrown.
 */
package com.jalretia.license.legacy;

import com.jalretia.license.SignatureVerifier;

import io.vavr.control.Try;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;
import net.minidev.json.parser.ParseException;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang3.StringUtils;

public class LegacySignatureVerifier implements SignatureVerifier {
  /**
   * Running application version, compared against the license's min_jalretia_version.
   */
  private final Version version;
  private final RSAPublicKeySpec publicKeySpec;
  /**
   * Charset that turns the JSON line into the bytes being verified; it must match the charset the
   * signer used.
   */
  private final Charset encoding;

  LegacySignatureVerifier(Version version,
      RSAPublicKeySpec publicKeySpec,
      Charset encoding) {
    this.version = version;
    this.publicKeySpec = publicKeySpec;
    this.encoding = encoding;
  }

  /**
   * Defaults the charset to UTF-8.
   */
  public LegacySignatureVerifier(Version version,
      RSAPublicKeySpec publicKeySpec) {
    this(version, publicKeySpec, StandardCharsets.UTF_8);
  }

  @Override
  public Try<com.jalretia.license.SignedContent> verifyTry(String signedText) {
    return readSignedText(signedText)
        .flatMap(
            content -> {
              try {
                // A syntax error goes to the ParseException branch below and becomes
                // InvalidLicenseFormatException.
                final JSONObject json = (JSONObject) JSONValue.parseWithException(content);

                // Without this key no version check is made.
                if (json.containsKey("min_jalretia_version")) {
                  final Version minJalretiaVersion = Version
                      .parse(json.getAsString("min_jalretia_version"));
                  if (version.lessThan(minJalretiaVersion)) {
                    return Try.failure(
                        new InvalidVersionForLicenseException(
                            version.toString(),
                            minJalretiaVersion.toString()
                        )
                    );
                  }
                }
                // A missing vendor counts as jalretia, and the comparison ignores case, so
                // "Jalretia" passes.
                final String vendor = json.getOrDefault("vendor", "jalretia")
                    .toString();
                if (!vendor.equalsIgnoreCase("jalretia")) {
                  return Try
                      .failure(new InvalidVendorInLicenseException("Invalid vendor: " + vendor));
                }
                // Only JSON that passed the signature, version and vendor checks reaches this
                // point.
                return Try.success(new SignedContent(content));
              } catch (ParseException e) {
                return Try.failure(new InvalidLicenseFormatException(e));
              }
            }
        );
  }

  private Try<String> readSignedText(String signedText) {
    return Try.of(() -> {
      // split drops trailing empty strings, so a final newline still gives two lines; a blank line
      // between them gives three and is rejected.
      final String[] lines = signedText.split("\n");
      if (lines.length != 2) {
        throw new InvalidVendorInLicenseException("Format");
      }
      // chomp strips a trailing carriage return, so CRLF text such as "sig\r\njson\r\n" still
      // yields "sig" and "json".
      final String signatureText = StringUtils.chomp(lines[0]);
      final String json = StringUtils.chomp(lines[1]);
      try {
        // A fresh Signature per call, because a Signature object keeps update state between calls.
        final Signature signature = buildSignature();
        signature.update(json.getBytes(encoding));
        // decodeHex turns the first line into raw signature bytes; odd length or non-hex
        // characters raise DecoderException, handled below.
        if (signature.verify(Hex.decodeHex(signatureText))) {
          return json;
        } else {
          throw new InvalidVendorInLicenseException("Signature");
        }
      } catch (SignatureException | DecoderException e) {
        throw new InvalidLicenseSignatureException(e);
      } catch (NoSuchAlgorithmException | InvalidKeySpecException | InvalidKeyException e) {
        throw new UnableToVerifyLicenseException(e);
      }
    });
  }

  private Signature buildSignature()
      throws NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException {
    // The public key is rebuilt from the modulus and exponent spec on every verification.
    KeyFactory rsa = KeyFactory.getInstance("RSA");
    PublicKey publickey = rsa.generatePublic(publicKeySpec);
    Signature instance = Signature.getInstance("SHA1withRSA");
    instance.initVerify(publickey);
    return instance;
  }

}
