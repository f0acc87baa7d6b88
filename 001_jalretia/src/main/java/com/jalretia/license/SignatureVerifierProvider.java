/*
 * Builds SignatureVerifier instances. One kind is a JWS verifier made from an RSA key pair; the
 * other is a legacy verifier made from a version and a public key spec. getDefault lazily creates
 * one shared provider, guarded by a static lock.
 */
package com.jalretia.license;

import com.nimbusds.jose.jwk.JWK;
import com.nimbusds.jose.jwk.KeyUse;
import com.nimbusds.jose.jwk.RSAKey;
import com.jalretia.license.jws.SignatureVerifierRSA_PKCS1_SHA_512;
import com.jalretia.license.legacy.LegacySignatureVerifier;
import com.jalretia.license.legacy.Version;
import com.jalretia.license.util.UUIDGenerator;

import java.security.KeyPair;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SignatureVerifierProvider {

  private static final Lock creationLock = new ReentrantLock();
  private static SignatureVerifierProvider defaultLazyProvider = null;
  private final UUIDGenerator uuidGenerator;

  /**
   * Package-private so code in this package can supply its own UUIDGenerator.
   */
  SignatureVerifierProvider(
      final UUIDGenerator uuidGenerator) {
    this.uuidGenerator = uuidGenerator;
  }

  public static SignatureVerifierProvider getDefault() {
    if(defaultLazyProvider == null) {
      try {
        creationLock.lock();
        // Checked again under the lock so threads that waited on it reuse the instance the first
        // thread created.
        if(defaultLazyProvider == null) {
          defaultLazyProvider = new SignatureVerifierProvider(
              new UUIDGenerator());
        }
      } finally {
        creationLock.unlock();
      }
    }
    return defaultLazyProvider;
  }

  public SignatureVerifier getJWSSHA512Verifier(
      final KeyPair decKeyPair) {
    // The key pair must hold RSA keys, or the casts throw ClassCastException. Each call tags the
    // key with a fresh UUID as key ID.
    final JWK importedEncKey = new RSAKey.Builder(
        (RSAPublicKey) decKeyPair.getPublic())
        .privateKey((RSAPrivateKey) decKeyPair.getPrivate())
        .keyUse(KeyUse.ENCRYPTION)
        .keyID(uuidGenerator.generateAsString())
        .build();
    return new SignatureVerifierRSA_PKCS1_SHA_512(importedEncKey.toRSAKey());
  }

  public SignatureVerifier getLegacyVerifier(final Version version,
      final RSAPublicKeySpec publicKeySpec) {
    return new LegacySignatureVerifier(version, publicKeySpec);
  }
}
