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

/**
 * Callbacks a compose screen implements so the compose logic can drive it. List and Map are raw
 * types, so element types are not checked here.
 */
public interface ComposeView {
    void dismiss();

    void hideLoading();

    /**
     * isEditMode is passed through with the draft response so the view can tell the two save paths
     * apart.
     */
    void onDraftSaved(boolean isEditMode, WriteMailDraftResponse composeResponse);

    void onSendResult(boolean success, String message);

    void setBody(String body);

    void setUploadProgress(int value);

    void setSending(boolean showProgressIndicatorForReply);

    void setSubject(String title);

    void showAddresses(List all, Map contacts);

    void showAttachment(RalbeNixDetailData attachments);

    void showAttachments(List attachments);

    void showContacts(FileItemState key);

    void showDialog(ComposeMailConfigData config);

    void showDraftSaving();

    void showError(String message);

    void showFile(ShowButtonData callback);

    void showForwardConfig(ForwardMailConfigResponse config);

    void showHeaders(Map config);

    void showNewMailInfo(NewMailInfo message);

    void showRecipients(List all);
}
