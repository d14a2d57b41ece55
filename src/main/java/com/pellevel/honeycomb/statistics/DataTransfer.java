/*
 * Keeps statistics events on disk and uploads them in batches. Each new event is added by reading
 * the whole Java-serialized list from a raw file, appending one entry and rewriting the file. Once
 * the raw list holds more than ten events, it is moved onto a transfer file, and the transfer list
 * is reported through StatisticsClient on the TaskQueue. Both files sit in the external cache
 * directory, or in the app cache directory when external storage is removable and not mounted.
 * File reads and writes lock on Object.class.
 */
package com.pellevel.honeycomb.statistics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;

import com.pellevel.honeycomb.MyApplication;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.StatisticsClient;
import com.pellevel.honeycomb.utils.FileUtils;
import com.pellevel.honeycomb.utils.ResultCallback;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.utils.image.ImageCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.UUID;

public class DataTransfer {
	/**
	 * volatile, so the double-checked locking in getInstance hands other threads a fully built
	 * instance.
	 */
	private static volatile DataTransfer instance;
	private String appKey = "Honeycomb";
	private String osVersion;
	private String resolution;
	private UUID deviceUuid;
	private String deviceId;
	private String platform = "Android";
	private String deviceModel;
	private int screenWidth;
	private int screenHeight;
	private String channelInfo;
	private String appVersion;
	private PackageInfo packageInfo;
	private String sdkVersion;
	/**
	 * Held only in memory, so it restarts at 0 whenever the process restarts.
	 */
	int failCount = 0;

	public static DataTransfer getInstance() {
		if (instance == null) {
			synchronized (DataTransfer.class) {
				if (instance == null) {
					instance = new DataTransfer();
				}
			}
		}
		return instance;
	}

