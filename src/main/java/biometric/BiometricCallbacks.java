/*
 * Adapts the platform BiometricPrompt and FingerprintManagerCompat authentication callbacks to one
 * AuthenticationListener fixed at construction. Each getter builds its callback on its first call
 * and returns that same instance afterwards. On success, each callback converts the result's
 * crypto object through CryptoConverter and wraps it, with an authentication-type number, in a
 * BiometricAuth.AuthResult. Errors and failures pass straight through to the listener.
 */
package biometric;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

class BiometricCallbacks {
   /**
    * Null until the first getAuthenticationCallback call, then cached and reused.
    */
   private BiometricPrompt.AuthenticationCallback authCallback;
   /**
    * Null until the first getFingerprintCallback call, then cached and reused.
    */
   private FingerprintManagerCompat.AuthenticationCallback fingerprintCallback;
   /**
    * Shared by both callbacks, so every event from either path reaches this one listener.
    */
   final AuthenticationListener listener;

   BiometricCallbacks(BiometricCallbacks.AuthenticationListener listener) {
      this.listener = listener;
   }

   BiometricPrompt.AuthenticationCallback getAuthenticationCallback() {
      if (this.authCallback == null) {
         this.authCallback = BiometricCallbacks.AuthenticationCallbackFactory.createAuthenticationCallback(
            this.listener
         );
      }

      return this.authCallback;
   }

   FingerprintManagerCompat.AuthenticationCallback getFingerprintCallback() {
      if (this.fingerprintCallback == null) {
         this.fingerprintCallback = new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errorMessage) {
               BiometricCallbacks.this.listener
                  .onError(errorCode, errorMessage);
            }

            @Override
            public void onAuthenticationFailed() {
               BiometricCallbacks.this.listener.onFailed();
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpMessage) {
               // Only the message is forwarded; helpCode is dropped.
               BiometricCallbacks.this.listener
                  .onHelp(helpMessage);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
               BiometricAuth.Crypto crypto;
               // A null result gives a null crypto, and onSucceeded is still called.
               if (result != null) {
                  crypto = CryptoConverter.fromFingerprintManager(result.getCryptoObject());
               } else {
                  crypto = null;
               }

               // This path always reports type 2, whatever the SDK level.
               BiometricCallbacks.this.listener
                  .onSucceeded(new BiometricAuth.AuthResult(crypto, 2));
            }
         };
      }

      return this.fingerprintCallback;
   }

   /**
    * Receiver for the events of both callback paths; onHelp is reached only from the fingerprint
    * callback.
    */
   abstract static class AuthenticationListener {
      abstract void onError(int errorCode, CharSequence errorMessage);

      abstract void onFailed();

      abstract void onHelp(CharSequence helpMessage);

      abstract void onSucceeded(BiometricAuth.AuthResult result);
   }

   /**
    * Builds the BiometricPrompt callback without touching instance state, so it forwards only to
    * the listener it is passed.
    */
   private abstract static class AuthenticationCallbackFactory {
      static BiometricPrompt.AuthenticationCallback createAuthenticationCallback(
         final BiometricCallbacks.AuthenticationListener listener
      ) {
         return new BiometricPrompt.AuthenticationCallback() {
            public void onAuthenticationError(int errorCode, CharSequence errorMessage) {
               listener.onError(errorCode, errorMessage);
            }

            public void onAuthenticationFailed() {
               listener.onFailed();
            }

            // Help events are not forwarded on this path.
            public void onAuthenticationHelp(int helpCode, CharSequence helpMessage) {
            }

            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
               BiometricAuth.Crypto crypto;
               if (result != null) {
                  crypto = CryptoConverter.fromBiometricPrompt(AuthenticationCallbackFactory.getCryptoObject(result));
               } else {
                  crypto = null;
               }

               // The authentication type is read from API 30 on; API 29 leaves it unknown (-1).
               int authenticationType;
               if (Build.VERSION.SDK_INT >= 30) {
                  if (result != null) {
                     authenticationType = AuthenticationTypeReader.getAuthenticationType(result);
                  } else {
                     authenticationType = -1;
                  }
               } else if (Build.VERSION.SDK_INT == 29) {
                  authenticationType = -1;
               } else {
                  // Below API 29 the type is fixed at 2, the same value the fingerprint path
                  // reports.
                  authenticationType = 2;
               }

               listener.onSucceeded(new BiometricAuth.AuthResult(crypto, authenticationType));
            }
         };
      }

      static BiometricPrompt.CryptoObject getCryptoObject(BiometricPrompt.AuthenticationResult result) {
         return result.getCryptoObject();
      }
   }

   /**
    * getAuthenticationType exists only from API 30, and this is called only under the SDK_INT >=
    * 30 check.
    */
   private abstract static class AuthenticationTypeReader {
      static int getAuthenticationType(BiometricPrompt.AuthenticationResult result) {
         return result.getAuthenticationType();
      }
   }
}
