package androidx.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.r0_2;
import androidx.camera.core.UseCase;
import androidx.camera.core.VideoCapture;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.CompositionLayer;
import com.luck.picture.lib.PicturePlayAudioActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.solnevik.sleep.App;
import com.solnevik.sleep.R;
import com.solnevik.sleep.configs.AppConfig;
import com.solnevik.sleep.configs.KVConfig;
import com.solnevik.sleep.dialogs.BackDialog156;
import com.solnevik.sleep.dialogs.NewUserDialog;
import com.solnevik.sleep.helpers.AudioClassificationHelper;
import com.solnevik.sleep.helpers.DbHelper;
import com.solnevik.sleep.helpers.LimitQueue;
import com.solnevik.sleep.helpers.SleepHelper;
import com.solnevik.sleep.pages.challenge.SquareActivity;
import com.solnevik.sleep.pages.chat.ChatActivity;
import com.solnevik.sleep.pages.dormitory.fragments.LoversDormitoryFragment;
import com.solnevik.sleep.pages.hostel.RoomFragment;
import com.solnevik.sleep.pages.music.dialogs.AuditionDialog;
import com.solnevik.sleep.pages.nap.fragments.TimingNapFragment;

import tasks.LocaleDelegate;
import tasks.LocaleStorage;

import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import anim.ResultListener;
import anim.TaskResult;
import anim.UserCache;

import app.binding.AuditionDialogBinding;
import binding.NapTimingBinding;
import app.binding.ProgressItemBinding;

import app.callbacks.SwitchCallback;

import org.tensorflow.lite.support.label.Category;
import org.tensorflow.lite.task.audio.classifier.AudioClassifier;
import org.tensorflow.lite.task.audio.classifier.Classifications;

import actions.PendingAction;
import audio.AudioBuffer;
import bundle.BuildVersions;
import bundle.LocaleSet;
import bundle.PlatformLocales;
import app.chat.task.ChatActivityTimerTask;
import checks.EventBusHelper;
import collection.IndexedSet;
import countdown.CountdownTask;
import density.DensityUtils;
import dots.DotViews;
import dots.PageListener;
import app.floating.FloatBuilder;
import permission.PermissionFragment;
import functions.SurfaceOutputCallback;
import logging.Logs;
import permissions.PermissionCallback;
import app.popup2.ProgressPopup;
import runtime.Intrinsics;
import screens.ActivityRunner;
import tensors.FloatTensorData;
import tensors.TensorData;

/**
 * One Runnable type serving many call sites. Field a picks the case in run(), and b is the object
 * that case casts and acts on. A b of the wrong type for the id fails with ClassCastException when
 * run() executes, not when the task is built.
 */
public final class h_2 implements Runnable {
    public final int a;
    public final Object b;

    /**
     * Arguments come in as target then id, the reverse of the field order.
     */
    public h_2(Object target, int taskId) {
        this.a = taskId;
        this.b = target;
    }

