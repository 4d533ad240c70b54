package app.di

import android.app.Application
import app.api2.ApiManager
import app.callback2.JoinViewModel
import app.text.style.SpanStyleFields

/**
 * variant 0 builds JoinViewModel from the scope; every other value saves a SpanStyleFields style instead.
 */
class MultiFactoryB(@JvmField val variant: Int) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(first: Any?, second: Any?): Any? =
        when (variant) {
            0 -> {
                val scope = first as org.koin.core.scope.Scope
                // The cast only checks the argument's type; the value itself is not read.
                second as org.koin.core.parameter.ParametersHolder
                JoinViewModel(
                    scope.get<Application>(Application::class, null) as Application,
                    scope.get<ApiManager>(ApiManager::class, null) as ApiManager
                )
            }
            else -> {
                // Any non-zero variant takes this branch, so the arguments must be a SaverScope and a
                // SpanStyleFields or the casts throw.
                val saverScope = first as androidx.compose.runtime.saveable.SaverScope
                val style = second as SpanStyleFields
                // Saves each style attribute in a fixed order; slot 5 is always -1
                arrayListOf(
                    i3.TextSavers.a(e2.n0_2(style.a.b()), i3.TextSavers.p, saverScope),
                    i3.TextSavers.a(u3.BoxedTextUnit(style.b), i3.TextSavers.v, saverScope),
                    i3.TextSavers.a(style.c, i3.TextSavers.m, saverScope),
                    i3.TextSavers.a(style.d, i3.TextSavers.t, saverScope),
                    i3.TextSavers.a(style.e, i3.TextSavers.u, saverScope),
                    -1,
                    style.g,
                    i3.TextSavers.a(u3.BoxedTextUnit(style.h), i3.TextSavers.v, saverScope),
                    i3.TextSavers.a(style.i, i3.TextSavers.n, saverScope),
                    i3.TextSavers.a(style.j, i3.TextSavers.k, saverScope),
                    i3.TextSavers.a(style.k, i3.TextSavers.y, saverScope),
                    i3.TextSavers.a(e2.n0_2(style.l), i3.TextSavers.p, saverScope),
                    i3.TextSavers.a(style.m, i3.TextSavers.j, saverScope),
                    i3.TextSavers.a(style.n, i3.TextSavers.o, saverScope)
                )
            }
        }
}
