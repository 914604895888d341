/*
 * Static helpers that parse and format dates with SimpleDateFormat, do Calendar field arithmetic,
 * and turn a "yyyy-MM-dd HH:mm:ss" timestamp into relative Chinese labels such as hours or minutes
 * ago. Several string methods go through parse and toString, which share DEFAULT_FORMAT when no
 * pattern is given and use the device's default time zone and locale. Failures are mostly
 * absorbed. Parsing yields null, formatting a null date yields placeholder text, and the
 * relative-time methods return an empty string for empty or unparseable input.
 */
package com.garbelio.library.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Returns null for null or blank input and for text the pattern cannot parse; the exception is
     * printed, not thrown. A new formatter is built on each call.
     */
    @SuppressLint("SimpleDateFormat")
    public static Date parse(String dateString, String dateFormat) {
        Date date = null;
        if (dateString != null && !"".equals(dateString.trim())) {
            DateFormat sdf = new SimpleDateFormat(dateFormat);
            try {
                date = sdf.parse(dateString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    /**
     * 将字符串转换成时间类型
     */
    public static Date parse(String dateString) {
        return parse(dateString, DEFAULT_FORMAT);
    }

    /**
     * Shared default pattern, matching text such as "2015-10-23 15:04:03".
     */
    static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";


    /**
     * Formats date with the given pattern. A null date returns the literal text "bug: date is
     * null" instead of throwing, so callers receive that text in place of a date.
     */
    @SuppressLint("SimpleDateFormat")
    public static String toString(Date date, String dateFormat) {
        String s = "bug: date is null";
        if (!"".equals(date) && date != null) {
            DateFormat sdf = new SimpleDateFormat(dateFormat);
            s = sdf.format(date);
        }
        return s;
    }

    /**
     * 将时间类型转换成字符串
     */
    public static String toString(Date date) {
        return toString(date, DEFAULT_FORMAT);
    }

    /**
     * 将时间(毫秒纪)转成字符型
     * @param Time
     * @return
     */
    public static String longToString(long Time){
        // Turns epoch milliseconds into a DEFAULT_FORMAT string in the default time zone.
        return toString(toDate(Time),DEFAULT_FORMAT);
    }

    /**
     * 将日期类型转换为时间戳
     * @param date
     * @return
     */
    public static long toLong(Date date){
        // A null date maps to 0, so it gives the same result as the epoch instant.
        return date == null ? 0 : date.getTime();
    }



    /**
     *时间戳转为日期格式
     * @param Time
     * @return
     */
    public static Date toDate(long Time){
        // Wraps epoch milliseconds in a Date; 0 gives the epoch instant.
        return "".equals(Time) ? new Date() : new Date(Time);
    }

    /**
     * 获取当前时间
     * @return
     */

    public static String currentStringDate() {
        Date date = new Date();
        return toString(date);
    }

    /**
     * Formats the current time with a caller-given pattern; for example, "yyyy-MM-dd" gives only
     * the date part.
     */
    public static String currentYourDate(String formate) {
        Date date = new Date();
        return toString(date,formate);
    }

    public static Date currentDate() {
        Date date = new Date();
        return date;
    }

    /**
     * Returns a new Date shifted by addValue units of a Calendar field; the input Date is not
     * changed. For example, add(Calendar.DATE, d, -1) gives the same time one day earlier, rolling
     * across month and year boundaries.
     */
    public static  Date add(int field, Date date, int addValue) {
        Calendar ca = Calendar.getInstance();//得到日历
        ca.setTime(date);//把当前时间赋给日历
        ca.add(field, addValue);//给指定日历字段增加addValue
        //int field 表示要添加到时间字段中的日历字段, int amount 为增加日历的时间
        Date newDate = ca.getTime();

        return newDate;
    }

    /**
     * Reads one Calendar field of date. Calendar.MONTH is zero-based here (January is 0), unlike
     * getMonth.
     */
    public static int get(int field, Date date) {
        Calendar ca = Calendar.getInstance();//得到日历
        ca.setTime(date);//把当前时间赋给日历
        int value = ca.get(field);//获取指定日历字段的值
        return value;
    }

    public static int getYear(){
        Calendar ca = Calendar.getInstance();//得到日历
        ca.setTime(new Date());//把当前时间赋给日历
        int value = ca.get(Calendar.YEAR);//获取年份
        return value;
    }

    /**
     * 获取当前小时
     * @return
     */
    public static int getHours(){

        Calendar ca = Calendar.getInstance();//得到日历
        ca.setTime(new Date());//把当前时间赋给日历
        int value = ca.get(Calendar.HOUR_OF_DAY);//获取小时
        return value;

    }

    public static int getMinute (){

        Calendar ca = Calendar.getInstance();//得到日历
        ca.setTime(new Date());//把当前时间赋给日历
        int value = ca.get(Calendar.MINUTE);//获取分钟
        return value;

    }



    /**
     * 获取本月信息
     * @return
     */
    public static int getMonth(){
        Calendar ca = Calendar.getInstance();//得到日历
        ca.setTime(new Date());//把当前时间赋给日历
        int value = ca.get(Calendar.MONTH) + 1;//获取月份(从1开始)
        return value;
    }


    /**
     * 获取当前是本月的第几天
     * @return
     */
    public static int getDay(){

        Calendar ca = Calendar.getInstance();//得到日历
        ca.setTime(new Date());//把当前时间赋给日历
        int value = ca.get(Calendar.DAY_OF_MONTH);//获取月中的日
        return value;
    }



    /**
     * 获取若干个月前的日期
     * @return
     */
    public static Date getLastMonth(String months){
            Calendar ca = Calendar.getInstance();//得到日历
            int mouth = 0;
            // Non-numeric input is printed and treated as 0, so the current date is returned.
            try{
                mouth = Integer.parseInt(months);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
        // Subtracting months clamps the day; for example, one month before March 31 gives the last
        // day of February.
        ca.add(Calendar.MONTH, -mouth);
        return ca.getTime();
    }

    /**
     * 返回当前星期的英文缩写前两个字母
     *
     * @return
     */
    public static String getDate() {
        Date date = new Date();

        // The day name in US English, such as "Mon", is cut to its first two letters, "Mo".
        SimpleDateFormat f = new SimpleDateFormat("E", Locale.US);
        String S = f.format(date);
        S = S.substring(0, 2);
        return S;
    }


    /*增加几天*/
    public static String getFewDays(int days){
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Adds days to now and formats with the same pattern as DEFAULT_FORMAT; negative days go
        // back in time.
        cal.add(Calendar.DATE, days);
        String format_str = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(format_str);
        return sdf.format(cal.getTime());
    }

    /**
     * 获取两个时间相差的分钟
     *
     * @param dateStart 开始时间
     * @param dateEnd 结束时间
     * @return
     */
    public static long getMinuteDiff(Date dateStart, Date dateEnd) {
        // Counts whole minutes from start to end, truncated toward zero: 90 s gives 1 and -90 s
        // gives -1. A null argument throws inside the try and yields 0.
        long lh = 0;
        try {
            long nh = 1000 * 60;//一分钟的毫秒数
            long diff = dateEnd.getTime() - dateStart.getTime();//获得两个时间的毫秒时间差异
            lh = diff / nh;//计算差多少分钟
        } catch (Exception e) {

        }
        return lh;
    }

    /**
     * 获取两个时间相差的天数
     *
     * @param dateStart 开始时间
     * @param dateEnd 结束时间
     * @return
     */
    public static long getDayDiff(Date dateStart, Date dateEnd) {
        // Counts full 24-hour periods, not calendar days: 23:00 to 01:00 the next day is 2 hours
        // and gives 0. Null arguments yield 0.
        long dh = 0;
        try {
            long nd = 1000 * 24 * 60 * 60;//一天的毫秒数
            long difference = dateEnd.getTime() - dateStart.getTime();//获得两个时间的毫秒时间差异
            dh = difference / nd;//计算差多少天
        } catch (Exception e) {
        }
        return dh;
    }

    /**
     * Reparses and reformats in DEFAULT_FORMAT; unparseable text becomes "bug: date is null"
     * through toString.
     */
    public static String stringToString(String str){
          return toString(parse(str,DEFAULT_FORMAT),DEFAULT_FORMAT);
    }

    public static String stringToString(String str,String format){
        // The input is always read with DEFAULT_FORMAT; format applies only to the output. For
        // example, "2015-10-23 15:04:03" with "MM-dd" gives "10-23".
        Date date = parse(str,DEFAULT_FORMAT);
        return toString(date,format);
    }

    /*返回时间的前后时间关系*/
    @SuppressLint("SimpleDateFormat")
    public static String dateString(String date) {
        // Null or empty input skips everything and returns an empty string.
        if(!TextUtils.isEmpty(date)) {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date now = new Date();
            Date d2 = new Date();
            try {
                // On a parse failure, now stays the current time, so diff is near zero and the
                // method returns an empty string.
                now = df.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // diff is split into days plus remainders. For 90 minutes ago, days is 0, hours is 1
            // and minutes is 30, so "1小时前" is returned. A future date makes every part zero or
            // negative, so it falls through to an empty string.
            long diff = d2.getTime() - now.getTime();// 这样得到的差值是毫秒级别
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff / (1000 * 60 * 60) - (days * 24));
            long minutes = ((diff / (60 * 1000)) - (days * 24 * 60) - (hours * 60));
            long se = (diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60);

            // Exactly one full day gives 昨天; two or more days return the input text unchanged.
            if (days > 0) {
                if (days == 1)
                    return "昨天";
                else
                    return date;
            } else {
                if (hours > 0) {
                    return hours + "小时前";
                } else {
                    if (minutes > 0) {
                        return minutes + "分钟前";
                    } else {
                        // Less than one second ago matches no branch and falls through to the
                        // empty string.
                        if (se > 0) {
                            return se + "秒前";
                        }
                    }
                }
            }
        }

        return "";
    }


    /*返回时间的前后时间关系*/
    @SuppressLint("SimpleDateFormat")
    public static String dateString2(String date) {
        // Same as dateString, except that two or more days return only the first 10 characters,
        // the yyyy-MM-dd part.
        if(!TextUtils.isEmpty(date)) {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date now = new Date();
            Date d2 = new Date();
            try {
                now = df.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long diff = d2.getTime() - now.getTime();// 这样得到的差值是毫秒级别
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff / (1000 * 60 * 60) - (days * 24));
            long minutes = ((diff / (60 * 1000)) - (days * 24 * 60) - (hours * 60));
            long se = (diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60);


            if (days > 0) {
                if (days == 1)
                    return "昨天";
                else
                    return date.substring(0,10);
            } else {
                if (hours > 0) {
                    return hours + "小时前";
                } else {
                    if (minutes > 0) {
                        return minutes + "分钟前";
                    } else {
                        if (se > 0) {
                            return se + "秒前";
                        }
                    }
                }
            }
        }

        return "";
    }


    /*返回时间的前后时间关系*/
    @SuppressLint("SimpleDateFormat")
    public static String dateBeforeString(String date) {
        // Any exception, including the NullPointerException a null date causes in parse, returns
        // an empty string.
        try {

        if(!"".equals(date)) {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date now = new Date();
            Date d2 = new Date();
            try {
                now = df.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long diff = d2.getTime() - now.getTime();// 这样得到的差值是毫秒级别
            // Years use 365-day blocks and months use 30-day blocks, so 45 days ago gives month 1
            // and "上个月", and 400 days gives year 1 and "去年". The L suffix keeps these products in
            // long; in int, the year product would overflow.
            long year = diff / (1000L * 60 * 60 * 24 * 365);
            long month = diff / (1000L * 60 * 60 * 24 * 30);
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff / (1000 * 60 * 60) - (days * 24));
            long minutes = ((diff / (60 * 1000)) - (days * 24 * 60) - (hours * 60));
            long se = (diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60);

            // Checks run from the largest unit down, so only the coarsest positive unit is
            // reported.
            if(year > 0){
                if(year == 1)
                    return "去年";
                else
                    return year + "年前";
            }else {
                if (month > 0) {
                    if (month == 1)
                        return "上个月";
                    else
                        return month + "月前";
                } else {
                    if (days > 0) {
                        if (days == 1)
                            return "昨天";
                        else
                            return days + "天前";
                    } else {
                        if (hours > 0) {
                            return hours + "小时前";
                        } else {
                            if (minutes > 0) {
                                return minutes + "分钟前";
                            } else {
                                if (se > 0) {
                                    return se + "秒前";
                                }
                            }
                        }
                    }
                }
            }
        }
            return "";
        }catch (Exception e){
            return "";
        }
    }

    /**
     * Manual check that prints yesterday's date twice and 4 cubed to two decimals, "64.00"; the
     * dateString result is discarded.
     */
    public static void main(String[] args) {
        /*返回时间的前后时间关系*/
        dateString("2015-10-23 15:04:03");

        System.out.println(toString(DateUtils.add(Calendar.DATE, new Date(), -1),"yyyy-MM-dd"));

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            String cdate = toString(new Date(),"yyyy-MM-dd");

            Date endTime = DateUtils.add(Calendar.DATE, sdf.parse(cdate),-1);

            System.out.println(sdf.format(endTime));

            BigDecimal bigDecimal = new BigDecimal(4);
            BigDecimal result = bigDecimal.pow(3).setScale(2,RoundingMode.HALF_UP);
            System.out.println(result.toString());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 需要星期几返回星期几
     * @param calendar
     * @return
     */
    public static String getWeek(Calendar calendar){

        String week = "星期日";

        // A null calendar is replaced with the current date and time.
        if (calendar == null){

            calendar = Calendar.getInstance();

        }

        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        switch (dayOfWeek){

            case Calendar.SUNDAY:

                week = "星期日";

                break;

            case Calendar.MONDAY:

                week = "星期一";

                break;

            case Calendar.TUESDAY:

                week = "星期二";

                break;

            case Calendar.WEDNESDAY:

                week = "星期三";

                break;

            case Calendar.THURSDAY:

                week = "星期四";

                break;

            case Calendar.FRIDAY:

                week = "星期五";

                break;

            case Calendar.SATURDAY:

                week = "星期六";

                break;

            default:

                break;

        }

        return week;

    }

    /**
     *
     * 根据时间戳获取时分秒
     * @param time
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String transformTime(long time) {
        // Splits a millisecond duration without zero padding: 3,725,000 gives "1:2:5", 65,000
        // gives "1:5", and 5,000 gives "5s". Hours are not wrapped at 24.
        long hour;
        long minute;
        long second;
        hour = time / (60 * 60 * 1000);
        minute = (time % (60 * 60 * 1000)) / (60 * 1000);
        second = ((time % (60 * 60 * 1000)) % (60 * 1000)) / 1000;
        if ( hour == 0){
            if ( minute == 0){
               return   second + "s";
            }
            return minute + ":" + second;
        }
        return hour + ":" + minute + ":" + second;
    }


}
