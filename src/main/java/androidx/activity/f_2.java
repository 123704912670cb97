/*
 * Delivers an immediately produced result to an activity result registry when run later. The
 * request code maps to a key in b. A registered callback gets the value only if the key could be
 * removed from collection e. With no registered callback, the value is stored in g under the key
 * and the key is removed from h.
 */
package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.b_2;

import contract.ResultContract;

public final class f_2 implements Runnable {

    /* 등록 객체 */
    public final ComponentActivity$b c;

    /* 요청 코드 */
    public final int a;

    /* 결과 객체 */
    public final ResultContract.ImmediateResult b;

    /**
     * 생성자
     *
     * @param registry    등록객체
     * @param requestCode 요청 코드
     * @param result      전송된 결과값
     */
    public f_2(ComponentActivity$b registry, int requestCode, ResultContract.ImmediateResult result) {
        this.c = registry;
        this.a = requestCode;
        this.b = result;
    }

    @Override
    public final void run() {
        ActivityResultRegistry registry = this.c;
        int requestCode = this.a;
        Object resultContractResult = this.b.value;
        // An unknown request code yields a null key, and the result is dropped without being
        // stored.
        String key = (String) registry.b.get(requestCode);
        if (key != null) {
            ActivityResultRegistry.c_2 info =
                    (ActivityResultRegistry.c_2) registry.f.get(key);
            if (info != null) {
                b_2 callback = info.a;
                if (callback != null) {
                    // If the callback exists but the key is not in e, the result is neither
                    // delivered nor stored.
                    if (registry.e.remove(key)) {
                        callback.a(resultContractResult);
                        return;
                    }
                    return;
                }
            }
            registry.h.remove(key);
            registry.g.put(key, resultContractResult);
        }
    }
}
