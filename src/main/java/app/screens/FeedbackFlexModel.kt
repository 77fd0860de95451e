/*
 * The enabled flag lies outside the constructor, so equality, hashCode and toString ignore it.
 */
package app.screens

data class FeedbackFlexModel(var name: String = "") {
    var enabled: Boolean = false
}
