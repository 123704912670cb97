/*
 * Declares one fixed integer resource id as a static constant.
 */
package androidx.activity;

public final class R$id {

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131298231;
}
