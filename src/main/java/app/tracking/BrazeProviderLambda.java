/*
 * Function0 that returns the result of m_2.s() each time it is invoked.
 */
package app.tracking;

import com.braze.managers.m_2;

import kotlin.jvm.functions.Function0;

public final class BrazeProviderLambda implements Function0 {
    @Override
    public final Object invoke() {
        return m_2.s();
    }
}
