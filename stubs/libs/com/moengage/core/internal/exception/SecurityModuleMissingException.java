// Stand-in for the MoEngage marketing SDK (not served by the registry; the service is not rebuilt): only the members this app calls.
package com.moengage.core.internal.exception;

public class SecurityModuleMissingException extends Exception {
}
