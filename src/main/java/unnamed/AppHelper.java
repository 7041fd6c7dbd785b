/*
 * Gathers static helpers used across the app: builders that open screens and pass data as extras
 * under fixed key strings, and formatters for countdowns, durations, distances, dates, masked text
 * and pinyin. It also holds freight calculation and device checks for storage, network and
 * version. Both toast helpers route one reserved message string to handleTokenError, which ends
 * the login session and broadcasts a token-error action. The only shared state is the time of the
 * last back press, which exitApp uses to require a second press within two seconds. Methods that
 * call startActivityForResult cast the context, so their callers must pass an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.garreno.www.AboutActivity;
import com.garreno.www.LoginActivity;
import com.garreno.www.MainTabActivityb;
import com.garreno.www.MyAccountActivity;
import com.garreno.www.PayResultActivity;
import com.garreno.www.PrizeListActivity;
import com.garreno.www.PrizeResultActivity;
import com.garreno.www.R;
import com.garreno.www.RegisterActivity;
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

import desire.JacksonMapper;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * App帮助类
 */
public final class AppHelper {

	/**
	 * Shared by every exitApp call. Because it starts at 0, the first back press always falls
	 * outside the two-second window and only shows the hint.
	 */
	private static long lastExitClickTime = 0; // 最后一次点击后退的时间

	/**
	 * 计算运费
	 * 
	 * @return
	 */
	public static double calculateFreight(ShippingRule expRule, double tweight) {
		// Weight up to firstWeight costs firstFee. Beyond that, each started stepWeight adds
		// stepFee. Example: with firstWeight 1, firstFee 8, stepWeight 1, stepFee 2 and tweight
		// 2.5, eq is 1.5, which is not a whole multiple, so there are 2 steps and the freight is 8
		// + 2 × 2 = 12. If an ArithmeticException is raised, the method returns 0.
		double freight = 0;
		try {
			if (tweight <= expRule.firstWeight) {
				freight = expRule.firstFee;
			} else {
				int freightTemp = 0;
				double eq = tweight - expRule.firstWeight;
				// An exact multiple needs no extra step. With stepWeight 1, eq 2 gives 2 steps,
				// while eq 2.1 rounds up to 3.
				if (eq % expRule.stepWeight == 0) {
					freightTemp = (int) eq / expRule.stepWeight;
				} else {
					freightTemp = (int) (eq / expRule.stepWeight) + 1;
				}

				// Summing through BigDecimal values built from Double.toString keeps decimal fees
				// such as 0.1 from picking up binary rounding noise in the total.
				BigDecimal bg1 = new BigDecimal(Double.toString(expRule.firstFee));
				BigDecimal bg2 = new BigDecimal(Integer.toString(freightTemp))
						.multiply(new BigDecimal(Double.toString(expRule.stepFee)));

				freight = bg1.add(bg2).doubleValue();
			}
		} catch (ArithmeticException e) {

		}
		return freight;
	}

	/**
	 * 集合数据大小
	 * 
	 * @param col
	 * @return
	 */
	public static <V> int sizeOrZero(List<V> col) {
		// Lets callers size a list that may be null without checking it first; null counts as
		// empty.
		return (col == null ? 0 : col.size());
	}

	/**
	 * 倒计时格式
	 * 
	 * @param left
	 * @return
	 */
	public static String formatCountdown(long left) {
		// left is in seconds, and the units shown depend on its size; above a day the seconds are
		// dropped. Example: 3725 splits into 1 h, 2 min and 5 s, giving "1时2分5秒". 90061 gives
		// "1天1时1分".
		String timecount;

		if (left < 0) {
			// Negative input, such as a deadline that has already passed, shows all zeros instead
			// of negative parts.
			timecount = "还有0小时0分0秒";
		} else {

			long day = left / (24 * 60 * 60);

			// Each part is taken from what remains after the larger unit, so hour stays within
			// 0–23 and minute and second within 0–59.
			long hour = (left % (24 * 60 * 60)) / 3600;

			long minute = ((left % (24 * 60 * 60)) % 3600) / 60;

			long second = ((left % (24 * 60 * 60)) % 3600) % 60;

			if (left < 60) {
				timecount = left + "秒";
			} else if (left >= 60 && left < 3600) {
				timecount = minute + "分" + second + "秒";
			} else if (left >= 3600 & left < 3600 * 24) {
				timecount = hour + "时" + minute + "分" + second + "秒";
			} else {
				timecount = day + "天" + hour + "时" + minute + "分";
			}
		}

		return timecount;
	}

