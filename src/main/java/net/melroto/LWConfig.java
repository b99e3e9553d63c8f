/*
 * Typed access layer over the owo config built from MyConfigModel. Each model field has an Option
 * looked up by key, a getter that returns Option.value() and a setter that passes the value to
 * Option.set. Instances come only from the two createAndLoad factories, which build the wrapper
 * and call load() before returning it. Keys holds the lookup names, and the option fields need it
 * to be set first. Other code reads settings through these accessors, such as
 * LunarTweaks.CONFIG.BetterCrosshairEnabled().
 */
package net.melroto;

import blue.endless.jankson.Jankson;

import io.wispforest.owo.config.ConfigWrapper;
import io.wispforest.owo.config.Option;

import java.util.function.Consumer;

public class LWConfig extends ConfigWrapper<MyConfigModel> {

    /**
     * This must stay above the Option fields. Java runs field initializers top to bottom after the
     * ConfigWrapper constructor, so declaring it lower would leave this.keys null when
     * optionForKey runs.
     */
    public final Keys keys = new Keys();

    /**
     * Each option is resolved once, when the wrapper is built, and then kept. Its type parameter
     * matches the model field's type, for example Integer for CrosshairCooldownWidth.
     */
    private final Option<Boolean> F3CFix = this.optionForKey(this.keys.F3CFix);
    private final Option<Boolean> F3CFix_TPCMD = this.optionForKey(this.keys.F3CFix_TPCMD);
    private final Option<Boolean> F3CFix_FloatNumbers = this.optionForKey(this.keys.F3CFix_FloatNumbers);
    private final Option<Boolean> BetterCrosshairEnabled = this.optionForKey(this.keys.BetterCrosshairEnabled);
    private final Option<Boolean> CrosshairTexturepackMethod = this.optionForKey(this.keys.CrosshairTexturepackMethod);
    private final Option<Boolean> HideCrosshairOnF5 = this.optionForKey(this.keys.HideCrosshairOnF5);
    private final Option<Boolean> ShowCrosshairCooldown = this.optionForKey(this.keys.ShowCrosshairCooldown);
    private final Option<Integer> CrosshairCooldownWidth = this.optionForKey(this.keys.CrosshairCooldownWidth);
    private final Option<String> CrosshairCooldownHexInt = this.optionForKey(this.keys.CrosshairCooldownHexInt);
    /**
     * Holds an enum rather than a primitive, so the getter returns the MyConfigModel.Cross_s
     * constant itself.
     */
    private final Option<MyConfigModel.Cross_s> cross_s = this.optionForKey(this.keys.cross_s);
    private final Option<String> CurrentCrossHair = this.optionForKey(this.keys.CurrentCrossHair);
    private final Option<Integer> ShieldHeight = this.optionForKey(this.keys.ShieldHeight);
    private final Option<Boolean> LogoEnabled = this.optionForKey(this.keys.LogoEnabled);
    private final Option<Boolean> CustomDMGIndiEnabled = this.optionForKey(this.keys.CustomDMGIndiEnabled);
    private final Option<String> CustomDMGColor = this.optionForKey(this.keys.CustomDMGColor);
    private final Option<Boolean> AnvilRestoration = this.optionForKey(this.keys.AnvilRestoration);

    /**
     * Private, so callers can only get a wrapper through createAndLoad, which always calls load()
     * first.
     */
    private LWConfig() {
        super(MyConfigModel.class);
    }

    /**
     * Passes a Jankson.Builder customizer to ConfigWrapper, so the caller can adjust the
     * serializer used for the config file.
     */
    private LWConfig(Consumer<Jankson.Builder> janksonBuilder) {
        super(MyConfigModel.class, janksonBuilder);
    }

    /**
     * LunarTweaks.CONFIG comes from here. load() runs before the return, so the first getter call
     * already sees the stored values and not only the model defaults.
     */
    public static LWConfig createAndLoad() {
        var wrapper = new LWConfig();
        wrapper.load();
        return wrapper;
    }

    /**
     * Same sequence as the no-argument factory, but the custom Jankson setup is in place before
     * load() reads the file.
     */
    public static LWConfig createAndLoad(Consumer<Jankson.Builder> janksonBuilder) {
        var wrapper = new LWConfig(janksonBuilder);
        wrapper.load();
        return wrapper;
    }

    /**
     * Getters and setters come in same-named pairs, told apart only by their parameters. Both go
     * through the cached Option, never the model object directly.
     */
    public boolean F3CFix() {
        return F3CFix.value();
    }

    /**
     * Setters pass the value to Option.set, boxing the primitive to match Option<Boolean>.
     */
    public void F3CFix(boolean value) {
        F3CFix.set(value);
    }

    public boolean F3CFix_TPCMD() {
        return F3CFix_TPCMD.value();
    }

    public void F3CFix_TPCMD(boolean value) {
        F3CFix_TPCMD.set(value);
    }

