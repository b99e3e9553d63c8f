/*
 * Declares the fields, defaults and range limits that owo's config system turns into the LWConfig
 * wrapper and a Mod Menu screen for mod id lunartweaks, stored under the name lunartweaks-config.
 * SectionHeader splits the options into three groups: F3cFix, Crosshair and Other.
 */
package net.melroto;

import io.wispforest.owo.config.annotation.Config;
import io.wispforest.owo.config.annotation.Modmenu;
import io.wispforest.owo.config.annotation.RangeConstraint;
import io.wispforest.owo.config.annotation.SectionHeader;

@Modmenu(modId = "lunartweaks")
@Config(name = "lunartweaks-config", wrapperName = "LWConfig")
public class MyConfigModel {

        @SectionHeader("F3cFix")
        public boolean F3CFix = true;

        public boolean F3CFix_TPCMD = true;

        public boolean F3CFix_FloatNumbers = false;

    @SectionHeader("Crosshair")
        public boolean BetterCrosshairEnabled = true;
        public boolean CrosshairTexturepackMethod = false;
        public boolean HideCrosshairOnF5 = true;
        public boolean ShowCrosshairCooldown = true;

        /**
         * Both bounds are inclusive, so widths from 1 to 32 are accepted and the default is 2.
         */
        @RangeConstraint(min = 1.0D, max = 32.0D)
        public int CrosshairCooldownWidth = 2;

        /**
         * Six hex digits with no leading #, kept as text rather than an int.
         */
        public String CrosshairCooldownHexInt = "1d0202";

        public Cross_s cross_s = Cross_s.CARET;

        public String CurrentCrossHair = "default";

    @SectionHeader("Other")

    @RangeConstraint(min = -6.0D, max = 8.0D)
    public int ShieldHeight = 2;

    public boolean LogoEnabled = true;

    public boolean CustomDMGIndiEnabled = true;
    public String CustomDMGColor = "ffa0a0";

    public boolean AnvilRestoration = true;

    /**
     * CrosshairLoadCommand gives CUSTOM its own message and treats every other constant alike when
     * the texture-pack method is off.
     */
    public enum Cross_s {
        CROSS,
        CARET,
        CIRCLE,
        CROSS_OPEN,
        CROSS_DIAGONAL,
        DIAMOND,
        DOT,
        SQUARE,
        CUSTOM
    }
}
