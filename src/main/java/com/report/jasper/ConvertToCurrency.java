package com.report.jasper;

import java.math.BigDecimal;
import java.math.RoundingMode;

import net.sf.jasperreports.engine.JRDefaultScriptlet;

public class ConvertToCurrency extends JRDefaultScriptlet 
{
	private static final String[] ONES = {
	        "", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine"
	    };

	    private static final String[] TENS = {
	        "", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety"
	    };

	    private static final String[] TEENS = {
	        "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"
	    };

	    private static final String[] PLACE_NAMES = {
	        "", "Thousand", "Million", "Billion", "Trillion", "Quadrillion", "Quintillion", 
	        "Sextillion", "Septillion", "Octillion", "Nonillion", "Decillion"
	    };

	    public String convertToWord(double amount, String currency) 
	    {
	        if (amount < 0) {
	            throw new IllegalArgumentException("Negative numbers are not supported.");
	        }

	        long integerPart=(long) amount;
	        
	        // Rounds the fraction to three places and drops the leading "0."; e.g. 12.3456 gives
	        // "0.346" and then "346". A fraction that rounds up to 1.000 carries into the whole part.
	        String fraction = String.format("%.3f", amount - integerPart);
	        if (fraction.startsWith("1")) integerPart++;
	        String decimalPart = fraction.substring(2);

	        String integerWords = convertIntegerToWords(integerPart, currency);
	        String decimalWords = convertDecimalToWords(decimalPart, currency);

	        // Only amounts above one take the plural, so both 0 and 1 use the singular name.
	        String currencyWord = getCurrencyWord(currency, integerPart > 1);
	        // Pluralises on the two-digit subunit count that is spelled out, so one subunit stays
	        // singular and zero subunits are never shown.
	        int subunits = Integer.parseInt(decimalPart.substring(0, 2));
	        String subCurrencyWord = getSubCurrencyWord(currency, subunits > 1);

	         // A zero fraction omits the "And ... subunits" clause entirely.
	         if(subunits > 0) {
	        	 return String.format("%s %s And %s %s Only", integerWords, currencyWord, decimalWords, subCurrencyWord).trim();
	         }
	         else {
	        	 return String.format("%s %s Only", integerWords, currencyWord).trim();
	         }
	    }

	    private String convertIntegerToWords(long num, String currency) 
	    {
	        // Zero is spelled out, so an amount below one still reads "Zero Dollar".
	        if (num == 0) return "Zero";

	        String[] placeNames = "INR".equalsIgnoreCase(currency)
	                ? new String[]{"", "Thousand", "Lakh", "Crore"}
	                : PLACE_NAMES;

	        StringBuilder words = new StringBuilder();
	        // Indian grouping takes three digits for the first group, then two each for Thousand and
	        // Lakh, and Crore takes all that is left; other currencies use groups of three, enough
	        // for every place a long can reach.
	        int[] groupSizes = "INR".equalsIgnoreCase(currency) ? new int[]{3, 2, 2, 2}: new int[]{3, 3, 3, 3, 3, 3, 3 };

	        // Split the number into digit groups from the right, each named by its place
	        for (int i = 0; num > 0 && i < groupSizes.length; i++, num /= Math.pow(10, groupSizes[i - 1])) 
	        {
	            // Takes the low group of digits; e.g. 1234567 under INR gives 567, then 34, then
	            // 12 (Lakh), so twelve lakh thirty-four thousand five hundred sixty-seven. The last
	            // group takes all that is left, spelled out the same way.
	            long groupValue = i == groupSizes.length - 1 ? num : num % (long) Math.pow(10, groupSizes[i]);
	            if (groupValue > 0) 
	            {
	                // Groups are prepended because they are produced from the lowest place upward;
	                // empty groups add no place name.
	                words.insert(0, (groupValue > 999 ? convertIntegerToWords(groupValue, currency) : convertThreeDigits((int) groupValue))+" "+ placeNames[i]+" ");
	            }
	        }
	        return words.toString().trim();
	    }

	    private String convertThreeDigits(int num) 
	    {
	        // Callers only pass values below 1000 because every group size is at most three
	        // digits.
	        if (num < 0 || num > 999) 
	        {
	            throw new IllegalArgumentException("Number out of range for three-digit conversion: " + num);
	        }

	        StringBuilder result = new StringBuilder();

	        if (num >= 100) {
	            result.append(ONES[num / 100]).append(" Hundred ");
	            num %= 100;
	        }

	        // Ten to nineteen have their own words and end the number, so no ones word follows.
	        if (num >= 10 && num <= 19) 
	        {
	            result.append(TEENS[num - 10]).append(" ");
	        } 
	        else if (num >= 20) 
	        {
	            result.append(TENS[num / 10]).append(" ");
	            num %= 10;
	        }

	        // After tens are removed, num is 1 to 9 here, or 0 for exact tens.
	        if (num > 0 && num < ONES.length) 
	        {
	            result.append(ONES[num]).append(" ");
	        }

	        return result.toString().trim();
	    }

