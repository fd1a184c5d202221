/*
 * Gives the production build settings, such as LOGGER, one app-wide interface name.
 */
package com.raltemex.app;

import com.raltemex.app.buildconf.ProductionBuildConfiguration;

public interface BuildConfiguration extends ProductionBuildConfiguration {
}
