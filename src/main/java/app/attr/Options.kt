/*
 * Holds display settings for the about screen. It is Serializable, so it can be written with Java
 * serialization. A null field means the setting was left unset, and the non-null flags have fixed
 * defaults.
 */
package app.attr

import java.io.Serializable

class Options : Serializable {
    var showAuthors: Boolean? = null
    var showLicenseText: Boolean? = null
    var includeDevelopers: Boolean? = null
    var footerText: String? = null
    var titleColor: String? = null
    var backgroundColor: String? = null
    var linkColor: String? = null
    var aboutTitle: String? = null
    var showDescription: Boolean? = null
    var descriptionText: String? = null
    var showVersion: Boolean? = null
    var showLicenses: Boolean? = null
    var dialogTitle: String? = null
    var dialogMessage: String? = null
    var dismissLabel: String? = null
    /**
     * The defaults are true for every flag here except sortLicenses.
     */
    var showLicenseLinks: Boolean = true
    var showAboutLinks: Boolean = true
    var sortLicenses: Boolean = false
    var showDonate: Boolean = true
    var showHeader: Boolean = true
    var showFooter: Boolean = true
    var showVersionCode: Boolean = true
}
