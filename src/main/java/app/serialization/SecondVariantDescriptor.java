/*
 * Another PolymorphicDescriptor subtype; like FirstVariantDescriptor, it adds nothing and forwards
 * its name and both descriptors to the superclass.
 */
package app.serialization;

import descriptors.Descriptor;

public final class SecondVariantDescriptor extends PolymorphicDescriptor {

    public SecondVariantDescriptor(String name, Descriptor descriptor, Descriptor elementDescriptor) {
        super(name, descriptor, elementDescriptor);
    }
}
