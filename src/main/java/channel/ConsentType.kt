/*
 * Declaration order sets each ordinal; inserting an entry shifts the later ones.
 */
package channel

/** The kinds of consent the measurement keeps, in the order of their codes. */
enum class ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION,
}
