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
                d10.w_2.d(
                    i3.r1_2.a(e2.n0_2(style.a.b()), i3.r1_2.p, saverScope),
                    i3.r1_2.a(u3.s_2(style.b), i3.r1_2.v, saverScope),
                    i3.r1_2.a(style.c, i3.r1_2.m, saverScope),
                    i3.r1_2.a(style.d, i3.r1_2.t, saverScope),
                    i3.r1_2.a(style.e, i3.r1_2.u, saverScope),
                    -1,
                    style.g,
                    i3.r1_2.a(u3.s_2(style.h), i3.r1_2.v, saverScope),
                    i3.r1_2.a(style.i, i3.r1_2.n, saverScope),
                    i3.r1_2.a(style.j, i3.r1_2.k, saverScope),
                    i3.r1_2.a(style.k, i3.r1_2.y, saverScope),
                    i3.r1_2.a(e2.n0_2(style.l), i3.r1_2.p, saverScope),
                    i3.r1_2.a(style.m, i3.r1_2.j, saverScope),
                    i3.r1_2.a(style.n, i3.r1_2.o, saverScope)
                )
            }
        }
}
