package zl.com.baoanapp.entity;

/**
 * 通用返回信息
 * data is Object because it comes as a string, an array or an object depending on the call;
 * id is the top-level file id of an upload reply.
 */
public class BaseEntity {

    private String code;
    private String msg;
    private String id;
    private int count;
    /**
     * Gson fills an Object field with a String, List or Map depending on the reply, so check its
     * type before casting.
     */
    private Object data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public Object getData() {
        return data;
    }
}
