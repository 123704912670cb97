/*
 * Runs one small deferred action on a single target object, chosen by the kind number fixed at
 * construction. run() casts the target to the type that kind expects and calls into it. Kinds 0 to
 * 28 have their own case, and every other value falls to the default ViewPager2 case. Kind 13 goes
 * through the private helper a(). That helper builds emoji metadata from a fetched font and
 * reports success or failure to the loader's callback under the loader's lock.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.r0_2;
import androidx.camera.core.ImageCaptureException;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.emoji2.text.n_2;
import androidx.viewpager2.widget.ViewPager2;

import com.luck.picture.lib.PicturePlayAudioActivity;
import com.solnevik.sleep.dialogs.CommonAlertDialog;
import com.solnevik.sleep.pages.chat.ChatListActivity;
import com.solnevik.sleep.pages.clock.FlipClockActivity;
import com.solnevik.sleep.pages.dormitory.ChumCircleActivity;
import com.solnevik.sleep.pages.dormitory.ChumCircleTasks;
import com.solnevik.sleep.pages.dormitory.fragments.LoversDormitoryFragment;
import com.solnevik.sleep.pages.hostel.RoomActivity;
import com.solnevik.sleep.pages.hostel.RoomFragment;
import com.solnevik.sleep.pages.lodger.CheckInListDialog;
import com.solnevik.sleep.pages.main.MainNew2Activity;
import com.solnevik.sleep.pages.model.ModelSettingActivity;
import com.solnevik.sleep.pages.music.WhiteNoiseActivity;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Future;

import capture.CancelableOperation;
import app.callbacks.SurfaceWrapper;

import fonts.FontEntry;

import recreate.ActivityRestarter;
import recreate.CallbacksRemover;
import recreate.TokenRecorder;

import streams.StreamUtils;

import tasks.Counter;
import tasks.DeferredTask;

import tracing.TraceHelper;

import typefaces.FileMapper;
import typefaces.TypefaceFactory;

import upgrade.BaseUpgradeDialog$Callback;

import app.util.ViewUtils;

/**
 * Both fields are final and set only in the constructor, so one instance always repeats the same
 * action on the same target each time it runs.
 */
public final class c_2 implements Runnable {

    /* 현재 태스크 타입(각 런어블은 적당히 맞게 설정해줘야한다) */
    public final int a;

    /* 태스크 대상 객체 */
    public final Object b;

