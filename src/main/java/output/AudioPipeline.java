/*
 * Holds a mutable reference to the capabilities tracker, null until set.
 */
package output;

/** The audio output pipeline. */
public final class AudioPipeline {
    public CapabilitiesTracker capabilitiesTracker;
}
