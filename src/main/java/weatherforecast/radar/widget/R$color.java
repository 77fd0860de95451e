/*
 * Empty final class that declares no constants, fields or methods.
 */
package weatherforecast.radar.widget;

public final class R$color {
}
