/*
 * Chooses which stored field DBHelper.getPersonalData returns: the name or the birthday.
 */
package com.allenix.luckup_en;

public enum PersonalData {
	NAME,
	BIRTHDAY;
}
