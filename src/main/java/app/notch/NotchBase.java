package app.notch;

/**
 * Common marker type for the objects created by {@link NotchFactory}.
 */
public interface NotchBase {}
