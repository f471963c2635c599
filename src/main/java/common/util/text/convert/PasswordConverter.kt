package common.util.text.convert

/**
 * The open-passwords of a document for the convert request: one password, or several separated by
 * commas or line breaks, tried in order by the server.
 */
object PasswordConverter {
    fun toPasswordList(password: String?): ArrayList<String> =
        ArrayList(password.orEmpty().split(',', '\n').map { it.trim() }.filter { it.isNotEmpty() })
}
