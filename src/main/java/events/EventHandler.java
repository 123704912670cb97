package events;

/** Marks the handlers the app's switch classes stand for; it asks for no member. */
public interface EventHandler {
}
