/*
 * Generic reply envelope that Gson fills: the status code m_istatus and the payload m_object of
 * type T.
 */
package com.fendario.chat.base;

public class BaseResponse<T> {
    public int m_istatus;
    public T m_object;
}
