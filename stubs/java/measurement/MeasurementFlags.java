package measurement;

/**
 * Stand-in for the Play services measurement flag holders (not served here) that app.util.UiUtils
 * and app.util.ApiRequests each read one flag through. It holds no flags, so every flag reads as
 * unset (null).
 */
public final class MeasurementFlags {
    public static final MeasurementFlags INSTANCE = new MeasurementFlags();

    public MeasurementFlags get() {
        return this;
    }

    public Object flag() {
        return null;
    }
}
