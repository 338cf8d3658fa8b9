/*
 * Bridges a game's platform-neutral SDK calls to HuosdkManager and reports outcomes back through
 * YFYSDK as numeric result codes. initSDK reads the app id and registers activity callbacks;
 * onCreate then checks storage and phone-state permissions and calls init, either at once or after
 * the permission result. init creates the manager and attaches init, login and logout listeners.
 * login, switchLogin, logout, pay, submitExtraData and realNameRegister all do nothing useful
 * until init has set sdkManager, so every one of them checks it for null first.
 */
package com.selvabex.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.game.sdk.HuosdkManager;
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
import com.google.gson.Gson;
import com.utils.android.library.log.LOG;
import com.selvabex.sdk.extra.SDKLog;
import com.selvabex.sdk.extra.SDkSimpleAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared adapter per process, reached through getInstance; the fields below are filled in by
 * initSDK and init rather than by a constructor.
 */
public class KSDK extends SDkSimpleAdapter{
	
	private static KSDK instance;
	/**
	 * Tags the permission request so onRequestPermissionResult can recognise its own answer; both
	 * places must use this same constant.
	 */
	private static final int PERMISSION_STORAGE_CODE = 10001;
	/**
	 * Stays null until init runs, which needs all three permissions; every public entry point
	 * checks it before use.
	 */
	private HuosdkManager sdkManager;
	/**
	 * Copied from the HS_APPID parameter in initSDK and sent back to the game as app_id in the
	 * login JSON.
	 */
	String appid;

public static KSDK getInstance() {
		if(instance==null) instance = new KSDK();
		return instance;
	}

	
	@Override
	public void initSDK(Activity activity) {
		super.initSDK(activity);
		SDKLog.i( "mContext = " + activity);
		
		// If YFYSDK has no parameters, the method returns before initLifeCycle, so no activity
		// callbacks are registered and onCreate never reaches checkPermissionsAndInit or init.
		SDKParams sdkParams = YFYSDK.getInstance().getSDKParams();
		if(sdkParams == null) {
			SDKLog.i( "params is null");
			return;
		}
		
		appid =sdkParams.getString("HS_APPID");

		
		initLifeCycle();
	}
	
	
	public void checkPermissionsAndInit() {  
		// Asks again when any one of the three permissions is missing; init runs only after the
		// answer comes back in onRequestPermissionResult.
		if ((ContextCompat.checkSelfPermission(this.mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this.mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) || 
		      (ContextCompat.checkSelfPermission(this.mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
		      if ((!ActivityCompat.shouldShowRequestPermissionRationale(this.mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) && (!ActivityCompat.shouldShowRequestPermissionRationale(this.mContext, Manifest.permission.READ_PHONE_STATE)))
		        ActivityCompat.shouldShowRequestPermissionRationale(this.mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		      
		      ActivityCompat.requestPermissions(this.mContext, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE }, PERMISSION_STORAGE_CODE);
		    }else
		    {
		    	// With every permission already granted, init is posted to the UI thread instead
		    	// of being called directly.
		    	this.mContext.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						init();
					}

				});
		    	
		    }
		}

	@Override
	public void initLifeCycle() {
		try{
			// The adapter's overrides forward to super; only onDestroy, onResume, onCreate,
			// onRequestPermissionResult and onBackPressed add their own steps.
			YFYSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
				// Time of the last back press that showed the prompt; zero means none has happened
				// yet.
				private long exitTime = 0;

				@Override
				public void onDestroy() {
					super.onDestroy();
					if (sdkManager != null) {
						
						// Frees the manager when the activity is destroyed; if init never ran
						// there is nothing to free.
						sdkManager.recycle();
					}					
				}
			
				@Override
				public void onPause() {
					super.onPause();
				}
			
				@Override
				public void onNewIntent(Intent newIntent) {
					super.onNewIntent(newIntent);
				}
			
				
				@Override
				public void onRestart() {
					super.onRestart();
				}

				@Override
				public void onStart() {
					super.onStart();
				}

				@Override
				public void onResume() {
					super.onResume();
					if (mContext == null) SDKLog.i("mContext is null");
				}

				@Override
				public void onStop() {
					super.onStop();
                    
				}
				
				@Override
				public void onCreate() {
					super.onCreate();
					// Starting the permission check here ties SDK start-up to the host activity's
					// onCreate, so initSDK has to be called before that callback fires.
					KSDK.this.checkPermissionsAndInit();
				}	
				
			    @Override
			    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
			      super.onRequestPermissionResult(requestCode, permissions, grantResults);
			      SDKLog.i("requestCode " + requestCode);
			      if (requestCode == PERMISSION_STORAGE_CODE) {
			        // All three permissions must be granted, in the order they were requested. If
			        // any one is denied, init never runs and sdkManager stays null, so every later
			        // call that checks for null does nothing, and pay reports 11.
			        if ((grantResults.length == 3) && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults[1] == PackageManager.PERMISSION_GRANTED) && (grantResults[2] == PackageManager.PERMISSION_GRANTED)) {
			        	SDKLog.i("应用权限获取成功");
			        	init();
			        } else {
			        	SDKLog.i("应用权限获取失败");
			        }
			      }
			    }

				@Override
				public void onActivityResult(int requestCode, int resultCode, Intent data) {
					super.onActivityResult(requestCode, resultCode, data);
				}
			
				@Override
				public void onBackPressed() {
					super.onBackPressed();
					
					// 两秒内再次按下返回键才退出
					if (System.currentTimeMillis() - exitTime > 2000) {
						Toast.makeText(mContext, "再按一次退出游戏", Toast.LENGTH_SHORT).show();
						exitTime = System.currentTimeMillis();
					} else {
						mContext.finish();
						System.exit(0);
					}
				}
				
				@Override
				public void onConfigurationChanged(Configuration newConfig) {
					super.onConfigurationChanged(newConfig);
				}
			});
		}catch(Exception e)
		{
			SDKLog.i( "Exception " + e.getMessage());
		}
		
	}



	protected void init() {
		SDKLog.i( "YWSDK " + " init");
		// Settings are applied to the manager before initSdk, and the listeners are added right
		// after it; the result of initSdk comes back through the callbacks only.
		sdkManager =HuosdkManager.getInstance();
		sdkManager.setDirectLogin(false);
		sdkManager.setFloatInitXY(0, 0);//设置悬浮框X,Y轴位置
	        sdkManager.isShowReal(true);  
		sdkManager.initSdk(mContext, new OnInitSdkListener() {

			@Override
			public void initSuccess(String code, String msg) {
				SDKLog.i(" initSuccess code="+code+"  msg="+msg);
				// The game gets 53 for success and 54 for failure, each with the SDK's message.
				YFYSDK.getInstance().onResult(53,msg);
			}

			@Override
			public void initError(String code, String msg) {
				SDKLog.i( " initError code="+code+"  msg="+msg);
				YFYSDK.getInstance().onResult(54,msg);
			}
		});
		
		//------------------添加登录回调信息----------------------------
		sdkManager.addLoginListener(new OnLoginListener() {

			@Override
			public void loginSuccess(LogincallBack logincallBack) {
					SDKLog.i("登陆成功"+ " memId="+logincallBack.mem_id+"  isAuthenticated="+logincallBack.isAuthenticated+"  birthday="+logincallBack.birthday);
					try {
						// After each successful login the float view is shown and real-name
						// callbacks are registered, and only then is the game told.
						sdkManager.showFloatView();
						sdkManager.setRealInfo(new RealcallBack() {
							
							@Override
							public void submitSuccess(RealcallResultBean rs) {
								SDKLog.i("实名信息：age = " + rs.age + "\n oversea = " + rs.oversea +
										"\n id_type = " + rs.id_type + "\n Id = " + rs.Id + "\n verify_status = " +
										rs.verify_status + "\n birthday = " + rs.birthday);

							}
							
							@Override
							public void submitFail(String code, String msg) {
								SDKLog.i( " submitFail code="+code+"  msg="+msg);
								
							}
						});
						// The login payload the game receives is a JSON string with app_id, mem_id
						// and user_token; a JSONException here is logged and the game gets no
						// login result.
						JSONObject jsonObject = new JSONObject();
						jsonObject.put("app_id", appid);
						jsonObject.put("mem_id", logincallBack.mem_id);
						jsonObject.put("user_token",logincallBack.user_token);
						SDKLog.i("loginSuccess mem_id = " + logincallBack.mem_id);
						YFYSDK.getInstance().onLoginResult(jsonObject.toString());
					} catch (JSONException e) {
						e.printStackTrace();
						SDKLog.i( " addLoginListener loginSuccess ="+ e.getMessage());
					}

			}

			@Override
			public void loginError(LoginErrorMsg loginErrorMsg) {
				SDKLog.i( " code="+loginErrorMsg.code+"  msg="+loginErrorMsg.msg);
				// A failed login reaches the game as code 5 with the SDK's message.
				YFYSDK.getInstance().onResult(5,loginErrorMsg.msg);
			}
		});

		
		
		sdkManager.addLogoutListener(new OnLogoutListener() {
			
			@Override
			public void logoutSuccess(int type, String code, String msg) {
        
        // The game hears about every successful logout before the type is checked; types 2 and 3
        // both reopen the login dialog, and any other type does nothing more.
        YFYSDK.getInstance().onLogout();
				SDKLog.i("登出成功，类型type="+type+" code="+code+" msg="+msg);
				
		        if(type==2){//切换账号
					if(sdkManager != null){
						sdkManager.showLogin(false);
					}
				}
		        if(type==3){//登出
					if(sdkManager != null){
						//登录框弹出
						sdkManager.showLogin(false);
					}
				}	
			}

			@Override
			public void logoutError(int type, String code, String msg) {
				SDKLog.i("登出失败，类型type="+type+" code="+code+" msg="+msg);

			}
		});
	}

	/**
	 * 登陆
	 */
	@Override
	public void login() {
		SDKLog.i( "YWSDK login");
		super.login();
		// Calls before init are silently ignored because the manager is still null.
		if (sdkManager != null)sdkManager.showLogin(true);

		
	}
	

	/**
	 * 切换账号
	 */
	@Override
	public void switchLogin() {
		super.switchLogin();

		if (sdkManager == null){
			SDKLog.i( "sdkManager == null");
			return;
		}

		// 先登出账号，然后在登录
		sdkManager.switchAccount();
	}
	
	
	/**
	 * 账号注销/退出
	 */
	@Override
	public void logout() {
		super.logout();
		
		if (sdkManager != null) sdkManager.logout();
		
	}
	


	/**
	 * 退出游戏
	 */
	@Override
	public void exit() {
		super.exit();
		// After the null check nothing SDK-specific runs; only super.exit does any work.
		if (sdkManager == null){
			SDKLog.i( "sdkManager == null");
			return;
		}

	}


	/**
	 * 支付
	 * 
	 * @param params
	 */
	@Override
	public boolean pay(PayParams params) {
		// Always returns false. The payment outcome reaches the game only through onResult: 10 on
		// success and 11 on any failure, including a missing manager, a rejected super.pay or bad
		// JSON.
		if(super.pay(params) && sdkManager != null){
			try {
				// The game passes one JSON string holding the order fields read by getPayInfo and
				// a nested roleinfo object read by getRoleInfo.
				String result = params.getYfyResult();//游戏传递过来的参数result
				LOG.i("result "+result);
				JSONObject jsonObject = new JSONObject(result);
				RoleInfo roleInfo = getRoleInfo(jsonObject);//获取roleinfo
				CustomPayParam payParam = getPayInfo(jsonObject);
				payParam.setRoleinfo(roleInfo);
				// Runs asynchronously; the listener reports the SDK's message to the game with
				// code 10 or 11.
				sdkManager.showPay(payParam, new OnPaymentListener() {
					
					@Override
					public void paymentSuccess(PaymentCallbackInfo msg) {
						SDKLog.i( "充值金额数："+msg.money+" 消息提示："+msg.msg);
						YFYSDK.getInstance().onResult(10,msg.msg);//充值的结果返回给游戏客户端
					}
					
					@Override
					public void paymentError(PaymentErrorMsg errormsg) {
						SDKLog.i( "充值失败：code:"+errormsg.code+"  ErrorMsg:"+errormsg.msg+"  预充值的金额："+errormsg.money);
						YFYSDK.getInstance().onResult(11,errormsg.msg);//充值的结果返回给游戏客户端
					}
					});
			} catch (JSONException e) {
				e.printStackTrace();
				SDKLog.i( ""+e.getMessage());
				// Parse errors are reported with an empty message, so the game sees code 11
				// without any detail.
				YFYSDK.getInstance().onResult(11,"");//充值的结果返回给游戏客户端
			}
		}else
		{
			YFYSDK.getInstance().onResult(11,"");//充值的结果返回给游戏客户端
		}
		return false;
	}
	
	private CustomPayParam getPayInfo(JSONObject jsonObject) {
		// optString and optInt do not throw on missing keys; a missing integer becomes 0, for
		// example a missing product_count or exchange_rate.
		String cp_order_id = jsonObject.optString("cp_order_id");
		String product_price = jsonObject.optString("product_price");
		int product_count = jsonObject.optInt("product_count");
		String product_id = jsonObject.optString("product_id");
		String product_name = jsonObject.optString("product_name");
		String product_desc = jsonObject.optString("product_desc");
		int exchange_rate = jsonObject.optInt("exchange_rate");
		String currency_name = jsonObject.optString("currency_name");
		String ext = jsonObject.optString("ext");

		
		CustomPayParam customPayParam = new CustomPayParam();

		
		customPayParam.setCp_order_id(cp_order_id);
		// product_price must be a numeric string such as "6.00", which gives 6.0f; any other text
		// makes Float.parseFloat throw NumberFormatException, and pay does not catch it.
		customPayParam.setProduct_price(Float.parseFloat(product_price));
		customPayParam.setProduct_count(product_count);
		customPayParam.setProduct_id(product_id);
		customPayParam.setProduct_name(product_name);
		customPayParam.setProduct_desc(product_desc);
		customPayParam.setExchange_rate(exchange_rate);
		customPayParam.setCurrency_name(currency_name);
		customPayParam.setExt(ext);
		
		return customPayParam;
	}
	
	private RoleInfo getRoleInfo(JSONObject jsonObject) {
		 // Precondition: the payload must contain a roleinfo JSON object, because a missing key
		 // leaves this null and the optInt call below would then throw NullPointerException.
		 JSONObject roleinfo = (JSONObject) jsonObject.opt("roleinfo");
		 RoleInfo roleInfo = new RoleInfo();
		 
			int role_level = roleinfo.optInt("role_level");
			int role_vip = roleinfo.optInt("role_vip");
			String role_name = roleinfo.optString("role_name");
			String role_id = roleinfo.optString("role_id");
			String rolelevel_ctime = roleinfo.optString("rolelevel_ctime");
			String rolelevel_mtime = roleinfo.optString("rolelevel_mtime");
			// optDouble gives NaN when the key is missing, so the balance would be NaN after the
			// float cast.
			float role_balence = (float) roleinfo.optDouble("role_balence");
			String server_name = roleinfo.optString("server_name");
			String party_name = roleinfo.optString("party_name");
			String server_id = roleinfo.optString("server_id");
			
			roleInfo.setRolelevel_ctime(rolelevel_ctime);
			roleInfo.setRolelevel_mtime(rolelevel_mtime);
			roleInfo.setParty_name(party_name);
			roleInfo.setRole_balence(role_balence);
			roleInfo.setRole_id(role_id);
			roleInfo.setRole_level(role_level);
			roleInfo.setRole_name(role_name);
			roleInfo.setRole_vip(role_vip);
			roleInfo.setServer_id(server_id);
			roleInfo.setServer_name(server_name);
			
			
		return roleInfo;
	}

	//上传角色扩展数据
    @Override
    public void submitExtraData(UserExtraData extraData) {
        super.submitExtraData(extraData);
        // A null payload is logged and dropped before anything reaches the SDK.
        if(extraData == null){
        	SDKLog.i(  "SDK submitExtraData extraData is null");
        	return;
        }
        SDKLog.i(  "SDK submitExtraData roleData = " + new Gson().toJson(extraData));

        // Every data type, known or not, ends in the same submit call; the branches differ only in
        // the log line. Anything submit throws is caught below and only logged.
        try {
            // 上报游戏角色信息
        	if(extraData.getDataType()==2)
        	{
        		SDKLog.i(  "SDK submitExtraData " + "TYPE_CREATE_ROLE");
        		submit(extraData); 
        		
        	}
        	else if(extraData.getDataType()==4)
        	{
        		SDKLog.i(  "SDK submitExtraData " + "TYPE_LEVEL_UP");
        		submit(extraData); 
        		
        	}
        	else if(extraData.getDataType()==5)
        	{
        		SDKLog.i(  "SDK submitExtraData " + "TYPE_EXIT_GAME ");
        		submit(extraData); 
        	}else if(extraData.getDataType()==3)
        	{   
        		SDKLog.i(  "SDK submitExtraData " + "TYPE_ENTER_GAME");
        		submit(extraData); 
        	}else
        	{
        		submit(extraData); 
        	}

        } catch (Exception e) {
        	SDKLog.i( "SDK submitExtraData " + e.getMessage());
        }
    }
    

    private void submit(UserExtraData extraData)
    {
    	// The RoleInfo is built before the null check, so a conversion error in Integer.valueOf
    	// still surfaces in the caller's catch block even when the manager is missing.
    	RoleInfo roleInfo = new RoleInfo();
    	roleInfo.setRolelevel_ctime(String.valueOf(extraData.getRoleCreateTime()));
    	roleInfo.setRolelevel_mtime(String.valueOf(extraData.getRoleLevelUpTime()));
    	roleInfo.setParty_name(extraData.getPartyName());
    	roleInfo.setRole_balence(extraData.getMoneyNum());
    	roleInfo.setRole_id(extraData.getRoleID());
    	roleInfo.setRole_level(Integer.valueOf(extraData.getRoleLevel()));
    	roleInfo.setRole_name(extraData.getRoleName());
    	roleInfo.setRole_vip(Integer.valueOf(extraData.getVip()));
    	roleInfo.setServer_id(String.valueOf(extraData.getServerID()));
    	roleInfo.setServer_name(extraData.getServerName());
    	// Role type is always 1 for data submitted here.
    	roleInfo.setRole_type(1);
    	if(sdkManager == null) return ;
    	sdkManager.setRoleInfo(roleInfo, new SubmitRoleInfoCallBack() {
			
			@Override
			public void submitSuccess() {
				SDKLog.i("submitSuccess");
			}
			
			@Override
			public void submitFail(String msg) {
				SDKLog.i(msg);
			}
		});
    }

	//调用实名认证接口
	@Override
	public void realNameRegister() {
		super.realNameRegister();
		if (sdkManager == null){
			SDKLog.i( "sdkManager == null");
			return;
		}

		// Only registers callbacks that log the verification outcome; nothing is passed back to
		// the game.
		sdkManager.setRealInfo(new RealcallBack() {
			
			@Override
			public void submitSuccess(RealcallResultBean rs) {
				SDKLog.i("实名信息：age = " + rs.age + "\n oversea = " + rs.oversea +
						"\n id_type = " + rs.id_type + "\n Id = " + rs.Id + "\n verify_status = " +
						rs.verify_status + "\n birthday = " + rs.birthday);
			}
			
			@Override
			public void submitFail(String code, String msg) {
				SDKLog.i( " code = " + code);
				SDKLog.i( " msg " + msg);
			}
		});
	}

	//调用防沉迷信息查询
	@Override
	public void queryAntiAddiction() {
		// Adds nothing beyond the parent class; the Huo SDK is not called here.
		super.queryAntiAddiction();
	}

    
}
