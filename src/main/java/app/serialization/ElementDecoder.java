/*
 * Decodes a value from a class reference and a raw argument list.
 */
package app.serialization;

import java.util.ArrayList;

import reflection.ClassReference;

public interface ElementDecoder<T> {

    Object decode(ClassReference classReference, ArrayList args);
}
