/*
 * Data holder for one push message, with every field stored as a String, and a messagePrint helper
 * that renders most fields as one text block.
 */
package ua.renlalix.pm.model;

public class PushMessage{
    private String pushMessageID;
    private String pushMessageType;
    private String pushMessageAmount;
    private String pushMessageDescription;
    private String pushMessageCcy;
    private String pushMessageCard;

    /**
     * The empty constructor leaves every field null until its setter is called.
     */
    public PushMessage(){}

    /**
     * Sets five fields; pushMessageCcy is not a parameter, so it stays null until
     * setPushMessageCcy is called.
     */
    public PushMessage(String messageID, String messageType, String messageAmount, String messageDesc, String messageCard){
        pushMessageID = messageID;
        pushMessageType = messageType;
        pushMessageAmount = messageAmount;
        pushMessageDescription = messageDesc;
        pushMessageCard = messageCard;
    }

    public String getPushMessageCard() {
        return pushMessageCard;
    }

    public void setPushMessageCard(String pushMessageCard) {
        this.pushMessageCard = pushMessageCard;
    }

    /**
     * Builds one "name = value" line, ending in a newline, for each of ID, type, amount,
     * description and currency; the card field is left out. Null fields print as the text null
     * through string concatenation. For example, a message from the five-argument constructor
     * prints "pushMessageCcy = null".
     */
    public String messagePrint()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("pushMessageID = " + pushMessageID + "\n");
        builder.append("pushMessageType = " + pushMessageType+"\n");
        builder.append("pushMessageAmount = " + pushMessageAmount+"\n");
        builder.append("pushMessageDescription = " + pushMessageDescription+"\n");
        builder.append("pushMessageCcy = " + pushMessageCcy+"\n");
        return builder.toString();
    }

    public String getPushMessageCcy() {
        return pushMessageCcy;
    }

    public void setPushMessageCcy(String pushMessageCcy) {
        this.pushMessageCcy = pushMessageCcy;
    }

    public String getPushMessageID() {
        return pushMessageID;
    }

    public void setPushMessageID(String pushMessageID) {
        this.pushMessageID = pushMessageID;
    }

    public String getPushMessageType() {
        return pushMessageType;
    }

    public void setPushMessageType(String pushMessageType) {
        this.pushMessageType = pushMessageType;
    }

    public String getPushMessageAmount() {
        return pushMessageAmount;
    }

    public void setPushMessageAmount(String pushMessageAmount) {
        this.pushMessageAmount = pushMessageAmount;
    }

    public String getPushMessageDescription() {
        return pushMessageDescription;
    }

    public void setPushMessageDescription(String pushMessageDescription) {
        this.pushMessageDescription = pushMessageDescription;
    }
}
