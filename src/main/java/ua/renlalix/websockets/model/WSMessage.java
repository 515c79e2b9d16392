/*
 * Contract for parsed socket messages; process applies each message's effect.
 */
package ua.renlalix.websockets.model;

public interface WSMessage {
    void process();
}
