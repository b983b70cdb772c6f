package app.logging;

/**
 * The details a ConsentSettings snapshot carries as its payload.
 */
public final class ConsentDetails {
}
