/*
 * Holds eight prebuilt composable lambdas, each of which emits one fixed Text or Icon call.
 * Because they are vals of an object, each is created once, and every read returns that same
 * instance. Every lambda runs the same steps in the same order: it tests the changed flags and the
 * composer's skipping state, opens a trace event if tracing is on, emits its content, and then
 * closes the trace event. Six of them take only a Composer and an Int, and the two button bodies
 * also receive a RowScope, which they ignore.
 */
package app.ixvomex.compose

import graphics.ColorValue
import iconvectors.SaveIconKt
import icons.IconStyles
import lambdas.ComposableLambdaKt
import layout.RowScope
import material.IconKt
import material.TextKt
import runtime.Composer
import runtime.ComposerKt

/** Shared composable lambdas used by the share mailbox configuration screen. */
internal object IxvoMexComposables {

    /**
     * Title text lambda. The first argument to composableLambdaInstance is its key, and the same
     * number is reused as the trace key. The body skips when (changed and 11) == 2 and the
     * composer is skipping. For changed = 2 the mask gives 2, so a skipping composer jumps past
     * the body. For changed = 3 the mask gives 3, and the text is emitted again.
     */
    val `shareMailboxTitle-802344015`: (Composer, Int) -> Unit =
        ComposableLambdaKt.composableLambdaInstance(
            -802344015,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                // Skipping jumps to the group end instead of just returning, which leaves the
                // composer positioned after this lambda's content.
                composer.skipToGroupEnd()
            } else {
                // The start event is recorded only when a trace is already in progress, and the
                // string is only the label reported to that trace.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -802344015,
                        changed,
                        -1,
                        "com.jallenor.entmail.and.jetpack_compose.ui.sharedMail.ComposableSingletons\$IxvoMexConfigureActivityKt.lambda-1.<anonymous> (IxvoMexConfigureActivity.kt:71)",
                    )
                }
                // Only the string and the color vary between these label calls. The other
                // positional arguments stay at 0, 0L, null or false, and the three trailing
                // integers are passed to Text unchanged, together with the composer.
                TextKt.Text(
                    "Share mailbox",
                    null,
                    ColorValue.Companion.contentColor(),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    390,
                    0,
                    131066,
                )
                // This end event is guarded by the same check as the start, so start and end are
                // recorded as a pair while tracing stays on across the body.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
        }

    /**
     * This lambda emits an icon, not text: the save icon in the standard style, with the content
     * description Save and the content color.
     */
    val `saveButtonLabel-1895242719`: (Composer, Int) -> Unit =
        ComposableLambdaKt.composableLambdaInstance(
            1895242719,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        1895242719,
                        changed,
                        -1,
                        "com.jallenor.entmail.and.jetpack_compose.ui.sharedMail.ComposableSingletons\$IxvoMexConfigureActivityKt.lambda-2.<anonymous> (IxvoMexConfigureActivity.kt:73)",
                    )
                }
                // The content description is the only text attached to this icon, because the icon
                // shows no visible label.
                IconKt.Icon(
                    SaveIconKt.getSaveIcon(IconStyles.Standard.INSTANCE),
                    "Save",
                    null,
                    ColorValue.Companion.contentColor(),
                    composer,
                    3120,
                    4,
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
        }

    /**
     * Folder label. It uses the same skip test and the same trace pairing as the title, and
     * differs only in its key and its string.
     */
    val `folderLabel-975805834`: (Composer, Int) -> Unit =
        ComposableLambdaKt.composableLambdaInstance(
            -975805834,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -975805834,
                        changed,
                        -1,
                        "com.jallenor.entmail.and.jetpack_compose.ui.sharedMail.ComposableSingletons\$IxvoMexConfigureActivityKt.lambda-3.<anonymous> (IxvoMexConfigureActivity.kt:105)",
                    )
                }
                // Uses contentColor like the title, so the title and folder labels take their
                // color from the same source.
                TextKt.Text(
                    "Folder",
                    null,
                    ColorValue.Companion.contentColor(),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    390,
                    0,
                    131066,
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
        }

    /**
     * Search criteria label. Its key 2033927853 appears both in composableLambdaInstance and in
     * traceEventStart, and the two are kept equal.
     */
    val `searchCriteriaLabel2033927853`: (Composer, Int) -> Unit =
        ComposableLambdaKt.composableLambdaInstance(
            2033927853,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        2033927853,
                        changed,
                        -1,
                        "com.jallenor.entmail.and.jetpack_compose.ui.sharedMail.ComposableSingletons\$IxvoMexConfigureActivityKt.lambda-4.<anonymous> (IxvoMexConfigureActivity.kt:110)",
                    )
                }
                // Emits the fixed string Search Criteria in contentColor. It reads no state, so it
                // produces the same output on every run that is not skipped.
                TextKt.Text(
                    "Search Criteria",
                    null,
                    ColorValue.Companion.contentColor(),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    390,
                    0,
                    131066,
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
        }

    /**
     * Row-scoped body for the save button. Here the mask is 81 and the target is 16. For changed =
     * 16, 16 and 81 gives 16, so a skipping composer skips. For changed = 17 the result is 17, and
     * the text is emitted. The RowScope receiver is accepted but never used.
     */
    val `saveButton-1219620242`: (RowScope, Composer, Int) -> Unit =
        ComposableLambdaKt.composableLambdaInstance(
            -1219620242,
            false,
        ) { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 81) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -1219620242,
                        changed,
                        -1,
                        "com.jallenor.entmail.and.jetpack_compose.ui.sharedMail.ComposableSingletons\$IxvoMexConfigureActivityKt.lambda-5.<anonymous> (IxvoMexConfigureActivity.kt:142)",
                    )
                }
                // Unlike the labels, this call passes 0L as the color instead of a ColorValue
                // call. The integer after composer is 6 rather than 390, and the last is 131070
                // rather than 131066.
                TextKt.Text(
                    "Save",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    131070,
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
        }

    /**
     * Cancel button body. It has the same structure, mask and target as the save button body, with
     * its own key.
     */
    val `cancelButton-1942090947`: (RowScope, Composer, Int) -> Unit =
        ComposableLambdaKt.composableLambdaInstance(-1942090947, false) { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 81) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1942090947, changed, -1,
                        "com.jallenor.entmail.and.jetpack_compose.ui.sharedMail.ComposableSingletons\$IxvoMexConfigureActivityKt.lambda-6.<anonymous> (IxvoMexConfigureActivity.kt:147)",
                    )
                }
                // Matches the save button's Text call except for the string, including the 0L
                // color and the trailing 6, 0, 131070.
                TextKt.Text(
                    "Cancel",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    131070,
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
        }

    /**
     * Confirm Dialog ----------------------------------------------------------------------------------------------------------
     */
    val `saveChangesLabel1253137794`: (Composer, Int) -> Unit =
        ComposableLambdaKt.composableLambdaInstance(
            1253137794,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1253137794, changed, -1,
                        "com.jallenor.entmail.and.jetpack_compose.ui.sharedMail.ComposableSingletons\$IxvoMexConfigureActivityKt.lambda-7.<anonymous> (IxvoMexConfigureActivity.kt:134)",
                    )
                }
                // Dialog title text, colored with dialogTextColor. Both confirm dialog strings
                // share this color source instead of contentColor.
                TextKt.Text(
                    "Save Changes",
                    null,
                    ColorValue.Companion.dialogTextColor(),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    390,
                    0,
                    131066,
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
        }

    /**
     * Body message for the confirm dialog, paired with the title above it. The key -1531807677 is
     * shared by the lambda and its trace event.
     */
    val `saveConfirmMessage1531807677`: (Composer, Int) -> Unit =
        ComposableLambdaKt.composableLambdaInstance(
            -1531807677,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1531807677, changed, -1,
                        "com.jallenor.entmail.and.jetpack_compose.ui.sharedMail.ComposableSingletons\$IxvoMexConfigureActivityKt.lambda-8.<anonymous> (IxvoMexConfigureActivity.kt:135)",
                    )
                }
                // This lambda only displays the question. It takes no callback, reacts to no
                // input, and has no part in what happens after the user confirms.
                TextKt.Text(
                    "Are you sure you want to save these changes?",
                    null,
                    ColorValue.Companion.dialogTextColor(),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    390,
                    0,
                    131066,
                )
                if (ComposerKt.isTraceInProgress()) {
                    // Closes this lambda's trace event. Every lambda in this object ends with this
                    // same guarded call, placed after its content.
                    ComposerKt.traceEventEnd()
                }
            }
        }
}
