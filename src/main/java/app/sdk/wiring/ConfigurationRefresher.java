/*
 * Collects UI events for the activity and ignores idle events. A refresh event re-applies the
 * theme from the current resources configuration, then processes the activity's current intent
 * again as a deep link.
 */
package app.sdk.wiring;

import Bg.f_2;

import kotlin.coroutines.Continuation;

import one.upswing.sdk.ui.UpswingActivity;

/**
 * On a refresh event, re-applies the theme and handles the activity's intent again.
 */
public final class ConfigurationRefresher implements f_2 {
    public final UpswingActivity activity;

    /**
     * The first constructor argument is not kept.
     */
    public ConfigurationRefresher(yg.H_2 h_2, UpswingActivity upswingActivity) {
        this.activity = upswingActivity;
    }

    @Override
    public final Object b(Object obj, Continuation continuation) {
        UiEvent uiEvent = (UiEvent) obj;
        if (uiEvent instanceof IdleUiEvent) {
            return Zf.F_2.a;
        }
        if (uiEvent instanceof RefreshUiEvent) {
            this.activity.applyTheme(this.activity.getResources().getConfiguration());
            UpswingActivity upswingActivity = this.activity;
            upswingActivity.handleDeeplinkIntent(upswingActivity.getIntent());
        }
        return Zf.F_2.a;
    }
}
