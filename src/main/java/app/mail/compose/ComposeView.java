/*
 * Callbacks a mail compose screen receives: results of loading, saving and auto-saving drafts, the
 * signature, attachment upload progress and failures, attachment lists, compose and forward
 * settings, captcha prompts, and contact or directory suggestions. The interface declares them
 * only, and no call order is imposed here.
 */
package app.mail.compose;

import com.jallenor.entmail.and.data.database.table.ComposeMailConfigData;
import com.jallenor.entmail.and.data.database.table.RalbeNixDetailData;
import com.jallenor.entmail.and.data.database.table.ShowButtonData;
import app.model.FileItemState;

import com.jallenor.entmail.and.data.network.response.createFile.forward.ForwardMailConfigResponse;
import com.jallenor.entmail.and.data.network.response.writeMail.NewMailInfo;
import com.jallenor.entmail.and.data.network.response.writeMailDraft.WriteMailDraftResponse;

import java.util.List;
import java.util.Map;

public interface ComposeView {
    void dismiss();

    void loadDraftAttachments();

    /**
     * isLoaded tells whether the server returned the draft's details; the draft response comes with
     * it, or null when the request failed.
     */
    void onDraftLoaded(boolean isLoaded, WriteMailDraftResponse draftResponse);

    void onDraftSaveResult(boolean success, String message);

    void showSignature(String signature);

    void setUploadProgress(int value);

    void onAutoSaveResult(boolean saved);

    void onSearchError(String error);

    /**
     * Attachments arrive twice, as a list and as a map keyed by name, so the screen can keep order
     * and look an attachment up by name.
     */
    void showMailAttachments(List attachments, Map attachmentsByName);

    void onLastRalbeNixDetail(RalbeNixDetailData detail);

    void showDirectorySuggestions(List suggestions);

    /**
     * Passes the state of the single attachment whose upload failed, so the screen can mark that
     * entry.
     */
    void onAttachmentUploadFailed(FileItemState attachment);

    void showComposeConfig(ComposeMailConfigData config);

    void showDraftLoading();

    /**
     * Receives a message text for the captcha prompt.
     */
    void showCaptcha(String message);

    void applyShowButtonData(ShowButtonData showButtonData);

    void showForwardConfig(ForwardMailConfigResponse config);

    void applyServerAttachments(Map serverAttachments);

    void showNewMailInfo(NewMailInfo newMailInfo);

    void showContactSuggestions(List suggestions);
}
