package zl.com.baoanapp.entity;

/**
 * 巡逻定位消息: messageOne is the longitude, messageTwo the latitude.
 */
public class EventBusOneEntity {

    private String messageOne;
    private String messageTwo;

    public EventBusOneEntity(String messageOne, String messageTwo) {
        this.messageOne = messageOne;
        this.messageTwo = messageTwo;
    }

    public String getMessageOne() {
        return messageOne;
    }

    public String getMessageTwo() {
        return messageTwo;
    }
}
