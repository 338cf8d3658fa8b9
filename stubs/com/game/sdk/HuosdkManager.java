package com.game.sdk;

import android.content.Context;

import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RealcallBack;
import com.game.sdk.domain.RealcallResultBean;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.SubmitRoleInfoCallBack;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.listener.OnLoginListener;
import com.game.sdk.listener.OnLogoutListener;
import com.game.sdk.listener.OnPaymentListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for the vendor game SDK (no registry serves it), written from KSDK's calls. No sign-in,
 * billing or real-name service is behind it: it answers from what it is given. Billing answers
 * unpaid unless a test's own call to setPaid says otherwise.
 */
public class HuosdkManager {

	private static HuosdkManager instance;
	private final List<OnLoginListener> loginListeners = new ArrayList<>();
	private final List<OnLogoutListener> logoutListeners = new ArrayList<>();
	private boolean directLogin, showReal, floatViewShown, loginOpen, paid;
	private int floatX, floatY;
	private LogincallBack account;
	private CustomPayParam payParam;
	private RoleInfo roleInfo;

	public static HuosdkManager getInstance() {
		if (instance == null) instance = new HuosdkManager();
		return instance;
	}

	public void setDirectLogin(boolean directLogin) {
		this.directLogin = directLogin;
	}

	public void setFloatInitXY(int x, int y) {
		floatX = x;
		floatY = y;
	}

	public void isShowReal(boolean showReal) {
		this.showReal = showReal;
	}

	public void showFloatView() {
		floatViewShown = true;
	}

	public void initSdk(Context context, OnInitSdkListener listener) {
		if (context == null) listener.initError("-1", "context is null");
		else listener.initSuccess("1", "init success");
	}

	public void addLoginListener(OnLoginListener listener) {
		loginListeners.add(listener);
	}

	public void addLogoutListener(OnLogoutListener listener) {
		logoutListeners.add(listener);
	}

	public void recycle() {
		loginListeners.clear();
		logoutListeners.clear();
		account = null;
		loginOpen = false;
	}

	/** Opens the login box; the user's answer comes through completeLogin. */
	public void showLogin(boolean showLogin) {
		loginOpen = true;
	}

	/** Plays the user at the open login box: an account signs in, null gives up. */
	public void completeLogin(LogincallBack account) {
		if (!loginOpen) return;
		loginOpen = false;
		this.account = account;
		for (OnLoginListener listener : loginListeners) {
			if (account == null) listener.loginError(new LoginErrorMsg("-1", "no account given"));
			else listener.loginSuccess(account);
		}
	}

	public void switchAccount() {
		signOut(2);
	}

	public void logout() {
		signOut(3);
	}

	private void signOut(int type) {
		boolean signedIn = account != null;
		account = null;
		for (OnLogoutListener listener : logoutListeners) {
			if (signedIn) listener.logoutSuccess(type, "1", "logout success");
			else listener.logoutError(type, "-1", "nobody is signed in");
		}
	}

	/** For a test's own call only: whether billing answers paid. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void showPay(CustomPayParam payParam, OnPaymentListener listener) {
		this.payParam = payParam;
		float money = payParam.getProduct_price() * payParam.getProduct_count();
		if (paid) listener.paymentSuccess(new PaymentCallbackInfo(money, "paid"));
		else listener.paymentError(new PaymentErrorMsg("-1", "unpaid: no billing service here", money));
	}

	public CustomPayParam getPayParam() {
		return payParam;
	}

	public void setRealInfo(RealcallBack callBack) {
		if (account == null || !account.isAuthenticated) {
			callBack.submitFail("-1", "not authenticated");
			return;
		}
		RealcallResultBean result = new RealcallResultBean();
		result.Id = account.mem_id;
		result.verify_status = 1;
		result.birthday = account.birthday;
		if (account.birthday != null) result.age = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(account.birthday.substring(0, 4));
		callBack.submitSuccess(result);
	}

	public void setRoleInfo(RoleInfo roleInfo, SubmitRoleInfoCallBack callBack) {
		if (account == null) {
			callBack.submitFail("nobody is signed in");
			return;
		}
		this.roleInfo = roleInfo;
		callBack.submitSuccess();
	}

	public RoleInfo getRoleInfo() {
		return roleInfo;
	}
}
