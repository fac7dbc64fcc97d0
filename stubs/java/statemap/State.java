// Small working replacement for the SMC state machine runtime's state (not served here).
package statemap;

import java.io.Serializable;

public abstract class State implements Serializable {
    private final String _name;
    private final int _id;

    protected State(String name, int id) {
        _name = name;
        _id = id;
    }

    public String getName() {
        return _name;
    }

    @Override
    public String toString() {
        return _name;
    }
}
