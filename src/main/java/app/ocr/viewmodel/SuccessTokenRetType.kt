/*
 * Gson type token for a nullable TokenRet, used for token-success payloads.
 */
package app.ocr.viewmodel

import com.google.gson.reflect.TypeToken
import com.mobile.auth.gatewayauth.model.TokenRet

class SuccessTokenRetType : TypeToken<TokenRet?>()
