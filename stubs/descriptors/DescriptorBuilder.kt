// Short name for kotlinx.serialization's ClassSerialDescriptorBuilder (the builder that element()
// adds a descriptor's elements to).
package descriptors

typealias DescriptorBuilder = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
