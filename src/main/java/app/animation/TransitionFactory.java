/*
 * Builds up to three transition animations from optional factories that share one scope provider
 * and one exit spec. init creates the enter and exit data only when their factories are present.
 * It then asks the scope and the exit spec for data, in an order picked by the wrapped state.
 * Last, it builds the pop-exit animation with the default spec. Each absent factory leaves a null
 * slot in the returned TransitionAnimations.
 */
package app.animation;

import animation2.BooleanState;

public final class TransitionFactory implements TransitionInitializer {
    /**
     * A null value means no enter animation; the exit and pop-exit factory fields follow the same
     * rule.
     */
    public final BooleanState.DeferredAnimation enterTransitionFactory;
    public final BooleanState.DeferredAnimation exitTransitionFactory;
    public final BooleanState scopeWrapper;
    public final WebViewMessages scopeProvider;
    public final ExitSpec exitSpec;
    public final BooleanState.DeferredAnimation popExitTransitionFactory;

    public TransitionFactory(BooleanState.DeferredAnimation enterTransitionFactory, BooleanState.DeferredAnimation exitTransitionFactory, BooleanState scopeWrapper, WebViewMessages scopeProvider, ExitSpec exitSpec, BooleanState.DeferredAnimation popExitTransitionFactory) {
        this.enterTransitionFactory = enterTransitionFactory;
        this.exitTransitionFactory = exitTransitionFactory;
        this.scopeWrapper = scopeWrapper;
        this.scopeProvider = scopeProvider;
        this.exitSpec = exitSpec;
        this.popExitTransitionFactory = popExitTransitionFactory;
    }

    @Override
    public final TransitionAnimations init() {
        BooleanState.DeferredAnimation enterFactory = this.enterTransitionFactory;
        WebViewMessages scope = this.scopeProvider;
        ExitSpec exit = this.exitSpec;
        BooleanState.DeferredAnimation.AnimationData popExitTransition = null;
        // The enter spec and its target both wrap the same scope and exit spec, and the exit
        // animation on the next lines does the same.
        BooleanState.DeferredAnimation.AnimationData enterTransition = enterFactory != null ? enterFactory.animate(new EnterPhaseSpec(scope, exit), new EnterPhaseTarget(scope, exit)) : null;
        BooleanState.DeferredAnimation exitFactory = this.exitTransitionFactory;
        BooleanState.DeferredAnimation.AnimationData exitTransition = exitFactory != null ? exitFactory.animate(new AdClickParams(scope, exit), new ComposableBinderImpl(scope, exit)) : null;
        // In PreEnter the scope's data() is called before the exit spec's; in every other state
        // the exit spec goes first.
        if (this.scopeWrapper.state.current() == BaseViewModel.PreEnter) {
            scope.data();
            exit.data();
        } else {
            exit.data();
            scope.data();
        }
        // Runs after both data() calls, whichever order they took.
        BooleanState.DeferredAnimation popExitFactory = this.popExitTransitionFactory;
        if (popExitFactory != null) {
            // The first AppScopes argument is null; only scope and exit are passed along.
            AppScopes scopes = new AppScopes(null, scope, exit);
            popExitTransition = popExitFactory.animate(SpecDefaults.DEFAULT, scopes);
        }
        return new TransitionAnimations(enterTransition, exitTransition, popExitTransition);
    }
}
