/*
 * Abstract base that holds an enabled flag, an optional Boolean callback and a list of a_2
 * entries, which is safe to iterate while it changes; subclasses act on them in a().
 */
package androidx.activity;

import java.util.concurrent.CopyOnWriteArrayList;

import functions.SurfaceOutputCallback;

public abstract class j_2 {
    public CopyOnWriteArrayList<a_2> b = new CopyOnWriteArrayList<>();
    public SurfaceOutputCallback<Boolean> c;
    public boolean a = false;

    public abstract void a();
}
