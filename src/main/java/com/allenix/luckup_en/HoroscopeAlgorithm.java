/*
 * Turns a string into horoscope scores. getMD5String hashes it to 32 lowercase hex digits.
 * getHoroscopeValues reads the first 12 of those digits, one per key, and maps each through result
 * to a star count from 1 to 5 or a row number from 1 to 10.
 */
package com.allenix.luckup_en;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class HoroscopeAlgorithm {
	// Generate MD5 string from input
    public static String getMD5String(String input) 
    		throws NoSuchAlgorithmException, UnsupportedEncodingException {
    	
        byte[] key_bytes;
        final MessageDigest md = MessageDigest.getInstance("MD5");
        
        // ISO-8859-1 gives one byte per char, so input.length() equals the byte count; chars
        // outside that set are encoded as '?'.
        md.update(input.getBytes("iso-8859-1"), 0, input.length());  
        key_bytes = md.digest();
		
		StringBuffer buffer = new StringBuffer();
		int val = 0, i = 0;
		while (i < key_bytes.length) {  
			// The byte is sign-extended to int before the shift, and the mask keeps only the high
			// nibble. For example, (byte)0xA5 is -91; shifted and masked it gives 10, which is
			// written as 'a'.
			val = (key_bytes[i] >>> 4) & 0xf;
			int nibble = 0;
			while (true) {
				if (val >= 0 && val <= 9)
					buffer.append((char) ('0' + val));
				else
					buffer.append((char) ('a' + val - 10));
				val = key_bytes[i] & 0xf;
				// The first pass writes the high nibble and loads the low one. The second pass
				// writes the low nibble, advances to the next byte and leaves the loop, so each
				// byte gives two hex chars.
				if (nibble < 1)
					nibble++;
				else {
					i++;
					break;
				}
			}  
		}
		return buffer.toString();
	}
    
    // Keys
    public static final String SEX_STARS = "sexStars";
    public static final String LUCK_STARS = "luckStars";
    public static final String CAREER_STARS = "careerStars";
    public static final String MONEY_STARS = "moneyStars";
    public static final String HEALT_STARS = "healthStars";
    public static final String LOVE_STARS = "loveStars";
    
    /**
     * Row keys must contain "Row" and star keys must not, because getHoroscopeValues picks the
     * mapping table by that substring.
     */
    public static final String SEX_ROW = "sexRow";
    public static final String LUCK_ROW = "luckRow";
    public static final String CAREER_ROW = "careerRow";
    public static final String MONEY_ROW = "moneyRow";
    public static final String HEALT_ROW = "healthRow";
    public static final String LOVE_ROW = "loveRow";
    
    // Generate horoscope values from an MD5 string
    public static HashMap<String, Integer> getHoroscopeValues(String MD5String_input) 
    		throws Exception {
    	HashMap<String, Integer> horoscope_values = 
				new HashMap<String, Integer>();
    	
    	// List order sets which input char each key gets: key i reads char i. An input shorter
    	// than 12 chars therefore throws StringIndexOutOfBoundsException.
    	List<String> keys = new ArrayList<String>();
    	keys.add(SEX_STARS);
    	keys.add(SEX_ROW);
    	keys.add(LUCK_STARS);
    	keys.add(LUCK_ROW);
    	keys.add(CAREER_STARS);
    	keys.add(CAREER_ROW);
    	keys.add(MONEY_STARS);
    	keys.add(MONEY_ROW);
    	keys.add(HEALT_STARS);
    	keys.add(HEALT_ROW);
    	keys.add(LOVE_STARS);
    	keys.add(LOVE_ROW);
    	
    	int size = keys.size();
    	for (int i=0; i < size; i++){
    		String key = keys.get(i);
    		List<String> input_list = new ArrayList<String>();
    		boolean is_a_row = key.contains("Row");
    		// Example: an input starting "3f" gives sexStars 4 from '3' and sexRow 10 from 'f'.
    		input_list.add(MD5String_input.substring(i, i + 1));
    		horoscope_values.put(key, result(input_list, is_a_row));
    	}
    	return horoscope_values;
	}

	// Calculate result value from input List
	private static Integer result(List<String> input_list, boolean is_a_row) {
		// Stars repeat every five hex digits (0,5,a give 1, up to 4,9,e,f giving 5), so 5 comes
		// from four digits and each other value from three. Rows map 0–9 to 1–10 and a–f to 5–10.
		// Matching ignores case.
		switch (is_a_row ? 1 : 0) {
		case 0:
			for (int i = 0; i < input_list.size(); i++) {
				// Calculate stars
				String letter = input_list.get(i);
				if (letter.equalsIgnoreCase("0") || letter.equalsIgnoreCase("5")
						|| letter.equalsIgnoreCase("a"))
					return 1;
				else if (letter.equalsIgnoreCase("1") || letter.equalsIgnoreCase("6")
						|| letter.equalsIgnoreCase("b"))
					return 2;
				else if (letter.equalsIgnoreCase("2") || letter.equalsIgnoreCase("7")
						|| letter.equalsIgnoreCase("c"))
					return 3;
				else if (letter.equalsIgnoreCase("3") || letter.equalsIgnoreCase("8")
						|| letter.equalsIgnoreCase("d"))
					return 4;
				else if (letter.equalsIgnoreCase("4") || letter.equalsIgnoreCase("9")
						|| letter.equalsIgnoreCase("e")
						|| letter.equalsIgnoreCase("f"))
					return 5;
			}
			break;

		case 1:
			for (int i = 0; i < input_list.size(); i++) {
				// Calculate rows
				String letter = input_list.get(i);
				if (letter.equalsIgnoreCase("0"))
					return 1;
				else if (letter.equalsIgnoreCase("1"))
					return 2;
				else if (letter.equalsIgnoreCase("2"))
					return 3;
				else if (letter.equalsIgnoreCase("3"))
					return 4;
				else if (letter.equalsIgnoreCase("4") || letter.equalsIgnoreCase("a"))
					return 5;
				else if (letter.equalsIgnoreCase("5") || letter.equalsIgnoreCase("b"))
					return 6;
				else if (letter.equalsIgnoreCase("6") || letter.equalsIgnoreCase("c"))
					return 7;
				else if (letter.equalsIgnoreCase("7") || letter.equalsIgnoreCase("d"))
					return 8;
				else if (letter.equalsIgnoreCase("8") || letter.equalsIgnoreCase("e"))
					return 9;
				else if (letter.equalsIgnoreCase("9") || letter.equalsIgnoreCase("f"))
					return 10;
			}
			break;
		}
		// Reached for an empty list or a char that is not a hex digit.
		return -1;
	}
}
