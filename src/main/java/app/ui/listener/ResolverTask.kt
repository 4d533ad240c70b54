/*
 * A zero-argument function object whose work depends on kind. Kind 0 handles a click through a job
 * card binding, and any other kind works on a LazyJavaAnnotationDescriptor target. Callers must
 * pair kind with a target of the matching type, since target is cast without a check inside
 * invoke.
 */
package app.ui.listener

import app.ui.binding.JobCardItemBinding

import app.ui.menu.o_2

import e20.JavaToKotlinClassMapper

import e30.ClassId

import app.descriptors.FindClassInModuleKt

import x30.ErrorTypeKind
import x30.ErrorUtils

class ResolverTask(
    private val target: Any,
    private val kind: Int,
) : () -> Any {
    // Function0<R>.invoke(): R
    override fun invoke(): Any {
        // Kind 0 yields a Boolean. Any other kind casts target to s20.LazyJavaAnnotationDescriptor, so a target of the
        // wrong type throws ClassCastException.
        return when (this.kind) {
          0 -> {
              val holder = this.target as JobCardItemBinding
              // Returns true only when listenerItem and priceModel are both non-null and the click
              // was forwarded. If either is null, the let chain yields null and the elvis turns it
              // into false.
              holder.listenerItem?.let { listener ->
                  holder.priceModel?.let { viewModel ->
                      listener.onRoomClick(viewModel.id)
                      true
                  }
              } ?: false

          }
            else -> {
                val entry = this.target as s20.LazyJavaAnnotationDescriptor
                val depContainer = entry.c()
                val diagnostic = entry.b
                val context = entry.a
                // When c() returns null, the only call is ErrorUtils.c with the diagnostic's text.
                if (depContainer == null) {
                    ErrorUtils.c(ErrorTypeKind.NOT_FOUND_FQNAME_FOR_JAVA_ANNOTATION, diagnostic.toString())
                } else {
                    val componentContainerComponent = context.a
                    val ktScopeModel = componentContainerComponent.o
                    // The three lookups run in order, each only when the one before returned null.
                    // m() is called on the first non-null result, and that becomes the return
                    // value.
                    val classId = depContainer
                    (JavaToKotlinClassMapper.b(classId, ktScopeModel.j())
                        ?: componentContainerComponent.k.a(diagnostic.n())
                        ?: FindClassInModuleKt.c(
                            ktScopeModel,
                            classId.e().let { parent ->
                                ClassId(parent, o_2.a(parent, "parent(...)", classId, "shortName(...)"))
                            },
                            componentContainerComponent.d.c().l
                        )).m()
                }
            }
        }
    }
}
