/*
 * Abstract generic subclass of Base that declares no members of its own.
 */
package app.base;

import core.Base;

public abstract class TypedBase<T> extends Base<T> {
}
