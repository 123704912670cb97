package app.updater;

import android.util.Log;

import com.solnevik.updater.beans.ErrorMsgBean;
import com.solnevik.updater.beans.UpdateInfoBean;

import app.interceptor.UpdateInterceptor2;
import eg.p_2;
import q.e_2;

public final class UpdateRunnable implements Runnable {
	
	public final p_2 callback;
	public final UpdateInfoBean bean;
	public final UpdateInterceptor2 interceptor;
	
	public UpdateRunnable(p_2 callback, UpdateInfoBean bean, UpdateInterceptor2 interceptor) {
		this.callback = callback;
		this.bean = bean;
		this.interceptor = interceptor;
	}
	
	@Override
	public final void run() {
		p_2 callback = this.callback;
		UpdateInfoBean bean = this.bean;
		UpdateInterceptor2 interceptor = this.interceptor;
		e_2.t0(bean, "$bean");
		e_2.t0(interceptor, "$interceptor");
		
		// A callback replaces the default path; without one, the interceptor gets bean.getResult()
		// directly.
		if (callback != null) {
			callback.invoke(bean, interceptor);
		} else {
			interceptor.a(bean.getResult());
		}
		
		// Logs under the tag UnifyUpdater only when an error exists and its message is non-null.
		if (bean.getError() != null) {
			ErrorMsgBean error_bean = bean.getError();
			e_2.q0(error_bean);
			if (error_bean.getMessage() != null) {
				ErrorMsgBean current_error = bean.getError();
				String msg;
				if (current_error == null) {
					msg = null;
				} else {
					msg = current_error.getMessage();
				}
				e_2.q0(msg);
				UnifyUpdater.Holder holder = UnifyUpdater.Companion;
				UnifyUpdater.Holder holderAgain = UnifyUpdater.Companion;
				Log.e("UnifyUpdater", msg);
			}
		}
	}
}
