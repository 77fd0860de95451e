package app.glow;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import color.ColorAttributes;
import graphics.ColorMath;
import theme.ThemeResolver;

/**
 * Applies glow color for a given theme color.
 */
public final class GlowColor {
    /**
     * Alpha given to the glow color before it is composited over the blended color.
     */
    public static final int GLOW_RADIUS = (int) Math.round(5.1000000000000005);

    public final boolean enabled;

    public final int blendMode;

    public final int glowColor;

    public final int targetAlpha;

    public final float density;

    /**
     * Reads theme attributes and display density once, so applyGlow does no resource lookups per
     * call.
     */
    public GlowColor(@NonNull Context context) {
        TypedValue tv = ThemeResolver.resolve(2130968997, context);
        // Glow stays off unless the attribute resolves to a boolean that is true; a missing or
        // non-boolean attribute counts as off.
        this.enabled = tv != null && tv.type == TypedValue.TYPE_INT_BOOLEAN && tv.data != 0;
        this.blendMode = ColorAttributes.getColor(context, 2130968996, 0);
        this.glowColor = ColorAttributes.getColor(context, 2130968995, 0);
        this.targetAlpha = ColorAttributes.getColor(context, 2130968873, 0);
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.density = dm.density;
    }

    /**
     * Blends the glow into the color when enabled and the opaque color equals the target;
     * otherwise returns the color unchanged. The original alpha is kept.
     */
    public int applyGlow(float runnedMeters, int color) {
        // Alpha is forced to 0xFF before comparing, so a translucent form of the target color
        // still gets the glow.
        if (!enabled || ColorMath.setAlpha(color, 0xFF) != targetAlpha) {
            return color;
        }
        final float density = this.density;
        float backgroundStrength;
        // Strength grows logarithmically with the value scaled by density, capped at 1.
        if (density <= 0 || runnedMeters <= 0) {
            backgroundStrength = 0;
        } else {
            // Example: runnedMeters / density = 1.718 gives log1p = 1.0 and strength (4.5 + 2) /
            // 100 = 0.065. The cap of 1 needs a log of about 21.8.
            final float logDepending = (float) Math.log1p(runnedMeters / density);
            backgroundStrength = Math.min(
                    (4.5f * logDepending + 2.0f) / 100.0f,
                    1.0f);
        }

        // Alpha is kept here because the blend works on the opaque color; it is put back on
        // return.
        final int alpha = Color.alpha(color);
        color = ColorAttributes.blend(
                backgroundStrength,
                ColorMath.setAlpha(color, 0xFF),
                blendMode
        );
        // Skipped when nothing was blended or no glow color is set. The glow is added at alpha 5,
        // the rounded GLOW_RADIUS.
        if (backgroundStrength > 0.0f && glowColor != 0) {
            color = ColorMath.composite(ColorMath.setAlpha(glowColor, GLOW_RADIUS), color);
        }
        return ColorMath.setAlpha(color, alpha);
    }
}
