/*
 * Converts text by replacing each character that has an entry in a static code-to-string table
 * with its Latin text, leaving all other characters as they are. The table is built lazily on the
 * first cyrillicToLatin call and reused by later calls.
 */
package com.allenix.luckup_en;

import java.util.HashMap;

public abstract class Transliteration {

    /**
     * Keyed by char code as an int; it stays null until the first conversion fills it.
     */
    private static HashMap<Integer, String> transliterationMap;

    public static String cyrillicToLatin(String string) {
        if (transliterationMap == null) {
            initTransliterationMap();
        }

        // The loop walks a copy of the original characters while string is rewritten, so indexes
        // never shift as two- or three-letter replacements lengthen it.
        char[] chars = string.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            String latin = transliterationMap.get((int) chars[i]);
            if (latin != null) {
                // replace swaps every occurrence at once, so a character met again later is no
                // longer in string and the call does nothing. Since the values are Latin letters,
                // they are never matched again.
                string = string.replace(String.valueOf(chars[i]), latin);
            }
        }
        return string;
    }

    /**
     * Upper- and lower-case keys are entered in pairs 32 apart, e.g. 1040 and 1072. Some keys
     * share a value, and codes with no entry, such as 1067, pass through unchanged.
     */
    private static void initTransliterationMap() {
        transliterationMap = new HashMap<>();
        transliterationMap.put(1040, "A");
        transliterationMap.put(1072, "a");
        transliterationMap.put(1041, "B");
        transliterationMap.put(1073, "b");
        transliterationMap.put(1042, "V");
        transliterationMap.put(1074, "v");
        transliterationMap.put(1043, "G");
        transliterationMap.put(1075, "g");
        transliterationMap.put(1044, "D");
        transliterationMap.put(1076, "d");
        transliterationMap.put(1045, "E");
        transliterationMap.put(1077, "e");
        transliterationMap.put(1046, "Zh");
        transliterationMap.put(1078, "zh");
        transliterationMap.put(1047, "Z");
        transliterationMap.put(1079, "z");
        transliterationMap.put(1048, "I");
        transliterationMap.put(1080, "i");
        transliterationMap.put(1049, "Y");
        transliterationMap.put(1081, "y");
        transliterationMap.put(1050, "K");
        transliterationMap.put(1082, "k");
        transliterationMap.put(1051, "L");
        transliterationMap.put(1083, "l");
        transliterationMap.put(1052, "M");
        transliterationMap.put(1084, "m");
        transliterationMap.put(1053, "N");
        transliterationMap.put(1085, "n");
        transliterationMap.put(1054, "O");
        transliterationMap.put(1086, "o");
        transliterationMap.put(1055, "P");
        transliterationMap.put(1087, "p");
        transliterationMap.put(1056, "R");
        transliterationMap.put(1088, "r");
        transliterationMap.put(1057, "S");
        transliterationMap.put(1089, "s");
        transliterationMap.put(1058, "T");
        transliterationMap.put(1090, "t");
        transliterationMap.put(1059, "U");
        transliterationMap.put(1091, "u");
        transliterationMap.put(1060, "F");
        transliterationMap.put(1092, "f");
        transliterationMap.put(1061, "H");
        transliterationMap.put(1093, "h");
        transliterationMap.put(1062, "Ts");
        transliterationMap.put(1094, "ts");
        transliterationMap.put(1063, "Ch");
        transliterationMap.put(1095, "ch");
        transliterationMap.put(1064, "Sh");
        transliterationMap.put(1096, "sh");
        transliterationMap.put(1065, "Sht");
        transliterationMap.put(1097, "sht");
        transliterationMap.put(1066, "A");
        transliterationMap.put(1098, "a");
        transliterationMap.put(1068, "Y");
        transliterationMap.put(1100, "y");
        transliterationMap.put(1070, "Yu");
        transliterationMap.put(1102, "yu");
        transliterationMap.put(1071, "Ya");
        transliterationMap.put(1103, "ya");
    }
}
