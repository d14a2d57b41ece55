package com.pellevel.honeycomb;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.pellevel.honeycomb.activity.ModulesListActivity;
import com.pellevel.honeycomb.utils.TaskQueue;

import java.util.List;

/**
 * Implementation of GCMBaseIntentService that serves as a C2DM receiver.
 */
public class GCMIntentService extends GCMBaseIntentService {
	private NotificationManager notificationManager;
	public GCMIntentService() {
		super("YOUR_GCM_SENDER_ID");
	}
	/**
	 * 显示通知栏上通知内容
	 * @param defaults 网络消息通知默认显示类型
	 * @param str 网络消息中附加数据内容
	 * @param type 网络消息类型
	 */
	private void showNotification(int defaults,String str,int type) {
		// All three branches open ModulesListActivity with request code 0 and FLAG_UPDATE_CURRENT,
		// so the newest push replaces the repeatnum extra of any earlier pending intent. Type 2
		// sends repeatnum 2, type 4 sends 1, anything else sends 3.
		PendingIntent pi = null;
		switch (type) {
		case 2:
			Intent notificationIntent2 = new Intent(this,ModulesListActivity.class);
			notificationIntent2.putExtra("repeatnum", 2);
			notificationIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			pi = PendingIntent.getActivity(this, 0, notificationIntent2,PendingIntent.FLAG_UPDATE_CURRENT);// 接收参数为(上下文,requestCode,要启动的int,启动模式)
			break;
		case 4:
			Intent notificationIntent3 = new Intent(this,ModulesListActivity.class);
			notificationIntent3.putExtra("repeatnum", 1);
			notificationIntent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			pi = PendingIntent.getActivity(this, 0, notificationIntent3,
					PendingIntent.FLAG_UPDATE_CURRENT);// 接收参数为(上下文,requestCode,要启动的int,启动模式)
			break;
		default:
			Intent notificationIntent4 = new Intent(this,ModulesListActivity.class);
			notificationIntent4.putExtra("repeatnum",3);
			notificationIntent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			pi = PendingIntent.getActivity(this, 0, notificationIntent4,PendingIntent.FLAG_UPDATE_CURRENT);// 接收参数为(上下文,requestCode,要启动的int,启动模式)
			break;
		}
		
		Notification notification = new Notification.Builder(this).setSmallIcon(R.drawable.app_icon).setTicker(str).setWhen(System.currentTimeMillis())// 创建Notification对象,并设置顶部滚动文字
				.setContentTitle("蜂巢Push").setContentText(str).setContentIntent(pi).build();// 设置下拉显示的文字以及intent
		notification.defaults = defaults;// 通知显示方式
		// The fixed id means each new push replaces the previous notification instead of adding
		// another.
		notificationManager.notify(R.string.app_name, notification);//通知栏显示推送消息
		notificationManager.cancel(0);//清除提醒
	}
	/**
	 * The backoff lives in the c2dm_preference file, separate from the honeycombpush file that
	 * holds the isRegistered flag.
	 */
	static void saveBackOff(Context context, long backoff) {
		SharedPreferences settings = context.getSharedPreferences(
				"c2dm_preference", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong("back_off", backoff);
		editor.commit();
	}

	private boolean isTopActivityApp(){
		ActivityManager am = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTaskList = am.getRunningTasks(1);
		Log.e("收到推送", runningTaskList.get(0).topActivity.getClassName());
		if (!runningTaskList.isEmpty() && "com.pellevel.honeycomb".equals(runningTaskList.get(0).topActivity.getPackageName())){
				return true;
			}
		return false;
	}
	static void clearRegistrationId(Context context) {
		SharedPreferences settings = context.getSharedPreferences(
				"c2dm_preference", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("dm_registration", "");
		editor.commit();
	}

	/**
	 * gets backoff
	 * 
	 * @param context
	 * @return
	 */
	static long getBackOff(Context context) {
		SharedPreferences settings = context.getSharedPreferences(
				"c2dm_preference", Context.MODE_PRIVATE);
		// Defaults to 30000 ms (30 s) when nothing has been saved yet.
		return settings.getLong("back_off", 30000L);
	}
	/**
	 * 处理从GCM发送的服务器过来的信息
	 */
	@Override
	protected void onMessage(Context context, Intent intent) {
		Log.e("收到推送", "收到推送");
		// A notification is shown only when this app's package is not on top of the task list.
		boolean isTop = isTopActivityApp();
		Log.e("收到推送", isTop + "");
		//如果此应用的activity是top activity就不显示通知栏消息
		if (!isTop) {
			// Expects string extras; notificationType must parse as an int, or parseInt throws
			// NumberFormatException.
			Log.e("notificationText", intent.getExtras().getString("notificationText"));
			Log.e("notificationBadge", intent.getExtras().getString("notificationBadge"));
			Log.e("notificationType", intent.getExtras().getString("notificationType"));
			Log.e("notificationSourceId", intent.getExtras().getString("notificationSourceId"));
			
			this.notificationManager = (NotificationManager) this
					.getSystemService(Context.NOTIFICATION_SERVICE);// 获取系统通知管理器
			this.showNotification(Notification.DEFAULT_ALL, 
					intent.getExtras().getString("notificationText"),
					Integer.parseInt(intent.getExtras().getString("notificationType")));// 显示Notification
		}
		
	}

	@Override
	protected void onError(Context context, String errorId) {
		Log.v("GCMBaseIntentService", "C2DMReceiver Error with the reason: " + errorId);
		clearRegistrationId(context);
		// Only SERVICE_NOT_AVAILABLE schedules a retry; every other error just clears the stored
		// registration id.
		if ("SERVICE_NOT_AVAILABLE".equals(errorId)) {
			long backoff = getBackOff(context);
			// we set a PendingIntent to retry the registration in the future
			// using the most recent backoff value known.
			PendingIntent retryPIntent = PendingIntent.getBroadcast(context, 0,
					new Intent("com.google.android.c2dm.intent.RETRY"), 0);
			AlarmManager am = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);
			// ELAPSED_REALTIME does not wake the device, so the retry can fire later than planned.
			// Each such failure doubles the stored delay, 30 s then 60 s then 120 s, and nothing
			// here resets it.
			am.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + backoff, retryPIntent);
			// increase the backoff
			saveBackOff(context, backoff * 2);
		}
	}

	/**
	 * 注册成功调用
	 */
	@Override
	protected void onRegistered(final Context context, final String registrationId) {
		final SharedPreferences settings = context.getSharedPreferences("honeycombpush",
				Context.MODE_PRIVATE);
		boolean isRegistered = settings.getBoolean("isRegistered", false);
		// Uploads the id only once; the isRegistered flag suppresses repeats until onUnregistered
		// clears it.
		if (!TextUtils.isEmpty(registrationId) && !isRegistered) {
			// 向服务器发送设备信息
			TaskQueue.getInstance().enqueue(false,
					new RegistrationCallback(this, settings, registrationId), null);
		}
	}

	/**
	 * 注销成功调用
	 */
	@Override
	protected void onUnregistered(Context context, String registrationId) {
		// Clearing the token and the flag lets the next onRegistered upload a new id.
		UserDataManager.getInstance().setPushToken("");
		SharedPreferences settings = MyApplication.getInstance().getSharedPreferences(
				"honeycombpush", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("isRegistered", false);
		editor.commit();
		Log.e("push", "注销成功");
	}

}
