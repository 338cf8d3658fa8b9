/*
 * Robolectric tests that drive KSDK through the example GameActivity and the vendor manager
 * singleton. Each test checks outcomes by reading back lines logged under GameActivity's tag (the
 * game's listener) or SDKLog's tag. Both singletons outlive a test, so the manager is recycled
 * before each one. ShadowLog is cleared partway through some tests so that only later lines are
 * compared.
 */
package com.selvabex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.game.sdk.HuosdkManager;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.RoleInfo;
import com.google.gson.Gson;
import com.selvabex.sdk.example.GameActivity;
import com.selvabex.sdk.extra.SDKLog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KSDKTest {

	/**
	 * These three permissions are granted by startGranted; the start test expects exactly three to
	 * be requested.
	 */
	private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
	private final HuosdkManager vendor = HuosdkManager.getInstance();
	private final KSDK ksdk = KSDK.getInstance();

	@Before
	public void freshVendor() {
		// The singletons outlive a test: drop the listeners and account an earlier one left.
		vendor.recycle();
	}

	/** The lines logged under a tag: the example game's listener, or the SDK's log. */
	private static List<String> logged(String tag) {
		// Only the message text is kept, so assertions can compare against List.toString, which
		// joins lines as "[a, b]".
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) lines.add(item.msg);
		return lines;
	}

	private ActivityController<GameActivity> startGranted() {
		// Permissions are granted before the activity is built, so the check made at start finds
		// them all granted; setup() then runs create, start and resume.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
		return Robolectric.buildActivity(GameActivity.class).setup();
	}

	private void signIn(String memId) {
		ksdk.login();
		// completeLogin acts only while the login box is open, so login must come first. For
		// example, "m1" signs in with token "t-m1", as an authenticated account.
		vendor.completeLogin(new LogincallBack(memId, "t-" + memId, true, "2000-01-01"));
	}

	@Test
	public void startRequestsPermissionsAndInitsOnlyWhenAllAreGranted() {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(10001, request.requestCode);
		assertEquals(3, request.requestedPermissions.length);
		// A grant result of -1 is PERMISSION_DENIED, and request code 1 is not the 10001 that was
		// asked for. Neither call is expected to start init.
		activity.onRequestPermissionsResult(10001, PERMISSIONS, new int[] {0, -1, 0});
		activity.onRequestPermissionsResult(1, PERMISSIONS, new int[] {0, 0, 0});
		assertTrue(logged(GameActivity.TAG).isEmpty());
		activity.onRequestPermissionsResult(10001, PERMISSIONS, new int[] {0, 0, 0});
		assertEquals("[onResult 53 init success]", logged(GameActivity.TAG).toString());
	}

	@Test
	public void loginSendsAppIdAndAccountAndAnEmptyBoxGivesFive() {
		startGranted();
		signIn("m1");
		ksdk.login();
		// Giving up at the open box with null is expected to reach the game as code 5 with the
		// vendor's message.
		vendor.completeLogin(null);
		assertEquals("[onResult 53 init success, onLoginResult {\"app_id\":\"10000\",\"mem_id\":\"m1\",\"user_token\":\"t-m1\"}, onResult 5 no account given]",
				logged(GameActivity.TAG).toString());
	}

	@Test
	public void switchAccountLogsOutThenLogsTheNewAccountIn() {
		startGranted();
		signIn("m1");
		ShadowLog.clear();
		// Switching is expected to report onLogout and then a new login, answered here with a
		// second account that has no birthday.
		ksdk.switchLogin();
		vendor.completeLogin(new LogincallBack("m2", "t-m2", true, null));
		assertEquals("[onLogout, onLoginResult {\"app_id\":\"10000\",\"mem_id\":\"m2\",\"user_token\":\"t-m2\"}]",
				logged(GameActivity.TAG).toString());
	}

	@Test
	public void logoutTellsTheGame() {
		startGranted();
		signIn("m1");
		ShadowLog.clear();
		ksdk.logout();
		assertEquals("[onLogout]", logged(GameActivity.TAG).toString());
	}

	@Test
	public void payHandsTheRequestOnAndReportsTheAnswer() throws Exception {
		// The user denies the permissions, so init never runs and the vendor SDK is not there.
		Field manager = KSDK.class.getDeclaredField("sdkManager");
		manager.setAccessible(true);
		manager.set(ksdk, null);
		Robolectric.buildActivity(GameActivity.class).setup();
		PayParams params = new PayParams();
		params.setYfyResult("{\"cp_order_id\":\"o1\",\"product_price\":\"6.00\",\"product_count\":1,\"product_name\":\"gems\","
				+ "\"roleinfo\":{\"role_id\":\"r1\",\"role_level\":7,\"role_balence\":2.5,\"server_id\":\"s1\"}}");
		ksdk.pay(params);
		startGranted();
		ksdk.pay(params);
		String sent = new Gson().toJson(vendor.getPayParam());
		// The price text "6.00" is expected to arrive as the float 6.0. In the next check, role
		// name and party name are expected as empty strings even though the request JSON lacks
		// them.
		assertTrue(sent, sent.contains("\"cp_order_id\":\"o1\",\"product_price\":6.0,\"product_count\":1"));
		assertTrue(sent, sent.contains("\"role_id\":\"r1\",\"role_name\":\"\",\"party_name\":\"\",\"role_level\":7"));
		vendor.setPaid(true);
		try {
			ksdk.pay(params);
		} finally {
			// Billing state lives on the singleton and recycle does not reset it, so it is
			// restored here to keep later tests unpaid.
			vendor.setPaid(false);
		}
		params.setYfyResult("not json");
		ksdk.pay(params);
		ksdk.pay(null);
		assertEquals("[onResult 11 , onResult 53 init success, onResult 11 unpaid: no billing service here, onResult 10 paid, onResult 11 , onResult 11 ]",
				logged(GameActivity.TAG).toString());
	}

	@Test
	public void roleDataReachesTheVendorAndNullSendsNothing() {
		startGranted();
		// The vendor keeps role data only while someone is signed in, so the test signs in first.
		signIn("m1");
		UserExtraData data = new UserExtraData();
		data.setDataType(3);
		data.setRoleID("r1");
		data.setRoleName("hero");
		data.setRoleLevel("12");
		data.setVip("3");
		data.setServerID(9);
		data.setMoneyNum(100);
		data.setRoleCreateTime(1000L);
		ksdk.submitExtraData(data);
		RoleInfo role = vendor.getRoleInfo();
		// Expected mapping: data type 3 becomes role_type 1, server ID 9 becomes "9", level "12"
		// becomes 12, and money 100 becomes 100.0. The unset level-up time arrives as "0". Gson
		// leaves out null fields, so server_name and party_name do not appear.
		assertEquals("{\"role_type\":1,\"server_id\":\"9\",\"role_id\":\"r1\",\"role_name\":\"hero\",\"role_level\":12,"
				+ "\"role_vip\":3,\"role_balence\":100.0,\"rolelevel_ctime\":\"1000\",\"rolelevel_mtime\":\"0\"}", new Gson().toJson(role));
		ksdk.submitExtraData(null);
		// Submitting null is expected to leave the very same RoleInfo object in place.
		assertSame(role, vendor.getRoleInfo());
	}

	@Test
	public void realNameOfAnAuthenticatedAccountIsLoggedAsSuccess() {
		startGranted();
		signIn("m1");
		ShadowLog.clear();
		ksdk.realNameRegister();
		assertTrue(logged(SDKLog.TAG).toString(), logged(SDKLog.TAG).get(0).contains("Id = m1\n verify_status = 1"));
	}

	@Test
	public void firstBackPressShowsTheToastAndStays() {
		GameActivity activity = startGranted().get();
		activity.onBackPressed();
		assertEquals("再按一次退出游戏", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void destroyRecyclesTheVendorSdk() {
		// Once recycling has dropped the vendor's listeners, the completed login reaches nobody,
		// so nothing is logged under the game's tag.
		startGranted().destroy();
		ShadowLog.clear();
		signIn("m1");
		assertTrue(logged(GameActivity.TAG).isEmpty());
	}
}
