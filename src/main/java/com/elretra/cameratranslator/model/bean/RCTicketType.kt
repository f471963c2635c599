/*
 * Lists six card or licence kinds, each built with one or more type strings; the ID entry passes
 * two, for front and back.
 */
package com.elretra.cameratranslator.model.bean

enum class RCTicketType(vararg type: String) {
    TICKET_ID_POSITIVE("jpg2idcardfront", "jpg2idcardback"),  // 居民身份证
    TICKET_BANK_CARD("jpg2bankcard"),  // 银行卡
    TICKET_DRIVING_LICENCE("jpg2drivinglicense"),  // 驾驶证
    TICKET_VEHICLE_LICENSE("jpg2vehiclelicense"),  // 行驶证
    TICKET_BUSINESS_LICENCE("jpg2businesslicence"),  // 营业执照
    TICKET_PASSPORT("jpg2passport"),  // 护照
}
