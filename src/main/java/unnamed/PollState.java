/*
 * Mutable holder that starts not polling with all times zero; the byte constructor ignores its
 * argument and delegates to the private one.
 */
package unnamed;

public final class PollState {
    public boolean polling      = false;
    public int     startTime    = 0;
    public int     endTime      = 0;
    public int     offset       = 0;
    
    private PollState() {
    }
    
    public PollState(byte b) {
        this();
    }
}