	    private String convertDecimalToWords(String decimalPart, String currency) 
	    {
	        // Only the first two of the three digits are used, so "346" becomes 34 subunits; the
	        // third digit is truncated, not rounded.
	        String fractionalValue = decimalPart.length() > 2 ?decimalPart.substring(0, 2) : decimalPart;

	        return convertIntegerToWords(Integer.parseInt(fractionalValue), currency);
	    }

	    private String getCurrencyWord(String currency, boolean isPlural) 
	    {
	        switch (currency.toUpperCase()) {
	            case "USD":
				case "AUD":
				case "KYD":
					return isPlural ? "Dollars" : "Dollar";
	            case "INR":
	                return isPlural ? "Rupees" : "Rupee";
	            case "EUR":
	                return isPlural ? "Euros" : "Euro";
	            case "GBP":
				case "GIP":
					return isPlural ? "Pounds" : "Pound";
	            case "CHF":
	                return isPlural ? "Francs" : "Franc";
	            case "SAR":
	                return isPlural ? "Riyals" : "Riyal";
	            case "AED":
	                return isPlural ? "Dirhams" : "Dirham";
	            case "QAR":
	                return isPlural ? "Riyals" : "Riyal";
	            case "KWD":
				case "BHD":
					return isPlural ? "Dinars" : "Dinar";
	            case "OMR":
	                return isPlural ? "Rials" : "Rial";
	            case "JOD":
				case "LYD":
					return isPlural ? "Dinars" : "Dinar";
	            default:
	                // Unknown codes fall back to a generic word rather than failing; a null code
	                // throws.
	                return "Currency";
	        }
	    }

	    private String getSubCurrencyWord(String currency, boolean isPlural) 
	    {
	        switch (currency.toUpperCase()) {
	            case "USD":
	            case "AUD":
	                return isPlural ? "Cents" : "Cent";
	            case "INR":
	                return isPlural ? "Paise" : "Paisa";
	            case "EUR":
	                return isPlural ? "Cents" : "Cent";
	            case "GBP":
			    case "GIP":
				    return isPlural ? "Pence" : "Penny";
	            case "CHF":
	                return isPlural ? "Centimes" : "Centime";
	            case "SAR":
	                return isPlural ? "Halalas" : "Halala";
	            case "AED":
	                return isPlural ? "Fils" : "Fil";
	            case "QAR":
	                return isPlural ? "Dirhams" : "Dirham";
	            case "KWD":
	                return isPlural ? "Fils" : "Fil";
	            case "BHD":
	                return isPlural ? "Fils" : "Fil";
	            case "OMR":
	                return isPlural ? "Baisas" : "Baisa";
	            case "JOD":
	                return isPlural ? "Piastres" : "Piastre";
	            case "KYD":
	                return isPlural ? "Cents" : "Cent";
	            case "LYD":
	                return isPlural ? "Millimes" : "Millime";
	            default:
	                return "Subunit";
	        }
	    }
	    
	    public String formatWithCommas(double num, String currency) 
	    {
	        // BigDecimal.valueOf uses the double's shortest string form, so 12.5 stays 12.5 rather
	        // than its binary expansion.
	        BigDecimal number = BigDecimal.valueOf(num); // Ensure precision

	        // Separate integer and decimal parts
	        BigDecimal integerPart = number.setScale(0, RoundingMode.DOWN);
	        BigDecimal fractionalPart = number.subtract(integerPart);

	        // Format the integer part with commas based on the currency code
	        String formattedInteger = formatIntegerWithCommas(integerPart.longValue(), currency);

	        // Append decimal part only if it's not zero
	        String decimalPart = fractionalPart.signum()!=0 ? fractionalPart.toPlainString().substring(2) : "";
	        
	        if (!decimalPart.isEmpty() && fractionalPart.signum()!=0) 
	        {
	            return formattedInteger + "." + decimalPart;
	        }

	        return formattedInteger;
	    }

	    private String formatIntegerWithCommas(long num, String currency) 
	    {
	        if ("INR".equalsIgnoreCase(currency))
	        {
	            // Indian format: Commas every 3 digits from the right, every 2 digits thereafter
	            String numStr = String.valueOf(num);
	            int length = numStr.length();
	            if (length <= 3) return numStr;
	            
	            String lastThree = numStr.substring(length - 3);
	            StringBuilder grouped = new StringBuilder(lastThree);
	            length -= 3;

	            // Walks leftwards two digits at a time; e.g. 12345678 becomes 1,23,45,678.
	            for (int i = length; i > 0; i -= 2) 
	            {
	                // The leftmost group may be a single digit when the remaining length is odd.
	                int start = Math.max(0, i - 2);
	                grouped.insert(0, numStr.substring(start, i) + ",");
	            }

	            return grouped.toString();
	        }
	        else 
	        {
	            // Default format: Commas every 3 digits from the right
	            return String.format("%,d", num);
	        }
	    }
}
