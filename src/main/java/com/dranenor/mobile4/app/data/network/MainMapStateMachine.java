/*
 * Drives a four-state machine (unstarted, retrieving, identified, disconnected) on the statemap
 * runtime and calls back into a MainMapHost. Each public trigger records its transition name in
 * _transition, delegates to the current state object, then clears the name. A state that does not
 * override a trigger throws TransitionUndefinedException naming the state and the transition. A
 * move runs exited on the old state, sets the new state, then runs entered on it; only entering
 * unstarted does any work. The owner is transient, so a deserialized machine needs setOwner before
 * any trigger that reaches it.
 */
package com.dranenor.mobile4.app.data.network;

import com.dranenor.speedtest.app.net.NetworkState;
import statemap.StateUndefinedException;
import statemap.TransitionUndefinedException;

public class MainMapStateMachine
    extends statemap.FSMContext {
  /**
   * enterStartState must still be called separately for the start state's entered hook, which here
   * calls showUnstarted, to run.
   */
  public MainMapStateMachine(final MainMapHost owner) {
    this(owner, States.unstarted);
  }

  public MainMapStateMachine(final MainMapHost owner, final MainMapState initState) {
    super(initState);

    this.owner = owner;
  }

  @Override
  public void enterStartState() {
    getState().entered(this);
    return;
  }

  /**
   * A null network means it was lost: retrieving and identified go to disconnected, and
   * disconnected ignores it. A non-null network sends retrieving, identified and disconnected to
   * retrieving. In unstarted this trigger throws TransitionUndefinedException.
   */
  public void onChanged(final NetworkState network) {
    _transition = "changed";
    getState().changed(this, network);
    _transition = "";
    return;
  }

  protected MainMapHost getOwner() {
    return this.owner;
  }

  /**
   * Throws StateUndefinedException when no state is set, so callers inside a transition must not
   * query the state between clearing and setting it.
   */
  public MainMapState getState() throws StateUndefinedException {
    if (_state == null) {
      throw (
          new StateUndefinedException());
    }

    return ((MainMapState) _state);
  }

  /**
   * Only unstarted handles this trigger; calling it in any other state throws
   * TransitionUndefinedException. From unstarted it goes to identified when the owner has a cached
   * provider, and to retrieving otherwise.
   */
  public void initialize() {
    _transition = "initialize";
    getState().initialize(this);
    _transition = "";
    return;
  }

  /**
   * A non-null value moves any of the four states to identified; only from unstarted is
   * notifyOwner also called. A null value is ignored except in identified, which falls back to
   * retrieving.
   */
  public void setProviderFromConfig(final String config) {
    _transition = "providerSetFromConfig";
    getState().setProvider(this, config);
    _transition = "";
    return;
  }

  /**
   * Null is rejected so that state hooks calling getOwner never see a null owner. This call is
   * needed after deserialization because the field is transient.
   */
  public void setOwner(final MainMapHost o) {
    if (o == null) {
      throw (
          new NullPointerException(
              "null owner"));
    }

    owner = o;
    return;
  }

  /**
   * Every started state returns to unstarted, whose entered hook calls showUnstarted. In
   * unstarted, stop is a no-op, so repeated stops are accepted.
   */
  public void stop() {
    _transition = "stop";
    getState().stop(this);
    _transition = "";
    return;
  }

  /**
   * Singleton state objects shared by every machine instance. They hold no per-machine data; that
   * lives in the context passed to each method.
   */
  static abstract class States {
    public static final UnstartedState unstarted = new UnstartedState(
        "MainMap.UNSTARTED", 0);
    public static final RetrievingState retrieving = new RetrievingState(
        "MainMap.RETRIEVING", 1);
    public static final IdentifiedState identified = new IdentifiedState(
        "MainMap.IDENTIFIED", 2);
    public static final DisconnectedState disconnected = new DisconnectedState(
        "MainMap.DISCONNECTED", 3);
  }

  private static final class DisconnectedState
      extends MainMapBaseState {
    private static final long serialVersionUID = 1L;

    private DisconnectedState(final String name, final int id) {
      super(name, id);
      return;
    }

    protected void changed(final MainMapStateMachine context, final NetworkState network) {
      // Losing the network while already disconnected changes nothing.
      if (network == null) {
        return;
      }

      {
        context.getState().exited(context);
        context.setState(States.retrieving);
        context.getState().entered(context);
      }

      return;
    }

    protected void setProvider(final MainMapStateMachine context, final String provider) {
      if (provider != null) {
        context.getState().exited(context);
        context.setState(States.identified);
        context.getState().entered(context);
      }

      return;
    }

    protected void stop(final MainMapStateMachine context) {
      context.getState().exited(context);
      context.setState(States.unstarted);
      context.getState().entered(context);
      return;
    }
  }

  static final class IdentifiedState
      extends MainMapBaseState {
    private static final long serialVersionUID = 1L;

    private IdentifiedState(final String name, final int id) {
      super(name, id);
      return;
    }

    protected void changed(final MainMapStateMachine context, final NetworkState network) {
      if (network == null) {
        {
          context.getState().exited(context);
          context.setState(States.disconnected);
          context.getState().entered(context);
        }

        return;
      }

      {
        context.getState().exited(context);
        context.setState(States.retrieving);
        context.getState().entered(context);
      }

      return;
    }

    /**
     * Setting a provider again exits and re-enters identified. Clearing it with null drops back to
     * retrieving.
     */
    protected void setProvider(final MainMapStateMachine context, final String provider) {
      if (provider != null) {
        context.getState().exited(context);
        context.setState(States.identified);
        context.getState().entered(context);
        return;
      }

      if (provider == null) {
        context.getState().exited(context);
        context.setState(States.retrieving);
        context.getState().entered(context);
        return;
      }

      return;
    }

    protected void stop(final MainMapStateMachine context) {
      context.getState().exited(context);
      context.setState(States.unstarted);
      context.getState().entered(context);
      return;
    }
  }

  protected static class MainMapBaseState
      extends MainMapState {
    private static final long serialVersionUID = 1L;

    protected MainMapBaseState(final String name, final int id) {
      super(name, id);
      return;
    }
  }

  public abstract static class MainMapState
      extends statemap.State {
    private static final long serialVersionUID = 1L;

    protected MainMapState(final String name, final int id) {
      super(name, id);
      return;
    }

    /**
     * Default for triggers a state does not override: they are reported as undefined rather than
     * ignored. entered and exited default to no-ops instead.
     */
    protected void changed(final MainMapStateMachine context, final NetworkState network) {
      unhandled(context);
      return;
    }

    protected void entered(final MainMapStateMachine context) {
      return;
    }

    protected void exited(final MainMapStateMachine context) {
      return;
    }

    protected void initialize(final MainMapStateMachine context) {
      unhandled(context);
      return;
    }

    protected void setProvider(final MainMapStateMachine context, final String config) {
      unhandled(context);
      return;
    }

    protected void stop(final MainMapStateMachine context) {
      unhandled(context);
      return;
    }

    /**
     * The message joins the current state name with the _transition value set by the public
     * trigger, e.g. "State: MainMap.RETRIEVING, Transition: initialize".
     */
    protected void unhandled(final MainMapStateMachine context) {
      throw (
          new TransitionUndefinedException(
              "State: " + context.getState().getName() + ", Transition: " + context.getTransition()));
    }
  }

  private static final class RetrievingState
      extends MainMapBaseState {
    private static final long serialVersionUID = 1L;

    private RetrievingState(final String name, final int id) {
      super(name, id);
      return;
    }

    protected void changed(final MainMapStateMachine context, final NetworkState network) {
      if (network == null) {
        {
          context.getState().exited(context);
          context.setState(States.disconnected);
          context.getState().entered(context);
        }

        return;
      }

      {
        // A network change while retrieving exits and re-enters the same state. Both hooks are
        // no-ops here, so the machine simply stays in retrieving.
        context.getState().exited(context);
        context.setState(States.retrieving);
        context.getState().entered(context);
      }

      return;
    }

    protected void setProvider(final MainMapStateMachine context, final String provider) {
      if (provider != null) {
        context.getState().exited(context);
        context.setState(States.identified);
        context.getState().entered(context);
      }

      return;
    }

    protected void stop(final MainMapStateMachine context) {
      context.getState().exited(context);
      context.setState(States.unstarted);
      context.getState().entered(context);
      return;
    }
  }

  private static final class UnstartedState
      extends MainMapBaseState {
    private static final long serialVersionUID = 1L;

    private UnstartedState(final String name, final int id) {
      super(name, id);
      return;
    }

    /**
     * The only non-empty entered hook, so every move into unstarted (the start via
     * enterStartState, or stop) calls showUnstarted on the owner.
     */
    protected void entered(final MainMapStateMachine context) {
      context.getOwner().showUnstarted();
      return;
    }

    protected void initialize(final MainMapStateMachine context) {
      final MainMapHost owner = context.getOwner();

      // The cached-provider check picks the target state: identified if the owner has one,
      // retrieving otherwise. Both branches notify the owner the same way.
      if (owner.hasCachedProvider()) {
        context.getState().exited(context);
        // The state is cleared while notifyOwner runs. The finally block then sets the target
        // state and runs its entered hook even if notifyOwner throws.
        context.clearState();

        try {
          owner.notifyOwner();
        } finally {
          context.setState(States.identified);
          context.getState().entered(context);
        }
      } else {
        context.getState().exited(context);
        context.clearState();

        try {
          owner.notifyOwner();
        } finally {
          context.setState(States.retrieving);
          context.getState().entered(context);
        }
      }

      return;
    }

    protected void setProvider(final MainMapStateMachine context, final String provider) {
      final MainMapHost owner = context.getOwner();

      if (provider != null) {
        context.getState().exited(context);
        context.clearState();

        try {
          owner.notifyOwner();
        } finally {
          context.setState(States.identified);
          context.getState().entered(context);
        }

        return;
      }

      return;
    }

    protected void stop(final MainMapStateMachine context) {
      // A stop before start, or a second stop, is accepted and ignored.
      return;
    }
  }

  private static final long serialVersionUID = 1L;
  /**
   * Transient, so it is not serialized; a deserialized machine has a null owner until setOwner is
   * called.
   */
  private transient MainMapHost owner;
}
