/*
 * Wraps Facebook, Naver, Google and Kakao sign-in behind one object bound to a host activity, and
 * reports outcomes through SocialLoginCallback as a cancel, a failure, or a success carrying id,
 * token, name, email and gender. The constructor sets up each SDK in its own try block, so one
 * provider failing to initialize does not stop the others. The host activity must forward its
 * activity results to setActivityResult; Facebook, Google and Kakao deliver their results that
 * way, while Naver reports through its own handler. After a profile request finishes, the code
 * signs out of that provider, so its SDK keeps no session between logins. Static helpers map type
 * codes to display names and build a hashed key from a type and an id.
 */
package com.tellania.app.page.member.social;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tellania.app.R;
import com.tellania.app.config.Config;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.kakao.auth.AuthType;
import com.kakao.auth.ISessionCallback;
import com.kakao.auth.Session;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.UserManagement;
import com.kakao.usermgmt.callback.LogoutResponseCallback;
import com.kakao.usermgmt.callback.MeResponseCallback;
import com.kakao.usermgmt.response.model.UserProfile;
import com.kakao.util.exception.KakaoException;
import com.nhn.android.naverlogin.OAuthLogin;
import com.nhn.android.naverlogin.OAuthLoginHandler;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;

import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.type.JKServerTypeCode;
import kr.co.aldarix.lib.util.JKLog;
import kr.co.aldarix.lib.util.SystemUtil;

import org.json.JSONObject;

public class SocialLogin {
	/**
	 * Two-letter provider codes passed as the first argument of each SocialLoginCallback call and
	 * recognized by NameFromSCType.
	 */
	public static final String TYPE_FACEBOOK = "FB";
	public static final String TYPE_NAVER = "NV";
	public static final String TYPE_GOOGLE = "GL";
	public static final String TYPE_KAKAO = "KA";
	// Request code of the Google sign-in activity
	private static final int GOOGLE_REQUEST_CODE = 51;
	// Request code of the Play services error dialog
	private static final int GOOGLE_FAIL_REQUEST_CODE = 9000;
	/**
	 * Receives Facebook login results only when setActivityResult forwards the login request code
	 * to it.
	 */
	private CallbackManager mFaceBookCallbackManager;
	/**
	 * Shared Naver module: NaverLogin starts its login, the handler below reads tokens and calls
	 * the profile API through it, and NaverLogout clears it.
	 */
	public OAuthLogin mNaverOAuthLoginModule;
	/**
	 * Stays null when Play services was not available at construction; GoogleLogout checks for
	 * null before using it.
	 */
	private GoogleApiClient mGoogleApiClient = null;
	private GoogleSignInOptions mGoogleSignInOptions;
	/**
	 * Kept in a field so closeSocial can remove this exact instance from the shared Kakao session.
	 */
	private KakaoSessionCallback mKakaoSessionCallback;
	private AppCompatActivity mActivity;
	private SocialLoginCallback mSocialLoginCallback;

