/*
 * Empty request class with no fields or methods of its own.
 */
package com.dt.fifth.network.parameter.req;

public class AllReqBody {

}
