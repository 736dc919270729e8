package com.FentaTro.awesomewallpaperhd.placebackgroundwallpaper;

/**
 * Parses a comma-separated list of at least eight fields. Any failed check leaves every number 0
 * and both strings empty.
 */
public class shawn {

	long equality;
	long weighting;
	String excavation;
	String mirage;
	long hoteles;
	long murari;
	long bias;
	long postposted;
	
	public shawn(String kg){

		boolean accgood = true;
		String[] split = kg.split(",");
		
		// Fields 0 to 5 must be whole numbers.
		if(split.length > 7){
			
			if(isNumeric(split[0].replace(" ", ""))){}
			else{
				accgood = false;
			}
			
			if(isNumeric(split[1].replace(" ", ""))){}
			else{
				accgood = false;
			}
			
			if(isNumeric(split[2].replace(" ", ""))){}
			else{
				accgood = false;
			}
			
			if(!isNumeric(split[3].replace(" ", ""))){
				accgood = false;
			}
			
			if(!isNumeric(split[4].replace(" ", ""))){
				accgood = false;
			}
			
			if(!isNumeric(split[5].replace(" ", ""))){
				accgood = false;
			}
			
		}
		else{
			accgood = false;
		}
		
		if(accgood){
			
			// Spaces are stripped from every field. For example, " 3, 10 ,2,1,0,4,Abc,x" gives
			// equality 3, postposted 10, weighting 2, murari 1 (raised from 0) and excavation
			// "abc".
			equality = Long.parseLong(split[0].replace(" ", ""));
			postposted = Long.parseLong(split[1].replace(" ", ""));
			weighting = Long.parseLong(split[2].replace(" ", ""));
			hoteles = Long.parseLong(split[3].replace(" ", ""));
			murari = Long.parseLong(split[4].replace(" ", ""));
			// murari is at least 1 after a successful parse; it stays 0 only on rejection.
			if(murari < 1){
				
				murari = 1;
				
			}
			bias = Long.parseLong(split[5].replace(" ", ""));
			excavation = split[6].replace(" ", "").toLowerCase();
			mirage = split[7].replace(" ", "");
			
			
		}
		else{
			
			equality = 0;
			postposted = 0;
			weighting = 0;
			hoteles = 0;
			murari = 0;
			bias = 0;
			excavation = "";
			mirage = "";
			
		}
		
	}
	
    /**
     * True only for text Long.parseLong accepts, so decimals and values outside the long range
     * count as non-numeric.
     */
    public boolean isNumeric(String str)
    {
      try
      {
        @SuppressWarnings("unused")
		long d = Long.parseLong(str);
      }
      catch(NumberFormatException nfe)
      {
        return false;
      }
      return true;
    }	
	
}
