package app.ui.model

/**
 * A row of the language picker: a language or a group of languages under one letter.
 */
interface LanguageItem
