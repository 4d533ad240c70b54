// Stand-ins for kotlinx-serialization-json's JsonPrimitive and JsonLiteral serializers' descriptors
// under the short names merged lambdas use (kotlinx-serialization-json is not on the class path):
// string descriptors under the same serial names.
package shared

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

class AdRequestOptions private constructor() {
    companion object {
        @JvmField
        val instance: SerialDescriptor = PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", PrimitiveKind.STRING)
    }
}

class ScopeHolder private constructor() {
    companion object {
        @JvmField
        val instance: SerialDescriptor = PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
    }
}
