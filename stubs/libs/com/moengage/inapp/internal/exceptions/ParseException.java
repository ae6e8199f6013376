// Stand-in for the MoEngage marketing SDK (not served by the registry; the service is not rebuilt): only the members this app calls.
package com.moengage.inapp.internal.exceptions;

public class ParseException extends Exception {
}
