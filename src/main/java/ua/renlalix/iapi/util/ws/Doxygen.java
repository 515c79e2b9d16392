/*
 * Empty package-private abstract class that declares no members and cannot be instantiated.
 */
package ua.renlalix.iapi.util.ws;

abstract class Doxygen {
}
