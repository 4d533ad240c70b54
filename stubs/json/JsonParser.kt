// Stand-in for the JSON parser type of the Naver ad SDK core (not served by any registry): the
// bundled response models declare their parsers as JsonParser objects, each with its own parse
// method, and call nothing through the type itself.
package json

interface JsonParser<T>