    public boolean F3CFix_FloatNumbers() {
        return F3CFix_FloatNumbers.value();
    }

    public void F3CFix_FloatNumbers(boolean value) {
        F3CFix_FloatNumbers.set(value);
    }

    public boolean BetterCrosshairEnabled() {
        return BetterCrosshairEnabled.value();
    }

    public void BetterCrosshairEnabled(boolean value) {
        BetterCrosshairEnabled.set(value);
    }

    public boolean CrosshairTexturepackMethod() {
        return CrosshairTexturepackMethod.value();
    }

    public void CrosshairTexturepackMethod(boolean value) {
        CrosshairTexturepackMethod.set(value);
    }

    public boolean HideCrosshairOnF5() {
        return HideCrosshairOnF5.value();
    }

    public void HideCrosshairOnF5(boolean value) {
        HideCrosshairOnF5.set(value);
    }

    public boolean ShowCrosshairCooldown() {
        return ShowCrosshairCooldown.value();
    }

    public void ShowCrosshairCooldown(boolean value) {
        ShowCrosshairCooldown.set(value);
    }

    /**
     * Unboxes the stored Integer. The model declares a range of 1 to 32 for this field, with a
     * default of 2.
     */
    public int CrosshairCooldownWidth() {
        return CrosshairCooldownWidth.value();
    }

    public void CrosshairCooldownWidth(int value) {
        CrosshairCooldownWidth.set(value);
    }

    /**
     * Returns the raw string, for example 1d0202 by default. Nothing in this class parses it as a
     * number.
     */
    public String CrosshairCooldownHexInt() {
        return CrosshairCooldownHexInt.value();
    }

    public void CrosshairCooldownHexInt(String value) {
        CrosshairCooldownHexInt.set(value);
    }

    public MyConfigModel.Cross_s cross_s() {
        return cross_s.value();
    }

    public void cross_s(MyConfigModel.Cross_s value) {
        cross_s.set(value);
    }

    public String CurrentCrossHair() {
        return CurrentCrossHair.value();
    }

    public void CurrentCrossHair(String value) {
        CurrentCrossHair.set(value);
    }

    /**
     * Can be negative: the model declares a range of -6 to 8, with a default of 2.
     */
    public int ShieldHeight() {
        return ShieldHeight.value();
    }

    public void ShieldHeight(int value) {
        ShieldHeight.set(value);
    }

    public boolean LogoEnabled() {
        return LogoEnabled.value();
    }

    public void LogoEnabled(boolean value) {
        LogoEnabled.set(value);
    }

    public boolean CustomDMGIndiEnabled() {
        return CustomDMGIndiEnabled.value();
    }

    public void CustomDMGIndiEnabled(boolean value) {
        CustomDMGIndiEnabled.set(value);
    }

    public String CustomDMGColor() {
        return CustomDMGColor.value();
    }

    public void CustomDMGColor(String value) {
        CustomDMGColor.set(value);
    }

    public boolean AnvilRestoration() {
        return AnvilRestoration.value();
    }

    public void AnvilRestoration(boolean value) {
        AnvilRestoration.set(value);
    }

    /**
     * Each Option.Key is built from a string equal to the name of a MyConfigModel field, and
     * optionForKey uses these to find the matching option. They are reachable through each
     * wrapper's public keys field.
     */
    public static class Keys {
        public final Option.Key F3CFix = new Option.Key("F3CFix");
        public final Option.Key F3CFix_TPCMD = new Option.Key("F3CFix_TPCMD");
        public final Option.Key F3CFix_FloatNumbers = new Option.Key("F3CFix_FloatNumbers");
        public final Option.Key BetterCrosshairEnabled = new Option.Key("BetterCrosshairEnabled");
        public final Option.Key CrosshairTexturepackMethod = new Option.Key("CrosshairTexturepackMethod");
        public final Option.Key HideCrosshairOnF5 = new Option.Key("HideCrosshairOnF5");
        public final Option.Key ShowCrosshairCooldown = new Option.Key("ShowCrosshairCooldown");
        public final Option.Key CrosshairCooldownWidth = new Option.Key("CrosshairCooldownWidth");
        public final Option.Key CrosshairCooldownHexInt = new Option.Key("CrosshairCooldownHexInt");
        public final Option.Key cross_s = new Option.Key("cross_s");
        public final Option.Key CurrentCrossHair = new Option.Key("CurrentCrossHair");
        public final Option.Key ShieldHeight = new Option.Key("ShieldHeight");
        public final Option.Key LogoEnabled = new Option.Key("LogoEnabled");
        public final Option.Key CustomDMGIndiEnabled = new Option.Key("CustomDMGIndiEnabled");
        public final Option.Key CustomDMGColor = new Option.Key("CustomDMGColor");
        public final Option.Key AnvilRestoration = new Option.Key("AnvilRestoration");
    }
}
