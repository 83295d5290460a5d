/*
 * A reusable output object: Timeline.getPeriodByUid writes positionInWindowUs into it.
 */
package androidx.media3.common;

/** A period: its position in the window. */
public final class Period {
    public long positionInWindowUs;
}
