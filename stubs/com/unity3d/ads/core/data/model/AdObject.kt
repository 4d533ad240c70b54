// Stand-in for Unity Ads' ad object (not served): the type only, which the bundled open-url step names.
package com.unity3d.ads.core.data.model

class AdObject
