package zl.com.baoanapp.entity;

/**
 * 事件消息
 */
public class EventBusEntity {

    private String message;

    /**
     * The message is set once and has no setter.
     */
    public EventBusEntity(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
