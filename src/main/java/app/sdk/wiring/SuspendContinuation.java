package app.sdk.wiring;

public final class SuspendContinuation extends fg.d_2 {
    public int label;
    public Object result;
    public final RemoteConfigRepository owner;

    public SuspendContinuation(RemoteConfigRepository remoteConfigRepository, fg.d_2 continuation) {
        super(continuation);
        this.owner = remoteConfigRepository;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption. fetchRemoteConfig reruns with this
        // state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchRemoteConfig(this);
    }
}
