/*
 * Empty class marked deprecated, with no members or behavior.
 */
package ua.renlalix.pm.service;

@Deprecated
public class PushThread  {

}
