package app.sdk.wiring;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import one.upswing.sdk.ui.UpswingActivity;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * On a refresh event, re-applies the theme and handles the activity's intent again.
 */
public final class ConfigurationRefresher implements FlowCollector {
    public final UpswingActivity activity;

    /**
     * The first argument is accepted but not kept.
     */
    public ConfigurationRefresher(CoroutineScope h_2, UpswingActivity upswingActivity) {
        this.activity = upswingActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        UiEvent uiEvent = (UiEvent) obj;
        // Idle events are ignored. Any other non-refresh event also does nothing.
        if (uiEvent instanceof IdleUiEvent) {
            return Unit.INSTANCE;
        }
        if (uiEvent instanceof RefreshUiEvent) {
            // The theme is reapplied from the current configuration before the existing intent is
            // handled again.
            this.activity.applyTheme(this.activity.getResources().getConfiguration());
            UpswingActivity upswingActivity = this.activity;
            upswingActivity.handleDeeplinkIntent(upswingActivity.getIntent());
        }
        return Unit.INSTANCE;
    }
}