    /**
     * 생성자
     *
     * @param target 런어블 태스크 타겟
     * @param kind   런어블 태스크 타입
     */
    public c_2(Object target, int kind) {
        // The kind must match the target type that its case in run() casts to; a mismatch is not
        // detected here and shows up as a ClassCastException only when run() executes.
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {

        // Each case returns right after its action, so no case falls through, and any kind outside
        // 0 to 28 reaches the default branch.
        switch (this.a) {

            /* ComponentActivity: 메뉴 다시 그리기 */
            case 0: {
                ComponentActivity target = (ComponentActivity) this.b;
                target.invalidateMenu();
                return;
            }

            case 1: {
                OnBackPressedDispatcher target = (OnBackPressedDispatcher) this.b;
                target.b();
                return;
            }

            case 2: {
                Toolbar target = (Toolbar) this.b;
                target.p();
                return;
            }

            case 3: {
                r0_2 target = (r0_2) this.b;
                target.a();
                return;
            }

            case 4: {
                androidx.camera.core.e_2 target = (androidx.camera.core.e_2) this.b;
                // While holding target.e's lock, g is cleared first, then a request waiting in f
                // is taken out and f is set to null before the request is passed to c, so that
                // request is handed on at most once.
                synchronized (target.e) {
                    target.g = null;
                    if (target.f != null) {
                        androidx.camera.core.k_2 request = target.f;
                        target.f = null;
                        target.c(request);
                    }
                }
                return;
            }

            /* 캡처 요청 취소를 알린다 */
            case 5: {
                androidx.camera.core.f_2.i_2 target = (androidx.camera.core.f_2.i_2) this.b;
                target.a(new ImageCaptureException(0, "Request is canceled", null));
                return;
            }

            case 6: {
                Future<?> target = (Future<?>) this.b;
                // cancel(true) allows the running task to be interrupted; a Future that is already
                // done or cancelled is left unchanged.
                target.cancel(true);
                return;
            }

            /* HandlerThread 종료 */
            case 7: {
                HandlerThread target = (HandlerThread) this.b;
                // quitSafely lets messages that are already due be handled before the looper
                // stops, unlike quit, which drops them.
                target.quitSafely();
                return;
            }

            case 8: {
                SurfaceWrapper target = (SurfaceWrapper) this.b;
                // The closed flag is read and set under target.source's lock, so the four release
                // steps run only once; later runs find closed true and do nothing.
                synchronized (target.source) {
                    if (!target.closed) {
                        target.imageReader.e();
                        target.surface.release();
                        target.deferrable.a();
                        target.closed = true;
                    }
                    return;
                }
            }

            case 9: {
                CancelableOperation target = (CancelableOperation) this.b;
                target.future.cancel(true);
                return;
            }

            case 10: {
                androidx.camera.view.d_2 target = (androidx.camera.view.d_2) this.b;
                // g is set to null right after a() is called, so running this task again does not
                // call it a second time.
                if (target.g != null) {
                    target.g.a();
                    target.g = null;
                }
                return;
            }

            /* 액티비티 재생성 */
            case 11: {
                Activity target = (Activity) this.b;
                // Nothing happens for an activity that is already finishing.
                if (!target.isFinishing()) {
                    // restarted stays true only when the reflective relaunch path completes; every
                    // other branch sets it false, so the plain recreate() below runs as the
                    // fallback.
                    boolean restarted = true;
                    // From API 28 the platform recreate() is used directly and the reflection path
                    // is skipped.
                    if (Build.VERSION.SDK_INT >= 28) {
                        target.recreate();
                    } else if ((!ActivityRestarter.needsRelaunchCall() || ActivityRestarter.relaunchMethod != null)
                            && (ActivityRestarter.stopMethod != null || ActivityRestarter.stopMethodFallback != null)) {
                        /* API 28 미만에서는 리플렉션으로 재실행을 요청한다 */
                        try {
                            // This path is taken only when a relaunch method exists wherever
                            // needsRelaunchCall requires one, and at least one stop method was
                            // found. A null token or activity thread sets restarted false and
                            // falls back to recreate().
                            Object token = ActivityRestarter.tokenField.get(target);
                            if (token != null) {
                                Object activityThread = ActivityRestarter.mainThreadField.get(target);
                                if (activityThread != null) {
                                    Application application = target.getApplication();
                                    ActivityRestarter.LifecycleWatcher watcher =
                                            new ActivityRestarter.LifecycleWatcher(target);
                                    // The watcher is registered before the relaunch call so it is
                                    // in place for any lifecycle callbacks that call causes;
                                    // TokenRecorder is posted to the main handler with the token.
                                    application.registerActivityLifecycleCallbacks(watcher);
                                    Handler handler = ActivityRestarter.mainHandler;
                                    handler.post(new TokenRecorder(watcher, token));
                                    try {
                                        if (ActivityRestarter.needsRelaunchCall()) {
                                            Boolean no = Boolean.FALSE;
                                            // The array goes to the reflected relaunch method
                                            // unchanged: the token first, then nulls, 0 and false
                                            // values. Its length and order must match that
                                            // method's parameters, or invoke throws.
                                            Object[] args = {token, null, null, 0, no, null, null, no, no};
                                            ActivityRestarter.relaunchMethod.invoke(activityThread, args);
                                        } else {
                                            target.recreate();
                                        }
                                    } catch (Throwable e) {
                                        // On failure, removal of the watcher is posted before the
                                        // rethrow; the outer catch then sets restarted false, so
                                        // recreate() still runs.
                                        ActivityRestarter.mainHandler.post(new CallbacksRemover(application, watcher));
                                        throw e;
                                    }
                                    // On success, removal is also posted to the same main handler,
                                    // queued after TokenRecorder, so the watcher stays registered
                                    // until both have run on the main thread.
                                    handler.post(new CallbacksRemover(application, watcher));
                                } else {
                                    restarted = false;
                                }
                            } else {
                                restarted = false;
                            }
                        } catch (Throwable e) {
                            restarted = false;
                        }
                    } else {
                        restarted = false;
                    }
                    if (!restarted) {
                        target.recreate();
                    }
                }
                return;
            }

            /* ContentLoadingProgressBar 표시 */
            case 12: {
                ContentLoadingProgressBar target = (ContentLoadingProgressBar) this.b;
                System.currentTimeMillis();
                // 0 is View.VISIBLE.
                target.setVisibility(0);
                return;
            }

            /* 이모지 메타데이터 로드 */
            case 13: {
                a();
                return;
            }

            /* InputStream 닫기 */
            case 14: {
                InputStream stream = (InputStream) this.b;
                StreamUtils.closeQuietly(stream);
                return;
            }

            case 15: {
                DeferredTask target = (DeferredTask) this.b;
                target.perform();
                return;
            }

            /* 카운트 증가 */
            case 16: {
                Counter target = (Counter) this.b;
                target.count += 1;
                return;
            }

            case 17: {
                BaseUpgradeDialog$Callback target = (BaseUpgradeDialog$Callback) this.b;
                target.this$0.refresh();
                return;
            }

            case 18: {
                PicturePlayAudioActivity target = (PicturePlayAudioActivity) this.b;
                PicturePlayAudioActivity.e(target);
                return;
            }

            /* 소프트 키보드 표시 */
            case 19: {
                EditText target = (EditText) this.b;
                InputMethodManager imm = (InputMethodManager) target.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                // getSystemService may return null, in which case the keyboard request is skipped;
                // flag 0 passes no extra show options.
                if (imm != null) {
                    imm.showSoftInput(target, 0);
                }
                return;
            }

            case 20: {
                ChatListActivity target = (ChatListActivity) this.b;
                target.loadData();
                return;
            }

            case 21: {
                FlipClockActivity target = (FlipClockActivity) this.b;
                target.startCatAnim();
                return;
            }

            case 22: {
                ChumCircleActivity target = (ChumCircleActivity) this.b;
                ChumCircleTasks.run(target);
                return;
            }

            case 23: {
                CommonAlertDialog target = (CommonAlertDialog) this.b;
                LoversDormitoryFragment.showSleepDaysDialog(target);
                return;
            }

            case 24: {
                TextView target = (TextView) this.b;
                // The text is cleared before the view is hidden, so it holds no stale text if
                // shown again.
                target.setText("");
                ViewUtils.hide(target);
                return;
            }

            case 25: {
                Animation target = (Animation) this.b;
                target.start();
                return;
            }

            case 26: {
                CheckInListDialog target = (CheckInListDialog) this.b;
                target.adapter.notifyDataSetChanged();
                return;
            }

            case 27: {
                MainNew2Activity target = (MainNew2Activity) this.b;
                MainNew2Activity.setSceneViewClick(target);
                return;
            }

            case 28: {
                ModelSettingActivity target = (ModelSettingActivity) this.b;
                target.showProtectDialog();
                return;
            }

            default: {
                // Every kind not matched above lands here, so a wrong kind with a target that is
                // not a ViewPager2 throws ClassCastException. The page index is read from the
                // static lastPageIndex when the task runs, not when it was built.
                ViewPager2 target = (ViewPager2) this.b;
                target.e(WhiteNoiseActivity.lastPageIndex, false);
                return;
            }


        }
    }

    /* 폰트를 받아 이모지 메타데이터를 만들고 결과를 콜백에 알린다 */
    private void a() {
        // The callback h is checked under lock d, and the method returns before any font fetch
        // when h is null.
        androidx.emoji2.text.k_2.b_2 loader = (androidx.emoji2.text.k_2.b_2) this.b;
        synchronized (loader.d) {
            if (loader.h == null) {
                return;
            }
        }
        try {
            // A non-zero result code is turned into an exception that the outer catch reports
            // through callback.a; for example, code 1 gives the message "fetchFonts result is not
            // OK. (1)".
            FontEntry font = loader.d();
            int resultCode = font.resultCode;
            if (resultCode == 2) {
                synchronized (loader.d) {
                }
            }
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            n_2 repo;
            try {
                // The two trace sections nest. Each endSection sits in a finally, closing the
                // inner section first and then the outer one, even when an exception leaves early.
                TraceHelper.Sections.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Typeface typeface = TypefaceFactory.impl.createFromFonts(loader.a, new FontEntry[]{font}, 0);
                ByteBuffer buffer = FileMapper.mapFile(loader.a, font.uri);
                // A null mapped buffer or a null typeface counts as a failure and is reported
                // through the same catch path as other errors.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    TraceHelper.Sections.beginSection("EmojiCompat.MetadataRepo.create");
                    repo = new n_2(typeface, androidx.emoji2.text.m_2.a(buffer));
                } finally {
                    TraceHelper.Sections.endSection();
                }
            } finally {
                TraceHelper.Sections.endSection();
            }
            // The callback is read again under lock d instead of reusing the first check, and the
            // repo is delivered only if h is still set.
            synchronized (loader.d) {
                androidx.emoji2.text.e_2.h_2 callback = loader.h;
                if (callback != null) {
                    callback.b(repo);
                }
            }
            // loader.b() is called after both success and failure, outside the lock.
            loader.b();
        } catch (Throwable e) {
            // Any Throwable, including Errors, is caught and handed to callback.a, so it never
            // propagates out of run().
            synchronized (loader.d) {
                androidx.emoji2.text.e_2.h_2 callback = loader.h;
                if (callback != null) {
                    callback.a(e);
                }
            }
            loader.b();
        }
    }
}
