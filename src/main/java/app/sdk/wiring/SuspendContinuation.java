/*
 * Continuation state for the repository's suspending fetchRemoteConfig. It saves the resume
 * result, sets the sign bit on the label, and calls fetchRemoteConfig again with itself so the
 * call resumes.
 */
package app.sdk.wiring;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RemoteConfigRepository owner;

    public SuspendContinuation(RemoteConfigRepository remoteConfigRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = remoteConfigRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchRemoteConfig(this);
    }
}
