package com.ralsania.mode.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
	/**
	 * 解析日期获得时间戳，日期为空时返回当前时间
	 * 
	 * @param date
	 *            格式 yyyy-MM-dd,HH:mm,yyyy-MM-dd hh:mm:ss
	 * @return
	 */
	public static long parseDate(String date, String pattern) throws ParseException 
	{
		if (date != null && !date.equals("")) {
			SimpleDateFormat daFormat = new SimpleDateFormat(pattern);
			return daFormat.parse(date).getTime();
		}
		return System.currentTimeMillis();
	}

	/**
	 * 格式化日期
	 * 
	 * @param date
	 *            时间戳
	 * @param pattern
	 *            输出时间格式 默认yyyy-MM-dd HH:mm:ss
	 * @return
	 */
	public static String formatDate(long date, String pattern) {
		if (pattern == null || pattern.equals("")) {
			pattern = "yyyy-MM-dd HH:mm:ss";
		}
		if (date < 0) {
			date = 0;
		}
		return new SimpleDateFormat(pattern).format(new Date(date));
	}

	/**
	 * 格式化当前时间
	 * 
	 * @param pattern
	 * @return
	 */
	public static String formatNow(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}
}
