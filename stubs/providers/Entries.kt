// Stand-ins for kotlinx-serialization-json's JsonNull, JsonObject and JsonArray serializers' descriptors
// under the short names merged lambdas use (kotlinx-serialization-json is not on the class path):
// descriptors under the same serial names.
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package providers

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/**
 * These are CLASS descriptors with no elements, whereas kotlinx's JsonNull, JsonObject and
 * JsonArray descriptors have the kinds ENUM, MAP and LIST.
 */
object ProviderEntry : SerialDescriptor by buildClassSerialDescriptor("kotlinx.serialization.json.JsonNull")

object DefaultEntry : SerialDescriptor by buildClassSerialDescriptor("kotlinx.serialization.json.JsonObject")

object SecondaryEntry : SerialDescriptor by buildClassSerialDescriptor("kotlinx.serialization.json.JsonArray")
