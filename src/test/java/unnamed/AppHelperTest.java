package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;
import android.widget.Toast;

import com.garreno.www.AboutActivity;
import com.garreno.www.LoginActivity;
import com.garreno.www.MainTabActivityb;
import com.garreno.www.MyAccountActivity;
import com.garreno.www.PayResultActivity;
import com.garreno.www.PrizeListActivity;
import com.garreno.www.PrizeResultActivity;
import com.garreno.www.R;
import com.garreno.www.RegisterActivity;
import com.garreno.www.TestSupport;
import com.garreno.www.citylist.CityListActivity;
import com.garreno.www.collection.CollectionListActivity;
import com.garreno.www.function.account.UserModifyPassword;
import com.garreno.www.function.adress.AddConsigneeActivity;
import com.garreno.www.function.adress.ConsigneeList;
import com.garreno.www.function.adress.ExpresesActivirty;
import com.garreno.www.function.album.DealAlbumActivity_;
import com.garreno.www.function.coupon.MyCouponListActivity;
import com.garreno.www.function.deal.DealAbout;
import com.garreno.www.function.deal.DealDetailActivity;
import com.garreno.www.function.feedback.FeedBackActivity;
import com.garreno.www.function.order.ConfirmOrderActivity;
import com.garreno.www.function.order.OrderDetailActivity;
import com.garreno.www.function.order.SubmitOrderActivity;
import com.garreno.www.function.search.DealSearchActivity;
import com.garreno.www.function.search.SearchListTabActivity;
import com.garreno.www.function.share.RebateDetailActivity;
import com.garreno.www.function.share.ShareInvitationActivity;
import com.garreno.www.function.share.ShareOuthActivity;
import com.garreno.www.qrcode.CouponQRScanning;
import com.garreno.www.service.GetAppConstantsService;
import com.garreno.www.telbind.OrderPhoneBindActivity;
import com.garreno.www.telbind.TelBingActivity;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {
	private MainTabActivityb activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainTabActivityb.class).setup().get();
	}

	@Test
	public void freightChargesEachStartedStep() {
		// The first 1 unit costs 10, and each further step of 1 unit adds 5.
		ShippingRule rule = new ShippingRule();
		rule.firstWeight = 1;
		rule.firstFee = 10;
		rule.stepWeight = 1;
		rule.stepFee = 5;
		// A weight of 1 is covered by the first fee alone: 10.
		assertEquals(10, AppHelper.calculateFreight(rule, 1), 0);
		// A weight of 3 leaves 2 units beyond the first, which is 2 steps: 10 + 2 × 5 = 20.
		assertEquals(20, AppHelper.calculateFreight(rule, 3), 0);
		// A weight of 2.5 leaves 1.5 units, and the started second step counts in full, giving 2
		// steps and 20.
		assertEquals(20, AppHelper.calculateFreight(rule, 2.5), 0);
	}

	@Test
	public void formatters() {
		// A negative input gives a fixed zero text. Under a minute shows seconds only, and 3661
		// splits into 1 h 1 min 1 s. At 90061 (86400 + 3600 + 60 + 1) days appear and seconds are
		// dropped.
		assertEquals("还有0小时0分0秒", AppHelper.formatCountdown(-1));
		assertEquals("59秒", AppHelper.formatCountdown(59));
		assertEquals("1分1秒", AppHelper.formatCountdown(61));
		assertEquals("1时1分1秒", AppHelper.formatCountdown(3661));
		assertEquals("1天1时1分", AppHelper.formatCountdown(90061));
		// Negative input clamps to "0秒". 150 s shows whole minutes, so the 30 s is dropped. 3700
		// is 1 h plus 100 s, shown as 1 min. 90000 is 1 day plus 1 h.
		assertEquals("0秒", AppHelper.formatDuration(-1));
		assertEquals("30秒", AppHelper.formatDuration(30));
		assertEquals("2分钟", AppHelper.formatDuration(150));
		assertEquals("1时1分钟", AppHelper.formatDuration(3700));
		assertEquals("1天1时", AppHelper.formatDuration(90000));
		// Negative input clamps to 0 metres. Below 1000 the value shows in metres, and from 1000
		// it shows in kilometres to one decimal: 1234 gives 1.2.
		assertEquals("0米", AppHelper.formatDistanceMeters(-5));
		assertEquals("999米", AppHelper.formatDistanceMeters(999));
		assertEquals("1.2公里", AppHelper.formatDistanceMeters(1234));
		// The input is a string of metres. Non-numeric input gives "未知" and "0" gives an empty
		// string. Below 500 gives "<0.5km", below 1000 gives "<1km", and above that one decimal is
		// shown.
		assertEquals("未知", AppHelper.formatDistanceKm("near"));
		assertEquals("", AppHelper.formatDistanceKm("0"));
		assertEquals("<0.5km", AppHelper.formatDistanceKm("300"));
		assertEquals("<1km", AppHelper.formatDistanceKm("750"));
		assertEquals("1.2km", AppHelper.formatDistanceKm("1234"));
		// Trailing zeros after the point go, and so does the point once nothing follows it; "100"
		// has no point and stays whole.
		assertEquals("12.5", AppHelper.trimTrailingZeros("12.500"));
		assertEquals("3", AppHelper.trimTrailingZeros("3.0"));
		assertEquals("100", AppHelper.trimTrailingZeros("100"));
		// Null gives an empty string. Eleven characters keep 3 in front and 4 at the end with 4
		// stars. Six keep 2 and 2 with 2 stars, so the star count matches the hidden characters.
		assertEquals("", AppHelper.maskMiddle(null));
		assertEquals("abc****hijk", AppHelper.maskMiddle("abcdefghijk"));
		assertEquals("ab**ef", AppHelper.maskMiddle("abcdef"));
		// Null gives an empty string. A single character becomes "***" alone, and longer names
		// keep their first and last characters around "***".
		assertEquals("", AppHelper.maskName(null));
		assertEquals("***", AppHelper.maskName("张"));
		assertEquals("张***丰", AppHelper.maskName("张三丰"));
		// Groups of three are joined by two spaces, so seven digits become "123  456  7" and three
		// stay as they are.
		assertEquals("123", AppHelper.insertSpaces("123"));
		assertEquals("123  456  7", AppHelper.insertSpaces("1234567"));
		// Surrounding spaces are trimmed and digits are kept. The first letter comes out uppercase
		// for a Chinese word but as written for a Latin one.
		assertEquals("beijing2", AppHelper.toPinyin(" 北京2 "));
		assertEquals("B", AppHelper.firstLetterPinyin("北京"));
		assertEquals("a", AppHelper.firstLetterPinyin("abc"));
		// Milliseconds for 2 Jan 2024 10:30 local time, unlike the seconds that CommentAlbum
		// stores.
		long day = new GregorianCalendar(2024, 0, 2, 10, 30).getTimeInMillis();
		assertEquals("2024.01.02", AppHelper.formatDateDots(day));
		assertEquals("2024-01-02", AppHelper.formatDateDashes(day));
		assertEquals("2024/01/02 10:30", AppHelper.formatDate(day, "yyyy/MM/dd HH:mm"));
	}

	@Test
	public void parsesJson() {
		// The number comes back as an Integer equal to 7, and text that is not JSON gives null
		// from parseJsonToMap but an empty object from parseJsonObject.
		HashMap<String, Object> map = AppHelper.parseJsonToMap("{\"id\":7,\"name\":\"券\"}");
		assertEquals(7, map.get("id"));
		assertEquals("券", map.get("name"));
		assertNull(AppHelper.parseJsonToMap("not json"));
		assertEquals(0, AppHelper.parseJsonObject("not json").length());
	}

	@Test
	public void secondBackPressWithinTwoSecondsExits() {
		// The first call only shows the exit prompt; a second call soon after finishes the host
		// and stops GetAppConstantsService.
		AppHelper.exitApp(activity);
		assertEquals(activity.getString(R.string.exit_program), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		AppHelper.exitApp(activity);
		assertTrue(activity.isFinishing());
		assertEquals(GetAppConstantsService.class.getName(),
				shadowOf(activity.getApplication()).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void tokenErrorLogsOut() throws Exception {
		HttpServer server = TestSupport.startServer();
		try {
			// Starts logged out in memory, with a token in the "user" preferences that contains a
			// space so its encoding can be checked.
			LoginSession.clear();
			activity.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
					.putString("token", "t 1").commit();
			// "110110110" is the token error code. Instead of showing it, showToast shows the
			// re-login message, clears the token and login, broadcasts ACTION_TOKEN_ERROR and
			// starts a logout.
			AppHelper.showToast(activity, "110110110");
			assertEquals("客户端登陆信息失效,请重新登陆", ShadowToast.getTextOfLatestToast());
			assertNull(UserDataStore.getInstance(activity).getToken());
			assertFalse(LoginSession.isLoggedIn(activity));
			assertEquals("com.garreno.www.action.ACTION_TOKEN_ERROR",
					shadowOf(activity.getApplication()).getBroadcastIntents().get(0).getAction());
			// LogoutTask.canExecute turns true again once the logout has run; its request encodes
			// the space as %20.
			TestSupport.waitFor(() -> LogoutTask.canExecute);
			assertEquals("/logout?token=t%201", TestSupport.requests.get(0));

			// The same code through showToastWithDuration shows the generic no-data message, and
			// LogoutTask.canExecute is false afterwards.
			AppHelper.showToastWithDuration(activity, "110110110", Toast.LENGTH_SHORT);
			assertEquals("未获取到数据，请稍后访问", ShadowToast.getTextOfLatestToast());
			// A logout still running handles no further token error.
			assertFalse(LogoutTask.canExecute);
			// Clearing the toast record makes the next count cover only the following call.
			ShadowToast.reset();
			AppHelper.showToast(activity, "110110110");
			assertEquals(0, ShadowToast.shownToastCount());
			// Waits for the running logout so it ends before the server stops.
			TestSupport.waitFor(() -> LogoutTask.canExecute);
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void highlightsFirstOccurrence() {
		TextView textView = new TextView(activity);
		// Only the first "满" (0 to 1) is coloured; the one at index 8 stays plain.
		AppHelper.highlightText(activity, textView, "满100减10, 满200减30", "满");
		Spanned text = (Spanned) textView.getText();
		ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
		assertEquals(1, spans.length);
		assertEquals(0, text.getSpanStart(spans[0]));
		assertEquals(1, text.getSpanEnd(spans[0]));
		assertEquals(activity.getResources().getColor(R.color.verify_text_red), spans[0].getForegroundColor());
		// When the keyword is absent, the text is set unchanged.
		AppHelper.highlightText(activity, textView, "满100减10", "折");
		assertEquals("满100减10", textView.getText().toString());
	}

	@Test
	public void openHelpersStartTheirScreens() {
		ShadowActivity shadow = shadowOf(activity);
		Deal deal = new Deal();
		Order order = new Order();
		order.id = "o1";
		ShippingRule rule = new ShippingRule();
		Consignee consignee = new Consignee();
		ArrayList<OrderItem> items = new ArrayList<OrderItem>();
		RebateInfo rebate = new RebateInfo();
		rebate.uid = "u1";
		rebate.phone = "13800000000";
		rebate.role = "2";
		// Prefix shared by every extra key that the launchers set.
		String extra = "com.garreno.www.intent.extra.";

		// Each open* call starts its screens on the host, and next() takes the newest started
		// intent and checks its target.
		AppHelper.openPrizeResult(activity, "{}", "f", "3", 0);
		Intent intent = next(shadow, PrizeResultActivity.class);
		assertEquals("{}", intent.getStringExtra(extra + "EXTRA_PRIZE_RESULT"));
		assertEquals("f", intent.getStringExtra(extra + "EXTRA_FLAG"));
		assertEquals("3", intent.getStringExtra(extra + "EXTRA_PRIZE_NUM"));
		AppHelper.openExpressSelect(activity, "o1", rule);
		intent = next(shadow, ExpresesActivirty.class);
		assertEquals("o1", intent.getStringExtra(extra + "ORDER"));
		assertEquals(rule, intent.getSerializableExtra(extra + "EXTRA_EXPRESS"));
		AppHelper.openConsigneeList(activity, consignee, 2);
		intent = next(shadow, ConsigneeList.class);
		assertEquals(2, intent.getIntExtra(extra + "TYPE", 0));
		assertEquals(consignee, intent.getSerializableExtra(extra + "EXTRA_CONSIGNEE"));
		AppHelper.openAddConsignee(activity, consignee, 1);
		intent = next(shadow, AddConsigneeActivity.class);
		assertEquals(1, intent.getIntExtra(extra + "TYPE", 0));
		assertEquals(consignee, intent.getSerializableExtra(extra + "EXTRA_CONSIGNEE"));
		AppHelper.openDealAlbum(activity, deal);
		assertEquals(deal, next(shadow, DealAlbumActivity_.class).getSerializableExtra(extra + "EXTRA_DEAL"));
		AppHelper.openDealDetail(activity, deal, "d1");
		intent = next(shadow, DealDetailActivity.class);
		assertEquals(deal, intent.getSerializableExtra(extra + "EXTRA_DEAL"));
		assertEquals("d1", intent.getStringExtra(extra + "DEALID"));
		AppHelper.openDealAbout(activity, deal, "d2");
		intent = next(shadow, DealAbout.class);
		assertEquals(deal, intent.getSerializableExtra(extra + "EXTRA_DEAL"));
		assertEquals("d2", intent.getStringExtra(extra + "DEALID"));
		AppHelper.openSubmitOrder(activity, deal);
		assertEquals(deal, next(shadow, SubmitOrderActivity.class).getSerializableExtra(extra + "EXTRA_DEAL"));
		AppHelper.openPayResult(activity, order, deal, 1, "o2");
		intent = next(shadow, PayResultActivity.class);
		assertEquals(order, intent.getSerializableExtra(extra + "ORDER"));
		assertEquals(deal, intent.getSerializableExtra(extra + "EXTRA_DEAL"));
		assertEquals(1, intent.getIntExtra(extra + "TYPE", 0));
		assertEquals("o2", intent.getStringExtra(extra + "ARG1"));
		AppHelper.openConfirmOrder(activity, order, deal, items);
		intent = next(shadow, ConfirmOrderActivity.class);
		assertEquals(order, intent.getSerializableExtra(extra + "ORDER"));
		assertEquals(deal, intent.getSerializableExtra(extra + "EXTRA_DEAL"));
		// The item list goes under the TYPE key.
		assertEquals(items, intent.getSerializableExtra(extra + "TYPE"));
		AppHelper.openOrderDetail(activity, order, false);
		// openOrderDetail passes only the order id, not the order, under ORDER.
		assertEquals("o1", next(shadow, OrderDetailActivity.class).getStringExtra(extra + "ORDER"));
		// The newest started screen comes first: the home page was started before the order.
		AppHelper.openOrderDetail(activity, order, true);
		assertEquals("o1", next(shadow, OrderDetailActivity.class).getStringExtra(extra + "ORDER"));
		next(shadow, MainTabActivityb.class);
		AppHelper.openRebateDetail(activity, rebate);
		intent = next(shadow, RebateDetailActivity.class);
		assertEquals("u1", intent.getStringExtra(extra + "EXTRA_UID"));
		assertEquals("13800000000", intent.getStringExtra(extra + "EXTRA_PHONE"));
		assertEquals("2", intent.getStringExtra(extra + "EXTRA_ROLE"));
		AppHelper.openSearchList(activity, "茶");
		assertEquals("茶", next(shadow, SearchListTabActivity.class).getStringExtra(extra + "EXTRA_SEARCH_NAME"));
		// This launcher starts two screens, so the prize list is taken first and the home tab
		// second.
		AppHelper.openMainTabAndPrizeList(activity);
		next(shadow, PrizeListActivity.class);
		next(shadow, MainTabActivityb.class);
		AppHelper.openMainTabAndCouponList(activity);
		next(shadow, MyCouponListActivity.class);
		next(shadow, MainTabActivityb.class);

		// The remaining launchers are checked for their target screen only.
		AppHelper.openDealSearch(activity);
		next(shadow, DealSearchActivity.class);
		AppHelper.openTelBind(activity);
		next(shadow, TelBingActivity.class);
		AppHelper.openOrderPhoneBind(activity);
		next(shadow, OrderPhoneBindActivity.class);
		AppHelper.openModifyPassword(activity);
		next(shadow, UserModifyPassword.class);
		AppHelper.openMainTab(activity);
		next(shadow, MainTabActivityb.class);
		AppHelper.openCityList(activity);
		next(shadow, CityListActivity.class);
		AppHelper.openLogin(activity);
		next(shadow, LoginActivity.class);
		AppHelper.openRegister(activity);
		next(shadow, RegisterActivity.class);
		AppHelper.openMyAccount(activity);
		next(shadow, MyAccountActivity.class);
		AppHelper.openPrizeList(activity);
		next(shadow, PrizeListActivity.class);
		AppHelper.openCouponScan(activity);
		next(shadow, CouponQRScanning.class);
		AppHelper.openCouponList(activity);
		next(shadow, MyCouponListActivity.class);
		AppHelper.openCollectionList(activity);
		next(shadow, CollectionListActivity.class);
		AppHelper.openAbout(activity);
		next(shadow, AboutActivity.class);
		AppHelper.openShareOauth(activity);
		next(shadow, ShareOuthActivity.class);
		AppHelper.openShareInvitation(activity);
		next(shadow, ShareInvitationActivity.class);
		AppHelper.openFeedback(activity);
		next(shadow, FeedBackActivity.class);
		// The generic helper starts whatever class it is given.
		AppHelper.startActivity(activity, AboutActivity.class);
		next(shadow, AboutActivity.class);
	}

	/**
	 * Takes the most recently started intent off the host's queue and fails unless it targets the
	 * given class.
	 */
	private static Intent next(ShadowActivity shadow, Class<?> screen) {
		Intent intent = shadow.getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}
}
