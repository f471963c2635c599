package com.elretra.cameratranslator.model.bean

/**
 * What a record row is: a file, a folder, or an ID-photo folder. value is the stored int; lists order
 * by it descending, so folders come before files.
 */
enum class RCRecordType(var value: Int) {
    FILE(0),
    FOLDER(1),
    IDFOLDER(2)
}