	/**
	 * 格式化日期
	 * 
	 * @param dateTime
	 * @param format
	 * @return
	 */
	public static String formatDate(long dateTime, String format) {
		// Builds a new SimpleDateFormat on each call, using the default locale and time zone.
		// dateTime is in milliseconds since the epoch, unlike the second counts the countdown
		// helpers take.
		SimpleDateFormat df = new SimpleDateFormat(format);

		return df.format(new Date(dateTime));
	}

	/**
	 * 解析json字符串为Map
	 * 
	 * @param jsonStr
	 * @return
	 */
	public static HashMap<String, Object> parseJsonToMap(String jsonStr) {
		// Delegates to JacksonMapper, which decides both the parsing and what happens on bad
		// input.
		return JacksonMapper
				.<HashMap<String, Object>> json2HashMap(jsonStr);
	}

	/**
	 * 退出应用
	 */
	public static void exitApp(Context context) {
		// A first press, or one more than 2000 ms after the last, only shows the exit hint and
		// records the time. A second press inside the window finishes the Activity, stops the
		// constants service and stops ShareSDK. The context is cast, so it must be an Activity.
		if ((System.currentTimeMillis() - lastExitClickTime) > 2000) {
			AppHelper.showToastResId(context, R.string.exit_program,
					Toast.LENGTH_SHORT);
			lastExitClickTime = System.currentTimeMillis();
		} else {
			((Activity) context).finish();
			stopAppService(context);
			ShareSDK.stopSDK(context);
		}
	}

	/**
	 * 显示消息（根据消息id）
	 * 
	 * @param context
	 *            context
	 * @param resId
	 *            resId
	 * @param duration
	 *            duration
	 */
	public static void showToastResId(Context context, int resId, int duration) {
		// Resolves the text and passes it through showToastWithDuration, so a resource string
		// equal to the reserved token-error value also triggers the logout handling.
		showToastWithDuration(context, context.getString(resId), duration);
	}

	/**
	 * 高亮显示关键字
	 * 
	 * @param tv
	 *            目标TextView
	 * @param strSource
	 *            源文字
	 * @param lightWord
	 *            需要高亮的关键字
	 */
	public static void highlightText(Context context, TextView tv,
			String strSource, String lightWord) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.clear();
		builder.clearSpans();
		// Only the first occurrence of lightWord is coloured; without one the text stays plain.
		int start = strSource.indexOf(lightWord);
		// end is only used when a match was found, since start is -1 otherwise.
		int end = start + lightWord.length();
		builder.append(strSource);
		if (start >= 0) {
			// INCLUSIVE_INCLUSIVE lets text later inserted at either edge of the word take the
			// colour as well.
			builder.setSpan(
					new ForegroundColorSpan(context.getResources().getColor(
							R.color.verify_text_red)), start, end,
					Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		}
		tv.setText(builder);
	}

