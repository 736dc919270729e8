/*
 * Plain data holder with five public long fields and twelve public String fields; it has no
 * methods of its own.
 */
package com.FentaTro.awesomewallpaperhd.placebackgroundwallpaper;

public class weekday {
    public long aashish;
    public long reged;
    public long arguing;
    public long kunjabihari;
    public long mandarin;
    /**
     * The discount fields come as four numbered pairs.
     */
    public String discount11;
    public String discount12;
    public String discount21;
    public String discount22;
    public String discount31;
    public String discount32;
    public String discount41;
    public String discount42;
    public String whom;
    public String penn;
    public String sellers;
    public String rajeev;
}
