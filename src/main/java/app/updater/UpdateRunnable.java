/*
 * Delivers an update result on run. With a callback, the callback receives both the bean and the
 * interceptor; without one, the interceptor's handleUpdate gets bean.getResult(). After delivery,
 * any error message on the bean is logged under the tag UnifyUpdater.
 */
package app.updater;

import android.util.Log;

import com.solnevik.updater.beans.ErrorMsgBean;
import com.solnevik.updater.beans.UpdateInfoBean;

import com.solnevik.updater.base.YInterceptor;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateRunnable implements Runnable {
	
	public final Function2<UpdateInfoBean, YInterceptor, Unit> callback;
	public final UpdateInfoBean bean;
	public final YInterceptor interceptor;
	
	public UpdateRunnable(Function2<UpdateInfoBean, YInterceptor, Unit> callback, UpdateInfoBean bean, YInterceptor interceptor) {
		this.callback = callback;
		this.bean = bean;
		this.interceptor = interceptor;
	}
	
	@Override
	public final void run() {
		Function2<UpdateInfoBean, YInterceptor, Unit> callback = this.callback;
		UpdateInfoBean bean = this.bean;
		YInterceptor interceptor = this.interceptor;
		// A null bean or interceptor throws here, before delivery or logging.
		Intrinsics.checkNotNullParameter(bean, "$bean");
		Intrinsics.checkNotNullParameter(interceptor, "$interceptor");
		
		// A callback takes the place of handleUpdate; the two never both run.
		if (callback != null) {
			callback.invoke(bean, interceptor);
		} else {
			interceptor.handleUpdate(bean.getResult());
		}
		
		// Logging happens only after delivery, and only when both the error and its message are
		// non-null. A null message is skipped, not logged as empty.
		if (bean.getError() != null) {
			ErrorMsgBean error_bean = bean.getError();
			Intrinsics.checkNotNull(error_bean);
			if (error_bean.getMessage() != null) {
				ErrorMsgBean current_error = bean.getError();
				String msg;
				if (current_error == null) {
					msg = null;
				} else {
					msg = current_error.getMessage();
				}
				Intrinsics.checkNotNull(msg);
				SolneVikUpdater.Companion holder = SolneVikUpdater.Companion;
				SolneVikUpdater.Companion holderAgain = SolneVikUpdater.Companion;
				Log.e("UnifyUpdater", msg);
			}
		}
	}
}