	public SocialLogin(AppCompatActivity pActivity, SocialLoginCallback callback) {
		mActivity = pActivity;
		mSocialLoginCallback = callback;

		try {
			// sdkInitialize runs first so that setting the app id and creating the callback
			// manager act on an initialized SDK.
			FacebookSdk.sdkInitialize(mActivity);
			FacebookSdk.setApplicationId(FacebookKey.APP_ID(mActivity));
			mFaceBookCallbackManager = CallbackManager.Factory.create();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}

		try {
			mNaverOAuthLoginModule = OAuthLogin.getInstance();
			// Client id and secret are chosen by NaverKey from the configured server type; the app
			// name is passed as the client name.
			mNaverOAuthLoginModule.init(mActivity, NaverKey.CLIENT_ID(), NaverKey.CLIENT_SECRET(), mActivity.getString(R.string.app_name));
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}

		try {
			GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
			int resultCode = apiAvailability.isGooglePlayServicesAvailable(mActivity);
			// The Google client is built only when Play services reports SUCCESS; on any other
			// code both Google fields stay unset.
			if (resultCode == ConnectionResult.SUCCESS) {
				mGoogleSignInOptions = (new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN))
						.requestEmail().build();

				// enableAutoManage ties the client's connect and disconnect to the activity's
				// lifecycle; connection failures are ignored here.
				mGoogleApiClient = new GoogleApiClient.Builder(mActivity).enableAutoManage(mActivity, new GoogleApiClient.OnConnectionFailedListener() {
					@Override
					public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

					}
				}).addApi(Auth.GOOGLE_SIGN_IN_API, mGoogleSignInOptions)
						.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
							@Override
							public void onConnected(@Nullable Bundle bundle) {
								try {
									// Signing out on each connect keeps a previously chosen
									// account from being reused without prompting.
									if(mGoogleApiClient.isConnected()) {
										Auth.GoogleSignInApi.signOut(mGoogleApiClient);
									}
								}
								catch (Exception e) {

								}
							}

							@Override
							public void onConnectionSuspended(int i) {
								JKLog.d("onConnectionSuspended i : " + i);
							}
						}).build();
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}

		try {
			mKakaoSessionCallback = new KakaoSessionCallback();
			// The callback is added before checkAndImplicitOpen, so a cached session that reopens
			// at once still reaches onSessionOpened.
			Session.getCurrentSession().addCallback(mKakaoSessionCallback);
			Session.getCurrentSession().checkAndImplicitOpen();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Must be called from the host activity's onActivityResult. It dispatches by request code to
	 * Facebook, Google, or the Play services error path. Every code is then offered to the Kakao
	 * session. Any exception is only logged.
	 */
	public void setActivityResult(final int requestCode, int resultCode, final Intent data) {
		try {
			if (FacebookSdk.isFacebookRequestCode(requestCode)) {
				// Only the Facebook login request code is passed to the callback manager; other
				// Facebook request codes are ignored.
				if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
					mFaceBookCallbackManager.onActivityResult(requestCode, resultCode, data);
				}
			}

			// The Google result is handled on a background thread because GoogleAuthUtil.getToken
			// blocks on the network. The list carries a status at index 0: "1" success with id,
			// token, name and email after it; "0" cancel; "-1" error with a message at index 1.
			if (requestCode == GOOGLE_REQUEST_CODE) {
				(new AsyncTask<Void, Void, ArrayList<String>>() {
					@Override
					protected ArrayList<String> doInBackground(Void... params) {
						ArrayList<String> retvalue = new ArrayList<String>();
						try {
							boolean loginsuccess = false;

							GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
							if(result.isSuccess()) {
								GoogleSignInAccount acct = result.getSignInAccount();
								if (acct != null) {
									String id = acct.getId();
									if (id == null) {
										id = "";
									}

									String name = acct.getDisplayName();
									if (name == null) {
										name = "";
									}

									String email = acct.getEmail();
									if (email == null) {
										email = "";
									}

									// A token is requested for the account's email; if it is null,
									// the ID token is used, then "". If getToken throws, the catch
									// below produces ["-1", exception message].
									String token = GoogleAuthUtil.getToken(mActivity, email, "oauth2: email");
									if(token == null) {
										token = acct.getIdToken();
										if(token == null) {
											token = "";
										}
									}

									retvalue.clear();
									retvalue.add("1");
									retvalue.add(id);
									retvalue.add(token);
									retvalue.add(name);
									retvalue.add(email);
									loginsuccess = true;
								}
							}

							// Reached when the result is not a success or has no account. For
							// example, a user who backs out gives SIGN_IN_CANCELLED and ["0"]; any
							// other status gives ["-1", status message, or the err303 text when
							// that message is null].
							if(!loginsuccess) {
								if(result.getStatus().getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
									retvalue.clear();
									retvalue.add("0");
								}
								else {
									retvalue.clear();
									retvalue.add("-1");

									String msg = "";
									if(result.getStatus().getStatusMessage() == null) {
										msg = mActivity.getString(R.string.err303);
									}
									else {
										msg = result.getStatus().getStatusMessage();
									}
									retvalue.add(msg);
								}
							}
						} catch (Exception e) {
							retvalue.clear();
							retvalue.add("-1");
							retvalue.add(e.getMessage());
						}
						return retvalue;
					}

					@Override
					protected void onPostExecute(ArrayList<String> result) {
						try {
							if (result != null && result.size() != 0) {
								if (result.get(0).equals("1")) {
									if (mSocialLoginCallback != null) {
										mSocialLoginCallback.onSocialLoginSuccess(TYPE_GOOGLE, result.get(1), result.get(2), result.get(3), result.get(4), "");
									}
								}
								else if(result.get(0).equals("0")) {
									if (mSocialLoginCallback != null) {
										mSocialLoginCallback.onSocialLoginCancel(TYPE_GOOGLE);
									}
								}
								else {
									String err = "";
									if(result.size() > 1) {
										err = result.get(1);
									}

									if (mSocialLoginCallback != null) {
										mSocialLoginCallback.onSocialLoginFail(TYPE_GOOGLE, "0", err);
									}
								}
							}
							else {
								String err = mActivity.getString(R.string.err303);
								if(result != null && result.size() > 1) {
									err = result.get(1);
								}

								if (mSocialLoginCallback != null) {
									mSocialLoginCallback.onSocialLoginFail(TYPE_GOOGLE, "0", err);
								}
							}
						} catch (Exception ex) {
							if (mSocialLoginCallback != null) {
								mSocialLoginCallback.onSocialLoginFail(TYPE_GOOGLE, "0", ex.getMessage());
							}
						}
						// Runs after every Google result, signing out and disconnecting, so the
						// next GoogleLogin connects again.
						GoogleLogout();
					}
				}).execute();
			}
			else if (requestCode == GOOGLE_FAIL_REQUEST_CODE) {
				mActivity.finish();
			}

			// The Kakao session decides for itself whether the code is its own; the return only
			// ends the method early.
			if (Session.getCurrentSession().handleActivityResult(requestCode, resultCode, data)) {
				return;
			}
		} catch (Exception e) {
			JKLog.d("setActivityResult exception : " + e);
		}
	}

	/**
	 * The Kakao callback is removed before the session is closed, so closing does not feed it.
	 * Each logout method catches its own exceptions, so one failure does not skip the provider
	 * logouts after it.
	 */
	public void closeSocial() {
		try {
			if(mKakaoSessionCallback != null) {
				Session.getCurrentSession().removeCallback(mKakaoSessionCallback);
				Session.getCurrentSession().close();
			}
		}
		catch (Exception e) {
			
		}
		
		KakaoLogout();
		FacebookLogout();
		NaverLogout();
		GoogleLogout();
	}

	/**
	 * Starts Facebook login and registers the result callback on mFaceBookCallbackManager. The
	 * callback fires only after setActivityResult forwards the login result to that manager.
	 */
	public void FacebookLogin() {
		try {
			LoginManager.getInstance().logInWithReadPermissions(mActivity, Arrays.asList("public_profile", "email"));
			LoginManager.getInstance().registerCallback(mFaceBookCallbackManager,
					new FacebookCallback<LoginResult>() {
						@Override
						public void onSuccess(LoginResult loginResult) {
							// On success a Graph "me" request fetches the profile. Id and token
							// come from the access token. Name, email and gender come from the
							// returned JSON when present, else "". If reading them throws, the
							// trace is printed and no callback fires.
							GraphRequest request = GraphRequest.newMeRequest(
									loginResult.getAccessToken(),
									new GraphRequest.GraphJSONObjectCallback() {
										@Override
										public void onCompleted(JSONObject user, GraphResponse response) {
											if (response.getError() != null) {
												if (mSocialLoginCallback != null) {
													mSocialLoginCallback.onSocialLoginFail(TYPE_FACEBOOK, "0", response.getError().getErrorMessage());
												}
											}
											else {
												try {
													String id = loginResult.getAccessToken().getUserId();
													String token = loginResult.getAccessToken().getToken();
													String name = "";
													String email = "";
													String gender = "";

													if (user.has("name")) {
														name = user.getString("name");
													}

													if (user.has("email")) {
														email = user.getString("email");
													}

													if (user.has("gender")) {
														gender = user.getString("gender");
													}

													if (mSocialLoginCallback != null) {
														mSocialLoginCallback.onSocialLoginSuccess(TYPE_FACEBOOK, id, token, name, email, gender);
													}
												} catch (Exception ex) {
													ex.printStackTrace();
												}
											}
											// Signs out of Facebook after the Graph request
											// finishes, whether it returned an error or a profile.
											FacebookLogout();
										}
									});
							Bundle parameters = new Bundle();
							// The fields parameter picks which profile fields Graph returns; of
							// these, only name, email and gender are read.
							parameters.putString("fields", "id,name,email,gender,birthday");
							request.setParameters(parameters);
							request.executeAsync();
						}

						@Override
						public void onCancel() {
							if (mSocialLoginCallback != null) {
								mSocialLoginCallback.onSocialLoginCancel(TYPE_FACEBOOK);
							}
						}

						@Override
						public void onError(FacebookException error) {
							JKLog.e("test", "Error: " + error);

							if (mSocialLoginCallback != null) {
								mSocialLoginCallback.onSocialLoginFail(TYPE_FACEBOOK, "0", error.getMessage());
							}
						}
					});
		}
		catch (Exception ex) {
			if (mSocialLoginCallback != null) {
				mSocialLoginCallback.onSocialLoginFail(TYPE_FACEBOOK, "0", ex.getMessage());
			}
		}
	}

	public void FacebookLogout() {
		try {
			LoginManager.getInstance().logOut();
		}
		catch (Exception e) {
			
		}
	}

	/**
	 * The Naver SDK calls this after its login activity. On success the profile is fetched with
	 * requestApi on a background thread, because it makes a network call. On failure, an error
	 * code containing "cancel" reports a cancel; any other code is passed to onSocialLoginFail
	 * along with its description.
	 */
	private OAuthLoginHandler mNaverOAuthLoginHandler = new OAuthLoginHandler() {
		@Override
		public void run(boolean success) {
			if (mNaverOAuthLoginModule != null) {
				if (success) {
					(new AsyncTask<Void, Void, String>() {
						@Override
						protected String doInBackground(Void... arg0) {
							return mNaverOAuthLoginModule.requestApi(mActivity,
									mNaverOAuthLoginModule.getAccessToken(mActivity),
									"https://openapi.naver.com/v1/nid/me");
						}

						@Override
						protected void onPostExecute(String content) {
							JKLog.d("onPostExecute content : " + content);

							try {
								String id = "";
								String name = "";
								String email = "";
								String gender = "";

								// The body is URL-decoded as UTF-8 before JSON parsing, and it
								// must hold a "response" object. Null or empty content, or no
								// "response" key, reports failure with code "0" and an empty
								// message.
								if (content != null && !content.equals("")) {
									JSONObject json = new JSONObject(URLDecoder.decode(content, "UTF-8"));
									if (json.has("response")) {
										JSONObject response = json.getJSONObject("response");
										// The success callback sits outside this length check. For
										// example, content {"response":{}} still reports success,
										// with id, name, email and gender all "".
										if (response.length() > 0) {
											if (response.has("id")) {
												id = response.getString("id");
											}

											if (response.has("name")) {
												name = response.getString("name");
											}

											if (response.has("email")) {
												email = response.getString("email");
											}

											if (response.has("gender")) {
												gender = response.getString("gender");
											}
										}

										if (id == null) {
											id = "";
										}

										if (name == null) {
											name = "";
										}

										if (email == null) {
											email = "";
										}

										if (gender == null) {
											gender = "";
										}

										if (mSocialLoginCallback != null) {
											// The token is read again from the module, because the
											// profile response is not used as its source.
											mSocialLoginCallback.onSocialLoginSuccess(TYPE_NAVER, id,
													mNaverOAuthLoginModule.getAccessToken(mActivity),
													name, email, gender);
										}
									}
									else {
										if (mSocialLoginCallback != null) {
											mSocialLoginCallback.onSocialLoginFail(TYPE_NAVER, "0", "");
										}
									}
								}
								else {
									if (mSocialLoginCallback != null) {
										mSocialLoginCallback.onSocialLoginFail(TYPE_NAVER, "0", "");
									}
								}
							} catch (Exception e) {
								if (mSocialLoginCallback != null) {
									mSocialLoginCallback.onSocialLoginFail(TYPE_NAVER, "0", e.getMessage());
								}
							}
							// Logs out of Naver after every profile attempt, whatever its outcome.
							NaverLogout();
						}
					}).execute();
				}
				else {
					String errorCode = mNaverOAuthLoginModule.getLastErrorCode(mActivity).getCode();
					String errorDesc = mNaverOAuthLoginModule.getLastErrorDesc(mActivity);

					if(errorCode != null && errorCode.contains("cancel")) {
						if (mSocialLoginCallback != null) {
							mSocialLoginCallback.onSocialLoginCancel(TYPE_NAVER);
						}
					}
					else {
						if (mSocialLoginCallback != null) {
							mSocialLoginCallback.onSocialLoginFail(TYPE_NAVER, errorCode, errorDesc);
						}
					}
				}
			}
		}
	};

	/**
	 * The result arrives in mNaverOAuthLoginHandler, not through setActivityResult.
	 */
	public void NaverLogin() {
		mNaverOAuthLoginModule.startOauthLoginActivity(mActivity, mNaverOAuthLoginHandler);
	}

	public void NaverLogout() {
		try {
			mNaverOAuthLoginModule.logout(mActivity);
		}
		catch (Exception e) {

		}
	}

	/**
	 * If Play services is missing but the user can resolve it, an error dialog is shown instead of
	 * signing in. The dialog's result returns to setActivityResult as GOOGLE_FAIL_REQUEST_CODE,
	 * which finishes the activity. Otherwise sign-in is tried. Any exception, including a client
	 * that was never built, shows the err4040 alert, whose button finishes the activity.
	 */
	public void GoogleLogin() {
		GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
		int resultCode = apiAvailability.isGooglePlayServicesAvailable(mActivity);
		if (resultCode != ConnectionResult.SUCCESS && apiAvailability.isUserResolvableError(resultCode)) {
			Dialog dialog = apiAvailability.getErrorDialog(mActivity, resultCode, SocialLogin.GOOGLE_FAIL_REQUEST_CODE,
					new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							// Cancelling with back only dismisses the dialog; tapping outside
							// cannot cancel it.
							dialog.dismiss();
						}
					});
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
		else {
			try {
				if (!mGoogleApiClient.isConnected()) {
					// The sign-in intent starts without waiting for the connection; its result
					// returns to setActivityResult under GOOGLE_REQUEST_CODE.
					mGoogleApiClient.connect();
				}

				Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
				if (mActivity != null) {
					mActivity.startActivityForResult(signInIntent, GOOGLE_REQUEST_CODE);
				}
			} catch (Exception e) {
				JKLog.d("LoginGoogle exception e : " + e);
				JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.err4040), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mActivity.finish();
					}
				});
			}
		}
	}

	/**
	 * Acts only on a connected client. It signs out first, then disconnects, so GoogleLogin must
	 * reconnect before the next sign-in.
	 */
	public void GoogleLogout() {
		try {
			if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
				Auth.GoogleSignInApi.signOut(mGoogleApiClient);
				mGoogleApiClient.disconnect();
			}
		}
		catch (Exception e) {

		}
	}

	/**
	 * Kakao session listener. When the session opens, it requests the user's profile. A profile
	 * reports the numeric id as a string, the session's access token and the nickname, with "" for
	 * email and gender. The session-closed and not-signed-up cases send no callback.
	 */
	private class KakaoSessionCallback implements ISessionCallback {
		@Override
		public void onSessionOpened() {
			UserManagement.requestMe(new MeResponseCallback() {
				@Override
				public void onSessionClosed(ErrorResult errorResult) {

				}

				@Override
				public void onNotSignedUp() {

				}

				@Override
				public void onSuccess(UserProfile result) {
					if (result != null) {
						try {
							String id = Long.toString(result.getId());
							if (id == null) {
								id = "";
							}

							String token = Session.getCurrentSession().getAccessToken();
							if (token == null) {
								token = "";
							}

							String name = result.getNickname();
							if (name == null) {
								name = "";
							}

							if (mSocialLoginCallback != null) {
								mSocialLoginCallback.onSocialLoginSuccess(TYPE_KAKAO, id, token, name, "", "");
							}
						} catch (Exception e) {
							JKLog.d("onSuccess exception : " + e);
						}
					}

					// Logs out of Kakao after every profile success, even when the profile is
					// null.
					KakaoLogout();
				}
			});
		}

		@Override
		public void onSessionOpenFailed(final KakaoException exception) {
			if (exception != null) {
				if (mSocialLoginCallback != null) {
					KakaoException.ErrorType type = exception.getErrorType();
					// A cancel is recognized when the error type's name contains
					// CANCELED_OPERATION's name; every other error reports failure with code "0"
					// and the exception message.
					if (type != null && type.name() != null && type.name().contains(KakaoException.ErrorType.CANCELED_OPERATION.name())) {
						// The callback is posted with runOnUiThread, so it runs on the activity's
						// main thread.
						mActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								mSocialLoginCallback.onSocialLoginCancel(TYPE_KAKAO);
							}
						});
					}
					else {
						final String msg = exception.getMessage();
						mActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								mSocialLoginCallback.onSocialLoginFail(TYPE_KAKAO, "0", msg);
							}
						});
					}
				}
			}
		}
	}

	public void KakaoLogin() {
		// Opens the session through the KakaoTalk app. Its result reaches
		// Session.handleActivityResult in setActivityResult, and then KakaoSessionCallback.
		Session.getCurrentSession().open(AuthType.KAKAO_TALK, mActivity);
	}

	public void KakaoLogout() {
		try {
			// Logout runs asynchronously and its completion is ignored.
			UserManagement.requestLogout(new LogoutResponseCallback() {
				@Override
				public void onCompleteLogout() {

				}
			});
		}
		catch (Exception e) {

		}
	}

	/**
	 * Returns the MD5 of the type code followed by the key. For example, "GL" and "123" hash
	 * "GL123". Returns "" if either is empty. Both arguments must be non-null, because equals is
	 * called on them.
	 */
	public static String getSocialEnc(String socialType, String socialKey) {
		String social_enc = "";
		if(!socialType.equals("") && !socialKey.equals("")) {
			social_enc = SystemUtil.getMd5("" + socialType + socialKey);
		}
		return social_enc;
	}

	/**
	 * Returns "" for an unknown code. equals is called on the constant, so a null sctype also
	 * gives "".
	 */
	public static String NameFromSCType(Context context, String sctype) {
		String name = "";

		if (TYPE_FACEBOOK.equals(sctype)) {
			name = context.getString(R.string.facebook);
		}
		else if (TYPE_NAVER.equals(sctype)) {
			name = context.getString(R.string.naver);
		}
		else if (TYPE_GOOGLE.equals(sctype)) {
			name = context.getString(R.string.google);
		}
		else if (TYPE_KAKAO.equals(sctype)) {
			name = context.getString(R.string.kakao);
		}

		return name;
	}

	/**
	 * Providers pass "" for fields they do not supply: Kakao for email and gender, Google for
	 * gender. code is "0" for every failure except Naver's non-cancel failures, which pass Naver's
	 * error code.
	 */
	public interface SocialLoginCallback {
		void onSocialLoginCancel(String AuthType);
		void onSocialLoginFail(String AuthType, String code, String message);
		void onSocialLoginSuccess(String AuthType, String id, String access_token, String name, String email, String gender);
	}

	/**
	 * Picks the Naver id and secret by Config.SERVER_TYPE: Test uses the test pair, Staging the
	 * staging pair, and any other type the real pair.
	 */
	public static class NaverKey {
		private static final String TEST_CLIENT_ID = "YOUR_NAVER_TEST_CLIENT_ID";
		private static final String TEST_CLIENT_SECRET = "YOUR_NAVER_TEST_CLIENT_SECRET";

		private static final String STAGING_CLIENT_ID = "YOUR_NAVER_CLIENT_ID";
		private static final String STAGING_CLIENT_SECRET = "YOUR_NAVER_CLIENT_SECRET";

		private static final String REAL_CLIENT_ID = "YOUR_NAVER_CLIENT_ID";
		private static final String REAK_CLIENT_SECRET = "YOUR_NAVER_CLIENT_SECRET";

		public static String CLIENT_ID(){
			String client_id = "";
			if(Config.SERVER_TYPE == JKServerTypeCode.Test){
				client_id = TEST_CLIENT_ID;
			}
			else if(Config.SERVER_TYPE == JKServerTypeCode.Staging){
				client_id = STAGING_CLIENT_ID;
			}
			else {
				client_id = REAL_CLIENT_ID;
			}
			return client_id;
		}

		public static String CLIENT_SECRET(){
			String client_secret = "";
			if(Config.SERVER_TYPE == JKServerTypeCode.Test){
				client_secret = TEST_CLIENT_SECRET;
			}
			else if(Config.SERVER_TYPE == JKServerTypeCode.Staging){
				client_secret = STAGING_CLIENT_SECRET;
			}
			else {
				client_secret = REAK_CLIENT_SECRET;
			}
			return client_secret;
		}
	}

	/**
	 * Test uses the test Facebook app id resource; Staging and every other server type use the
	 * real one.
	 */
	public static class FacebookKey {
		public static String APP_ID(Context context) {
			String app_id = "";
			if(Config.SERVER_TYPE == JKServerTypeCode.Test){
				app_id = context.getString(R.string.facebook_app_id_test);
			}
			else if(Config.SERVER_TYPE == JKServerTypeCode.Staging){
				app_id = context.getString(R.string.facebook_app_id_real);
			}
			else {
				app_id = context.getString(R.string.facebook_app_id_real);
			}
			return app_id;
		}
	}
}
