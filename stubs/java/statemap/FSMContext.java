// Small working replacement for the SMC state machine runtime's context (not served here): holds the
// current state and the transition in progress, and tells listeners of each state change.
package statemap;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

public abstract class FSMContext implements Serializable {
    protected transient State _state;
    protected transient String _transition = "";
    private transient State _previousState;
    private final transient PropertyChangeSupport _listeners = new PropertyChangeSupport(this);

    protected FSMContext(State initState) {
        _state = initState;
    }

    public abstract void enterStartState();

    public String getTransition() {
        return _transition;
    }

    /** True between leaving one state and entering the next. */
    public boolean isInTransition() {
        return _state == null;
    }

    public void setState(State state) {
        State old = _state != null ? _state : _previousState;
        _state = state;
        _listeners.firePropertyChange("State", old, state);
    }

    /** Leaves the current state; the next {@link #setState} enters the new one. */
    public void clearState() {
        _previousState = _state;
        _state = null;
    }

    public void addStateChangeListener(PropertyChangeListener listener) {
        _listeners.addPropertyChangeListener("State", listener);
    }
}
