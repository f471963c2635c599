package app.dialog.listener

/** What a row of the record menu does with its record. */
enum class RecordMenuAction {
    share,
    rename,
    delete
}
