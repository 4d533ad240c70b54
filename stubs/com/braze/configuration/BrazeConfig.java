// Stand-in for the Braze SDK's BrazeConfig (not served): the type only, which a merged lambda of the app casts to.
package com.braze.configuration;

public class BrazeConfig {
}
