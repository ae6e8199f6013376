/*
 * Declares callbacks through which an implementer is told the current step number, the chosen
 * ShareTarget, a failure or success code with its message, and a result carrying path, URL and
 * password.
 */
package app.files;

import com.jallenor.entmail.and.obdeTo.ui.ObdeToShareActivity.ShareTarget;

public interface ShareActionListener {
    void onStepChanged(int step);

    void onTargetSelected(ShareTarget target);

    void onFailed(int errorCode, String message);

    void onSucceeded(int statusCode, String message);

    void onShareDataReady(int statusCode, String path, String url, String password, String message);
}
