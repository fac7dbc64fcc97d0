// Small working replacement for the SMC state machine runtime's StateUndefinedException (not served here).
package statemap;

public class StateUndefinedException extends RuntimeException {
    public StateUndefinedException() {
    }

    public StateUndefinedException(String message) {
        super(message);
    }
}
