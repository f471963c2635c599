package app.permission;

/** How a screen was opened, so it closes the same way: plainly, sliding from the bottom, or growing from the centre. */
public enum TransitionMode {
    normal,
    bottom,
    center
}
