/*
 * Empty base type that bounds what EventDispatcher.post and postSticky accept.
 */
package app.event.subscriber;

public class EventMessage {
}
