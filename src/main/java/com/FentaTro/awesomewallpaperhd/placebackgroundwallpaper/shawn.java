/*
 * Parses a comma-separated ad config into two caps, a countdown, a minimum count, a frequency, a
 * premium cap, a network name and a unit id; rejected input leaves every number 0 and both strings
 * empty.
 */
package com.FentaTro.awesomewallpaperhd.placebackgroundwallpaper;

public class shawn {

	/**
	 * Order in the string differs from field order: index 1 is countdownMillis and index 3 is
	 * minimumImpressions.
	 */
	long dayImpressionCap;
	long dayClickCap;
	String network;
	String unitId;
	long minimumImpressions;
	long frequency;
	long premiumCap;
	long countdownMillis;
	
	public shawn(String discount){

		boolean valid = true;
		// "" splits into one empty field, so an empty config fails the length check below.
		String[] split = discount.split(",");
		
		// Fields 0 to 5 must be whole numbers.
		if(split.length > 7){
			
			if(!isNumeric(split[0].replace(" ", ""))){
				valid = false;
			}
			
			if(!isNumeric(split[1].replace(" ", ""))){
				valid = false;
			}
			
			if(!isNumeric(split[2].replace(" ", ""))){
				valid = false;
			}
			
			if(!isNumeric(split[3].replace(" ", ""))){
				valid = false;
			}
			
			if(!isNumeric(split[4].replace(" ", ""))){
				valid = false;
			}
			
			if(!isNumeric(split[5].replace(" ", ""))){
				valid = false;
			}
			
		}
		else{
			valid = false;
		}
		
		if(valid){
			
			// Spaces are stripped from every field. For example, " 3, 10 ,2,1,0,4,Abc,x" gives
			// dayImpressionCap 3, countdownMillis 10, dayClickCap 2, frequency 1 (raised from 0)
			// and network "abc".
			dayImpressionCap = Long.parseLong(split[0].replace(" ", ""));
			countdownMillis = Long.parseLong(split[1].replace(" ", ""));
			dayClickCap = Long.parseLong(split[2].replace(" ", ""));
			minimumImpressions = Long.parseLong(split[3].replace(" ", ""));
			frequency = Long.parseLong(split[4].replace(" ", ""));
			// frequency is at least 1 after a successful parse; it stays 0 only on rejection.
			if(frequency < 1){
				
				frequency = 1;
				
			}
			premiumCap = Long.parseLong(split[5].replace(" ", ""));
			network = split[6].replace(" ", "").toLowerCase();
			// Fields after index 7 are ignored.
			unitId = split[7].replace(" ", "");
			
			
		}
		else{
			
			dayImpressionCap = 0;
			countdownMillis = 0;
			dayClickCap = 0;
			minimumImpressions = 0;
			frequency = 0;
			premiumCap = 0;
			network = "";
			unitId = "";
			
		}
		
	}
	
    /**
     * Accepts whatever Long.parseLong accepts, such as "-5" or "+5"; text, or a value beyond the
     * long range, returns false.
     */
    public boolean isNumeric(String str)
    {
      try
      {
        Long.parseLong(str);
      }
      catch(NumberFormatException nfe)
      {
        return false;
      }
      return true;
    }	
	
}
