/*
 * Holds one public long and one public weekday object, with no behaviour.
 */
package com.FentaTro.awesomewallpaperhd.placebackgroundwallpaper;

public class olive {

    public long tejomay;
    public weekday jaikrishna;

}
