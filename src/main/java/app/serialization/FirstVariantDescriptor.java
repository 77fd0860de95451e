/*
 * A PolymorphicDescriptor subtype that only passes its name and both descriptors to the superclass
 * constructor.
 */
package app.serialization;

import descriptors.Descriptor;

public final class FirstVariantDescriptor extends PolymorphicDescriptor {

    public FirstVariantDescriptor(String name, Descriptor descriptor, Descriptor elementDescriptor) {
        super(name, descriptor, elementDescriptor);
    }
}
