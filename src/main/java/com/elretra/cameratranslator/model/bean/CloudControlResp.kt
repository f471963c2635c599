/*
 * Holds a remote settings response as plain fields; only cloud_type has a default (1), so all
 * others must be supplied.
 */
package com.elretra.cameratranslator.model.bean

data class CloudControlResp(
    val channels: List<String>,
    val versions: List<String>,
    val cloud_type: Int = 1,
    val function_switch: List<String>,
    val free_times: Int,
    val is_open: Boolean,
    val cloud_version: Int,
    val oaid_key: String,
    val archival_information: String,
    val chat_ai_not_vip: Int,
    val chat_ai_vip: Int
)
