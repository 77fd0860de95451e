/*
 * Creation extras seeded by copying every entry of another extras' map.
 */
package app.viewmodel

class MutableCreationExtras : CreationExtras {
    constructor() : this(CreationExtras.Empty) {
    }

    constructor(initialExtras: CreationExtras
    ) : super() {
        map.putAll(initialExtras.map)
    }
}