	/**
	 * 安装应用
	 * 
	 * @param context
	 * @param file
	 */
	public static void installApk(Context context, File file) {
		Uri uri = Uri.fromFile(file);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The flag is needed when the context is not an Activity, such as a service or the
		// application, for the installer to start.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// This MIME type makes the system package installer handle the file URI.
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	/**
	 * 启动新的Activity
	 * 
	 * @param context
	 * @param cls
	 */
	public static void startActivity(Context context, Class<?> cls) {
		Intent intent = new Intent(context, cls);
		context.startActivity(intent);
	}

	/**
	 * 显示消息（长时）
	 * 
	 * @param context
	 * @param msg
	 */
	public static void showToast(Context context, String msg) {
		// A message equal to the reserved string is never shown; handleTokenError runs instead.
		if (msg.equals("110110110")) {
			handleTokenError(context);
		} else {
			Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 显示指定消息指定时长
	 * 
	 * @param context
	 * @param msg
	 * @param duration
	 */
	public static void showToastWithDuration(Context context, String msg,
			int duration) {
		if (msg.equals("110110110")) {
			handleTokenError(context);
		} else {
			Toast.makeText(context, msg, duration).show();
		}
	}

	/**
	 * 开启抽奖结果页面
	 * 
	 * @param context
	 * @param json
	 * @param flag
	 * @param num
	 */
	public static void openPrizeResult(Context context, String json,
			String flag, String num, int getPrizeFlag) {
		// These extra keys must match the keys PrizeResultActivity reads.
		Intent intent = new Intent(context, PrizeResultActivity.class);
		intent.putExtra("com.garreno.www.intent.extra.EXTRA_PRIZE_RESULT", json);
		intent.putExtra("com.garreno.www.intent.extra.EXTRA_FLAG", flag);
		intent.putExtra("com.garreno.www.intent.extra.EXTRA_PRIZE_NUM", num);
		context.startActivity(intent);
	}

	/**
	 * 打开快递列表选择
	 * 
	 * @param context
	 * @param orderId
	 * @param expRule
	 */
	public static void openExpressSelect(Context context, String orderId,
			ShippingRule expRule) {
		// Opened for a result with request code 0, so the result arrives in the calling Activity's
		// onActivityResult.
		Intent intent = new Intent(context, ExpresesActivirty.class);
		intent.putExtra("com.garreno.www.intent.extra.ORDER", orderId);
		intent.putExtra("com.garreno.www.intent.extra.EXTRA_EXPRESS", expRule);
		((Activity) context).startActivityForResult(intent, 0);
	}

	/**
	 * 打开收货人列表
	 * 
	 * @param context
	 * @param consignee
	 * @param type
	 */
	public static void openConsigneeList(Context context, Consignee consignee,
			int type) {
		// Uses the same TYPE and EXTRA_CONSIGNEE keys that openAddConsignee sends, and is also
		// opened for a result with request code 0.
		Intent intent = new Intent(context, ConsigneeList.class);
		intent.putExtra("com.garreno.www.intent.extra.TYPE", type);
		intent.putExtra("com.garreno.www.intent.extra.EXTRA_CONSIGNEE", consignee);
		((Activity) context).startActivityForResult(intent, 0);
	}

	/**
	 * 打开商品相册
	 * 
	 * @param context
	 * @param d
	 */
	public static void openDealAlbum(Context context, Deal d) {
		// Deal is put into an extra, so it must be Serializable or Parcelable for this call to
		// compile.
		Intent intent = new Intent(context, DealAlbumActivity_.class);
		intent.putExtra("com.garreno.www.intent.extra.EXTRA_DEAL", d);
		context.startActivity(intent);
	}

	/**
	 * 打开商品详情页面
	 * 
	 * @param context
	 * @param deal
	 * @param dealTitie
	 */
	public static void openDealDetail(Context context, Deal deal,
			String dealTitie) {
		// dealTitie travels under the DEALID key, the same pair of keys that openDealAbout sends.
		Intent intent = new Intent(context, DealDetailActivity.class);
		intent.putExtra("com.garreno.www.intent.extra.EXTRA_DEAL", deal);
		intent.putExtra("com.garreno.www.intent.extra.DEALID", dealTitie);
		((Activity) context).startActivityForResult(intent, 0);
	}

	/**
	 * 打开支付结果
	 * 
	 * @param context
	 * @param order
	 * @param deal
	 * @param flag
	 * @param oid
	 */
	public static void openPayResult(Context context, Order order, Deal deal,
			int flag, String oid) {
		// Sends four extras: the order and deal objects, the int flag under TYPE and oid under
		// ARG1.
		Intent intent = new Intent(context, PayResultActivity.class);
		intent.putExtra("com.garreno.www.intent.extra.ORDER", order);
		intent.putExtra("com.garreno.www.intent.extra.EXTRA_DEAL", deal);
		intent.putExtra("com.garreno.www.intent.extra.TYPE", flag);
		intent.putExtra("com.garreno.www.intent.extra.ARG1", oid);
		context.startActivity(intent);
	}

	/**
	 * 打开确认订单
	 * 
	 * @param context
	 * @param order
	 * @param deal
	 * @param itms
	 */
	public static void openConfirmOrder(Context context, Order order,
			Deal deal, ArrayList<OrderItem> itms) {
		// The item list travels under the TYPE key; putExtra accepts it as a Serializable
		// ArrayList.
		Intent intent = new Intent(context, ConfirmOrderActivity.class);
		intent.putExtra("com.garreno.www.intent.extra.ORDER", order);
		intent.putExtra("com.garreno.www.intent.extra.EXTRA_DEAL", deal);
		intent.putExtra("com.garreno.www.intent.extra.TYPE", itms);
		context.startActivity(intent);
	}

	/**
	 * 打开订单详情
	 * 
	 * @param context
	 * @param order
	 * @param clearTask
	 */
	public static void openOrderDetail(Context context, Order order,
			boolean clearTask) {
		// With clearTask, the main tab starts first and the detail lands on top of it, so going
		// back from the detail shows the main tab. Only order.id is sent, so order must not be
		// null.
		if (clearTask) {
			context.startActivity(new Intent(context, MainTabActivityb.class));
		}
		Intent intent = new Intent(context, OrderDetailActivity.class);
		intent.putExtra("com.garreno.www.intent.extra.ORDER", order.id);
		context.startActivity(intent);
	}

	/**
	 * 打开返利详情
	 * 
	 * @param context
	 * @param rb
	 */
	public static void openRebateDetail(Context context, RebateInfo rb) {
		// Sends the rebate's uid, phone and role as separate extras rather than sending the object
		// itself.
		Intent intent = new Intent(context, RebateDetailActivity.class);
		intent.putExtra("com.garreno.www.intent.extra.EXTRA_UID", rb.uid);
		intent.putExtra("com.garreno.www.intent.extra.EXTRA_PHONE", rb.phone);
		intent.putExtra("com.garreno.www.intent.extra.EXTRA_ROLE", rb.role);
		context.startActivity(intent);
	}

	/**
	 * 判断外存储是否mounted
	 * 
	 * @return
	 */
	public static boolean isExternalStorageMounted() {
		// Only the fully mounted state counts; a read-only mount or a missing card returns false.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * 获取外存储路径
	 * 
	 * @return
	 */
	public static String getExternalStoragePath() {
		// Returns the path whether or not the storage is mounted; check isExternalStorageMounted
		// before writing.
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/**
	 * 格式化时间
	 * 
	 * @param left
	 * @return
	 */
	public static String formatDuration(long left) {
		// Coarser than formatCountdown: seconds appear only below a minute, and each larger range
		// drops its smallest unit. Example: 3725 gives "1时2分钟", 90061 gives "1天1时", and a negative
		// value gives "0秒".
		String timecount;

		if (left < 0) {
			timecount = "0秒";
		} else {

			long day = left / (24 * 60 * 60);

			long hour = (left % (24 * 60 * 60)) / 3600;

			long minute = ((left % (24 * 60 * 60)) % 3600) / 60;

			long second = ((left % (24 * 60 * 60)) % 3600) % 60;

			if (left < 60) {
				timecount = left + "秒";
			} else if (left >= 60 && left < 3600) {
				timecount = minute + "分钟";
			} else if (left >= 3600 & left < 3600 * 24) {
				timecount = hour + "时" + minute + "分钟";
			} else {
				timecount = day + "天" + hour + "时";
			}
		}
		return timecount;
	}

	/**
	 * 去除小数点后多余的0
	 * 
	 * @param str
	 * @return
	 */
	public static String trimTrailingZeros(String str) {
		// Each recursive call strips one trailing zero while the string contains a dot, and a
		// dangling dot is then dropped. "12.500" becomes "12.5", and "3.00" goes through "3.0" and
		// "3." to "3". Without a dot nothing changes, so "100" stays as it is. The string must not
		// be empty, because its last character is read.
		if (str.indexOf(".") != -1 && str.charAt(str.length() - 1) == '0') {
			return trimTrailingZeros(str.substring(0, str.length() - 1));
		} else if (str.charAt(str.length() - 1) == '.') {
			str = str.substring(0, str.length() - 1);
		}
		return str;
	}

	/**
	 * 打开商品查询
	 * 
	 * @param context
	 */
	public static void openDealSearch(Context context) {
		context.startActivity(new Intent(context, DealSearchActivity.class));
	}

	/**
	 * 打开商品搜索列表
	 * 
	 * @param context
	 * @param searchStr
	 */
	public static void openSearchList(Context context, String searchStr) {
		Intent intent = new Intent(context, SearchListTabActivity.class);
		// The search text travels under EXTRA_SEARCH_NAME.
		intent.putExtra("com.garreno.www.intent.extra.EXTRA_SEARCH_NAME", searchStr);
		context.startActivity(intent);
	}

	/**
	 * 打开添加收货人
	 * 
	 * @param context
	 * @param cer
	 * @param type
	 */
	public static void openAddConsignee(Context context, Consignee cer,
			int type) {
		// Shares the TYPE and EXTRA_CONSIGNEE keys with openConsigneeList and is opened for a
		// result with request code 0.
		Intent intent = new Intent(context, AddConsigneeActivity.class);
		intent.putExtra("com.garreno.www.intent.extra.TYPE", type);
		intent.putExtra("com.garreno.www.intent.extra.EXTRA_CONSIGNEE", cer);
		((Activity) context).startActivityForResult(intent, 0);
	}

	/**
	 * 打开下单页面
	 * 
	 * @param context
	 * @param d
	 */
	public static void openSubmitOrder(Context context, Deal d) {
		Intent intent = new Intent(context, SubmitOrderActivity.class);
		intent.putExtra("com.garreno.www.intent.extra.EXTRA_DEAL", d);
		context.startActivity(intent);
	}

	/**
	 * 打开关于商品
	 * 
	 * @param context
	 * @param deal
	 * @param dealTitie
	 */
	public static void openDealAbout(Context context, Deal deal, String dealTitie) {
		Intent intent = new Intent(context, DealAbout.class);
		intent.putExtra("com.garreno.www.intent.extra.EXTRA_DEAL", deal);
		intent.putExtra("com.garreno.www.intent.extra.DEALID", dealTitie);
		((Activity) context).startActivityForResult(intent, 0);
	}

	/**
	 * 格式化距离（单位为 米）
	 * 
	 * @param d
	 * @return
	 */
	public static String formatDistanceMeters(long d) {
		// d is in metres. Below 1000 it is shown whole; from 1000 it is shown in kilometres with
		// one decimal, so 1530 gives "1.5公里". A negative value shows "0米".
		String distance;

		if (d < 0) {
			distance = "0米";
		} else if (d >= 0 && d < 1000) {
			distance = d + "米";
		} else if (d >= 1000) {
			DecimalFormat df = new DecimalFormat("0.0");
			distance = df.format((double) d / 1000) + "公里";
		} else {
			distance = "";
		}
		return distance;
	}

	/**
	 * 格式化距离（单位为 km）
	 * 
	 * @param d
	 * @return
	 */
	public static String formatDistanceKm(String d) {
		// d is parsed as whole metres, and any parse failure, including null or a decimal value,
		// returns "未知". Below 1 gives an empty string, below 500 gives "<0.5km" and below 1000
		// gives "<1km". Larger values get one decimal place, so "2345" gives "2.3km".
		String distance = "未知";
		int dis;
		try {
			dis = Integer.parseInt(d);
		} catch (Exception e) {
			return distance;
		}

		if (dis < 1) {
			distance = "";
		} else if (dis < 500) {
			distance = "<0.5km";
		} else if (dis >= 500 && dis < 1000) {
			distance = "<1km";
		} else if (dis >= 1000) {
			DecimalFormat df = new DecimalFormat("0.0");
			distance = df.format((double) dis / 1000) + "km";
		} else {
			distance = "未知";
		}
		return distance;
	}

	/**
	 * 打开手机绑定
	 * 
	 * @param context
	 */
	public static void openTelBind(Context context) {
		// Opened for a result with request code 0; the context is cast, so it must be an Activity.
		Intent intent = new Intent(context, TelBingActivity.class);
		((Activity) context).startActivityForResult(intent, 0);
	}

	/**
	 * 转换为天
	 * 
	 * @param time
	 * @return
	 */
	public static long toDays(long time) {
		// time is in seconds, and integer division drops the remainder, so 172799 gives 1.
		return time / (24 * 60 * 60);
	}

	/**
	 * 屏蔽文字中间
	 * 
	 * @param tel
	 * @return
	 */
	public static String maskMiddle(String tel) {
		// Hides a third of the characters, rounded up, in the middle of the string. For length 11,
		// mod is 4 and start is 3, so "abcdefghijk" becomes "abc****hijk". Null or empty input
		// returns an empty string.
		if (tel == null) {
			return "";
		}
		int len = tel.length();
		int mod;

		if (len % 3 == 0) {
			mod = len / 3;
		} else {
			mod = len / 3 + 1;
		}

		// start rounds down, so when the visible characters split unevenly the extra one stays on
		// the right. For length 8, mod is 3 and start is 2, so "abcdefgh" becomes "ab***fgh".
		int start = (len - mod) / 2;

		String left = tel.substring(0, start);

		String right = tel.substring(start + mod, len);

		for (int i = 0; i < mod; i++) {
			left += "*";
		}
		return left + right;
	}

	/**
	 * 打开订单手机绑定
	 * 
	 * @param context
	 */
	public static void openOrderPhoneBind(Context context) {
		Intent intent = new Intent(context, OrderPhoneBindActivity.class);
		((Activity) context).startActivityForResult(intent, 0);
	}

	/**
	 * 格式化日期
	 * 
	 * @param dateTime
	 * @return
	 */
	public static String formatDateDots(long dateTime) {
		// dateTime is in milliseconds and is formatted with the default time zone.
		SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd");
		return df.format(new Date(dateTime));
	}

	/**
	 * 汉字转拼音
	 * 
	 * @param str
	 * @return
	 */
	public static String toPinyin(String str) {
		// Output is lowercase with no tone marks, and ü is written as v. The input is trimmed
		// before conversion.
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
		char[] c = str.trim().toCharArray();
		String result = "";
		// If a conversion throws, the loop stops and the partial result built so far is returned.
		try {
			for (int i = 0; i < c.length; i++) {
				String character = Character.toString(c[i]);
				// Only characters in the basic CJK range U+4E00–U+9FA5 are converted, using their
				// first reading. All other characters, and those without a reading, are copied
				// unchanged.
				if (character.matches("[\\u4E00-\\u9FA5]+")) {
					String[] readings = PinyinHelper.toHanyuPinyinStringArray(c[i], format);
					result += readings != null ? readings[0] : character;
				} else {
					result += character;
				}
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			e.printStackTrace();
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * 打开修改密码
	 * 
	 * @param context
	 */
	public static void openModifyPassword(Context context) {
		context.startActivity(new Intent(context, UserModifyPassword.class));
	}

	/**
	 * 格式化日期
	 * 
	 * @param dateTime
	 * @return
	 */
	public static String formatDateDashes(long dateTime) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		return df.format(new Date(dateTime));
	}

	/**
	 * 第一个字的拼音
	 * 
	 * @param str
	 * @return
	 */
	public static String firstLetterPinyin(String str) {
		// Only the first character is looked at. A character above code 128 becomes the uppercase
		// first letter of its first pinyin reading, or is dropped when it has no reading. Any
		// other character is copied as it is, without changing case, so "abc" gives "a". Empty
		// input returns an empty string.
		String result = "";
		char[] arrChar = str.toCharArray();
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		for (int i = 0; i < 1 && i < arrChar.length; i++) {
			if (arrChar[i] > 128) {
				try {
					if (PinyinHelper.toHanyuPinyinStringArray(arrChar[i],
							defaultFormat) != null) {

						result += PinyinHelper.toHanyuPinyinStringArray(
								arrChar[i], defaultFormat)[0].charAt(0);
					}
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
			} else {
				result += arrChar[i];
			}
		}
		return result;
	}

	/**
	 * 打开首页
	 * 
	 * @param context
	 */
	public static void openMainTab(Context context) {
		context.startActivity(new Intent(context, MainTabActivityb.class));
	}

	/**
	 * 将字符串加入空格
	 * 
	 * @param str
	 * @return
	 */
	public static String insertSpaces(String str) {
		// Splits the string into groups of three separated by two spaces, and the last group may
		// be shorter: "12345678" becomes "123  456  78". Strings of three characters or fewer come
		// back unchanged.
		StringBuilder builder = new StringBuilder();
		if (str.length() > 3) {
			for (int i = 0; i < str.length(); i += 3) {
				if (i + 3 >= str.length()) {
					builder.append(str.substring(i, str.length()));
				} else {
					builder.append(str.substring(i, i + 3) + "  ");
				}
			}
			str = builder.toString();
		}
		return str;
	}
	
	/**
	 * 打开城市列表
	 * @param context
	 */
	public static void openCityList(Context context) {
		context.startActivity(new Intent(context, CityListActivity.class));
	}
	/**
	 * 屏蔽名字中间
	 * @param name
	 */
	public static String maskName(String name) {
		// Keeps the first and last characters around a fixed "***" whatever the length, so "abcd"
		// becomes "a***d". A single character or an empty string gives "***", and null gives an
		// empty string.
		if (null == name) {
			return "";
		}
		if (name.length() > 1) {
			return name.substring(0, 1) + "***"
					+ name.substring(name.length() - 1);
		}
		return "***";
	}
	/**
	 * 打开登录
	 * @param context
	 */
	public static void openLogin(Context context) {
		// Opened for a result with request code 0; the context is cast, so it must be an Activity.
		Intent intent = new Intent(context, LoginActivity.class);
		((Activity) context).startActivityForResult(intent, 0);
	}

	/**
	 * 解析为json字符串为JSONObject
	 * 
	 * @param content
	 * @return
	 */
	public static JSONObject parseJsonObject(String content) {
		// Malformed JSON is logged and yields an empty JSONObject, so callers get an object
		// instead of an exception.
		JSONObject json;
		try {
			json = new JSONObject(content);
		} catch (JSONException e) {
			e.printStackTrace();
			json = new JSONObject();
		}
		return json;
	}

	/**
	 * 打开注册
	 * 
	 * @param context
	 */
	public static void openRegister(Context context) {
		context.startActivity(new Intent(context, RegisterActivity.class));
	}

	/**
	 * 打开我的帐户
	 * 
	 * @param context
	 */
	public static void openMyAccount(Context context) {
		// Opened for a result with request code 0; the context is cast, so it must be an Activity.
		Intent intent = new Intent(context, MyAccountActivity.class);
		((Activity) context).startActivityForResult(intent, 0);
	}

	/**
	 * 打开我的中奖列表
	 * 
	 * @param context
	 */
	public static void openPrizeList(Context context) {
		context.startActivity(new Intent(context, PrizeListActivity.class));
	}

	/**
	 * 打开首页和我的中奖列表
	 * 
	 * @param context
	 */
	public static void openMainTabAndPrizeList(Context context) {
		// The prize list starts after the main tab, so it sits on top and going back returns to
		// the main tab.
		context.startActivity(new Intent(context, MainTabActivityb.class));
		context.startActivity(new Intent(context, PrizeListActivity.class));
	}

	/**
	 * 打开团购券二维码扫描
	 * 
	 * @param context
	 */
	public static void openCouponScan(Context context) {
		context.startActivity(new Intent(context, CouponQRScanning.class));
	}

	/**
	 * 打开我的团购券列表
	 * 
	 * @param context
	 */
	public static void openCouponList(Context context) {
		context.startActivity(new Intent(context, MyCouponListActivity.class));
	}

	/**
	 * 打开首页和我的团购券列表
	 * 
	 * @param context
	 */
	public static void openMainTabAndCouponList(Context context) {
		// As with the prize list, the coupon list starts second and sits above the main tab.
		context.startActivity(new Intent(context, MainTabActivityb.class));
		context.startActivity(new Intent(context, MyCouponListActivity.class));
	}

	/**
	 * 打开收藏列表
	 * 
	 * @param context
	 */
	public static void openCollectionList(Context context) {
		context.startActivity(new Intent(context, CollectionListActivity.class));
	}

	/**
	 * 打开关于我们
	 * 
	 * @param context
	 */
	public static void openAbout(Context context) {
		context.startActivity(new Intent(context, AboutActivity.class));
	}

	/**
	 * 打开第三方登录
	 * 
	 * @param context
	 */
	public static void openShareOauth(Context context) {
		context.startActivity(new Intent(context, ShareOuthActivity.class));
	}

	/**
	 * 打开分享邀请
	 * 
	 * @param context
	 */
	public static void openShareInvitation(Context context) {
		context.startActivity(new Intent(context, ShareInvitationActivity.class));
	}

	/**
	 * 打开反馈建议
	 * 
	 * @param context
	 */
	public static void openFeedback(Context context) {
		context.startActivity(new Intent(context, FeedBackActivity.class));
	}

	/**
	 * 检查网络状态
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context) {
		// getActiveNetworkInfo returns null when no network is active, and that case counts as
		// unavailable.
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null ? cm.getActiveNetworkInfo()
				.isAvailable() : false;
	}

	/**
	 * 获取应用的版本号
	 * 
	 * @param context
	 * @return
	 */
	public static String getVersionName(Context context) {
		// Returns an empty string when versionName is null or empty or when the lookup throws; an
		// exception is logged.
		String verName = "";
		try {
			verName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
			if (verName != null && verName.length() > 0) {
			} else
				verName = "";
		} catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);
		}
		return verName;
	}

	/**
	 * 停止获取应用常量的service
	 * 
	 * @param context
	 */
	public static void stopAppService(Context context) {
		// exitApp calls this when the app closes on the second back press.
		context.stopService(new Intent(context, GetAppConstantsService.class));
	}

	/**
	 * client token 失效,重新登录
	 * 
	 * @param context
	 */
	private static void handleTokenError(Context context) {
		// Does nothing unless the static LogoutTask.canExecute flag allows it. When it runs, it
		// starts a LogoutTask. If a session exists, it asks the user to log in again, clears the
		// stored user and the session, broadcasts ACTION_TOKEN_ERROR and logs out of third-party
		// login. Otherwise it shows a try-later message.
		if (LogoutTask.canExecute) {
			new LogoutTask(context).execute();
			if (LoginSession.isLoggedIn(context)) {
				Toast.makeText(context, "客户端登陆信息失效,请重新登陆",
						Toast.LENGTH_LONG).show();
				UserDataStore.getInstance(context).clearUser();
				LoginSession.clear();

				// Stored data is cleared before the broadcast is sent, so receivers of the action
				// find no logged-in user.
				Intent broInt = new Intent();
				broInt.setAction("com.garreno.www.action.ACTION_TOKEN_ERROR");
				context.sendBroadcast(broInt);

				if (LoginActivity.thirdPartyLogin != null) {
					// 退出第三方登录
					LoginActivity.thirdPartyLogin.logout(context);
				}
			} else {
				Toast.makeText(context, "未获取到数据，请稍后访问",
						Toast.LENGTH_LONG).show();
			}
		}
	}

}
