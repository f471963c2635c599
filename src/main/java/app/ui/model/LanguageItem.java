package app.ui.model;

/**
 * An entry of the language list: a language or a group heading (the node kinds the language
 * adapter draws).
 */
public interface LanguageItem {
}
