/*
 * Holds an optional user and a list of InfosBean entries, starting empty.
 */
package com.elretra.cameratranslator.model.bean

import java.util.ArrayList

class PersonalInformationBean {
    var user: UserBean? = null
    var infos: ArrayList<InfosBean> = ArrayList()

    override fun toString(): String {
        return "PersonalInformationBean(user=$user, infos=$infos)"
    }
}
