/*
 * Builds an Engine from the given animation value and event callback and exposes it through a
 * public, reassignable field.
 */
package app.engine;

import animation.AnimationValue;

import core.Engine;
import core.EngineEvents;

public final class EngineHolder {

    public Engine delegate;

    public EngineHolder(AnimationValue animationValue, EngineEvents.Callback delegate) {
        this.delegate = new Engine(animationValue, delegate);
    }
}
