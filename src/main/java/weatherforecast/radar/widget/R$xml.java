package weatherforecast.radar.widget;

/**
 * Empty final class that declares no constants, fields or methods.
 */
public final class R$xml {
}
