/*
 * Supplies a set of string names through one method, getNames.
 */
package app.serialization;

import java.util.Set;

public interface NameSetProvider {

    Set<String> getNames();
}
