/*
 * Tracks whether the user is logged out, logged in, or subscribed, by listening to GSAPI account
 * events and storing a code in the main activity's private preferences. On login it posts the
 * user's UID to the entitlements endpoint, parses the plist reply on an io thread, then on the
 * main thread stores the account type and tells every registered OnLoginListener. setLoginAPI must
 * be called before a login event arrives, since onLogin uses loginAPI. A logout, a failed request
 * or a missing UID all end in the listeners' onLogout.
 */
package com.belrarix.newsApp.data.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.gigya.socialize.GSKeyNotFoundException;
import com.gigya.socialize.GSObject;
import com.gigya.socialize.android.GSAPI;
import com.gigya.socialize.android.event.GSAccountsEventListener;
import com.longevitysoft.android.xml.plist.PListXMLHandler;
import com.longevitysoft.android.xml.plist.PListXMLParser;
import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PListObject;
import com.belrarix.newsApp.ui.view.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LoginManager implements GSAccountsEventListener {

	public static final String USER_ACCOUNT_TYPE = "sp_userAccountType";
	private static String USER_PREFERENCES = "DN_PREFERENCES";
	private LoginAPIEndpoints loginAPI;

	public LoginManager(Context context) {
		// Registers this instance with the GSAPI singleton, so account events arrive through
		// onLogin and onLogout.
		GSAPI.getInstance().setAccountsEventListener(this);
	}



	public void setLoginAPI(LoginAPIEndpoints loginAPI) {
		this.loginAPI = loginAPI;
	}

	public boolean isLogged() {
		// Reads the stored code, defaulting to "0" when none was saved; only "2" counts, so a user
		// logged in without subscription ("1") gives false.
		return "2".equals(MainActivity.getInstance().getPreferences(Context.MODE_PRIVATE).getString(USER_ACCOUNT_TYPE, "0"));
	}

	public boolean login() {
		// Opens the login screen and returns true at once; the outcome arrives later through
		// onLogin.
		GSAPI.getInstance().showLoginUI();
		return true;
	}

	public void logout() {
		GSAPI.getInstance().logout();
	}

	/**
	 * Listeners are notified in the order added; one added twice is notified twice, and
	 * removeListener drops one occurrence.
	 */
	private List<OnLoginListener> listeners = new ArrayList<>();

	public void addListener(OnLoginListener listener) {
		listeners.add(listener);
	}

	public void removeListener(OnLoginListener listener) {
		listeners.remove(listener);
	}

	@Override
	public void onLogin(GSObject user, Object context) {
		try {
			// getString throws GSKeyNotFoundException when UID is missing, which the catch below
			// turns into a logout plus onLogout to listeners.
			String userID = user.getString("UID");

			// The origen field is sent as an empty string.
			loginAPI.getEntitlements(userID, "")
				.subscribeOn(Schedulers.io())
				.map(new Function<String, List<String>>() {
					@Override public List<String> apply(String pInputText) throws Exception {
						PListXMLParser parser = new PListXMLParser();
						parser.setHandler(new PListXMLHandler());
						parser.parse(pInputText);
						PListXMLHandler xmlHandler = (PListXMLHandler) parser.getHandler();
						Dict rootDict = (Dict) xmlHandler.getPlist().getRootElement();
						String responseCode = rootDict.getConfiguration("code").getValue();
						Array outputArray=rootDict.getConfigurationArray("output");
						// A KO code, in any letter case, or a missing output array gives an empty
						// list, which the subscriber treats as logged in without subscription.
						if ("KO".equalsIgnoreCase(responseCode)||outputArray==null) return new ArrayList<>();
						else {
							Iterator<PListObject> iterator = outputArray.iterator();
							List<String> outputs = new ArrayList<>();
							while (iterator.hasNext()) {
								PListObject next = iterator.next();
								// Only plist string entries are kept; entries of other types are
								// skipped.
								if (next instanceof com.longevitysoft.android.xml.plist.domain.String)
									outputs.add(((com.longevitysoft.android.xml.plist.domain.String) next).getValue());
							}
							return outputs;
						}
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<List<String>>() {
					@Override public void accept(List<String> pStrings) throws Exception {
						// E.g. outputs ["1", "2"] contain "2", so the type becomes 2 and listeners
						// get onLogin; ["1"] or an empty list gives type 1 and
						// onLoginOkWithoutSubscription.
						if (pStrings.contains("2")) {
							setUserAccountType("2");
							notifyLoginSuccess();
						} else {
							setUserAccountType("1");
							notifyLoginOkWithoutSubscription();
						}
					}
				}, new Consumer<Throwable>() {
					@Override public void accept(Throwable pThrowable) throws Exception {
						// Any failure in the request or the parsing logs the user out and reports
						// onLogout to listeners.
						logout();
						notifyLoginError();
					}
				});
		} catch (GSKeyNotFoundException e) {
			e.printStackTrace();
			logout();
			notifyLoginError();
		}

	}

	@Override public void onLogout(Object context) {
		// Resets the stored code to "0" before notifying, so isLogged already returns false inside
		// the callbacks.
		setUserAccountType("0");
		notifyLoginError();
	}

	private void notifyLoginSuccess() {
		for (OnLoginListener listener : listeners) listener.onLogin();
	}

	private void notifyLoginOkWithoutSubscription() {
		for (OnLoginListener listener : listeners) listener.onLoginOkWithoutSubscription();
	}

	/**
	 * Despite its name, this calls onLogout, the same callback an ordinary logout uses.
	 */
	private void notifyLoginError() {
		for (OnLoginListener listener : listeners) listener.onLogout();
	}

	public interface OnLoginListener {
		void onLogin();

		void onLogout();

		void onLoginOkWithoutSubscription();
	}

	// Account type: "0" logged out, "1" logged in without subscription, "2" subscribed
	private void setUserAccountType(String userAccountType) {
		SharedPreferences settings = MainActivity.getInstance().getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(USER_ACCOUNT_TYPE, userAccountType);
		// apply writes to disk in the background, but the in-memory value changes at once, so a
		// following isLogged sees the new code.
		editor.apply();
	}
}
