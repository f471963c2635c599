/*
 * Mutable holder of a module's state code, message and error code, set through public fields, with
 * toString giving ModuleState{state=..., message='...', errorCode=...}.
 */
package app.core.ui.model;

public class ModuleState {

    public int errorCode;
    public String message;
    public int state;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ModuleState{");
        builder.append("state=");
        builder.append(state);
        builder.append(", message='");
        // A null message is written as the text null between the quotes.
        builder.append(message);
        builder.append('\'');
        builder.append(", errorCode=");
        builder.append(errorCode);
        builder.append('}');
        return builder.toString();
    }
}
