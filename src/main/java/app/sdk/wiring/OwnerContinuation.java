/*
 * Holds the state of a suspended fetchRemoteConfig call on the view model: the resume result and
 * the step label, so the call can continue where it stopped.
 */
package app.sdk.wiring;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public int label;
    public SdkRemoteConfigViewModel previous;
    public Object result;
    public final SdkRemoteConfigViewModel owner;

    public OwnerContinuation(SdkRemoteConfigViewModel sdkRemoteConfigViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sdkRemoteConfigViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on the label before fetchRemoteConfig is re-entered, and the lower
        // bits keep the saved step.
        this.label |= Integer.MIN_VALUE;
        // Resumes the owner's fetchRemoteConfig with this state as its continuation.
        return this.owner.fetchRemoteConfig(this);
    }
}
