/*
 * Wraps an ImageSource receiver in JavaTypeAttributes. A non-null excludedTypes becomes a
 * one-element set, and null stays null.
 */
package requestfactory

import imagesource.ImageSource
import javatype.JavaTypeAttributes
import typeexclusion.ExcludedTypes

fun ImageSource.create(
    isRaw: Boolean = false,
    isForAnnotationParameter: Boolean = false,
    excludedTypes: ExcludedTypes? = null,
): JavaTypeAttributes =
    JavaTypeAttributes(
        type = this,
        isForAnnotationParameter = isForAnnotationParameter,
        isForAnnotationParameterWithDefaultValue = isRaw,
        excludedTypeConstructors = excludedTypes?.let { setOf(it) },
    )
