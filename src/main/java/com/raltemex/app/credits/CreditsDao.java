package com.raltemex.app.credits;

/**
 * Persistent credit balance. Implementations keep the balance from going below zero by refusing
 * any consume larger than the current count.
 */
public interface CreditsDao {

	/**
	 * Adds number of credits to the balance.
	 * @param credits Number of credits to add
	 */
	public void addCredits(int credits);

	/**
	 * If there is enough credits on balance (<code>credits <= getCreditCount()</code>)
	 * then deducts <code>credits</code> from a balance and returns
	 * <code>true</code> to inform about success.
	 * Otherwise do no changes and return <code>false</code>.
	 * @param credits Number of credits to deduct
	 * @return Whether operation was successful.
	 */
	public boolean consumeCredits(int credits);

    /**
     * Returns number of credits available.
     */
    public int getCreditCount();

}
