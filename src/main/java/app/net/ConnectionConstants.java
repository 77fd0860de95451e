/*
 * Holds one shared LifecycleScopes instance, created when the interface initializes.
 */
package app.net;

import app.lifecycle.LifecycleScopes;

public interface ConnectionConstants {
  LifecycleScopes LOCK = new LifecycleScopes();
}
