/*
 * Contract for a screen that has a title, a subtitle and a ScreenListener, and is driven through
 * close, save and refresh.
 */
package app.debugger;

import events.ScreenListener;

public interface MailScreen {
    void close();

    void save();

    void setListener(ScreenListener listener);

    void setTitle(String title);

    String getTitle();

    String getSubtitle();

    void refresh();

    ScreenListener getListener();
}
