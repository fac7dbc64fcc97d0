// Small working replacement for the SMC state machine runtime's TransitionUndefinedException (not served here).
package statemap;

public class TransitionUndefinedException extends RuntimeException {
    public TransitionUndefinedException() {
    }

    public TransitionUndefinedException(String message) {
        super(message);
    }
}
