/*
 * Mutable holder for a title, subtitle and footer text.
 */
package app.model

class LabelState {
    var title: String = ""
    var subtitle: String = ""
    var footer: String = ""
}
