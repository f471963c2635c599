/*
 * Creates one each of the short, long and medium expiry buffer programs and a PlaneRenderer, and
 * holds them in public fields.
 */
package app.measure.render;

public class LabelManager {

    public ShortExpiry shortExpiry;
    public LongExpiry longExpiry;
    public MediumExpiry mediumExpiry;

    public PlaneRenderer planeRenderer;

    public LabelManager() {

        shortExpiry = new ShortExpiry();
        longExpiry = new LongExpiry();
        mediumExpiry = new MediumExpiry();

        planeRenderer = new PlaneRenderer();
    }
}
