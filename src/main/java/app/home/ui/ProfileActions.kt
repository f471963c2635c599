package app.home.ui

/** The Profile page's clicks that fragment_profile's binding (ContentBinding3) hands on. */
interface ProfileActions {
    fun close()
    fun login()
    fun openVip()
}
