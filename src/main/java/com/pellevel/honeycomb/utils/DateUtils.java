/*
 * Formats dates for display, either as fixed patterns or as Chinese relative text. Relative text
 * uses approximate units: a month is 30 days and a year is 12 such months.
 */
package com.pellevel.honeycomb.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
	
	/**
	 * SimpleDateFormat instances held statically and shared by all callers.
	 */
	static DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	static int SECONDS_PER_MINUTE = 60;
	
	static int SECONDS_PER_HOUR = 60 * SECONDS_PER_MINUTE;
	
	static int SECONDS_PER_DAY = 24 * SECONDS_PER_HOUR;
	
	static int SECONDS_PER_MONTH = 30 * SECONDS_PER_DAY;
	
	/**
	 * 12 × 30 days gives a year of 360 days, in seconds.
	 */
	static int SECONDS_PER_YEAR = 12 * SECONDS_PER_MONTH;
	
	private static String relativeTime;
	
	public static String formatRelativeTime(Date date){
		
		// Elapsed whole seconds. Each check uses strict >, so exactly 60 s still reads "刚刚". 90000
		// s passes the day check (86400) and yields 90000/86400 = 1, i.e. "1天前". A future date
		// gives a negative value and also reads "刚刚".
		long averageTime = (new Date().getTime() - date.getTime()) / 1000;
		
		if(averageTime > SECONDS_PER_YEAR){
			
			// Older than 360 days: show the absolute date and time instead.
			relativeTime = dateTimeFormat.format(date);
			
		}
		else if(averageTime > SECONDS_PER_MONTH){
			
			relativeTime = averageTime / SECONDS_PER_MONTH + "月前";
		}
		else if(averageTime > SECONDS_PER_DAY){
			
			relativeTime = averageTime / SECONDS_PER_DAY + "天前";
		}
		else if(averageTime > SECONDS_PER_HOUR){
			
			relativeTime = averageTime / SECONDS_PER_HOUR + "小时前";
		}
		else if(averageTime > SECONDS_PER_MINUTE){
			
			relativeTime = averageTime / SECONDS_PER_MINUTE + "分钟前";
		}
		else
			relativeTime = "刚刚";
			
		return relativeTime;
		
	}
	
	public static String formatDateTime(Date date){
		
		return dateTimeFormat.format(date);
	}
	
	public static String formatDate(Date date){
		return dateFormat.format(date);
	}

}