    /** Runs the task selected by {@link #a} on the target {@link #b}. */
    @Override
    public final void run() {
        int id = this.a;
        Object localeService = null;
        int index = 0;
        // Any id without its own case, 12 included, runs the default branch, so b must then be a
        // NapTimingBinding.
        switch (id) {
            case 0:
                i_2.s((i_2) this.b);
                return;
            case 1:
                Context appContext = (Context) this.b;
                LocaleStorage.TaskExecutor appLocales = LocaleDelegate.executor;
                if (Build.VERSION.SDK_INT >= 33) {
                    ComponentName name = new ComponentName(appContext, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // State 1 is COMPONENT_ENABLED_STATE_ENABLED. Once the component is enabled,
                    // later runs skip the whole sync and only set syncChecked.
                    if (appContext.getPackageManager().getComponentEnabledSetting(name) != 1) {
                        LocaleSet locales;
                        // The first live delegate that still has a context decides the result. If
                        // its locale service is null, the loop stops and the result is EMPTY
                        // without trying other delegates. Cleared weak references and delegates
                        // without a context are skipped.
                        findLocales: {
                            if (BuildVersions.isAtLeastT()) {
                                Iterator<WeakReference<LocaleDelegate>> iterator = LocaleDelegate.delegates.iterator();
                                while (true) {
                                    IndexedSet.IndexIterator delegateIterator = (IndexedSet.IndexIterator) iterator;
                                    if (delegateIterator.hasNext()) {
                                        LocaleDelegate delegate = (LocaleDelegate) ((WeakReference) delegateIterator.next()).get();
                                        if (delegate == null) {
                                            continue;
                                        }
                                        Context context = delegate.getContext();
                                        if (context == null) {
                                            continue;
                                        }
                                        localeService = context.getSystemService("locale");
                                    }
                                    if (localeService != null) {
                                        LocaleList list = LocaleDelegate.Api33.getLocales(localeService);
                                        locales = new LocaleSet(new PlatformLocales(list));
                                        break findLocales;
                                    }
                                    break;
                                }
                                locales = LocaleSet.EMPTY;
                            } else {
                                locales = LocaleDelegate.storedLocales;
                                if (locales == null) {
                                    locales = LocaleSet.EMPTY;
                                }
                            }
                        }
                        // Stored locales are pushed to the platform only when it reports none, so
                        // an app locale already set there is never overwritten.
                        if (locales.isEmpty()) {
                            String tag = LocaleStorage.readStoredLocales(appContext);
                            Object systemService = appContext.getSystemService("locale");
                            if (systemService != null) {
                                LocaleDelegate.Api33.setLocales(systemService, LocaleDelegate.Api24.forTags(tag));
                            }
                        }
                        // Flags 1 is DONT_KILL_APP. Enabling comes last, so an exception above
                        // leaves the component disabled and the sync runs again next time.
                        appContext.getPackageManager().setComponentEnabledSetting(name, 1, 1);
                    }
                }
                // Set on every path, including below API 33 and when the component was already
                // enabled.
                LocaleDelegate.syncChecked = true;
                return;
            case 2:
                ((Toolbar) this.b).c();
                return;
            case 3:
                ((r0_2) this.b).c(false);
                return;
            case 4:
                ((androidx.camera.core.m_2) this.b).e();
                return;
            case 5:
                VideoCapture capture = (VideoCapture) this.b;
                capture.w = null;
                if (capture.a() != null) {
                    capture.m(capture.c(), capture.f);
                    capture.g();
                    return;
                }
                return;
            case 6:
                ((Surface) this.b).release();
                return;
            case 7:
                List useCases = (List) this.b;
                // Every consumer receives a read-only view of the whole list, not just its own use
                // case. Use cases without a consumer are skipped.
                for (UseCase useCase : (List<UseCase>) useCases) {
                    SurfaceOutputCallback linkedUseCasesConsumer = useCase.e.c();
                    if (linkedUseCasesConsumer != null) {
                        linkedUseCasesConsumer.accept(Collections.unmodifiableList(useCases));
                    }
                }
                return;
            case 8:
                View progressView = (ContentLoadingProgressBar) this.b;
                int delay = ContentLoadingProgressBar.c;
                // 8 is View.GONE, so the bar also stops taking layout space.
                progressView.setVisibility(8);
                return;
            case 9:
                ((androidx.emoji2.text.k_2.b_2) this.b).c();
                return;
            case 10:
                LottieDrawable drawable = (LottieDrawable) this.b;
                CompositionLayer compositionLayer = drawable.q;
                // Nothing happens when no composition layer is set.
                if (compositionLayer != null) {
                    try {
                        drawable.Q.acquire();
                        compositionLayer.u(drawable.b.e());
                    } catch (InterruptedException e) {
                    } finally {
                        drawable.Q.release();
                    }
                    return;
                }
                return;
            case 11:
                UserCache cache = (UserCache) this.b;
                // A null pair means there is no outcome yet, and no listener is called. A non-null
                // value counts as success, and anything else goes to the failure listeners.
                TaskResult pair = cache.result;
                if (pair != null) {
                    Object result = pair.value;
                    if (result != null) {
                        synchronized (cache) {
                            // Listeners are iterated over a copy, so one that adds or removes
                            // listeners during the callback does not disturb this loop. The lock
                            // on cache is held for the whole loop.
                            for (ResultListener listener : (ArrayList<ResultListener>) new ArrayList(cache.successListeners)) {
                                listener.onResult(result);
                            }
                            // Leaves the switch, so the method ends just as a return would.
                            break;
                        }
                    } else {
                        Throwable exception = pair.exception;
                        synchronized (cache) {
                            ArrayList listeners = new ArrayList(cache.failureListeners);
                            // With no failure listener registered, the error is only logged, never
                            // thrown.
                            if (listeners.isEmpty()) {
                                Logs.warn("Lottie encountered an error but no failure listener was added:", exception);
                            } else {
                                Iterator it = listeners.iterator();
                                while (it.hasNext()) {
                                    ((ResultListener) it.next()).onResult(exception);
                                }
                            }
                        }
                        return;
                    }
                }
                return;
            case 13:
                ActivityRunner.run((Activity) this.b);
                return;
            case 14:
                ((PendingAction) this.b).perform();
                return;
            case 15:
                PicturePlayAudioActivity.d((PicturePlayAudioActivity) this.b);
                return;
            case 16:
                PictureSelectorActivity.onAudioOnClick.a((PictureSelectorActivity.onAudioOnClick) this.b);
                return;
            case 17:
                final PermissionFragment permissionFragment = (PermissionFragment) this.b;
                PermissionFragment.Lock lock = PermissionFragment.lock;
                Intrinsics.checkNotNullParameter(permissionFragment, "this$0");
                final Activity activity = permissionFragment.getActivity();
                // With no activity, the callback is neither called nor cleared, and the fragment
                // stays attached.
                if (activity == null) {
                    return;
                }
                boolean hasPermission = EventBusHelper.isGranted(activity);
                String msg = Intrinsics.stringPlus("PermissionFragment onActivityResult: ", hasPermission);
                Intrinsics.checkNotNullParameter(msg, "msg");
                Intrinsics.checkNotNullParameter(msg.toString(), "msg");
                PermissionCallback callback = PermissionFragment.permissionCallback;
                if (callback != null) {
                    callback.onResult(hasPermission);
                }
                // Cleared right after the call, so one result reaches the callback at most once.
                PermissionFragment.permissionCallback = null;
                // commitAllowingStateLoss lets the removal go through even after the activity has
                // saved its state.
                permissionFragment.getFragmentManager().beginTransaction().remove(permissionFragment).commitAllowingStateLoss();
                return;
            case 18:
                BaseDotsIndicator indicator = (BaseDotsIndicator) this.b;
                int id2 = BaseDotsIndicator.h;
                Intrinsics.checkNotNullParameter(indicator, "this$0");
                // The size of a is matched to g.getCount(). With 3 items in a and a count of 5,
                // b(2) is called. With 7 and 5, h() runs twice.
                if (indicator.a.size() < indicator.g.getCount()) {
                    indicator.b(indicator.g.getCount() - indicator.a.size());
                } else if (indicator.a.size() > indicator.g.getCount()) {
                    int wrongNumberOfDots = indicator.a.size() - indicator.g.getCount();
                    while (index < wrongNumberOfDots) {
                        indicator.h();
                        index++;
                    }
                }
                indicator.g();
                Iterator it2 = indicator.a.iterator();
                while (it2.hasNext()) {
                    // The width is (int) d, so any fraction is dropped, e.g. 12.9 becomes 12.
                    DotViews.setWidth((ImageView) it2.next(), (int) indicator.d);
                }
                if (indicator.g.e()) {
                    indicator.g.d();
                    PageListener animationConfiguration = indicator.c();
                    indicator.g.b(animationConfiguration);
                    // Offset 0.0 redraws at position g.a() exactly, with no partial scroll.
                    animationConfiguration.onPageScrolled(indicator.g.a(), 0.0f);
                    return;
                }
                return;
            case 19:
                App this$0 = (App) this.b;
                App.AppContextHolder appContextHolder = App.contextHolder;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.postLoopEvent();
                return;
            case 20:
                BackDialog156 this$02 = (BackDialog156) this.b;
                int defaultCode = BackDialog156.defaultCode;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.updateCountdown();
                return;
            case 21:
                NewUserDialog.runMsg((NewUserDialog) this.b);
                return;
            case 22:
                AudioClassificationHelper this$03 = (AudioClassificationHelper) this.b;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Holding the helper's lock means frames are handled one at a time and never
                // overlap with other synchronized work on the helper.
                synchronized (this$03) {
                    if (this$03.isRunning.get()) {
                        SleepHelper sleepHelper = SleepHelper.INSTANCE;
                        // While ring is blocked, detection pauses and the current frame is dropped
                        // without being classified.
                        if (SleepHelper.ringBlocked.get()) {
                            this$03.pauseDetection();
                            return;
                        } else {
                            AudioBuffer tensorAudio = this$03.tensorAudio;
                            if (tensorAudio == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tensorAudio");
                                throw null;
                            }
                            int size = tensorAudio.load(this$03.audioRecord);
                            AudioBuffer tensorAudio2 = this$03.tensorAudio;
                            if (tensorAudio2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tensorAudio");
                                throw null;
                            }
                            byte[] buffer = tensorAudio2.getTensor().buffer.array();
                            AudioBuffer tensorAudio3 = this$03.tensorAudio;
                            if (tensorAudio3 != null) {
                                TensorData tensor = (FloatTensorData) tensorAudio3.getTensor();
                                ((Buffer) tensor.buffer).rewind();
                                float[] samples = new float[tensor.size];
                                tensor.buffer.asFloatBuffer().get(samples);
                                Intrinsics.checkNotNullExpressionValue(buffer, "buffer");
                                this$03.processFrame(size, samples, buffer);
                                ((LimitQueue) this$03.recentFrames.getValue()).add(buffer);
                                AudioClassifier classifier = this$03.classifier;
                                if (classifier == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("classifier");
                                    throw null;
                                }
                                AudioBuffer tensorAudio4 = this$03.tensorAudio;
                                if (tensorAudio4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("tensorAudio");
                                    throw null;
                                }
                                // Only the first classification head is read.
                                List<Category> results = ((Classifications) classifier.g(tensorAudio4).get(0)).a();
                                // While recording, an empty result under matchType, or a stop
                                // request, cancels the recording, and this frame is not appended.
                                if (this$03.isRecording.get() && ((this$03.matchType.get() && results.isEmpty()) || this$03.stopRequested.get())) {
                                    this$03.cancelRecording();
                                } else {
                                    Intrinsics.checkNotNullExpressionValue(results, "results");
                                    Iterator<Category> it3 = results.iterator();
                                    while (it3.hasNext()) {
                                        Category category = it3.next();
                                        String.valueOf(category);
                                        AppConfig appConfig = AppConfig.INSTANCE;
                                        int i = category.a;
                                        this$03.lastLabel.set(i);
                                        // Type is 2 for primary labels, 1 for secondary and 3 for
                                        // anything else. A label in both sets gets 2.
                                        int type = this$03.primaryLabels.contains(i) ? 2 : this$03.secondaryLabels.contains(i) ? 1 : 3;
                                        boolean isWhite = this$03.primaryLabels.contains(i) || this$03.secondaryLabels.contains(i);
                                        boolean isCrying = isWhite || this$03.extraLabels.contains(Integer.valueOf(i));
                                        // isReport and isCry exclude each other whenever matchType
                                        // is set and no stop is requested.
                                        boolean isReport = (this$03.matchType.get() && type != this$03.currentType) || this$03.stopRequested.get();
                                        boolean isCry = this$03.matchType.get() && type == this$03.currentType && !this$03.stopRequested.get();
                                        DbHelper dbHelper = DbHelper.INSTANCE;
                                        // Above 100 stored audios of this type for the session,
                                        // the whole frame is abandoned, including the append
                                        // below.
                                        if (DbHelper.countAudios(this$03.sessionKey, type) > 100L) {
                                            Intrinsics.checkNotNullParameter("\u5927\u4e8e\u4e86\u6700\u5927\u6587\u4ef6\u6570 -- type = " + type, "msg");
                                            return;
                                        }
                                        // The rules run in a fixed order, and the first one that
                                        // matches returns. So at most one recording change happens
                                        // per frame, and the frame is appended only when no
                                        // category triggered a rule.
                                        if (this$03.isRecording.get() && isReport) {
                                            this$03.cancelRecording();
                                            return;
                                        }
                                        // A recording starts only on a category.d strictly above
                                        // 0.6. A value of exactly 0.6 does not start one.
                                        if (!this$03.isRecording.get() && isCrying && category.d > 0.6F) {
                                            this$03.currentType = type;
                                            this$03.startRecording();
                                            return;
                                        }
                                        // A recording of type 3 is replaced as soon as a primary
                                        // or secondary label appears, and it restarts under that
                                        // label's type.
                                        if (this$03.isRecording.get() && isWhite && this$03.currentType == 3) {
                                            this$03.cancelRecording();
                                            this$03.currentType = type;
                                            this$03.startRecording();
                                            return;
                                        }
                                        if (this$03.isRecording.get() && isCry) {
                                            this$03.finishRecording();
                                            return;
                                        }
                                    }
                                    // No category ended the loop: keep the frame while recording
                                    if (this$03.isRecording.get()) {
                                        // Counted together with the append, so the counter matches
                                        // the frames actually added.
                                        this$03.recordedFrames.incrementAndGet();
                                        this$03.appendFrame(buffer);
                                    }
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("tensorAudio");
                            throw null;
                        }
                    }
                    return;
                }
            case 23:
                ProgressPopup this$04 = (ProgressPopup) this.b;
                int defaultIndex = ProgressPopup.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // The progress keeps stepping while the popup is showing, or below 55 even when it
                // is not.
                if (this$04.isShowing || this$04.mode < 55) {
                    int i2 = this$04.mode;
                    // At 100 the pending step is removed before dismissing, so no further tick
                    // runs on the dismissed popup.
                    if (i2 >= 100) {
                        ((ProgressItemBinding) this$04.getBinding()).root.removeCallbacks(this$04.onStartAction);
                        this$04.dismiss();
                        return;
                    } else {
                        // One step per 30 ms, so going from 0 to 100 takes about 3 seconds. At 99
                        // the mode becomes 100 and one more tick is posted, which then dismisses.
                        this$04.mode = i2 + 1;
                        ((ProgressItemBinding) this$04.getBinding()).progress.setProgress(this$04.mode);
                        ((ProgressItemBinding) this$04.getBinding()).root.postDelayed(this$04.onStartAction, 30L);
                        return;
                    }
                }
                return;
            case 24:
                SquareActivity this$05 = (SquareActivity) this.b;
                int timerDefaultIndex = CountdownTask.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                this$05.adapter.notifyDataSetChanged();
                return;
            case 25:
                ChatActivity this$06 = (ChatActivity) this.b;
                int timerDefaultCode = ChatActivityTimerTask.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                ChatActivity.Companion chatCompanion = ChatActivity.companion;
                this$06.refresh();
                return;
            case 26:
                final LoversDormitoryFragment this$07 = (LoversDormitoryFragment) this.b;
                LoversDormitoryFragment.Companion companion = LoversDormitoryFragment.companion;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                FragmentActivity requireActivity = this$07.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                FloatBuilder floatBuilder = new FloatBuilder(requireActivity);
                // The tag names this floating window, so the same tag refers to it again later.
                floatBuilder.config.setFloatTag("lovers_float_tag");
                floatBuilder.setLayout(R.layout.float_month, new SwitchCallback(this$07, 17));
                floatBuilder.resultSide();
                // The vertical offset is 140 dp upward, converted to pixels and truncated, e.g.
                // -420 px at a density of 3.
                floatBuilder.setOffset(0, -((int) DensityUtils.dpToPx(this$07, 140.0f)));
                floatBuilder.build();
                return;
            case 27:
                RoomFragment.runPending((RoomFragment) this.b);
                return;
            case 28:
                final AuditionDialog this$08 = (AuditionDialog) this.b;
                int defaultInit = AuditionDialog.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                // Progress moves by 1 per run, and the bar is updated before the limit check so it
                // shows the final value.
                this$08.progress++;
                ((AuditionDialogBinding) this$08.getBinding()).progressBar.setProgress(this$08.progress);
                // Reaching or passing maxProgress stops playback. Otherwise the next update is
                // scheduled, so exactly one update is pending at a time.
                if (this$08.progress >= this$08.maxProgress) {
                    this$08.stopPlayback();
                    return;
                }
                this$08.startProgressUpdates();
                return;
            default:
                NapTimingBinding binding = (NapTimingBinding) this.b;
                int defIndex = TimingNapFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                KVConfig kvConfig = KVConfig.INSTANCE;
                // A missing key and a null stored value both fall back to "15".
                String savedTimeStr = KVConfig.getPrefs().getString("nap_duration", "15");
                if (savedTimeStr == null) {
                    savedTimeStr = "15";
                }
                // Zero-padded to two digits, so "5" shows as "05". Values of 100 or more print all
                // their digits. A non-numeric stored value throws NumberFormatException.
                binding.durationPicker.g(String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(Integer.parseInt(savedTimeStr))}, 1)));
                return;
        }
    }
}
