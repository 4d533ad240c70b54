/*
 * Starts a scroll animation on the owner's coroutine scope with the two float arguments and
 * reports the request as handled.
 */
package app.callbacks;

import kotlin.jvm.functions.Function2;

import coroutines.CoroutineLauncher;

public final class StartAnimationAction implements Function2 {
    public final ScrollOwner owner;

    public StartAnimationAction(ScrollOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object velocity, Object time) {
        // The first argument becomes the value and the second the velocity given to
        // AnimateScrollBody.
        float value = ((Float) velocity).floatValue();
        float velocity2 = ((Float) time).floatValue();
        ScrollOwner controller = this.owner;
        CoroutineLauncher.launch(controller.coroutineScope(), null, new AnimateScrollBody(controller, value, velocity2, null), 3);
        // True on every call, whatever becomes of the launched animation.
        return true;
    }
}
