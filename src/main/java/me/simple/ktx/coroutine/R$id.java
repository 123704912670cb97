/*
 * Holds the resource ID constant for view_tree_lifecycle_owner in this package's R class.
 */
package me.simple.ktx.coroutine;

public final class R$id {
    public static final int view_tree_lifecycle_owner = 2131298230;
}
