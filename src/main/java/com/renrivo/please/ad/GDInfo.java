/*
 * Plain holder for a location result. Its text fields start empty rather than null, except
 * rectangle.
 */
package com.renrivo.please.ad;

public class GDInfo {
    public double latitude;
    public double longitude;
    public boolean isAccuracy = false;
    public String rectangle;
    public String city = "";
    public String province = "";
    public String cityCode = "";
    public String country = "";
    public String address = "";
    public String district = "";
    public String adcode = "";
}
