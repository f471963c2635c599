/*
 * A BufferProgram whose computeBufferSize returns 3600 / 2, that is 1800.
 */
package app.measure.render;

public class MediumExpiry extends BufferProgram {

    @Override
    public int computeBufferSize() {
        return 3600 / 2;
    }
}
