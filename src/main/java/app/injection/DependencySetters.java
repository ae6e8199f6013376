/*
 * Static setters, each writing one presenter (navigation, inbox or read-mail) straight into a
 * ReadMailFragment field with no checks, so a null value is stored as given.
 */
package app.injection;

import app.mail.InboxPresenter;

import app.ralbenix.NavigationPresenter;

import readmail.ReadMailPresenter;

public abstract class DependencySetters {
    public static void injectNavigationPresenter(ReadMailFragment receiver, NavigationPresenter value) {
        receiver.navigationPresenter = value;
    }

    public static void injectInboxPresenter(ReadMailFragment receiver, InboxPresenter value) {
        receiver.inboxPresenter = value;
    }

    public static void injectPresenter(ReadMailFragment receiver, ReadMailPresenter value) {
        receiver.presenter = value;
    }
}
