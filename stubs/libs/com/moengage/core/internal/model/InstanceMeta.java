// Stand-in for the MoEngage marketing SDK (not served by the registry; the service is not rebuilt): only the members this app calls.
package com.moengage.core.internal.model;

/** Names one SDK instance. */
public final class InstanceMeta {
    private final String instanceId;

    public InstanceMeta(String instanceId) {
        this.instanceId = instanceId;
    }
}
