// Stand-in for the MoEngage marketing SDK (not served by the registry; the service is not rebuilt): only the members this app calls.
package com.moengage.core;

/** The data centre that an app's account lives in. */
public enum DataCenter {
    DATA_CENTER_3
}
