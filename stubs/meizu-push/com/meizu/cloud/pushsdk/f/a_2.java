// Stand-in for the Meizu push SDK (not served; the name is the shortened one the app calls): its
// background task, which has nothing to do without Meizu's push server.
package com.meizu.cloud.pushsdk.f;

public final class a_2 {
    private a_2() {
    }

    public static void g() {
    }
}
