package app.sdk.wiring;

public final class OwnerContinuation extends fg.d_2 {
    public int label;
    public SdkRemoteConfigViewModel previous;
    public Object result;
    public final SdkRemoteConfigViewModel owner;

    public OwnerContinuation(SdkRemoteConfigViewModel sdkRemoteConfigViewModel, fg.d_2 continuation) {
        super(continuation);
        this.owner = sdkRemoteConfigViewModel;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // fetchRemoteConfig is static, so the owner is passed explicitly along with this state.
        return SdkRemoteConfigViewModel.fetchRemoteConfig(this.owner, this);
    }
}
