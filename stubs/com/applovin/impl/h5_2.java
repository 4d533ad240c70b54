// Stand-in for an internal of the AppLovin SDK under its short name (the SDK is not served here): a
// value the SDK's ad classes are handed.
package com.applovin.impl;

public class h5_2 {
}
