package com.raltemex.app.buildconf;

import com.raltemex.app.billing.BillingProviderType;
import com.raltemex.app.logging.Logger;

/**
 * Release-build constants. As compile-time constants, branches on DEBUG_BUILD are dropped by the
 * compiler when it is false, and LOGGER is the no-op stub.
 */
public interface ProductionBuildConfiguration {

	/**
	 * Debug flag that is used for development.
	 */
	public static final boolean DEBUG_BUILD = false;

	/**
	 * Type of {@link com.raltemex.app.billing.BillingProvider} that should be used in application.
	 */
	public static final BillingProviderType BILLING_PROVIDER = BillingProviderType.GOOGLE_PLAY;

	/**
	 * ID that is to be used to purchase and check purchase state of "Extreme" Puzzles
	 */
	public static final String BILLING_UNLOCK_EXTREME_ID = "extreme_09092014";

	/**
	 * {@link com.raltemex.app.logging.Logger} that is used to collect and display information
	 * from running Application
	 */
	public static final Logger LOGGER = Logger.STUB;

}
