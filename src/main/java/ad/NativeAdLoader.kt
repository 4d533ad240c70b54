/*
 * Declares a native ad loader whose Builder reuses the shared self-typed AdBuilder.
 */
package ad

import android.content.Context

internal class NativeAdLoader(config: MediatorConfig) : AdLoader(config) {
    class Builder(context: Context, adParam: AdParam) :
        AdBuilder<Builder>(context, adParam)
}
