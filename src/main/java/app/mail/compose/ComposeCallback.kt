package app.mail.compose

/**
 * What ComposeMailPresenter.getSignature hands out; it has no members and the presenter always
 * hands out null.
 */
interface ComposeCallback
