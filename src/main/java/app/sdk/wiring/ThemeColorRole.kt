package app.sdk.wiring

/** The colours of the partner theme that the SDK's native screens use. */
enum class ThemeColorRole { BTN_BG_COLOR, BTN_TEXT_COLOR, BACKGROUND, TEXT_COLOR }
