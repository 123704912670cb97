/*
 * Supplies a Bundle to a state registry on request, choosing the source by the kind fixed at
 * construction. Kind 0 asks ComponentActivity.b for its activity target, and every other kind asks
 * x_2.a for an x_2 target, so a mismatched target fails with ClassCastException.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.x_2;

import state.StateRegistry;

public final class d_2 implements StateRegistry.BundleProvider {

    /* 처리하려는 작업 종류 */
    public final int a;

    /* 작업 대상 */
    public final Object b;

    /**
     * 생성자
     *
     * @param target 대상 객체
     * @param kind   작업 종류
     */
    public d_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Bundle provideBundle() {
        switch (this.a) {

            case 0: {
                ComponentActivity target = (ComponentActivity) this.b;
                return ComponentActivity.b(target);
            }

            default: {
                x_2 target = (x_2) this.b;
                return x_2.a(target);
            }
        }
    }
}
