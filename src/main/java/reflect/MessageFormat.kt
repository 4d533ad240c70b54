/*
 * Holds two string helpers. One builds a method's name followed by its parameter and return type
 * descriptors. The other fills '%s' placeholders in a template with arguments, turning each
 * argument into a string first and catching any Exception thrown by an argument's toString.
 */
package reflect

import java.lang.reflect.Method
import java.util.logging.Level
import java.util.logging.Logger

import signature.jvmDescriptor

fun Method.methodSignature(): String {
    // Parameter descriptors are joined with no separator inside parentheses; the return descriptor
    // then follows the name and list.
    val arguments = parameterTypes.joinToString("", "(", ")") { jvmDescriptor(it) }
    val returnType = jvmDescriptor(returnType)
    return name + arguments + returnType
}

fun lenientFormat(template: String, vararg args: Any?): String {
    // The vararg array is reused and overwritten in place with the string forms.
    @Suppress("UNCHECKED_CAST")
    val args = args as Array<Any?>

    // Convert the given args to strings, if needed.
    for (i in args.indices) {
        args[i] = lenientToString(args[i])
    }

    // Start substituting the arguments into the '%s' placeholders.
    var templateStart = 0
    var i = 0
    // The capacity guesses 16 characters per argument beyond the template length.
    val builder = StringBuilder(template.length + 16 * args.size)
    // Placeholders are filled in order; once they run out, the loop stops and the rest of the
    // template is copied verbatim, so 'a %s b %s' with the single argument 1 yields 'a 1 b %s'.
    while (i < args.size) {
        var placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(args[i++])
        templateStart = placeholderStart + 2
    }
    builder.append(template, templateStart, template.length)

    // if we run out of placeholders, append the extra args in square braces
    if (i < args.size) {
        builder.append(" [")
        builder.append(args[i++])
        while (i < args.size) {
            builder.append(", ")
            builder.append(args[i++])
        }
        builder.append(']')
    }
    return builder.toString()
}

private fun lenientToString(o: Any?): String {
    return try {
        // A null argument becomes "null" here, since Kotlin's toString on a nullable value does
        // not throw.
        o.toString()
    } catch (e: Exception) {
        // o is non-null in this branch, because only a real toString call can throw.
        val objectToString =
            (o!!.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(o)))
        val logger = Logger.getLogger("com.google.common.base.Strings")
        val level = Level.WARNING
        // The failure is logged as a warning, and the result names the class, identity hash and
        // exception class instead of the value.
        logger.log(
            level,
            "Exception during lenientFormat for $objectToString", e
        )
        "<" + objectToString + " threw " + e.javaClass.name + ">"
    }
}
