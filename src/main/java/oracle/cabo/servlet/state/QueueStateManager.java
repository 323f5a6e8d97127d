package oracle.cabo.servlet.state;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.security.SecureRandom;
import java.util.Random;

/**
 * A QueueStateManager  creates and maintains a queue of {@link State} objects.
 */
public class QueueStateManager implements StateManager {

  /**
   * Creates a queue-based state manager with a default size.
   */
  public QueueStateManager() {
    // The default queue remembers at most 20 states with IDs; registering a 21st expires the
    // oldest.
    this(20);
  }

  /**
   * Creates a queue-based State manager
   * This manager can only remember at most <code>size</code>
   * different State objects.
   */
  public QueueStateManager(int size) {
    // Size must be at least 1. With 0, the first __addState fails on _queue[0]; a negative size
    // fails here.
    _queue          = new State[size];
    _nextState      = 0;
    _random         = createRandom();
  }

  public synchronized void expire() {
    if (isExpired()) {
      return;
    }

    // The flag is set before the slots are cleared. From then on getNewState throws and getState
    // finds nothing.
    _expired = true;

    for (int i = 0, length = _queue.length; i < length; i++) {
      State state = _queue[i];

      if (state != null) {
         state.expire();
      }

      _queue[i] = null;
    }
  }

  public synchronized boolean isExpired() {
    return _expired;
  }

  public synchronized State getState(String id) {
    for (int i = 0, length = _queue.length; i < length; i++) {
      State state = _queue[i];

      // Only states whose ID has been read sit in the queue. A state that was evicted or expired
      // is skipped even if its slot still holds it. A null id throws.
      if ((state != null) && id.equals(state.getID()) &&
          !state.isExpired()) {
        return state;
      }
    }

    return null;
  }


  public synchronized MutableState getNewState() {
    if (isExpired())
      throw new IllegalStateException("QueueStateManager is expired");

    // The state is not queued here. It takes a slot only when getID is first called, so states
    // never asked for an ID never evict others.
    return new QueueState();
  }

  //
  // Protected API for subclasses to customize behavior. YOU CAN'T DO
  // ANYTHING CLEVER HERE OF A STATEFUL VARIETY BECAUSE OF THREADING
  // (AND LAZY STATE CREATION).
  //

  /**
   * Called at construction and after deserialization.
   * The default implementation returns "new SecureRandom()".
   * <p>
   * Subclasses should override this, and must not apply
   * any clever static initialization to this action.
   */
  protected Random createRandom() {
    return new SecureRandom();
  }
  
  /**
   * Called every time a new ID is desired.
   * Override this to create better keys, or even
   * ones that make more sense within your own application.
   */
  protected String getNextID(Random rand) {
    // Two 64-bit values in unpadded hex, so an ID is 2 to 32 characters long.
    return Long.toHexString(rand.nextLong()) +
           Long.toHexString(rand.nextLong());
  }

  // -----------------------------------------------------------------------
  // -- Methods and members for package classes
  // -----------------------------------------------------------------------
  
  synchronized void __addState(QueueState state) {
    int size = _queue.length;
    int index = _nextState;

    // The slot index wraps. With size 3, successive states use slots 0, 1, 2, 0.
    if ((index + 1) == size) {
      _nextState = 0;
    } else {
      _nextState = index + 1;
    }

    State oldKey = _queue[index];

    //
    // obliterate the oldKey whose slot we are going to take.
    //
    if ((oldKey != null) && !oldKey.isExpired()) {
      // Expiring the evicted state makes lookups by its ID return null and drops its values.
      oldKey.expire();
    }

    _queue[index] = state;
    // The ID is assigned only after the slot is taken, while this manager's lock is held.
    state.__setID(getNextID(_random));
  }

  private void readObject(ObjectInputStream in)
    throws ClassNotFoundException, IOException {
    in.defaultReadObject();

    // _random is transient and is not restored by defaultReadObject. Without this line the next
    // __addState would hit a null.
    _random = createRandom();
  }


  // -----------------------------------------------------------------------
  // -- Inner Classes
  // -----------------------------------------------------------------------
  
  private class QueueState extends StateImpl {
    public QueueState() {
      // don't establish an ID now!
      // Only establish an ID when the ID is first accessed.
    }

    public StateManager getManager() {
      return QueueStateManager.this;
    }

    public String getID() {
      if (_id == null) {
        // The first read of the ID registers the state with the manager and may evict the oldest
        // one.
        __addState(this);
      }
      return _id;
    }

    void __setID(String id) {
      _id = id;
    }

    private String _id;
  }

  // -----------------------------------------------------------------------
  // -- Members
  // -----------------------------------------------------------------------
  
  private State[] _queue;
  private int _nextState;
  private boolean _expired;
  private transient Random _random;
}
