/*
 * Keeps the credit balance as a single int under the key "credits" in the supplied
 * SharedPreferences. Each change reads the current value, computes the new one and commits it at
 * once.
 */
package com.raltemex.app.credits.sharedprefs;

import android.content.SharedPreferences;

import com.raltemex.app.credits.CreditsDao;

public class SharedPrefsCredits implements CreditsDao {

	static final public String CREDITS = "credits"; 
	
	private final SharedPreferences prefs;
	
	public SharedPrefsCredits(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	@Override
	public void addCredits(int credits) {
		prefs.edit().putInt(CREDITS, getCreditCount() + credits).commit();
	}

	@Override
	public boolean consumeCredits(int credits) {
		int availableCredits = getCreditCount();

		// Equality is allowed, so the whole balance can be spent: balance 5, consume 5 stores 0
		// and returns true; consume 6 changes nothing and returns false.
		if (credits <= availableCredits) {
			prefs.edit().putInt(CREDITS, availableCredits - credits).commit();
			return true;
		}
		
		return false;
	}

	@Override
	public int getCreditCount() {
		// A balance that was never written reads as 0.
		return prefs.getInt(CREDITS, 0);
	}
}
