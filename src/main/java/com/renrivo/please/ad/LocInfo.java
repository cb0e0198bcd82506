/*
 * Plain location holder. Unlike in GDInfo, cityCode here is an int.
 */
package com.renrivo.please.ad;

public class LocInfo {
    public String country;
    public String province;
    public String city;
    public int cityCode;
    public String district;
    public String address;
    public float accuracy;
    public float altitude;
}
