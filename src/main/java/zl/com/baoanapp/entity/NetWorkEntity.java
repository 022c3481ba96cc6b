/*
 * Wraps a single int, IsConnect, which reads 0 until setIsConnect changes it.
 */
package zl.com.baoanapp.entity;

public class NetWorkEntity {
    private int IsConnect;
    public int getIsConnect() {
        return IsConnect;
    }
    public void setIsConnect(int isConnect) {
        this.IsConnect = isConnect;
    }



}
