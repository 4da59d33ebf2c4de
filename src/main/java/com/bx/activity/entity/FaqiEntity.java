/*
 * Collects a set of values in static fields shared by the whole process: a category id and name,
 * several text fields, a numeric feiyong, start and end times, two pairs of position strings and
 * separate province, city and district strings for a start and an end. Each setter overwrites the
 * single shared value and each getter returns it as stored, with no validation or conversion in
 * between. Because only one copy exists, two sets of these values cannot be held at once. Values
 * stay until overwritten, and nothing here resets them to their defaults.
 */
package com.bx.activity.entity;

public class FaqiEntity {
    /**
     * -1 is the value before setFenleiId runs; every String field in this class starts as an empty
     * string instead of null.
     */
    private static int fenleiId = -1;//分类id
    private static String fenlei = "";//分类名字
    private static String zhuti = "";//主题
    private static String dianhua = "";//电话
    /**
     * Held as a double, so fractional amounts are kept; its starting value 0 cannot be told apart
     * from an explicitly set 0.
     */
    private static double feiyong = 0;//费用
    private static String feiyongshuoming = "";//费用说明
    private static String renshuyaoqiu = "";//人数要求
    private static String kaishishijian = "";//开始时间
    private static String jiehsushijian = "";//结束时间
    private static String xingchenganpai = "";//行程安排
    /**
     * kaishi_jigndu and kaishi_weidu are stored as Strings, not numbers, so turning them into
     * numeric values is left to whoever reads them; an empty string means the matching setter has
     * not run.
     */
    private static String kaishi_jigndu = "";
    private static String kaishi_weidu = "";
    /**
     * The jieshu pair follows the same rule as the kaishi pair, and the two pairs are independent:
     * setting one leaves the other unchanged.
     */
    private static String jieshu_jigndu = "";
    private static String jieshu_weidu = "";
    /**
     * The start and end locations are each split over three separate strings, so changing a
     * location means calling every relevant setter; one setter never clears or updates its
     * neighbours.
     */
    private static String startProvince = "";//起点-省
    private static String startCity = "";//起点-市
    private static String startDistrict = "";//起点-区域
    private static String endProvince = "";//终点-省
    private static String endCity = "";//终点-市
    private static String endDistrict = "";//终点-区域

    public static String getStartCity() {
        return startCity;
    }

    public static void setStartCity(String startCity) {
        FaqiEntity.startCity = startCity;
    }

    public static String getStartProvince() {
        return startProvince;
    }

    public static void setStartProvince(String startProvince) {
        FaqiEntity.startProvince = startProvince;
    }

    public static String getStartDistrict() {
        return startDistrict;
    }

    public static void setStartDistrict(String startDistrict) {
        FaqiEntity.startDistrict = startDistrict;
    }

    public static String getEndCity() {
        return endCity;
    }

    public static void setEndCity(String endCity) {
        FaqiEntity.endCity = endCity;
    }

    public static String getEndDistrict() {
        return endDistrict;
    }

    public static void setEndDistrict(String endDistrict) {
        FaqiEntity.endDistrict = endDistrict;
    }

    public static String getEndProvince() {
        return endProvince;
    }

    public static void setEndProvince(String endProvince) {
        FaqiEntity.endProvince = endProvince;
    }

    public static int getFenleiId() {
        return fenleiId;
    }

    /**
     * Any int is accepted, including -1, which puts the field back to its starting value.
     */
    public static void setFenleiId(int fenleiId) {
        FaqiEntity.fenleiId = fenleiId;
    }

    public static String getZhuti() {
        return zhuti;
    }

    public static void setZhuti(String zhuti) {
        FaqiEntity.zhuti = zhuti;
    }

    public static String getDianhua() {
        return dianhua;
    }

    public static void setDianhua(String dianhua) {
        FaqiEntity.dianhua = dianhua;
    }

    public static double getFeiyong() {
        return feiyong;
    }

    /**
     * No range check is made, so negative values and NaN are stored exactly as given.
     */
    public static void setFeiyong(double feiyong) {
        FaqiEntity.feiyong = feiyong;
    }

    public static String getFeiyongshuoming() {
        return feiyongshuoming;
    }

    public static void setFeiyongshuoming(String feiyongshuoming) {
        FaqiEntity.feiyongshuoming = feiyongshuoming;
    }

    public static String getRenshuyaoqiu() {
        return renshuyaoqiu;
    }

    public static void setRenshuyaoqiu(String renshuyaoqiu) {
        FaqiEntity.renshuyaoqiu = renshuyaoqiu;
    }

    public static String getKaishishijian() {
        return kaishishijian;
    }

    public static void setKaishishijian(String kaishishijian) {
        FaqiEntity.kaishishijian = kaishishijian;
    }

    public static String getJiehsushijian() {
        return jiehsushijian;
    }

    public static void setJiehsushijian(String jiehsushijian) {
        FaqiEntity.jiehsushijian = jiehsushijian;
    }

    public static String getXingchenganpai() {
        return xingchenganpai;
    }

    public static void setXingchenganpai(String xingchenganpai) {
        FaqiEntity.xingchenganpai = xingchenganpai;
    }

    public static String getFenlei() {
        return fenlei;
    }

    public static void setFenlei(String fenlei) {
        // fenlei and fenleiId are set independently; nothing here keeps the name matching the id.
        FaqiEntity.fenlei = fenlei;
    }

    public static String getKaishi_jigndu() {
        return kaishi_jigndu;
    }

    public static void setKaishi_jigndu(String kaishi_jigndu) {
        FaqiEntity.kaishi_jigndu = kaishi_jigndu;
    }

    public static String getKaishi_weidu() {
        return kaishi_weidu;
    }

    public static void setKaishi_weidu(String kaishi_weidu) {
        FaqiEntity.kaishi_weidu = kaishi_weidu;
    }

    public static String getJieshu_jigndu() {
        return jieshu_jigndu;
    }

    public static void setJieshu_jigndu(String jieshu_jigndu) {
        FaqiEntity.jieshu_jigndu = jieshu_jigndu;
    }

    public static String getJieshu_weidu() {
        return jieshu_weidu;
    }

    public static void setJieshu_weidu(String jieshu_weidu) {
        FaqiEntity.jieshu_weidu = jieshu_weidu;
    }
}
