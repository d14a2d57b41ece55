package com.pellevel.honeycomb;

import android.location.Location;
import android.os.Build;

/**
 * 应用程序配置信息
 */
public class AppConfig {

  /**
   * 获取系统版本号
   */
  public static int getSdkVersion() {
    int sdkInt = 0;
    try {
      // Returns the device API level, or 0 if the conversion throws.
      sdkInt = Integer.valueOf(Build.VERSION.SDK_INT);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    return sdkInt;
  }
  
	/**
	 * 默认的商店分类展现顺序与定义名称
	 */
	public static final String[] CATEGORIES={"购物","休闲","运动","旅游","影院","酒店","KTV","酒吧","美食","其他","生活服务"};
	 	
	 /**
	  * 当前页码
	  */
	 public static int pageNumber=0;
	 /**
	  * 分页大小
	  */
	 public static int pageSize=0;
	 /**
	  * 总行数
	  */
	 public static int totalCount=0;
	
	/**
	 * These are mutable statics shared by the whole process; any screen may change them, and their
	 * values are lost when the process dies.
	 */
	public static int selectedIndex=0;
	public static int visibleCount=0;
	
	/**
	 * 当前定位
	 */
	public static Location currentLocation=null;
	/**
	 * 当前所在具体地理位置
	 */
	public static String currentAddress=null;
	/**
	 * 当前所在区域代码
	 */
	public static int cityCode=110100;
	/**
	 * 当前所在城市名称
	 */
	public static String cityName="北京市";
	/**
	 * 定位字段
	 */
	public static String currentDistrict=null;
	/**
	 * 当前选择的性别
	 */
	public static String selectedGender=null;

	public static String userId=null;

	/**
	 * 性别选项数组
	 */
	public final static String[] GENDER_OPTIONS = { "M", "F" ,"N"};

	public static int MODE_DEFAULT = 0;
	
	public static int MODE_ALTERNATE = 1;

	/**
	 * Absolute path into this package's private data directory; it has to match the package name
	 * com.pellevel.honeycomb.
	 */
	public static String DB_PATH = "/data/data/com.pellevel.honeycomb/databases/localuser.db";

}
