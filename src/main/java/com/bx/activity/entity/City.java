/*
 * Holds one process-wide city name in a static field, readable and replaceable from anywhere.
 */
package com.bx.activity.entity;

public class City {
    private static String cityname = "青岛市";

    public static String getCityname() {
        return cityname;
    }

    public static void setCityname(String cityname) {
        City.cityname = cityname;
    }
}