	/**
	 * Replaces the raw file's content with the whole list rather than appending to it, so callers
	 * must pass every event to keep. Returns false if the file cannot be created or the write
	 * throws.
	 */
	private boolean saveEventsToRawFile(ArrayList events) {
		// Uses the same Object.class monitor as the two loaders and the transfer writer, so within
		// this process a read never overlaps a write of either file.
		synchronized (Object.class) {
			File f = getRawFile(MyApplication.getInstance());
			if (!f.exists())
				FileUtils.createFile(f);
			// If createFile could not make the file, this check turns that into a false return
			// instead of an exception.
			if (f.exists()) {
				try {
					FileOutputStream fileOutputStream = new FileOutputStream(f);
					ObjectOutputStream oos = new ObjectOutputStream(fileOutputStream);
					oos.writeObject(events);
					oos.flush();
					oos.close();
					return true;
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return false;
		}
	}

	/**
	 * Works like the raw writer but targets the transfer file, replacing its content with the
	 * merged list.
	 */
	private boolean saveEventsToTransferFile(ArrayList events) {
		synchronized (Object.class) {

			File f = getTransferFile(MyApplication.getInstance());
			if (!f.exists())
				FileUtils.createFile(f);

			if (f.exists()) {
				try {
					FileOutputStream fileOutputStream = new FileOutputStream(f);
					ObjectOutputStream oos = new ObjectOutputStream(fileOutputStream);
					oos.writeObject(events);
					oos.flush();
					oos.close();
					return true;
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return false;
		}
	}

	/**
	 * Returns the telephony device id unchanged unless it parses as the number 0 (for example
	 * "000"). In that case it returns the name-based MD5 UUID of the ANDROID_ID string. An id that
	 * fails to parse, including null, leaves id at 1 and is returned as is.
	 */
	private String getDeviceId2(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String device_id = tm.getDeviceId();
		long id = 1;
		try {
			id = Long.valueOf(device_id);
		} catch (Exception e) {
		}
		if (id == 0) {
			String androidId = android.provider.Settings.Secure.getString(context.getContentResolver(),
					android.provider.Settings.Secure.ANDROID_ID);
			if (!TextUtils.isEmpty(device_id)) {
				try {
					// The same ANDROID_ID always yields the same UUID, so this id stays stable
					// across calls.
					deviceUuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
					device_id = deviceUuid.toString();
				} catch (UnsupportedEncodingException e) {
					throw new RuntimeException(e);
				}
			} else {
				device_id = null;
			}
		}
		return device_id;
	}

	/**
	 * Fills the cached device fields that buildContextBean copies. The context must be an Activity
	 * because the display comes from its window; any other context fails the cast with
	 * ClassCastException.
	 */
	@SuppressLint("NewApi")
	public void initDeviceInfo(Context context) {
		osVersion = android.os.Build.VERSION.RELEASE;
		Display dis = ((Activity) context).getWindow().getWindowManager().getDefaultDisplay();
		// Display.getSize exists from API 13, so older versions fall back to getWidth and
		// getHeight.
		if (android.os.Build.VERSION.SDK_INT >= 13) {
			Point outSize = new Point();
			dis.getSize(outSize);
			screenWidth = outSize.x;
			screenHeight = outSize.y;
		} else {
			screenWidth = dis.getWidth();
			screenHeight = dis.getHeight();
		}
		// For example, a 1080 by 1920 display gives "1080*1920".
		resolution = screenWidth + "*" + screenHeight;
		try {
			// If the package lookup fails, appVersion keeps its previous value, which is null on
			// the first call.
			packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			appVersion = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		deviceId = getDeviceId2(context);
		// Lower-cases the model, joins its space-separated words with commas, then appends "_" and
		// the OS release. For example, "Pixel 4 XL" on release "11" becomes "pixel,4,xl_11", which
		// URL encoding turns into "pixel%2C4%2Cxl_11".
		String model = android.os.Build.MODEL.toLowerCase();
		String[] ms = model.split(" ");
		model = ms[0];
		for (int i = 1; i < ms.length; i++) {
			model += "," + ms[i];
		}
		deviceModel = URLEncoder.encode(model + "_" + android.os.Build.VERSION.RELEASE);
		ApplicationInfo appInfo = null;
		try {
			appInfo = context.getApplicationContext().getPackageManager()
					.getApplicationInfo(context.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (appInfo != null)
			channelInfo = appInfo.metaData.getString("channel_info");
	}

	/**
	 * Costs one full read and one full write of the raw file per event. A missing or unreadable
	 * raw file is replaced by a new one-element list, so whatever an unreadable file held is lost.
	 */
	public boolean addEvent(EventBean eventBean) {
		ArrayList events = loadRawEvents(MyApplication.getInstance());
		if (events == null || events.isEmpty()) {
			events = new ArrayList();
			events.add(eventBean);
		} else
			events.add(eventBean);
		return saveEventsToRawFile(events);
	}

	/**
	 * Copies the values gathered by initDeviceInfo into a new bean. Any value not yet gathered is
	 * passed as null.
	 */
	public ContextBean buildContextBean() {
		ContextBean contextBean = new ContextBean();
		contextBean.setAppKey(appKey);
		contextBean.setAppVersion(appVersion);
		// channelInfo and sdkVersion are reset to empty strings here, so the bean always carries
		// "" for both, whatever initDeviceInfo read.
		channelInfo = "";
		contextBean.setChannelInfo(channelInfo);
		contextBean.setDeviceId(deviceId);
		contextBean.setDeviceModel(deviceModel);
		contextBean.setOsVersion(osVersion);
		contextBean.setPlatform(platform);
		contextBean.setResolution(resolution);
		sdkVersion = "";
		contextBean.setSdkVersion(sdkVersion);
		return contextBean;
	}

	/**
	 * The storage state is checked on every call, so the raw file's location can move between
	 * calls if storage is mounted or removed in the meantime.
	 */
	public File getRawFile(Context context) {
		String cachePath = !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && ImageCache.isExternalStorageRemovable()
				? context.getCacheDir().getPath() : ImageCache.getExternalCacheDir(context).getPath();
		return new File(cachePath + File.separator + "fileraw");
	}

	public File getTransferFile(Context context) {
		String cachePath = !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && ImageCache.isExternalStorageRemovable()
				? context.getCacheDir().getPath() : ImageCache.getExternalCacheDir(context).getPath();
		return new File(cachePath + File.separator + "filetrans");
	}

	/**
	 * Appends the raw events after any events already waiting in the transfer file and writes the
	 * combined list. The raw file is deleted only if that write succeeded, so a failed write
	 * leaves the raw events in place. Returns false when there are no raw events or when either
	 * step fails.
	 */
	public boolean mergeToTransferFile() {
		ArrayList rawEvents = loadRawEvents(MyApplication.getInstance());
		ArrayList transferEvents = loadTransferEvents(MyApplication.getInstance());
		boolean res = false;
		if (rawEvents == null || rawEvents.isEmpty()) {
			return res;
		}

		if (transferEvents == null || transferEvents.isEmpty()) {
			transferEvents = new ArrayList();
			transferEvents.addAll(rawEvents);
		} else {
			transferEvents.addAll(rawEvents);
		}

		if (saveEventsToTransferFile(transferEvents)) {
			res = deleteRawFile();
		}
		return res;
	}

	/**
	 * Returns null both when the file is missing and when reading fails, so callers cannot tell
	 * these cases apart. An empty list comes back only if an empty list was stored.
	 */
	public ArrayList loadRawEvents(Context context) {
		ArrayList events = null;
		try {
			synchronized (Object.class) {
				events = new ArrayList();
				File file = getRawFile(context);
				if (!file.exists()) {
					events = null;
				} else
					events = (ArrayList) readEventsFile(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
			events = null;
		}
		return events;
	}

	/**
	 * Success is judged by the file no longer existing, so deleting a file that was already absent
	 * also returns true.
	 */
	public boolean deleteTransferFile() {
		File f = getTransferFile(MyApplication.getInstance());
		FileUtils.deleteFile(f);
		return !f.exists();
	}

	public ArrayList loadTransferEvents(Context context) {
		ArrayList events = null;
		try {
			synchronized (Object.class) {
				events = new ArrayList();
				File file = getTransferFile(context);
				if (!file.exists()) {
					events = null;
				} else {
					events = (ArrayList) readEventsFile(file);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			events = null;
		}
		return events;
	}

	/**
	 * Deserializes through a resolveClass filter that admits only ArrayList, EventBean and String.
	 * A file naming any other class fails with InvalidClassException before that class is
	 * resolved. The stream is closed whether or not the read succeeds.
	 */
	private static Object readEventsFile(File file) throws IOException, ClassNotFoundException {
		ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file)) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				String name = desc.getName();
				if (!ArrayList.class.getName().equals(name) && !EventBean.class.getName().equals(name)
						&& !String.class.getName().equals(name)) {
					throw new InvalidClassException(name, "Unexpected class in event file");
				}
				return super.resolveClass(desc);
			}
		};
		try {
			return ois.readObject();
		} finally {
			ois.close();
		}
	}

	public boolean deleteRawFile() {
		File f = getRawFile(MyApplication.getInstance());
		FileUtils.deleteFile(f);
		return !f.exists();
	}

	/**
	 * Does nothing until the raw file holds more than ten events, for example on the eleventh
	 * saved event. It then merges them into the transfer file and queues one report of the whole
	 * transfer list. Because initDeviceInfo runs here, the context passed in must be an Activity.
	 */
	public void uploadPendingEvents(Context context) {
		switch (2) {
		case 2:
			Object obj = loadRawEvents(MyApplication.getInstance());
			if (obj != null && ((ArrayList) obj).size() > 10) {
				mergeToTransferFile();
			} else
				return;
			ArrayList events = loadTransferEvents(MyApplication.getInstance());
			if (events != null && events.size() > 0) {
				// Every upload increments failCount, and only a successful report resets it. It
				// therefore counts failed uploads since the last success.
				failCount += 1;
				initDeviceInfo(context);
				// Gives the anonymous callback a final reference to the same list object, not a
				// copy.
				final ArrayList events2 = events;
				TaskQueue.getInstance().enqueue(true, new ResultCallback() {
					@Override
					public void onResult(Object result) {
						try {
							StatisticsClient.getInstance().reportEvents(events2);
							deleteTransferFile();
							failCount = 0;
						} catch (ApiException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						} finally {
							// From the fourth upload without a success, the batch is deleted even if
							// this report failed, so those events are dropped.
							if (failCount > 3) {
								deleteTransferFile();
							}
						}
					}
				}, null);
			}
			break;
		default:
			break;
		}
	}
}
